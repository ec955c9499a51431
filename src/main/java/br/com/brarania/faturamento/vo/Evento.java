/*
 * JPA entity for tbEvento that holds a start date and a many-to-one link to an Agenda.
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
 * An event of an Agenda. The identifier is named idEvento, as the DAO queries it; Hibernate still
 * resolves "id" to it.
 */
@Entity
@Table(name = "tbEvento")
public class Evento implements Serializable {

	private static final long serialVersionUID = 8890261008620905026L;

	/**
	 * The accessors follow the field name, getIdEvento and setIdEvento, so code expecting a getId
	 * method will not find one on this entity.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idEvento", nullable = false, unique = true)
	private long idEvento;

	/**
	 * The Date object passed in is kept by reference, not copied, so changing that object
	 * afterwards also changes this event's start date.
	 */
	@Column(name = "dataInicio")
	private Date dataInicio;

	@ManyToOne
	@JoinColumn(name = "idAgenda")
	private Agenda agenda;

	public Evento() {
	}

	// Gets e Sets

	public long getIdEvento() {
		return idEvento;
	}

	public void setIdEvento(long idEvento) {
		this.idEvento = idEvento;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Agenda getAgenda() {
		return agenda;
	}

	public void setAgenda(Agenda agenda) {
		this.agenda = agenda;
	}

}
