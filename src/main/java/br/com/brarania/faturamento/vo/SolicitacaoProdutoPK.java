package br.com.brarania.faturamento.vo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Composite key made of a solicitacao and a produto. Both join columns are NOT NULL and not
 * updatable.
 */
@Embeddable
public class SolicitacaoProdutoPK implements Serializable {

	private static final long serialVersionUID = -2704336224121830872L;

	/**
	 * updatable=false keeps these columns out of UPDATE statements. Reassigning solicitacao or
	 * produto after persist is never written to the row.
	 */
	@ManyToOne
	@JoinColumn(name = "idSolicitacao", nullable = false, updatable = false)
	private Solicitacao solicitacao;

	@ManyToOne
	@JoinColumn(name = "idProduto", nullable = false, updatable = false)
	private Produto produto;

	/**
	 * JPA needs this no-argument constructor to instantiate the embeddable when loading rows.
	 */
	public SolicitacaoProdutoPK() {
		//  Construtor padrão vazio
	}

	public SolicitacaoProdutoPK(Solicitacao solicitacao, Produto produto) {
		this.solicitacao = solicitacao;
		this.produto = produto;
	}

	// Gets e Sets

	public Solicitacao getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(Solicitacao solicitacao) {
		this.solicitacao = solicitacao;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

}
