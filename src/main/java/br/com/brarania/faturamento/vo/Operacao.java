/*
 * JPA entity for tbOperacao recording one operation on a Pagamento with its date and
 * StatusOperacao. It implements IPagamento so generic code can reach the payment from it.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusOperacao;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An operation on a payment. The status is stored as the enum's name, since queries compare it
 * with StatusOperacao name() strings.
 */
@Entity
@Table(name = "tbOperacao")
public class Operacao implements Serializable, IPagamento {

	private static final long serialVersionUID = 3972570351893681099L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idOperacao")
	private long id;

	/**
	 * Many-to-one, so one payment may accumulate many operations, each its own row with its own
	 * date.
	 */
	@ManyToOne
	@JoinColumn(name = "idPagamento")
	private Pagamento pagamento;

	@Column(name = "dataOperacao")
	private Date data;

	/**
	 * STRING stores the constant's name. Renaming a StatusOperacao constant breaks existing rows
	 * and any query comparing against the old name; reordering constants has no effect on stored
	 * data.
	 */
	@Column(name = "statusOperacao")
	@Enumerated(EnumType.STRING)
	private StatusOperacao status;

	public Operacao() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Returns the linked payment as IPagamento requires; null for an operation not yet attached.
	 */
	@Override
	public Pagamento getPagamento() {
		return pagamento;
	}

	public void setPagamento(Pagamento pagamento) {
		this.pagamento = pagamento;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public StatusOperacao getStatus() {
		return status;
	}

	public void setStatus(StatusOperacao status) {
		this.status = status;
	}

}
