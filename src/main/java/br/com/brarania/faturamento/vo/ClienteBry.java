/*
 * JPA entity for tbClienteBry that holds a client's CPF or CNPJ, e-mail and name, the holder's
 * CPF, e-mail and name, a user name, and flags for gestor and legal person. A password field is
 * carried in memory only. Four columns are required, and the rest may be null.
 */
package br.com.brarania.faturamento.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name= "tbClienteBry")
public class ClienteBry {
	/**
	 * IDENTITY generation leaves the id to the database at insert time, so it reads 0 on a new
	 * object until it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	@Column(nullable = false)
	private String CpfCnpj;
	private String CpfTitular;
	@Column(nullable = false)
	private String email;
	private String emailTitular;
	@Column(nullable = false)
	private String nome;
	private String nomeTitular;
	@Column(nullable = false)
	private String nomeUsuario;
	/**
	 * As primitives, gestor and pessoaJuridica are false unless set and cannot be stored as NULL.
	 */
	private boolean gestor;
	private boolean pessoaJuridica;
	/**
	 * Transient, so the password is never written to or read from the table and is lost once the
	 * object is reloaded.
	 */
	@Transient
	private String senha;
	
	
	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getCpfCnpj() {
		return CpfCnpj;
	}


	public void setCpfCnpj(String cpfCnpj) {
		CpfCnpj = cpfCnpj;
	}


	public String getCpfTitular() {
		return CpfTitular;
	}


	public void setCpfTitular(String cpfTitular) {
		CpfTitular = cpfTitular;
	}


	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public String getEmailTitular() {
		return emailTitular;
	}


	public void setEmailTitular(String emailTitular) {
		this.emailTitular = emailTitular;
	}


	public String getNome() {
		return nome;
	}


	public void setNome(String nome) {
		this.nome = nome;
	}


	public String getNomeTitular() {
		return nomeTitular;
	}


	public void setNomeTitular(String nomeTitular) {
		this.nomeTitular = nomeTitular;
	}


	public String getNomeUsuario() {
		return nomeUsuario;
	}


	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}


	public boolean isGestor() {
		return gestor;
	}


	public void setGestor(boolean gestor) {
		this.gestor = gestor;
	}


	public boolean isPessoaJuridica() {
		return pessoaJuridica;
	}


	public void setPessoaJuridica(boolean pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}


	public String getSenha() {
		return senha;
	}


	public void setSenha(String senha) {
		this.senha = senha;
	}
}
