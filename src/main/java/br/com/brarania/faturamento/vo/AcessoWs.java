/*
 * Maps the tbAcessoWs table of web-service credentials. The id is generated on insert, and the
 * getters and setters are what Hibernate reads and writes.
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
 * Login and password pair accepted by the web services.
 */
@Entity
@Table(name = "tbAcessoWs")
public class AcessoWs implements Serializable {

	private static final long serialVersionUID = 5310944222878335770L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idAcessoWs", nullable = false, unique = true)
	private long id;

	/**
	 * Both login and senha are mapped as not null, so saving an AcessoWs without either fails.
	 */
	@Column(name = "loginAcessoWs", nullable = false)
	private String login;

	@Column(name = "senhaAcessoWs", nullable = false)
	private String senha;

	public AcessoWs() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

}
