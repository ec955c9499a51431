/*
 * Maps the tbAgendaLegal table: a generated id, a date and a TipoAgenda. Both the date and the
 * type may be null.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.TipoAgenda;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An obligation of the legal agenda on a date and time, of one TipoAgenda.
 */
@Entity
@Table(name = "tbAgendaLegal")
public class AgendaLegal implements Serializable {

	private static final long serialVersionUID = -8962114106946812012L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idAgendaLegal", nullable = false, unique = true)
	private long id;

	@Column(name = "data")
	private Date data;

	/**
	 * Stored as the enum's position. Reordering TipoAgenda constants would reclassify existing
	 * rows.
	 */
	@Column(name = "tipo")
	@Enumerated(EnumType.ORDINAL)
	private TipoAgenda tipo;

	public AgendaLegal() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public TipoAgenda getTipo() {
		return tipo;
	}

	public void setTipo(TipoAgenda tipo) {
		this.tipo = tipo;
	}

}
