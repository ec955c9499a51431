package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user allowed to handle reversals; the code only reaches it by id through UsuarioEstornoDAO.
 */
@Entity
@Table(name = "tbUsuarioEstorno")
public class UsuarioEstorno implements Serializable {

	private static final long serialVersionUID = -4818817179620395075L;

	/**
	 * The entity maps only its id, so the existence of a row with a given id is all it records.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idUsuarioEstorno")
	private long id;

	public UsuarioEstorno() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
