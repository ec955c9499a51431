package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A payment attempt of an order; an order may have several, the latest being the one with the
 * highest id.
 */
@Entity
@Table(name = "tbPagamento")
public class Pagamento implements Serializable {

	private static final long serialVersionUID = 2799884962312028921L;

	/**
	 * The latest attempt is picked by highest id. This relies on the AUTO generator giving later
	 * rows larger values.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPagamento")
	private long id;

	/**
	 * An order may have several payments, each pointing back through idPedido.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido")
	private Pedido pedido;

	public Pagamento() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

}
