/*
 * JPA entity for tbParceiro describing a partner by name, code, type and status, and exposing the
 * Posto rows that point at it. The link is owned by the Posto side, so attaching a posto means
 * calling Posto.setParceiro. Adding to getPostos alone writes nothing to the database.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusParceiro;
import br.com.brarania.faturamento.en.TipoParceiro;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Commission partner. Its codigoParceiro names a block of 1000 posto codes, and a partner without
 * a tipo is left out of the active lists.
 */
@Entity
@Table(name = "tbParceiro")
public class Parceiro implements Serializable {

	private static final long serialVersionUID = -4271539648345713970L;

	/**
	 * Integer rather than a primitive, so an unsaved partner has a null id instead of 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idParceiro")
	private Integer id;

	@Column(name = "nmParceiro")
	private String nome;

	/**
	 * Kept as text, so leading zeros survive and any numeric use requires parsing by the caller.
	 */
	@Column(name = "cdParceiro")
	private String codigoParceiro;

	/**
	 * TipoParceiro and StatusParceiro are both stored by ordinal, so adding constants anywhere but
	 * the end of those enums changes what existing rows mean.
	 */
	@Column(name = "tipoParceiro")
	@Enumerated(EnumType.ORDINAL)
	private TipoParceiro tipo;

	@Column(name = "statusParceiro")
	@Enumerated(EnumType.ORDINAL)
	private StatusParceiro status;

	/**
	 * Inverse side; the foreign key lives on Posto.parceiro.
	 */
	@OneToMany(mappedBy = "parceiro")
	private List<Posto> postos;

	public Parceiro() {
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

	public String getCodigoParceiro() {
		return codigoParceiro;
	}

	public void setCodigoParceiro(String codigoParceiro) {
		this.codigoParceiro = codigoParceiro;
	}

	public TipoParceiro getTipo() {
		return tipo;
	}

	public void setTipo(TipoParceiro tipo) {
		this.tipo = tipo;
	}

	public StatusParceiro getStatus() {
		return status;
	}

	public void setStatus(StatusParceiro status) {
		this.status = status;
	}

	/**
	 * Returns the held list itself, not a copy. It is null on an instance built with the
	 * constructor until setPostos is called.
	 */
	public List<Posto> getPostos() {
		return postos;
	}

	public void setPostos(List<Posto> postos) {
		this.postos = postos;
	}
}
