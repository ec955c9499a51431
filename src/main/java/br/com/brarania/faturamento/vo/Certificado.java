/*
 * JPA entity for tbCertificado that records the dates in a certificate's life (update, issue,
 * expiry, renewal, revocation, validity and verification) plus a posto number. Each record is tied
 * to one Pedido. The Java field names drop the Pedido suffix that the matching column names carry.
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

@Entity
@Table(name = "tbCertificado")
public class Certificado implements Serializable {

	private static final long serialVersionUID = 2405213061742589066L;
	
	/**
	 * The generated id is a primitive long and reads 0 before the row is stored.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idCertificado", nullable = false, unique = true)
	private long id;

	/**
	 * Required column: a Certificado cannot be stored while this date is null.
	 */
	@Column(name = "dataAtualizacaoPedido", nullable = false)
	private Date dataAtualizacao;

	@Column(name = "dataEmissaoPedido")
	private Date dataEmissao;

	@Column(name = "dataExpiracaoPedido")
	private Date dataExpiracao;

	@Column(name = "dataRenovacaoPedido")
	private Date dataRenovacao;

	@Column(name = "dataRevogacaoPedido")
	private Date dataRevogacao;

	/**
	 * Required like dataAtualizacao. The other dates may stay null until the matching event has
	 * happened.
	 */
	@Column(name = "dataValidadePedido", nullable = false)
	private Date dataValidade;

	@Column(name = "dataVerificacaoPedido")
	private Date dataVerificacao;

	/**
	 * A boxed Long, so a missing posto is stored as NULL instead of 0.
	 */
	@Column(name = "posto")
	private Long posto;
	
	/**
	 * Many certificates may point to the same Pedido. Because the column is not updatable, the
	 * link is fixed once the row is inserted.
	 */
	@ManyToOne
	@JoinColumn(name = "idPedido", nullable = false, updatable = false)
	private Pedido pedido;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Date getDataExpiracao() {
		return dataExpiracao;
	}

	public void setDataExpiracao(Date dataExpiracao) {
		this.dataExpiracao = dataExpiracao;
	}

	public Date getDataRenovacao() {
		return dataRenovacao;
	}

	public void setDataRenovacao(Date dataRenovacao) {
		this.dataRenovacao = dataRenovacao;
	}

	public Date getDataRevogacao() {
		return dataRevogacao;
	}

	public void setDataRevogacao(Date dataRevogacao) {
		this.dataRevogacao = dataRevogacao;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	public Long getPosto() {
		return posto;
	}

	public void setPosto(Long posto) {
		this.posto = posto;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public Date getDataVerificacao() {
		return dataVerificacao;
	}

	public void setDataVerificacao(Date dataVerificacao) {
		this.dataVerificacao = dataVerificacao;
	}
}
