/*
 * JPA entity for rows of tbAgenda. Each row has a generated id and exactly one Usuario as diretor,
 * joined through the required idDiretor column.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbAgenda")
public class Agenda implements Serializable {

	private static final long serialVersionUID = 1866110449833954395L;

	@Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "idAgenda", nullable = false, unique = true)
	private long idAgenda;

    /**
     * One-to-one means each agenda points to a single diretor, and the required join column makes
     * saving an agenda with no diretor fail.
     */
    @OneToOne
    @JoinColumn(name="idDiretor", nullable = false)
	private Usuario diretor;

	public long getIdAgenda() {
		return idAgenda;
	}

	public void setIdAgenda(long idAgenda) {
		this.idAgenda = idAgenda;
	}

	public Usuario getDiretor() {
		return diretor;
	}

	public void setDiretor(Usuario diretor) {
		this.diretor = diretor;
	}
}
