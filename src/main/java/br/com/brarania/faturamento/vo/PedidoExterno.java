/*
 * JPA entity for tbPedidoExterno that links an order to a Contador and gives it a validity date.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Order placed outside this system, linked to the Contador that holds it and listed by validity
 * date.
 */
@Entity
@Table(name = "tbPedidoExterno")
public class PedidoExterno implements Serializable {

	private static final long serialVersionUID = 2642045116794924313L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPedidoExterno")
	private long id;

	/**
	 * Many orders may share one Contador. The join column is nullable by default, so an order may
	 * exist without one.
	 */
	@ManyToOne
	@JoinColumn(name = "idContador")
	private Contador contador;

	/**
	 * Holds the same java.util.Date passed to the setter; null means no validity date was set.
	 */
	@Column(name = "dataValidade")
	private Date dataValidade;

	public PedidoExterno() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Contador getContador() {
		return contador;
	}

	public void setContador(Contador contador) {
		this.contador = contador;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

}
