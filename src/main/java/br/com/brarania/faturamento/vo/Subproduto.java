/*
 * Maps one row of tbSubproduto through JPA: a generated key, a text code and a classification
 * enum, with no logic of its own.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.ClassificacaoSubproduto;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Component of a product, linked to it through ProdutoSubproduto. classificacao is stored by
 * ordinal, so HARDWARE is 0.
 */
@Entity
@Table(name = "tbSubproduto")
public class Subproduto implements Serializable {

	private static final long serialVersionUID = 507568851198340876L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idSubproduto")
	private long id;

	/**
	 * The Java field is codigo, but the column is cdSubproduto, so JPQL uses codigo and native SQL
	 * uses cdSubproduto.
	 */
	@Column(name = "cdSubproduto")
	private String codigo;

	/**
	 * The stored number is the declaration position in ClassificacaoSubproduto, so adding a
	 * constant anywhere but the end shifts the meaning of existing rows.
	 */
	@Column(name = "classificacaoSubproduto")
	@Enumerated(EnumType.ORDINAL)
	private ClassificacaoSubproduto classificacao;

	public Subproduto() {
	}

	// Gets e Sets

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

	public ClassificacaoSubproduto getClassificacao() {
		return classificacao;
	}

	public void setClassificacao(ClassificacaoSubproduto classificacao) {
		this.classificacao = classificacao;
	}
}
