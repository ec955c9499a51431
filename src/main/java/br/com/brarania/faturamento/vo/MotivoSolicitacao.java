/*
 * JPA entity for tbMotivoSolicitacao that pairs a description with an active flag.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Reason given for a voucher Solicitacao; inactive reasons are kept but not offered.
 */
@Entity
@Table(name = "tbMotivoSolicitacao")
public class MotivoSolicitacao implements Serializable {

	private static final long serialVersionUID = 8396586536935022249L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idMotivoSolicitacao")
	private long id;

	/**
	 * The mapping sets no length, so JPA's default length applies when the schema is generated
	 * from it.
	 */
	@Column(name = "descricaoMotivo")
	private String descricao;

	/**
	 * Primitive boolean, so a new instance starts inactive (false) until setAtivo(true) is called.
	 * A NULL in the column cannot be loaded into it.
	 */
	@Column(name = "ativo")
	private boolean ativo;

	public MotivoSolicitacao() {
	}

	// Gets e Sets

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

}
