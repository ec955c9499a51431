/*
 * Maps one row of tbUsuarioSindicato through JPA, linking one Usuario to one Sindicato by two
 * foreign keys around a generated key. Nothing here stops the same pair from being stored twice.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Links a usuario to his sindicato; both references load lazily and are initialized by the DAO.
 */
@Entity
@Table(name = "tbUsuarioSindicato")
public class UsuarioSindicato implements Serializable {

	private static final long serialVersionUID = -7838925852652116676L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idUsuarioSindicato", nullable = false, unique = true)
	private long id;

	/**
	 * With LAZY the getter may return an uninitialized proxy. Reading its fields after the
	 * persistence context closes fails unless it was loaded while the context was still open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "idUsuario")
	private Usuario usuario;

	/**
	 * Same lazy rule as usuario, so load the Sindicato before the context closes if a caller needs
	 * it later.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "idSindicato")
	private Sindicato sindicato;

	public UsuarioSindicato() {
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

	public Sindicato getSindicato() {
		return sindicato;
	}

	public void setSindicato(Sindicato sindicato) {
		this.sindicato = sindicato;
	}

}
