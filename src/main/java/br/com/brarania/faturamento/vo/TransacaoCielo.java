/*
 * Maps one row of tbTransacaoCielo through JPA, pairing a tid string with the Pagamento it belongs
 * to. The class holds no logic, and callers link the two through the setters.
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
 * A Cielo transaction of a payment, identified at Cielo by its tid.
 */
@Entity
@Table(name = "tbTransacaoCielo")
public class TransacaoCielo implements Serializable {

	private static final long serialVersionUID = -8296168457177998790L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idTransacaoCielo")
	private long id;

	/**
	 * Plain text with no unique constraint declared, so nothing in this mapping stops the same tid
	 * from being saved twice.
	 */
	@Column(name = "tid")
	private String tid;

	/**
	 * No cascade is declared, so the Pagamento must already be persistent when this row is
	 * flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "idPagamento")
	private Pagamento pagamento;

	public TransacaoCielo() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public Pagamento getPagamento() {
		return pagamento;
	}

	public void setPagamento(Pagamento pagamento) {
		this.pagamento = pagamento;
	}

}
