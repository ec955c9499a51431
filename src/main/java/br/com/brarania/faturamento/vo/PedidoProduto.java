package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Links an order to a product. The embedded key holds both references, so a pair appears at most
 * once.
 */
@Entity
@Table(name = "tbPedidoProduto")
public class PedidoProduto implements Serializable {

	private static final long serialVersionUID = -7462692857835613799L;

	/**
	 * The key is the whole identity. A different order or product means a different row, not an
	 * update of this one.
	 */
	@EmbeddedId
	private PedidoProdutoPK pk;

	public PedidoProduto() {
	}

	// Gets e Sets

	public PedidoProdutoPK getPk() {
		return pk;
	}

	public void setPk(PedidoProdutoPK pk) {
		this.pk = pk;
	}
}
