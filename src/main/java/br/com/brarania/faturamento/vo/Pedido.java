/*
 * JPA entity for tbPedido: an order with a unique number, integer status codes, payment form and
 * installments, three dates, and links to Pessoa, UsuarioContador and ClienteBry. Certificado and
 * PontoFenacon rows point back to it through their own pedido field, so the two lists here are
 * read views and setting them alone writes no foreign keys. Several fields start with defaults, so
 * a new order can be inserted without setting them.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusBry;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "tbPedido")
public class Pedido implements Serializable {

	private static final long serialVersionUID = -7363732718523089318L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPedido", nullable = false, unique = true)
	private long id;

	/**
	 * nuPedido is required and unique, so saving a second order with the same numero fails at
	 * insert or flush.
	 */
	@Column(name = "nuPedido", nullable = false, unique = true)
	private String numero;

	/**
	 * statusGar and statusPagamento are plain int codes that start at 0; the mapping attaches no
	 * meaning to the values.
	 */
	@Column(name = "statusGar", nullable = false)
	private int statusGar = 0;

	@Column(name = "statusPagamento", nullable = false)
	private int statusPagamento = 0;

	@Column(name = "formaPagamento", nullable = false)
	private String formaPagamento;

	/**
	 * Starts at one installment when setNumeroParcela is never called.
	 */
	@Column(name = "nuParcelaPagamento", nullable = false)
	private int numeroParcela = 1;

	/**
	 * The three dates give no nullable attribute, so the JPA default applies and each may be null.
	 */
	@Column(name = "dataPedido")
	private Date dataPedido;

	@Column(name = "dataPagamento")
	private Date dataPagamento;

	@Column(name = "dataVencimento")
	private Date dataVencimento;

	/**
	 * Pessoa is loaded with the order and is required; inserting an order whose pessoa is null
	 * breaks the idPessoa constraint.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idPessoa", nullable = false)
	private Pessoa pessoa;

	@Column(name = "cpfIndicador")
	private String cpfIndicador;

	@Column(name = "beneficioPedido")
	private String beneficio;

	@ManyToOne
	@JoinColumn(name = "idUsuarioContador")
	private UsuarioContador usuarioContador;

	/**
	 * Holds the earlier order's number as text, not a Pedido reference, so no join or foreign key
	 * links the two rows.
	 */
	@Column(name = "pedidoAnterior", nullable = true)
	private String pedidoAnterior;

	/**
	 * mappedBy makes Certificado.pedido the owning side; LAZY means the list is only loaded on
	 * first access, which needs an open persistence context.
	 */
	@OneToMany(mappedBy = "pedido", fetch = FetchType.LAZY)
	private List<Certificado> certificados;
	
	@OneToMany(mappedBy = "pedido", fetch = FetchType.LAZY)
	private List<PontoFenacon> pontosFenacon;
	
	/**
	 * Optional link; leaving clienteBry null stores null in idClienteBry.
	 */
	@ManyToOne
	@JoinColumn(name = "idClienteBry", nullable = true)
	private ClienteBry clienteBry;
	
	/**
	 * ORDINAL stores the constant's position in StatusBry, so reordering or inserting constants
	 * changes the meaning of rows already saved. No column name is given, so the provider derives
	 * it from the field name.
	 */
	@Column(nullable = true)
	@Enumerated(EnumType.ORDINAL)
	private StatusBry statusBry;

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public int getStatusGar() {
		return statusGar;
	}

	public void setStatusGar(int statusGar) {
		this.statusGar = statusGar;
	}

	public int getStatusPagamento() {
		return statusPagamento;
	}

	public void setStatusPagamento(int statusPagamento) {
		this.statusPagamento = statusPagamento;
	}

	public int getNumeroParcela() {
		return numeroParcela;
	}

	public void setNumeroParcela(int numeroParcela) {
		this.numeroParcela = numeroParcela;
	}

	public Date getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	public String getFormaPagamento() {
		return formaPagamento;
	}

	public void setFormaPagamento(String formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	public String getCpfIndicador() {
		return cpfIndicador;
	}

	public void setCpfIndicador(String cpfIndicador) {
		this.cpfIndicador = cpfIndicador;
	}

	public String getBeneficio() {
		return beneficio;
	}

	public void setBeneficio(String beneficio) {
		this.beneficio = beneficio;
	}

	public UsuarioContador getUsuarioContador() {
		return usuarioContador;
	}

	public void setUsuarioContador(UsuarioContador usuarioContador) {
		this.usuarioContador = usuarioContador;
	}

	public String getPedidoAnterior() {
		return pedidoAnterior;
	}

	public void setPedidoAnterior(String pedidoAnterior) {
		this.pedidoAnterior = pedidoAnterior;
	}

	public List<Certificado> getCertificados() {
		return certificados;
	}

	public void setCertificados(List<Certificado> certificados) {
		this.certificados = certificados;
	}

	public ClienteBry getClienteBry() {
		return clienteBry;
	}

	public void setClienteBry(ClienteBry clienteBry) {
		this.clienteBry = clienteBry;
	}

	public StatusBry getStatusBry() {
		return statusBry;
	}

	public void setStatusBry(StatusBry statusBry) {
		this.statusBry = statusBry;
	}

	public List<PontoFenacon> getPontosFenacon() {
		return pontosFenacon;
	}

	public void setPontosFenacon(List<PontoFenacon> pontosFenacon) {
		this.pontosFenacon = pontosFenacon;
	}

}
