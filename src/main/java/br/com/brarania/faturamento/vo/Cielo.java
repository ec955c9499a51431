/*
 * JPA entity for tbCielo that ties Cielo data to a Pagamento through idPagamento. It implements
 * IPagamento so code needing only the owning payment can treat it like an Operacao.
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
 * The Cielo data of a payment; at most one row per payment is expected.
 */
@Entity
@Table(name = "tbCielo")
public class Cielo implements Serializable, IPagamento {

	private static final long serialVersionUID = 130894157825680901L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idCielo")
	private long id;

	/**
	 * Mapped many-to-one, so the schema itself allows several Cielo rows for one payment.
	 */
	@ManyToOne
	@JoinColumn(name = "idPagamento")
	private Pagamento pagamento;

	public Cielo() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Satisfies IPagamento. Returns null until setPagamento is called or a row with a payment is
	 * loaded.
	 */
	@Override
	public Pagamento getPagamento() {
		return pagamento;
	}

	public void setPagamento(Pagamento pagamento) {
		this.pagamento = pagamento;
	}

}
