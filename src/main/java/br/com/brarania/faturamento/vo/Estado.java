/*
 * JPA entity for tbEstado holding a name and a UF abbreviation; Cidade refers to it through
 * idEstado.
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
 * Brazilian state, found by its UF abbreviation.
 */
@Entity
@Table(name = "tbEstado")
public class Estado implements Serializable {

	private static final long serialVersionUID = -3043201841080835887L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idEstado", nullable = false, unique = true)
	private long id;

	@Column(name = "nmEstado")
	private String nome;

	/**
	 * Plain String with no length or uniqueness constraint in the mapping, so nothing here stops
	 * two states from sharing a UF.
	 */
	@Column(name = "ufEstado")
	private String uf;

	public Estado() {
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

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

}
