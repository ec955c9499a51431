/*
 * Maps one row of tbPromocao through JPA as a plain field holder with no logic of its own. It has
 * a generated key, a many-to-one link to a Pedido kept in the idPedido foreign key, and three text
 * columns that the accessors read and write.
 */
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
 * Promotion entry for an order, identified by a five-digit code and linked to the CPFs of the
 * participant and the accountant.
 */
@Entity
@Table(name = "tbPromocao")
public class Promocao implements Serializable {

	private static final long serialVersionUID = 2731357568577315847L;

	/**
	 * With AUTO the provider chooses how keys are generated, and a new instance keeps the
	 * primitive default 0 until persist assigns the real key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPromocao")
	private long id;

	/**
	 * No cascade is declared, so the Pedido set here must already be persistent, or null, when
	 * this entity is flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido")
	private Pedido pedido;

	@Column(name = "cpfParticipante")
	private String cpfParticipante;

	@Column(name = "cpfContador")
	private String cpfContador;

	@Column(name = "codigo")
	private String codigo;

	public Promocao() {
	}

	// Gets e Sets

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

	public String getCpfParticipante() {
		return cpfParticipante;
	}

	public void setCpfParticipante(String cpfParticipante) {
		this.cpfParticipante = cpfParticipante;
	}

	public String getCpfContador() {
		return cpfContador;
	}

	public void setCpfContador(String cpfContador) {
		this.cpfContador = cpfContador;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

}
