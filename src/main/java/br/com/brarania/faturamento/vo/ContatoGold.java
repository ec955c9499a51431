/*
 * JPA entity for tbContatoGold that ties a generated key to a Pessoa through idPessoa, allowing
 * many contacts per person.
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
 * Gold support contact, listed per Pessoa.
 */
@Entity
@Table(name = "tbContatoGold")
public class ContatoGold implements Serializable {

	private static final long serialVersionUID = -6238443076522768403L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idContatoGold")
	private long id;

	/**
	 * No cascade is declared, so the Pessoa must already be persisted or managed before a
	 * ContatoGold pointing at it is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "idPessoa")
	private Pessoa pessoa;

	public ContatoGold() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

}
