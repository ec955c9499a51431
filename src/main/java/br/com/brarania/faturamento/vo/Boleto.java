/*
 * JPA entity for tbBoleto that pairs a generated key with a nosso-número string and links to no
 * other entity.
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
 * A bank slip, looked up by its "nosso número".
 */
@Entity
@Table(name = "tbBoleto")
public class Boleto implements Serializable {

	private static final long serialVersionUID = -5468341929644238936L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idBoleto")
	private long id;

	/**
	 * Kept as a String rather than a number, so leading zeros in the value are stored and read
	 * back unchanged.
	 */
	@Column(name = "nossoNumero")
	private String nossoNumero;

	public Boleto() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNossoNumero() {
		return nossoNumero;
	}

	public void setNossoNumero(String nossoNumero) {
		this.nossoNumero = nossoNumero;
	}

}
