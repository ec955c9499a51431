/*
 * Maps one row of tbSenhaUnifenacon through JPA, holding only a generated int key and an optional
 * many-to-one link to a UsuarioContador. Callers assign or clear that link through the setter.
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
 * Unifenacon password; it is free while no UsuarioContador is linked.
 */
@Entity
@Table(name = "tbSenhaUnifenacon")
public class SenhaUnifenacon implements Serializable {

	private static final long serialVersionUID = 8149726978184199451L;

	/**
	 * An int key, unlike the long keys of most entities here. It is 0 on a new instance until
	 * persist assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idSenhaUnifenacon", nullable = false, unique = true)
	private int id;

	/**
	 * The join column is explicitly nullable, so a row can exist with no UsuarioContador, and
	 * setting null clears the link on the next flush.
	 */
	@ManyToOne
	@JoinColumn(name = "idUsuarioContador", nullable = true)
	private UsuarioContador usuarioContador;

	public SenhaUnifenacon() {
	}

	// Gets e Sets

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UsuarioContador getUsuarioContador() {
		return usuarioContador;
	}

	public void setUsuarioContador(UsuarioContador usuarioContador) {
		this.usuarioContador = usuarioContador;
	}

}
