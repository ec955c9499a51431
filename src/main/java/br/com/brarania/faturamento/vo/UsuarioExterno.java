/*
 * Maps one row of tbUsuarioExterno through JPA: name, e-mail, CPF and password columns around a
 * generated key, with no logic of its own.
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
 * External user, found by e-mail or CPF and authenticated by e-mail and password.
 */
@Entity
@Table(name = "tbUsuarioExterno")
public class UsuarioExterno implements Serializable {

	private static final long serialVersionUID = 151014945902101413L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idUsuarioExterno", nullable = false, unique = true)
	private long id;

	@Column(name = "nmUsuarioExterno")
	private String nome;

	/**
	 * No unique constraint is declared here or on cpf, so duplicate e-mails or CPFs are not
	 * rejected by this mapping.
	 */
	@Column(name = "emailUsuarioExterno")
	private String email;

	/**
	 * Kept as text, so leading zeros and any formatting are stored exactly as set.
	 */
	@Column(name = "cpfUsuarioExterno")
	private String cpf;

	/**
	 * A plain String column, and this class applies no transformation to the value passed to
	 * setSenha.
	 */
	@Column(name = "senhaUsuarioExterno")
	private String senha;

	public UsuarioExterno() {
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

}
