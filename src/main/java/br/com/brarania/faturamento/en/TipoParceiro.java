/*
 * Partner types with display names; only AR_PARCEIRA's name differs from its constant.
 */
package br.com.brarania.faturamento.en;

public enum TipoParceiro {
	AR("AR"), AR_PARCEIRA("AR PARCEIRA"), CACB("CACB"), FBC("FBC");
	private String nome;

	TipoParceiro(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}
}
