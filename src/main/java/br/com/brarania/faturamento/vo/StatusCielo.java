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
 * One entry of the status history of a Cielo payment; the latest is the one with the highest id.
 */
@Entity
@Table(name = "tbStatusCielo")
public class StatusCielo implements Serializable {

	private static final long serialVersionUID = 130881621319737894L;

	/**
	 * The history order comes from this generated id, so assigning ids by hand would break which
	 * entry counts as the latest.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idStatusCielo")
	private long id;

	/**
	 * Eager by default, so every loaded history entry also fetches its Cielo.
	 */
	@ManyToOne
	@JoinColumn(name = "idCielo")
	private Cielo cielo;

	public StatusCielo() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Cielo getCielo() {
		return cielo;
	}

	public void setCielo(Cielo cielo) {
		this.cielo = cielo;
	}

}
