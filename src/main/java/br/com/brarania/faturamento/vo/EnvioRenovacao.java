/*
 * Maps tbEnvioRenovacao, where each row ties exactly one Pedido to a send status and a date. The
 * order link is required and is not changed by later updates.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusEnvioRenovacao;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbEnvioRenovacao")
public class EnvioRenovacao implements Serializable{

	private static final long serialVersionUID = 7294406518631090753L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idEnvioRenovacao", nullable = false, unique = true)
	private int id;

	@OneToOne
	@JoinColumn(name = "idPedido", nullable = false, updatable = false)
	private Pedido pedido;

	@Column(name = "enviado")
	private StatusEnvioRenovacao statusEnvio;

	@Column(name = "data")
	private Date data;

	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public StatusEnvioRenovacao getStatusEnvio() {
		return statusEnvio;
	}

	public void setStatusEnvio(StatusEnvioRenovacao statusEnvio) {
		this.statusEnvio = statusEnvio;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

}
