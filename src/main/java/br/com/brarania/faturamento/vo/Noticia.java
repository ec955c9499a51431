/*
 * JPA entity for tbNoticia that holds a date and a CategoriaNoticia next to a generated key.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.CategoriaNoticia;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A news item of one CategoriaNoticia, listed newest first by data. The category is stored by
 * constant name.
 */
@Entity
@Table(name = "tbNoticia")
public class Noticia implements Serializable {

	private static final long serialVersionUID = 4610036759491733062L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idNoticia", nullable = false, unique = true)
	private long id;

	/**
	 * setData keeps the same Date object rather than a copy, so mutating the date passed in alters
	 * this item.
	 */
	@Column(name = "data")
	private Date data;

	/**
	 * STRING stores the constant's name, so constants can be reordered without touching rows.
	 * Renaming one leaves existing rows unreadable until they are updated.
	 */
	@Column(name = "categoria")
	@Enumerated(EnumType.STRING)
	private CategoriaNoticia categoria;

	public Noticia() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public CategoriaNoticia getCategoria() {
		return categoria;
	}

	public void setCategoria(CategoriaNoticia categoria) {
		this.categoria = categoria;
	}

}
