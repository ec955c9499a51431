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
 * Address; only its city is used, to reach the state and the union of the city.
 */
@Entity
@Table(name = "tbEndereco")
public class Endereco implements Serializable {

	private static final long serialVersionUID = 535440036272125682L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idEndereco", nullable = false, unique = true)
	private long id;

	/**
	 * This is the only route to state and union, through Cidade.estado and Cidade.sindicato. A
	 * null cidade leaves both out of reach.
	 */
	@ManyToOne
	@JoinColumn(name = "idCidade")
	private Cidade cidade;

	public Endereco() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

}
