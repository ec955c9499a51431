/*
 * JPA entity for tbContador that stores an accountant's CNPJ or CPF as a number, with a
 * many-to-one link to an Endereco.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Accountant identified by a numeric CNPJ or CPF, with an optional address.
 */
@Entity
@Table(name = "tbContador")
public class Contador implements Serializable {

	private static final long serialVersionUID = 3959528450878012042L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idContador", nullable = false, unique = true)
	private long id;

	/**
	 * Boxed Long, so the column can be null. As a number it drops leading zeros, so a CPF whose
	 * first digit is 0 comes back with fewer than 11 digits and must be left-padded before display
	 * or comparison with formatted text.
	 */
	@Column(name = "cnpjCpfContador")
	private Long cnpjCpf;

	/**
	 * Several accountants may share one Endereco row. The join column is nullable by default, so
	 * an accountant may have no address.
	 */
	@ManyToOne
	@JoinColumn(name = "idEndereco")
	private Endereco endereco;

	public Contador() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getCnpjCpf() {
		return cnpjCpf;
	}

	public void setCnpjCpf(Long cnpjCpf) {
		this.cnpjCpf = cnpjCpf;
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public void setEndereco(Endereco endereco) {
		this.endereco = endereco;
	}

}
