/*
 * Product categories, each carrying a display label passed to the constructor and read through
 * getNome.
 */
package br.com.brarania.faturamento.en;

public enum CategoriaProduto {
	CNPJ("e-CNPJ"), CPF("e-CPF"), NFE("NF-e"), CTE("CT-e"), CONSOC(
			"Conectividade Social"), SINDI(
			"Sindicato SESCAP/SESCON"), HA("Hardware Avulso"), SERV("Servidor"), SG(
			"Suporte Gold"), CONSOCPJ(
			"Conectividade Social Pessoa Jurídica"), BRY("BRY"), FBC50("FBC 50%"), MEDFEN("MEDFEN"), RENOV(
			"Renovação"), CPFIR("Promoção e-CPF IR");
	private String nome;

	CategoriaProduto(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	/**
	 * Changes the label on the shared constant, so every later getNome call anywhere sees it.
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}
}
