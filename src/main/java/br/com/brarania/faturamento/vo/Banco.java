package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A bank, looked up by its code (a String). Not to be confused with the enum en.Banco.
 */
@Entity
@Table(name = "tbBanco")
public class Banco implements Serializable {

	private static final long serialVersionUID = 4710697519206223395L;

	/**
	 * 0 until the bank is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idBanco")
	private long id;

	/**
	 * Kept as text, so a code such as "001" keeps its leading zeros and must be looked up as that
	 * same string.
	 */
	@Column(name = "cdBanco")
	private String codigo;

	public Banco() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

}
