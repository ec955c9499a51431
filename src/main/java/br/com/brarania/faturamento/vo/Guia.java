/*
 * Maps tbGuia, where each row is a guide document for a Pedido. A row holds its status, stored
 * file path, rejection reason, email and an optional LiberacaoPedido. Several guides may reference
 * the same order, and both associations are fetched eagerly whenever a Guia is loaded.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusGuia;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbGuia")
public class Guia implements Serializable {

	private static final long serialVersionUID = 4214120175669227164L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idGuia", nullable = false, unique = true)
	private long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idPedido", nullable = false)
	private Pedido pedido;

	/**
	 * The no-argument and single-argument constructors leave the status at PENDENTE. The column is
	 * non-null, so the status must not be set to null before saving.
	 */
	@Column(name = "statusGuia", nullable = false)
	private StatusGuia statusGuia = StatusGuia.PENDENTE;

	@Column(name = "caminhoGuia")
	private String caminhoGuia;

	@Column(name = "motivoRejeicao")
	private String motivoRejeicao;

	@Column(name = "emailGuia")
	private String emailGuia;

	/**
	 * Unlike pedido, this join column may be null, so a guide can exist with no LiberacaoPedido
	 * attached.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idLiberacaoPedido")
	private LiberacaoPedido liberacao;

	public Guia() {

	}

	public Guia(Pedido pedido) {
		super();
		this.pedido = pedido;
	}
	
	/**
	 * Sets the status directly instead of keeping the PENDENTE default, for example to create a
	 * guide that starts in another state along with its file path.
	 */
	public Guia(Pedido pedido, String caminhoGuia, StatusGuia statusGuia) {
		this.pedido = pedido;
		this.caminhoGuia = caminhoGuia;
		this.statusGuia = statusGuia;
	}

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

	public StatusGuia getStatusGuia() {
		return statusGuia;
	}

	public void setStatusGuia(StatusGuia statusGuia) {
		this.statusGuia = statusGuia;
	}

	public String getCaminhoGuia() {
		return caminhoGuia;
	}

	public void setCaminhoGuia(String caminhoGuia) {
		this.caminhoGuia = caminhoGuia;
	}

	public String getMotivoRejeicao() {
		return motivoRejeicao;
	}

	public void setMotivoRejeicao(String motivoRejeicao) {
		this.motivoRejeicao = motivoRejeicao;
	}

	public String getEmailGuia() {
		return emailGuia;
	}

	public void setEmailGuia(String emailGuia) {
		this.emailGuia = emailGuia;
	}

	public LiberacaoPedido getLiberacao() {
		return liberacao;
	}

	public void setLiberacao(LiberacaoPedido liberacao) {
		this.liberacao = liberacao;
	}

}
