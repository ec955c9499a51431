/*
 * JPA entity for tbResgate that records one redemption: a date, a required Produto loaded eagerly,
 * the CPF stored as a number and an optional Voucher. The id is generated on insert.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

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
@Table(name = "tbResgate")
public class Resgate implements Serializable {
	
	private static final long serialVersionUID = -7363732718523089318L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idResgate", nullable = false, unique = true)
	private long id;

	@Column(name = "dataResgate")
	private Date dataResgate;

	/**
	 * The field's type is Produto, so idProdutoResgate holds a Produto id, not a ProdutoResgate
	 * id.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idProdutoResgate", nullable = false)
	private Produto produtoResgate;
	
	/**
	 * Kept as a long in the column cpfIndicador, which is unique, so at most one Resgate row can
	 * exist per CPF value. As a number it drops leading zeros: 00012345678 is stored as 12345678.
	 */
	@Column(name = "cpfIndicador", nullable = false, unique = true)
	private long cpf;
	
	/**
	 * nullable = true lets a redemption be saved without a voucher; when one is set, it loads
	 * eagerly with the row.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idVoucher", nullable = true)
	private Voucher voucher;

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final Date getDataResgate() {
		return dataResgate;
	}

	public final void setDataResgate(Date dataResgate) {
		this.dataResgate = dataResgate;
	}

	public final Produto getProdutoResgate() {
		return produtoResgate;
	}

	public final void setProdutoResgate(Produto produtoResgate) {
		this.produtoResgate = produtoResgate;
	}

	public final long getCpf() {
		return cpf;
	}

	public final void setCpf(long cpf) {
		this.cpf = cpf;
	}

	public Voucher getVoucher() {
		return voucher;
	}

	public void setVoucher(Voucher voucher) {
		this.voucher = voucher;
	}

}
