/*
 * Maps one row of tbUsuario through JPA: a generated key, a name and an e-mail, with no logic.
 * Solicitacao refers to users only by bare int ids, while UsuarioSindicato links to this entity
 * directly.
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
 * Internal system user, looked up by e-mail (the login); access per system is kept in Acesso.
 */
@Entity
@Table(name = "tbUsuario")
public class Usuario implements Serializable {

	private static final long serialVersionUID = 3918065053134445024L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idUsuario")
	private long id;

	@Column(name = "nomeUsuario")
	private String nome;

	/**
	 * No unique constraint is declared, so a lookup by this value may find more than one row
	 * unless the database enforces it.
	 */
	@Column(name = "emailUsuario")
	private String email;

	public Usuario() {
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

}
