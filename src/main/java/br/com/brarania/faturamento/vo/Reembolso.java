/*
 * Maps one row of tbReembolso through JPA, tying a refund to its Pedido and to a MotivoReembolso
 * by foreign key. The remaining fields are text, date and enum columns with no logic of their own.
 * Callers set the fields through the setters and the persistence provider reads and writes them as
 * they stand.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusReembolso;
import br.com.brarania.faturamento.en.TipoReembolso;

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
 * A refund of an order. The finalization date is not a column: it is written as
 * "FINALIZADO em dd/MM/yyyy" inside the observation text.
 */
@Entity
@Table(name = "tbReembolso")
public class Reembolso implements Serializable {

	private static final long serialVersionUID = 2634033511061461256L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idReembolso")
	private long id;

	/**
	 * A plain many-to-one with no cascade, so the linked Pedido must already be persistent when
	 * this row is flushed.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido")
	private Pedido pedido;

	/**
	 * Kept as text, so leading zeros and any punctuation survive exactly as entered.
	 */
	@Column(name = "cpfCnpjFavorecido")
	private String cpfCnpjFavorecido;

	@Column(name = "protocoloCartao")
	private String protocoloCartao;

	@Column(name = "dataSolicitacao")
	private Date dataSolicitacao;

	@Column(name = "dataAgendamento")
	private Date dataAgendamento;

	@Column(name = "observacao")
	private String observacao;

	/**
	 * Stored as the ordinal, so the saved number follows declaration order: a row holding 1 maps
	 * to the second constant of StatusReembolso, and inserting or reordering constants changes
	 * what existing rows mean.
	 */
	@Column(name = "situacao")
	@Enumerated(EnumType.ORDINAL)
	private StatusReembolso situacao;

	/**
	 * Same ordinal rule for TipoReembolso, so only append new constants at the end.
	 */
	@Column(name = "tipo")
	@Enumerated(EnumType.ORDINAL)
	private TipoReembolso tipo;

	/**
	 * Optional by default, since no nullable=false is set on the join column.
	 */
	@ManyToOne
	@JoinColumn(name = "idMotivoReembolso")
	private MotivoReembolso motivo;

	public Reembolso() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public String getCpfCnpjFavorecido() {
		return cpfCnpjFavorecido;
	}

	public void setCpfCnpjFavorecido(String cpfCnpjFavorecido) {
		this.cpfCnpjFavorecido = cpfCnpjFavorecido;
	}

	public String getProtocoloCartao() {
		return protocoloCartao;
	}

	public void setProtocoloCartao(String protocoloCartao) {
		this.protocoloCartao = protocoloCartao;
	}

	public Date getDataSolicitacao() {
		return dataSolicitacao;
	}

	public void setDataSolicitacao(Date dataSolicitacao) {
		this.dataSolicitacao = dataSolicitacao;
	}

	public Date getDataAgendamento() {
		return dataAgendamento;
	}

	public void setDataAgendamento(Date dataAgendamento) {
		this.dataAgendamento = dataAgendamento;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public StatusReembolso getSituacao() {
		return situacao;
	}

	public void setSituacao(StatusReembolso situacao) {
		this.situacao = situacao;
	}

	public TipoReembolso getTipo() {
		return tipo;
	}

	public void setTipo(TipoReembolso tipo) {
		this.tipo = tipo;
	}

	public MotivoReembolso getMotivo() {
		return motivo;
	}

	public void setMotivo(MotivoReembolso motivo) {
		this.motivo = motivo;
	}

}
