/*
 * Maps one row of tbVoucher through JPA: a code, a batch id, issue, expiry and use dates, status
 * and type, plus links to the Solicitacao that produced it and to a Pedido. The class keeps no
 * rules of its own, so callers set status, dates and pedido together through the setters.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.en.TipoVoucher;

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
 * Voucher issued for a Solicitacao, identified by its code; pedido is set once the voucher is
 * used. Status and tipo are stored as the enum's ordinal position.
 */
@Entity
@Table(name = "tbVoucher")
public class Voucher implements Serializable {

	private static final long serialVersionUID = -2304589609676360681L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idVoucher")
	private long id;

	/**
	 * No unique constraint is declared, so the mapping itself does not stop two vouchers from
	 * sharing a code.
	 */
	@Column(name = "codigoVoucher")
	private String codigo;

	/**
	 * Despite the id in its name, this is a text column and not a foreign key, so no join or check
	 * is made on it.
	 */
	@Column(name = "idLote")
	private String idLote;

	@Column(name = "dataEmissao")
	private Date dataEmissao;

	@Column(name = "dataValidade")
	private Date dataValidade;

	@Column(name = "dataUtilizacao")
	private Date dataUtilizacao;

	/**
	 * Because the value is positional, appending new constants to StatusVoucher is the only change
	 * that leaves existing rows meaning the same.
	 */
	@Column(name = "statusVoucher")
	@Enumerated(EnumType.ORDINAL)
	private StatusVoucher status;

	/**
	 * Shares the TipoVoucher enum with Solicitacao.tipo, so reordering that enum shifts both
	 * tables at once.
	 */
	@Column(name = "tipoVoucher")
	@Enumerated(EnumType.ORDINAL)
	private TipoVoucher tipo;

	/**
	 * No cascade is declared, so the Solicitacao must already be persistent when the voucher is
	 * flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "idSolicitacao")
	private Solicitacao solicitacao;

	/**
	 * Optional by default, so a voucher may be saved with a null pedido.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido")
	private Pedido pedido;

	public Voucher() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getIdLote() {
		return idLote;
	}

	public void setIdLote(String idLote) {
		this.idLote = idLote;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	public Date getDataUtilizacao() {
		return dataUtilizacao;
	}

	public void setDataUtilizacao(Date dataUtilizacao) {
		this.dataUtilizacao = dataUtilizacao;
	}

	public StatusVoucher getStatus() {
		return status;
	}

	public void setStatus(StatusVoucher status) {
		this.status = status;
	}

	public TipoVoucher getTipo() {
		return tipo;
	}

	public void setTipo(TipoVoucher tipo) {
		this.tipo = tipo;
	}

	public Solicitacao getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(Solicitacao solicitacao) {
		this.solicitacao = solicitacao;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

}
