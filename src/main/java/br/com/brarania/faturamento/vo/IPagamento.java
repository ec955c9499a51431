/*
 * Contract for objects that can hand back their associated Pagamento.
 */
package br.com.brarania.faturamento.vo;

public interface IPagamento {

	public Pagamento getPagamento();
	
}
