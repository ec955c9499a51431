/*
 * JPA entity for tbAquisicao, with a name, an acronym and six flags that a row sets for the cnpj,
 * cpf and nfe A1 and A3 variants. Each row belongs to a GrupoAquisicao through a required join
 * column.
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

@Entity
@Table(name = "tbAquisicao")
public class Aquisicao implements Serializable {

	private static final long serialVersionUID = -5168026106616126830L;

	/**
	 * The id is a primitive long, so it reads 0 until the provider assigns one when the row is
	 * stored.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idAquisicao", nullable = false, unique = true)
	private long id;

	@Column(name = "nome")
	private String nome;

	@Column(name = "sigla")
	private String sigla;

	/**
	 * These columns have no name given, so JPA maps each flag to a column named after its field.
	 * As primitives, they read false when never set.
	 */
	@Column
	private boolean cnpjA1;

	@Column
	private boolean cnpjA3;

	@Column
	private boolean cpfA1;

	@Column
	private boolean cpfA3;

	@Column
	private boolean nfeA1;

	@Column
	private boolean nfeA3;

	/**
	 * With updatable set to false, the group is written on insert only; changing it on a stored
	 * Aquisicao is not sent in later updates.
	 */
	@ManyToOne
	@JoinColumn(name = "idGrupoAquisicao", nullable = false, updatable = false)
	private GrupoAquisicao grupo;
	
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

	public boolean isCnpjA1() {
		return cnpjA1;
	}

	public void setCnpjA1(boolean cnpjA1) {
		this.cnpjA1 = cnpjA1;
	}

	public boolean isCnpjA3() {
		return cnpjA3;
	}

	public void setCnpjA3(boolean cnpjA3) {
		this.cnpjA3 = cnpjA3;
	}

	public boolean isCpfA1() {
		return cpfA1;
	}

	public void setCpfA1(boolean cpfA1) {
		this.cpfA1 = cpfA1;
	}

	public boolean isCpfA3() {
		return cpfA3;
	}
	
	public void setCpfA3(boolean cpfA3) {
		this.cpfA3 = cpfA3;
	}
	
	public boolean isNfeA1() {
		return nfeA1;
	}
	
	public void setNfeA1(boolean nfeA1) {
		this.nfeA1 = nfeA1;
	}
	
	public boolean isNfeA3() {
		return nfeA3;
	}
	
	public void setNfeA3(boolean nfeA3) {
		this.nfeA3 = nfeA3;
	}
	
	public String getSigla() {
		return sigla;
	}
	
	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public GrupoAquisicao getGrupo() {
		return grupo;
	}

	public void setGrupo(GrupoAquisicao grupo) {
		this.grupo = grupo;
	}

}
