/*
 * Maps rows of tbComissaoParceiro. Each row holds the software and hardware commission percentages
 * for one Parceiro and one Produto, registered on a given date, and is read and written through
 * plain accessors. The partner, product and date are fixed once the row is inserted, while both
 * percentages stay updatable.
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
@Table(name = "tbComissaoParceiro", uniqueConstraints = { @UniqueConstraint(columnNames = {"idParceiro", "idProduto", "dataCadastro"}) })
public class ComissaoParceiro implements Serializable {

	private static final long serialVersionUID = 558943966923668355L;

	@Id
	@GeneratedValue
	@Column(name = "idComissaoParceiro")
	private Integer id;	
	
	@ManyToOne
	@JoinColumn(name = "idParceiro", nullable = false, updatable = false)
	private Parceiro parceiro;
	
	@ManyToOne
	@JoinColumn(name = "idProduto", nullable = false, updatable = false)
	private Produto produto;
	
	// This column and both join columns have updatable = false, so JPA leaves them out of UPDATE
	// statements. Calling their setters on an already persisted row changes only the object in
	// memory.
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

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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
