/*
 * JPA entity for tbProdutoSubproduto that stores the discount for one product and subproduct pair.
 * The pair itself is the embedded ProdutoSubprodutoPK key, so two rows match when both referenced
 * ids match.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tbProdutoSubproduto")
public class ProdutoSubproduto implements Serializable {

	private static final long serialVersionUID = 3167898929526305602L;

	@Id
	private ProdutoSubprodutoPK pk;
	
	@Column(name = "descSubproduto", nullable = false)
	private double desconto;

	// Gets e Sets
	
	public ProdutoSubprodutoPK getPk() {
		return pk;
	}

	public void setPk(ProdutoSubprodutoPK pk) {
		this.pk = pk;
	}

	public double getDesconto() {
		return desconto;
	}

	public void setDesconto(double desconto) {
		this.desconto = desconto;
	}
}
