/*
 * JPA entity for tbProduto describing a product by name, two code columns, status, category,
 * subcategory, type, validity, and hardware and software prices. It also exposes the
 * ComissaoParceiro and ComissaoPosto rows that refer to it. Both commission lists are inverse
 * sides: the provider fills them from the produto field of those entities, and nothing is written
 * back from here.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusProduto;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Product sold in an order. categoria and subcategoria are plain codes (e.g. "RENOV", "FBC100"),
 * and status is stored by ordinal, so ATIVO is 1.
 */
@Entity
@Table(name = "tbProduto")
public class Produto implements Serializable {

	private static final long serialVersionUID = 5838561367452982825L;

	/**
	 * Integer key, so an unsaved product has a null id rather than 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idProduto")
	private Integer id;

	@Column(name = "nmProduto")
	private String nome;

	/**
	 * codigo and the cdCertisignProduto column are independent strings, and the mapping requires
	 * neither to be unique.
	 */
	@Column(name = "cdProduto")
	private String codigo;

	@Column(name = "cdCertisignProduto")
	private String codigoCertisign;

	/**
	 * ORDINAL storage ties each row to a constant's position in StatusProduto, so new constants
	 * must go at the end.
	 */
	@Column(name = "statusProduto")
	@Enumerated(EnumType.ORDINAL)
	private StatusProduto status;

	/**
	 * Category codes are free strings rather than enums, so a misspelled code is stored as-is and
	 * simply fails to match in comparisons.
	 */
	@Column(name = "catProduto")
	private String categoria;

	@Column(name = "subcatProduto")
	private String subcategoria;

	@Column(name = "tipoProduto")
	private String tipo;

	/**
	 * Primitive int, so an unset validity reads as 0 and a NULL in the column cannot be loaded
	 * into it.
	 */
	@Column(name = "validadeProduto")
	private int validade;

	/**
	 * Boxed Double, so a missing price stays null. Callers adding the two prices must check for
	 * null first, or unboxing throws a NullPointerException.
	 */
	@Column(name = "precoHardwareProduto")
	private Double precoHardware;

	@Column(name = "precoSoftwareProduto")
	private Double precoSoftware;

	/**
	 * Inverse sides; the foreign keys live on ComissaoParceiro.produto and ComissaoPosto.produto.
	 */
	@OneToMany(mappedBy = "produto")
	private List<ComissaoParceiro> comissoesParceiro;

	/**
	 * Inverse side for ComissaoPosto.produto. Like comissoesParceiro, it is null on a new instance
	 * until set.
	 */
	@OneToMany(mappedBy = "produto")
	private List<ComissaoPosto> comissoesPosto;

	public Produto() {
	}

	// Gets e Sets

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoCertisign() {
		return codigoCertisign;
	}

	public void setCodigoCertisign(String codigoCertisign) {
		this.codigoCertisign = codigoCertisign;
	}

	public StatusProduto getStatus() {
		return status;
	}

	public void setStatus(StatusProduto status) {
		this.status = status;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getSubcategoria() {
		return subcategoria;
	}

	public void setSubcategoria(String subcategoria) {
		this.subcategoria = subcategoria;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public int getValidade() {
		return validade;
	}

	public void setValidade(int validade) {
		this.validade = validade;
	}

	public Double getPrecoHardware() {
		return precoHardware;
	}

	public void setPrecoHardware(Double precoHardware) {
		this.precoHardware = precoHardware;
	}

	public Double getPrecoSoftware() {
		return precoSoftware;
	}

	public void setPrecoSoftware(Double precoSoftware) {
		this.precoSoftware = precoSoftware;
	}

	/**
	 * Returns the list itself rather than a copy, so a caller's changes are seen here but are not
	 * persisted from this side.
	 */
	public List<ComissaoParceiro> getComissoesParceiro() {
		return comissoesParceiro;
	}

	public void setComissoesParceiro(List<ComissaoParceiro> comissoesParceiro) {
		this.comissoesParceiro = comissoesParceiro;
	}

	public List<ComissaoPosto> getComissoesPosto() {
		return comissoesPosto;
	}

	public void setComissoesPosto(List<ComissaoPosto> comissoesPosto) {
		this.comissoesPosto = comissoesPosto;
	}
}
