/*
 * Maps one row of tbSolicitacao through JPA: who asked and who authorized, the client, a quantity,
 * status and voucher type, and a MotivoSolicitacao link. Voucher rows point back here through
 * their solicitacao field, and SolicitacaoProdutoPK uses this entity as half of its key. The class
 * only stores values, and any state changes are made by callers through the setters.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusSolicitacao;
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
 * Voucher request. Solicitante and autorizador hold Usuario ids as plain ints, not associations.
 */
@Entity
@Table(name = "tbSolicitacao")
public class Solicitacao implements Serializable {

	private static final long serialVersionUID = 5297324590289908846L;

	/**
	 * An int key, while Voucher and most other entities use long. It is 0 on a new instance until
	 * persist assigns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idSolicitacao")
	private int id;

	/**
	 * A bare int column with no foreign-key mapping, so the provider never checks it against any
	 * table. A value that was never set is stored as 0, since an int cannot be null.
	 */
	@Column(name = "solicitante")
	private int solicitante;

	/**
	 * Same as solicitante: a request given no authorizer holds 0, and the matching Usuario must be
	 * loaded separately by this id.
	 */
	@Column(name = "autorizador")
	private int autorizador;

	@Column(name = "dataSolicitacao")
	private Date dataSolicitacao;

	@Column(name = "dataAutorizacao")
	private Date dataAutorizacao;

	@Column(name = "nomeCliente")
	private String nomeCliente;

	@Column(name = "emailCliente")
	private String emailCliente;

	/**
	 * A primitive int, so it defaults to 0, and nothing in this class rejects zero or negative
	 * values.
	 */
	@Column(name = "quantidade")
	private int quantidade;

	/**
	 * Ordinal mapping: the stored number is the position of the constant in StatusSolicitacao, so
	 * reordering or inserting constants changes the meaning of saved rows.
	 */
	@Column(name = "statusSolicitacao")
	@Enumerated(EnumType.ORDINAL)
	private StatusSolicitacao status;

	/**
	 * Uses the same TipoVoucher enum and ordinal rule as Voucher.tipo, so one reordering of that
	 * enum affects both tables.
	 */
	@Column(name = "tipoVoucher")
	@Enumerated(EnumType.ORDINAL)
	private TipoVoucher tipo;

	/**
	 * No cascade is declared, so the motive must already be persistent, or null, when this entity
	 * is flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "idMotivoSolicitacao")
	private MotivoSolicitacao motivoSolicitacao;

	@Column(name = "observacao")
	private String observacao;

	@Column(name = "notaEmpenho")
	private String notaEmpenho;

	/**
	 * Kept as text rather than as a link to Pedido, so no join or existence check is made on it.
	 */
	@Column(name = "pedidoAnterior")
	private String pedidoAnterior;

	public Solicitacao() {
	}

	// Gets e Sets

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSolicitante() {
		return solicitante;
	}

	public void setSolicitante(int solicitante) {
		this.solicitante = solicitante;
	}

	public int getAutorizador() {
		return autorizador;
	}

	public void setAutorizador(int autorizador) {
		this.autorizador = autorizador;
	}

	public Date getDataSolicitacao() {
		return dataSolicitacao;
	}

	public void setDataSolicitacao(Date dataSolicitacao) {
		this.dataSolicitacao = dataSolicitacao;
	}

	public Date getDataAutorizacao() {
		return dataAutorizacao;
	}

	public void setDataAutorizacao(Date dataAutorizacao) {
		this.dataAutorizacao = dataAutorizacao;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getEmailCliente() {
		return emailCliente;
	}

	public void setEmailCliente(String emailCliente) {
		this.emailCliente = emailCliente;
	}

	public int getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(int quantidade) {
		this.quantidade = quantidade;
	}

	public StatusSolicitacao getStatus() {
		return status;
	}

	public void setStatus(StatusSolicitacao status) {
		this.status = status;
	}

	public TipoVoucher getTipo() {
		return tipo;
	}

	public void setTipo(TipoVoucher tipo) {
		this.tipo = tipo;
	}

	public MotivoSolicitacao getMotivoSolicitacao() {
		return motivoSolicitacao;
	}

	public void setMotivoSolicitacao(MotivoSolicitacao motivoSolicitacao) {
		this.motivoSolicitacao = motivoSolicitacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getNotaEmpenho() {
		return notaEmpenho;
	}

	public void setNotaEmpenho(String notaEmpenho) {
		this.notaEmpenho = notaEmpenho;
	}

	public String getPedidoAnterior() {
		return pedidoAnterior;
	}

	public void setPedidoAnterior(String pedidoAnterior) {
		this.pedidoAnterior = pedidoAnterior;
	}

}
