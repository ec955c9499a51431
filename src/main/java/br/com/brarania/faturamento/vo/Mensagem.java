package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A message sent to accountant users; each recipient gets a MensagemUsuario row.
 */
@Entity
@Table(name = "tbMensagem")
public class Mensagem implements Serializable {

	private static final long serialVersionUID = -9222720564253670201L;

	/**
	 * No recipient collection is mapped here. MensagemUsuario rows are reached by querying that
	 * side.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idMensagem", nullable = false, unique = true)
	private long id;

	public Mensagem() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
