/*
 * Embeddable composite key made of a Produto and a Subproduto reference, each on a required join
 * column that updates never change. Equality and hashing use the referenced entities' ids, not the
 * object references.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Embeddable
public class ProdutoSubprodutoPK implements Serializable {
	
	private static final long serialVersionUID = -6290597495674235325L;
	
	@ManyToOne
	@JoinColumn(name = "idProduto", nullable = false, updatable = false)
	private Produto produto;
	
	@ManyToOne
	@JoinColumn(name = "idSubproduto", nullable = false, updatable = false)
	private Subproduto subproduto;
	
	public ProdutoSubprodutoPK() {
		//  Construtor padrão vazio
	}
	
	public ProdutoSubprodutoPK(Produto produto, Subproduto subproduto) {
		this.produto = produto;
		this.subproduto = subproduto;
	}
	
	// Gets e Sets
	
	public Produto getProduto() {
		return produto;
	}
	
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	
	public Subproduto getSubproduto() {
		return subproduto;
	}
	
	public void setSubproduto(Subproduto subproduto) {
		this.subproduto = subproduto;
	}

	/**
	 * Builds a two-element list of the ids, putting null for a missing side. List equality and
	 * hashing then compare element by element; for example, produto id 3 with no subproduto gives
	 * [3, null] and equals any other key with the same pair.
	 */
	private List<Object> ids() {
		return Arrays.asList(produto == null ? null : produto.getId(), subproduto == null ? null : subproduto.getId());
	}

	/**
	 * instanceof is false for null and for other types, so equals returns false without reaching
	 * ids().
	 */
	@Override
	public boolean equals(Object objeto) {
		return objeto instanceof ProdutoSubprodutoPK && ids().equals(((ProdutoSubprodutoPK) objeto).ids());
	}

	@Override
	public int hashCode() {
		return ids().hashCode();
	}

}
