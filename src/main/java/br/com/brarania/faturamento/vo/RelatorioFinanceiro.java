/*
 * Serializable holder for financial report rows; it is not an entity. Each constructor fills a
 * different subset of fields (partner totals, order counts, monthly figures or per-order product
 * prices), so the fields a constructor does not take stay null, and mes stays 0.
 * getValorFaturamento and getValorComissao turn null into 0.0 when read, so their values can be
 * summed without null checks. The other Double getters can return null.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

public class RelatorioFinanceiro implements Serializable{

	private static final long serialVersionUID = 7598944197040950716L;
	
	private Integer idParceiro;
	private String nomeParceiro;
	private String numeroPedido;
	private String nomeProduto;
	private Double precoHardware;
	private Double precoSoftware;
	private Double percentualHardware;
	private Double percentualSoftware;
	private Long qtdePedidos;
	private Double valorFaturamento;
	private Double valorComissao;
	/**
	 * mes is a primitive, so every constructor except the month one leaves it at 0.
	 */
	private int mes;
	
	public RelatorioFinanceiro() {}
	
	public RelatorioFinanceiro(String nomeParceiro, Double valorFaturamento) {
		this.nomeParceiro = nomeParceiro;
		this.valorFaturamento = valorFaturamento;
	}

	/**
	 * Has the same arity as the (String, Double) constructor; a bare null as the first argument
	 * matches both and does not compile without a cast.
	 */
	public RelatorioFinanceiro(Long qtdePedidos, Double valorFaturamento) {
		this.qtdePedidos = qtdePedidos;
		this.valorFaturamento = valorFaturamento;
	}
	
	/**
	 * Example: new RelatorioFinanceiro(3, 10L, 500.0, 25.0) sets month 3, ten orders, 500.0 billed
	 * and 25.0 commission, while idParceiro and nomeParceiro stay null.
	 */
	public RelatorioFinanceiro(int mes, Long qtdePedidos, Double valorFaturamento, Double valorComissao) {
		this.mes = mes;
		this.qtdePedidos = qtdePedidos;
		this.valorFaturamento = valorFaturamento;
		this.valorComissao = valorComissao;
	}
	
	public RelatorioFinanceiro(Long qtdePedidos, Double valorFaturamento, Double valorComissao) {
		this.qtdePedidos = qtdePedidos;
		this.valorFaturamento = valorFaturamento;
		this.valorComissao = valorComissao;
	}

	public RelatorioFinanceiro(String nomeParceiro, Long qtdePedidos, Double valorFaturamento, Double valorComissao) {
		this.nomeParceiro = nomeParceiro;
		this.qtdePedidos = qtdePedidos;
		this.valorFaturamento = valorFaturamento;
		this.valorComissao = valorComissao;
	}

	/**
	 * The widest totals constructor; it is the only one that sets idParceiro as well as the name.
	 */
	public RelatorioFinanceiro(Integer idParceiro, String nomeParceiro, Long qtdePedidos, Double valorFaturamento, Double valorComissao) {
		this.idParceiro = idParceiro;
		this.nomeParceiro = nomeParceiro;
		this.qtdePedidos = qtdePedidos;
		this.valorFaturamento = valorFaturamento;
		this.valorComissao = valorComissao;
	}
	
	/**
	 * The only constructor that sets the order number, product name, prices and percentages. It
	 * leaves qtdePedidos, valorFaturamento and valorComissao null, though the getters for the last
	 * two still report 0.0.
	 */
	public RelatorioFinanceiro(String numeroPedido, String nomeProduto, Double precoHardware, Double precoSoftware, Double percentualHardware, Double percentualSoftware) {
		this.numeroPedido = numeroPedido;
		this.nomeProduto = nomeProduto;
		this.precoHardware = precoHardware;
		this.precoSoftware = precoSoftware;
		this.percentualHardware = percentualHardware;
		this.percentualSoftware = percentualSoftware;
	}

	// gets e sets	
	
	public String getNomeParceiro() {
		return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
		this.nomeParceiro = nomeParceiro;
	}

	public Long getQtdePedidos() {
		return qtdePedidos;
	}

	public void setQtdePedidos(Long qtdePedidos) {
		this.qtdePedidos = qtdePedidos;
	}

	/**
	 * On the first read of a null value the getter stores 0.0 back into the field, so the field is
	 * no longer null after that call. For example, new RelatorioFinanceiro(5L, (Double) null)
	 * returns 0.0 here.
	 */
	public Double getValorFaturamento() {
		if(valorFaturamento == null) {
			valorFaturamento = 0.0;
		}
		return valorFaturamento;
	}

	public void setValorFaturamento(Double valorFaturamento) {
		this.valorFaturamento = valorFaturamento;
	}

	public Integer getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(Integer idParceiro) {
		this.idParceiro = idParceiro;
	}

	/**
	 * Follows the same null-to-0.0 rule. Rows built with a constructor that takes no commission,
	 * such as (String, Double) or the price constructor, read 0.0.
	 */
	public Double getValorComissao() {
		if(valorComissao == null) {
			valorComissao = 0.0;
		}
		return valorComissao;
	}

	public void setValorComissao(Double valorComissao) {
		this.valorComissao = valorComissao;
	}
	
	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public String getNomeProduto() {
		return nomeProduto;
	}

	public void setNomeProduto(String nomeProduto) {
		this.nomeProduto = nomeProduto;
	}

	public Double getPrecoHardware() {
		return precoHardware;
	}

	public void setPrecoHardware(Double precoHardware) {
		this.precoHardware = precoHardware;
	}

	public Double getPrecoSoftware() {
		return precoSoftware;
	}

	public void setPrecoSoftware(Double precoSoftware) {
		this.precoSoftware = precoSoftware;
	}

	public Double getPercentualHardware() {
		return percentualHardware;
	}

	public void setPercentualHardware(Double percentualHardware) {
		this.percentualHardware = percentualHardware;
	}

	public Double getPercentualSoftware() {
		return percentualSoftware;
	}

	public void setPercentualSoftware(Double percentualSoftware) {
		this.percentualSoftware = percentualSoftware;
	}

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

}
