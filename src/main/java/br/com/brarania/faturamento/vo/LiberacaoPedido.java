/*
 * JPA entity mapped to tbLiberacaoPedido that records one release of an order: the date it
 * happened, the Acesso that performed it and the Pedido it applies to. The provider generates the
 * id when the row is inserted, so an instance built with the three-argument constructor holds id 0
 * until it is persisted.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbLiberacaoPedido")
public class LiberacaoPedido implements Serializable {

	private static final long serialVersionUID = -126012651910076134L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idLiberacaoPedido", nullable = false, unique = true)
	private long id;

	@Column(name = "dataLiberacaoPedido", nullable = false)
	private Date dataLiberacao;
	
	/**
	 * EAGER fetch loads the Acesso row together with the release; nullable = false on idAcesso, as
	 * on idPedido below, means both references must be set before insert.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idAcesso", nullable = false)
	private Acesso acesso;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idPedido", nullable = false)
	private Pedido pedido;
	
	/**
	 * JPA uses the no-argument constructor to create instances when it reads rows, so it must stay
	 * even though the other constructor fills every mapped field except id.
	 */
	public LiberacaoPedido() {}
	
	public LiberacaoPedido(Date dataLiberacao, Acesso acesso, Pedido pedido) {
		this.dataLiberacao = dataLiberacao;
		this.acesso = acesso;
		this.pedido = pedido;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getDataLiberacao() {
		return dataLiberacao;
	}

	public void setDataLiberacao(Date dataLiberacao) {
		this.dataLiberacao = dataLiberacao;
	}

	public Acesso getAcesso() {
		return acesso;
	}

	public void setAcesso(Acesso acesso) {
		this.acesso = acesso;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

}
