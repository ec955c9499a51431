/*
 * Maps one row of tbUsuarioContador through JPA: CPF, password, an active flag and a many-to-one
 * link to a Contador. SenhaUnifenacon points here through its nullable usuarioContador link.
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
 * Login of an accountant: CPF and password, allowed only while ativo is 1.
 */
@Entity
@Table(name = "tbUsuarioContador")
public class UsuarioContador implements Serializable {

	private static final long serialVersionUID = -8658516235608451361L;

	/**
	 * Unlike the other entities here, the key field is named idUsuarioContador, so JPQL and the
	 * accessors use getIdUsuarioContador rather than getId.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idUsuarioContador", nullable = false, unique = true)
	private long idUsuarioContador;

	@Column(name = "cpfUsuarioContador")
	private String cpf;

	/**
	 * Stored as a plain String column, and this class applies no transformation to the value
	 * passed to setSenha.
	 */
	@Column(name = "senhaUsuarioContador")
	private String senha;

	/**
	 * Declared not null and held in a primitive int, so a new instance is saved with 0 unless
	 * setAtivo is called first.
	 */
	@Column(name = "ativo", nullable = false)
	private int ativo;

	/**
	 * Optional by default, and no cascade is declared, so the Contador must already be persistent.
	 */
	@ManyToOne
	@JoinColumn(name = "idContador")
	private Contador contador;

	public UsuarioContador() {
	}

	// Gets e Sets

	public long getIdUsuarioContador() {
		return idUsuarioContador;
	}

	public void setIdUsuarioContador(long idUsuarioContador) {
		this.idUsuarioContador = idUsuarioContador;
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

	public int getAtivo() {
		return ativo;
	}

	public void setAtivo(int ativo) {
		this.ativo = ativo;
	}

	public Contador getContador() {
		return contador;
	}

	public void setContador(Contador contador) {
		this.contador = contador;
	}

}
