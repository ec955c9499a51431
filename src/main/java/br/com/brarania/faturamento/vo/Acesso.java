/*
 * A persistent tbAcesso row that grants one Usuario access to one Sistema. It holds an optional
 * Perfil, a password, the time of last access and an authenticated flag. The plain getters and
 * setters are what Hibernate maps.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.Perfil;
import br.com.brarania.faturamento.en.Sistema;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Access of a user to one system with a profile and its own password. The login is the e-mail of
 * the linked Usuario.
 */
@Entity
@Table(name = "tbAcesso")
public class Acesso implements Serializable {

	private static final long serialVersionUID = 3424704384035845184L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idAcesso", nullable = false, unique = true)
	private long id;

	/**
	 * The Usuario is loaded eagerly, so its e-mail stays readable after the DAO closes the
	 * session. Every Acesso must have a Usuario.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idUsuario", nullable = false)
	private Usuario usuario;

	/**
	 * Stored as the enum's position. Reordering or inserting constants in Sistema would change the
	 * meaning of existing rows. The same holds for Perfil below.
	 */
	@Column(name = "sistemaAcesso", nullable = false)
	@Enumerated(EnumType.ORDINAL)
	private Sistema sistema;

	/**
	 * Unlike sistema, the profile column may be null.
	 */
	@Column(name = "perfilAcesso")
	@Enumerated(EnumType.ORDINAL)
	private Perfil perfil;

	@Column(name = "senhaUsuario")
	private String senhaUsuario;

	@Column(name = "dataUltimoAcesso")
	private Date dataUltimoAcesso;

	/**
	 * A primitive, so an Acesso that never had it set is saved as false.
	 */
	@Column(name = "autenticado")
	private boolean autenticado;

	public Acesso() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Sistema getSistema() {
		return sistema;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}

	public Perfil getPerfil() {
		return perfil;
	}

	public void setPerfil(Perfil perfil) {
		this.perfil = perfil;
	}

	public String getSenhaUsuario() {
		return senhaUsuario;
	}

	public void setSenhaUsuario(String senhaUsuario) {
		this.senhaUsuario = senhaUsuario;
	}

	public Date getDataUltimoAcesso() {
		return dataUltimoAcesso;
	}

	public void setDataUltimoAcesso(Date dataUltimoAcesso) {
		this.dataUltimoAcesso = dataUltimoAcesso;
	}

	public boolean isAutenticado() {
		return autenticado;
	}

	public void setAutenticado(boolean autenticado) {
		this.autenticado = autenticado;
	}

}
