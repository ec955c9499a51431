/*
 * JPA entity mapped to tbBeneficioSindicato. It holds only a generated key and a many-to-one link
 * to a Sindicato through the idSindicato column, and callers fill it through the setters after the
 * no-argument constructor.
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
 * A benefit offered by a union; listed per sindicato.
 */
@Entity
@Table(name = "tbBeneficioSindicato")
public class BeneficioSindicato implements Serializable {

	private static final long serialVersionUID = -1919751152626764718L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idBeneficioSindicato", nullable = false, unique = true)
	private long id;

	/**
	 * Many benefit rows may point at the same Sindicato. The join column sets no nullable flag, so
	 * JPA leaves it nullable.
	 */
	@ManyToOne
	@JoinColumn(name = "idSindicato")
	private Sindicato sindicato;

	public BeneficioSindicato() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Sindicato getSindicato() {
		return sindicato;
	}

	public void setSindicato(Sindicato sindicato) {
		this.sindicato = sindicato;
	}

}
