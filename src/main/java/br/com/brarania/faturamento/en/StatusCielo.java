/*
 * Cielo transaction states, each with an explicit integer in valor; compare valor, not ordinal(),
 * which differs from PAGAMENTO_CANCELADO onward.
 */
package br.com.brarania.faturamento.en;

public enum StatusCielo {
	
	NAO_FINALIZADO(0),
	AUTORIZADO(1),
	PAGAMENTO_CONFIRMADO(2),
	NAO_AUTORIZADO(3),
	PAGAMENTO_CANCELADO(10),
	RECORRENCIA_AGENDADA(20);
	
	public Integer valor;

	StatusCielo(Integer valor) {
		this.valor = valor;
	}

	public Integer getValor() {
		return valor;
	}
			

	
	
}
