/*
 * JPA entity for tbCidade holding a city's name and code, a many-to-one link to its Estado and an
 * optional many-to-one link to a Sindicato. Endereco points at a Cidade, so an address's state and
 * union are read through these two links.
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
 * City of a state, with its code and an optional union.
 */
@Entity
@Table(name = "tbCidade")
public class Cidade implements Serializable {

	private static final long serialVersionUID = -267362414010551047L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idCidade", nullable = false, unique = true)
	private long id;

	@Column(name = "nmCidade")
	private String nome;

	/**
	 * Stored as text apart from the generated id, so a code with leading zeros keeps them.
	 */
	@Column(name = "cdCidade")
	private String codigo;

	/**
	 * idEstado carries no nullable flag, so the mapping does not force every city to have a state.
	 */
	@ManyToOne
	@JoinColumn(name = "idEstado")
	private Estado estado;

	/**
	 * Explicitly nullable, so a city may have no union, and callers of getSindicato must handle
	 * null.
	 */
	@ManyToOne
	@JoinColumn(name = "idSindicato", nullable = true)
	private Sindicato sindicato;

	public Cidade() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public Estado getEstado() {
		return estado;
	}

	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	public Sindicato getSindicato() {
		return sindicato;
	}

	public void setSindicato(Sindicato sindicato) {
		this.sindicato = sindicato;
	}

}
