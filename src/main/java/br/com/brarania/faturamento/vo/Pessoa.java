package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Buyer of an order, identified by a numeric CNPJ or CPF stored without leading zeros or
 * punctuation.
 */
@Entity
@Table(name = "tbPessoa")
public class Pessoa implements Serializable {

	private static final long serialVersionUID = 8853744440872261738L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idPessoa")
	private long id;

	/**
	 * Primitive long, so a missing number reads 0 and leading zeros are dropped. To compare with a
	 * written document, pad to 11 digits for a CPF or 14 for a CNPJ.
	 */
	@Column(name = "cnpjCpfPessoa")
	private long cnpjCpf;

	public Pessoa() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCnpjCpf() {
		return cnpjCpf;
	}

	public void setCnpjCpf(long cnpjCpf) {
		this.cnpjCpf = cnpjCpf;
	}

}
