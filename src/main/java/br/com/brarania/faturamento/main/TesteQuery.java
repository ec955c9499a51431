/*
 * Times one call to buscarPontosExpirar by printing the clock before and after, and prints how
 * many points it returned.
 */
package br.com.brarania.faturamento.main;

import br.com.brarania.faturamento.dao.impl.PontoFenaconDAOImpl;
import br.com.brarania.faturamento.vo.PontoFenacon;

import java.util.Date;
import java.util.List;

public class TesteQuery {

	public static void main(String[] args) {
		System.out.println("início: " + new Date());
		
		List<PontoFenacon> lista = new PontoFenaconDAOImpl().buscarPontosExpirar();
		
		System.out.println(lista.size());
		System.out.println("fim: " + new Date());
	}

}
