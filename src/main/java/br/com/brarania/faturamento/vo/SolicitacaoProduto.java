package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Product of a solicitacao with its price. The embedded key makes each solicitacao and produto
 * pair unique; sindicato is optional.
 */
@Entity
@Table(name = "tbSolicitacaoProduto")
public class SolicitacaoProduto implements Serializable {

	private static final long serialVersionUID = -9137136933938284735L;

	/**
	 * pk carries both associations. It must be set with a Solicitacao and a Produto before
	 * persist, because an entity without an identifier cannot be saved.
	 */
	@EmbeddedId
	private SolicitacaoProdutoPK pk;

	/**
	 * preco is a double, so totals built from it carry floating-point rounding.
	 */
	@Column(name = "precoSolicitacao")
	private double preco;

	/**
	 * This join column declares no nullability, so a row may have no sindicato.
	 */
	@ManyToOne
	@JoinColumn(name = "idSindicato")
	private Sindicato sindicato;

	public SolicitacaoProduto() {
	}

	// Gets e Sets

	public SolicitacaoProdutoPK getPk() {
		return pk;
	}

	public void setPk(SolicitacaoProdutoPK pk) {
		this.pk = pk;
	}

	public double getPreco() {
		return preco;
	}

	public void setPreco(double preco) {
		this.preco = preco;
	}

	public Sindicato getSindicato() {
		return sindicato;
	}

	public void setSindicato(Sindicato sindicato) {
		this.sindicato = sindicato;
	}

}
