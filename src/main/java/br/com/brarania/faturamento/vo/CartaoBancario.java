package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A bank card record; the code only reaches it by id through CartaoBancarioDAO.
 */
@Entity
@Table(name = "tbCartaoBancario")
public class CartaoBancario implements Serializable {

	private static final long serialVersionUID = 7755249438067097828L;

	/**
	 * AUTO leaves the generator to the provider. The id stays 0 until the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idCartaoBancario")
	private long id;

	public CartaoBancario() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
