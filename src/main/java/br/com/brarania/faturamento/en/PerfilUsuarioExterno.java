/*
 * Roles for external users, each with a display label fixed at construction; unlike
 * CategoriaProduto, the label has no setter.
 */
package br.com.brarania.faturamento.en;

public enum PerfilUsuarioExterno {

	ADMIN_TI("Administrador TI"), ADMIN_CERTIFICACAO("Administrador certificação"), CERTIFICACAO("Certificação"), ADMIN_SUPORTE(
			"Admnistrador suporte"), SUPORTE("Suporte"), ADMIN_FINANCEIRO(
			"Administrador financeiro"), FINANCEIRO("Financeiro"), ADMIN_MARKETING(
			"Administradir marketing"), MARKETING("Markerting"), ADMIN_PARCEIRO(
			"Administrador parceiro"), PARCEIRO("Parceiro"), POSTO("Posto");
	private String nome;

	PerfilUsuarioExterno(String nome) {
		this.nome = nome;
	}

	/**
	 * Returns the label exactly as written in the constant list.
	 */
	public String getNome() {
		return nome;
	}
}
