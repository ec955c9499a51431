/*
 * Maps rows of tbComissaoPosto, which work like the partner commissions but are keyed by Posto.
 * Each row stores software and hardware percentages for a posto and a Produto on a registration
 * date. The posto, product and date cannot change after insert, and both percentages are non-null
 * columns.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "tbComissaoPosto", uniqueConstraints = { @UniqueConstraint(columnNames = {"idPosto", "idProduto", "dataCadastro"}) })
public class ComissaoPosto implements Serializable {

	private static final long serialVersionUID = 558943966923668355L;

	@Id
	@GeneratedValue
	@Column(name = "idComissaoPosto")
	private Integer id;	
	
	// With updatable = false, a later change made through setPosto, setProduto or setDataCadastro
	// is not written back to the row.
	@ManyToOne
	@JoinColumn(name = "idPosto", nullable = false, updatable = false)
	private Posto posto;
	
	@ManyToOne
	@JoinColumn(name = "idProduto", nullable = false, updatable = false)
	private Produto produto;
	
	@Column(nullable = false, updatable = false)
	@Temporal(TemporalType.DATE)
	private Date dataCadastro;
	
	@Column(nullable = false)
	private Double percentualSoftware;
	
	@Column(nullable = false)
	private Double percentualHardware;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Posto getPosto() {
		return posto;
	}

	public void setPosto(Posto posto) {
		this.posto = posto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Double getPercentualSoftware() {
		return percentualSoftware;
	}

	public void setPercentualSoftware(Double percentualSoftware) {
		this.percentualSoftware = percentualSoftware;
	}

	public Double getPercentualHardware() {
		return percentualHardware;
	}

	public void setPercentualHardware(Double percentualHardware) {
		this.percentualHardware = percentualHardware;
	}
}
