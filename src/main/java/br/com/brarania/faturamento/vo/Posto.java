/*
 * JPA entity for tbPosto describing a station by name, code and status, owned by a Parceiro and
 * optionally tied to a Sindicato. It is the owning side of the Parceiro link, so this entity's
 * parceiro field is what writes idParceiro.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusPosto;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Issuing station of a partner. codigoPosto is the code certificates carry in Certificado.posto;
 * a posto without a sindicato is left out of the active lists.
 */
@Entity
@Table(name = "tbPosto")
public class Posto implements Serializable {

	private static final long serialVersionUID = -2438066403001789501L;

	/**
	 * Integer key, so it is null rather than 0 before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPosto")
	private Integer id;

	@Column(name = "nmPosto")
	private String nome;

	/**
	 * Stored as text, so leading zeros are preserved and matching must use the same string form.
	 */
	@Column(name = "cdPosto")
	private String codigoPosto;

	/**
	 * StatusPosto is stored by ordinal, so its constants must only be appended, never reordered.
	 */
	@Column(name = "statusPosto")
	@Enumerated(EnumType.ORDINAL)
	private StatusPosto status;

	/**
	 * Setting this field writes idParceiro. The partner's postos list reflects the change only
	 * after a reload or a manual add on that side.
	 */
	@ManyToOne
	@JoinColumn(name = "idParceiro")
	private Parceiro parceiro;

	/**
	 * No nullable flag is set, so a posto may be saved without a union.
	 */
	@ManyToOne
	@JoinColumn(name = "idSindicato")
	private Sindicato sindicato;

	public Posto() {
	}

	// Gets e Sets

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCodigoPosto() {
		return codigoPosto;
	}

	public void setCodigoPosto(String codigoPosto) {
		this.codigoPosto = codigoPosto;
	}

	public StatusPosto getStatus() {
		return status;
	}

	public void setStatus(StatusPosto status) {
		this.status = status;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Sindicato getSindicato() {
		return sindicato;
	}

	public void setSindicato(Sindicato sindicato) {
		this.sindicato = sindicato;
	}
}
