/*
 * JPA entity for tbProdutoResgate describing a product that can be redeemed: a required name, an
 * int value and a required real price held as a double. The id is generated on insert, and every
 * getter and setter is final.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tbProdutoResgate")
public class ProdutoResgate implements Serializable {

	private static final long serialVersionUID = 5125697492964473841L;
	
	/**
	 * updatable = false keeps the id out of UPDATE statements, so calling setId on an already
	 * persisted instance does not change the stored row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idProdutoResgate", nullable = false, unique = true, updatable = false)
	private int id;

	@Column(name = "nmProdutoResgate", nullable = false)
	private String nome;
	
	/**
	 * The int value and the double real price are separate figures; nothing here derives one from
	 * the other, and this column may be null.
	 */
	@Column(name = "valProdutoResgate")
	private int valorProdutoResgate;
	
	@Column(name = "precoRealProdutoResgate", nullable = false)
	private double precoReal;

	// Gets e Sets
	
	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getNome() {
		return nome;
	}

	public final void setNome(String nome) {
		this.nome = nome;
	}

	public final int getValorProdutoResgate() {
		return valorProdutoResgate;
	}

	public final void setValorProdutoResgate(int valorProdutoResgate) {
		this.valorProdutoResgate = valorProdutoResgate;
	}

	public final double getPrecoReal() {
		return precoReal;
	}

	public final void setPrecoReal(double precoReal) {
		this.precoReal = precoReal;
	}

}
