/*
 * JPA entity for tbFraude that holds a CPF and a CNPJ as separate strings next to a generated key.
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
 * Fraud record, looked up by CPF or CNPJ as plain strings.
 */
@Entity
@Table(name = "tbFraude")
public class Fraude implements Serializable {

	private static final long serialVersionUID = -7279385769597637927L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idFraude")
	private long id;

	/**
	 * Both document fields are independent text columns that may be null. A match depends on the
	 * caller using the same formatting as was stored.
	 */
	@Column(name = "cpf")
	private String cpf;

	@Column(name = "cnpj")
	private String cnpj;

	public Fraude() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

}
