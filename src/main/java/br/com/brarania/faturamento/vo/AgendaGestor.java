/*
 * JPA entity for tbAgendaGestor that links an Agenda to a Usuario acting as gestor. The two join
 * columns together form the row's identity.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbAgendaGestor")
public class AgendaGestor implements Serializable {

	private static final long serialVersionUID = -3717453050777008321L;

    @Id
    @ManyToOne
    @JoinColumn(name="idAgenda", nullable = false)
	private Agenda agenda;

    @Id
    @ManyToOne
    @JoinColumn(name="idGestor", nullable = false)
	private Usuario gestor;

	public Agenda getAgenda() {
		return agenda;
	}

	public void setAgenda(Agenda agenda) {
		this.agenda = agenda;
	}

	public Usuario getGestor() {
		return gestor;
	}

	public void setGestor(Usuario gestor) {
		this.gestor = gestor;
	}

}
