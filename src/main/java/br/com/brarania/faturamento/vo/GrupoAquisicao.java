/*
 * JPA entity for tbGrupoAquisicao that carries only a generated identifier, serving as a target
 * other entities point at.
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
 * Groups the Aquisicao options; Aquisicao.grupo holds the foreign key.
 */
@Entity
@Table(name = "tbGrupoAquisicao")
public class GrupoAquisicao implements Serializable {

	private static final long serialVersionUID = -4876609061313642703L;

	/**
	 * AUTO leaves the generation strategy to the provider. The primitive id stays 0 until the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idGrupoAquisicao", nullable = false, unique = true)
	private long id;

	public GrupoAquisicao() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
