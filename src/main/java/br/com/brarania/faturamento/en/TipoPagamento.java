/*
 * Payment channels, each with an explicit integer in valor that here matches its ordinal, 0 to 3.
 */
package br.com.brarania.faturamento.en;

public enum  TipoPagamento {
	
	CIELO_DEBITO(0), CIELO_CREDITO(1), CIELO_RECORRENTE(2), BOLETO_SANTANDER(3);
	
	public Integer valor;

	TipoPagamento(Integer valor) {
		this.valor = valor;
	}

	public Integer getValor() {
		return valor;
	}
		
}
