/*
 * JPA entity for tbPontoFenacon that records one ledger entry for a CPF: points credited, amount
 * redeemed, entry and expiry dates, and links to a Pedido, a Resgate and a Voucher. No setId is
 * declared, so the key is assigned only by the provider.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One entry of a CPF's point ledger: an accumulation carries the pedido that earned it, a
 * redemption its resgate, a reversal (estorno) the voucher it gives back.
 */
@Entity
@Table(name = "tbPontoFenacon")
public class PontoFenacon implements Serializable {

	private static final long serialVersionUID = 2871264893177640512L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPontoFenacon")
	private long id;

	/**
	 * Boxed Long, so null is possible in memory even though the column is declared NOT NULL.
	 * Stored as a number, a CPF loses any leading zeros.
	 */
	@Column(name = "cpfIndicador", nullable = false)
	private Long cpf;

	/**
	 * Both amounts are double, so sums over many entries can carry binary rounding error; compare
	 * balances with a tolerance or round before display.
	 */
	@Column(name = "valorPontos")
	private double valorPontos;

	@Column(name = "valorResgatado")
	private double valorResgatado;

	@Column(name = "dataPonto")
	private Date data;

	@Column(name = "dataValidade")
	private Date dataValidade;

	/**
	 * Pedido, Resgate and Voucher are independent nullable many-to-one links, and nothing in the
	 * mapping forces exactly one of them to be set.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido")
	private Pedido pedido;

	@ManyToOne
	@JoinColumn(name = "idResgate")
	private Resgate resgate;

	@ManyToOne
	@JoinColumn(name = "idVoucher")
	private Voucher voucher;

	/**
	 * Read-only; the key is set by the provider on persist and reads 0 on an unsaved entry.
	 */
	public long getId() {
		return id;
	}

	public Long getCpf() {
		return cpf;
	}

	public void setCpf(Long cpf) {
		this.cpf = cpf;
	}

	public double getValorPontos() {
		return valorPontos;
	}

	public void setValorPontos(double valorPontos) {
		this.valorPontos = valorPontos;
	}

	public double getValorResgatado() {
		return valorResgatado;
	}

	public void setValorResgatado(double valorResgatado) {
		this.valorResgatado = valorResgatado;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public Resgate getResgate() {
		return resgate;
	}

	public void setResgate(Resgate resgate) {
		this.resgate = resgate;
	}

	public Voucher getVoucher() {
		return voucher;
	}

	public void setVoucher(Voucher voucher) {
		this.voucher = voucher;
	}

}
