/*
 * Carries one result row of a commission summary as a serializable holder with no JPA mapping and
 * no logic. The fields fall into two groups by prefix: produto_ for the product and comissao_ for
 * the commission values. Every field uses a boxed type, so each one can hold null.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Result row of the commission summary, not an entity. The comissao_ fields stay null for a
 * product with no commission registered.
 */
public class ResumoComissao implements Serializable {

	private static final long serialVersionUID = -4208515120584678220L;

	/**
	 * The underscored names are part of each accessor's name, so getProduto_idProduto and the
	 * others must keep exactly this spelling wherever the getters and setters are called by name.
	 */
	private Integer produto_idProduto;

	private String produto_nmProduto;

	/**
	 * Boxed so that an absent value stays null rather than 0. Comparing two Integer values with ==
	 * compares references, so use equals.
	 */
	private Integer comissao_idProduto;

	private Integer comissao_idParceiro;

	private Integer comissao_idPosto;

	private Date comissao_dataCadastro;

	/**
	 * Double rather than double for the same reason. Unboxing a null value into a double throws
	 * NullPointerException, so check for null before any arithmetic.
	 */
	private Double comissao_percentualSoftware;

	private Double comissao_percentualHardware;

	public ResumoComissao() {
	}

	// Gets e Sets

	public Integer getProduto_idProduto() {
		return produto_idProduto;
	}

	public void setProduto_idProduto(Integer produto_idProduto) {
		this.produto_idProduto = produto_idProduto;
	}

	public String getProduto_nmProduto() {
		return produto_nmProduto;
	}

	public void setProduto_nmProduto(String produto_nmProduto) {
		this.produto_nmProduto = produto_nmProduto;
	}

	public Integer getComissao_idProduto() {
		return comissao_idProduto;
	}

	public void setComissao_idProduto(Integer comissao_idProduto) {
		this.comissao_idProduto = comissao_idProduto;
	}

	public Integer getComissao_idParceiro() {
		return comissao_idParceiro;
	}

	public void setComissao_idParceiro(Integer comissao_idParceiro) {
		this.comissao_idParceiro = comissao_idParceiro;
	}

	public Integer getComissao_idPosto() {
		return comissao_idPosto;
	}

	public void setComissao_idPosto(Integer comissao_idPosto) {
		this.comissao_idPosto = comissao_idPosto;
	}

	public Date getComissao_dataCadastro() {
		return comissao_dataCadastro;
	}

	public void setComissao_dataCadastro(Date comissao_dataCadastro) {
		this.comissao_dataCadastro = comissao_dataCadastro;
	}

	public Double getComissao_percentualSoftware() {
		return comissao_percentualSoftware;
	}

	public void setComissao_percentualSoftware(Double comissao_percentualSoftware) {
		this.comissao_percentualSoftware = comissao_percentualSoftware;
	}

	public Double getComissao_percentualHardware() {
		return comissao_percentualHardware;
	}

	public void setComissao_percentualHardware(Double comissao_percentualHardware) {
		this.comissao_percentualHardware = comissao_percentualHardware;
	}
}
