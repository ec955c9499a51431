package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Composite key of PedidoProduto: an order and a product. Both join columns are NOT NULL and not
 * updatable.
 */
@Embeddable
public class PedidoProdutoPK implements Serializable {

	/**
	 * JPA requires composite key classes to be Serializable.
	 */
	private static final long serialVersionUID = 2979716373792051114L;

	/**
	 * updatable = false means changing pedido on a saved key is never written. Re-linking takes a
	 * new row.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido", nullable = false, updatable = false)
	private Pedido pedido;

	/**
	 * Not updatable either, so the product of a saved pair is fixed.
	 */
	@ManyToOne
	@JoinColumn(name = "idProduto", nullable = false, updatable = false)
	private Produto produto;

	/**
	 * No-argument constructor required by JPA to instantiate the embeddable.
	 */
	public PedidoProdutoPK() {
	}

	// Gets e Sets

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}
}
