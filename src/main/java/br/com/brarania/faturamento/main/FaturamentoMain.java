/*
 * Prints a long zero-padded to 14 digits, e.g. 1841342343 becomes 00001841342343.
 */
package br.com.brarania.faturamento.main;

public class FaturamentoMain {

	public static void main(String[] args) {

		try {
			long numerico = 1841342343L;
			String result = String.format("%014d", numerico); 
			
			System.out.println("**** RESULTADO: " + result);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
