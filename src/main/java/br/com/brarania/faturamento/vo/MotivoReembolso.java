/*
 * JPA entity for tbMotivoReembolso holding only a generated key, by which other entities refer to
 * it.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A refund reason, referenced by Reembolso.motivo.
 */
@Entity
@Table(name = "tbMotivoReembolso")
public class MotivoReembolso implements Serializable {

	private static final long serialVersionUID = 1115610554755982128L;

	/**
	 * Primitive long, so an unsaved reason reads as 0 rather than null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idMotivoReembolso")
	private long id;

	public MotivoReembolso() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
