/*
 * Maps one row of tbSindicato through JPA: a generated key plus name, CNPJ and an integer status,
 * with no logic of its own. UsuarioSindicato and SolicitacaoProduto refer to it by many-to-one
 * links.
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
 * Union (sindicato), looked up by CNPJ; a status of 1 marks it as active.
 */
@Entity
@Table(name = "tbSindicato")
public class Sindicato implements Serializable {

	private static final long serialVersionUID = -3114491676332432541L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idSindicato", nullable = false, unique = true)
	private long id;

	@Column(name = "nome")
	private String nome;

	/**
	 * Stored as text, so leading zeros that a numeric type would drop are kept.
	 */
	@Column(name = "cnpj")
	private String cnpj;

	/**
	 * A primitive int, so a new instance starts at 0, and a NULL read from the column cannot be
	 * held in it.
	 */
	@Column(name = "status")
	private int status;

	public Sindicato() {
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

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
