/*
 * JPA entity for tbEntidade that holds a CNPJ string and a StatusSindicato situation next to a
 * generated key.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusSindicato;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity (union) looked up by CNPJ; situacao is stored as the ordinal of StatusSindicato.
 */
@Entity
@Table(name = "tbEntidade")
public class Entidade implements Serializable {

	private static final long serialVersionUID = 398635138686506093L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idEntidade")
	private long id;

	/**
	 * Stored as text, so its format (punctuation, leading zeros) is whatever the caller saved, and
	 * lookups must use the same form.
	 */
	@Column(name = "cnpj")
	private String cnpj;

	/**
	 * ORDINAL stores the constant's position. Reordering or inserting constants in StatusSindicato
	 * changes the meaning of rows already saved, so new constants must go at the end.
	 */
	@Column(name = "situacao")
	@Enumerated(EnumType.ORDINAL)
	private StatusSindicato situacao;

	public Entidade() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public StatusSindicato getSituacao() {
		return situacao;
	}

	public void setSituacao(StatusSindicato situacao) {
		this.situacao = situacao;
	}

}
