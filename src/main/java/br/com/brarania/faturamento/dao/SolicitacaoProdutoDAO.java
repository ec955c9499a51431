/*
 * Declares SolicitacaoProduto lookups by Solicitacao or Sindicato, plus two voucher queries that
 * return untyped Object[] rows.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;

import java.util.List;

import org.hibernate.HibernateException;

public interface SolicitacaoProdutoDAO  extends AbstractDAO{
	SolicitacaoProduto buscarPorSolicitacao(Solicitacao solicitacao) throws HibernateException;
	List<SolicitacaoProduto> buscarPorSindicato(Sindicato sindicato) throws HibernateException;
	/**
	 * Rows are Object[] tuples, so callers index and cast each column; the column order is fixed
	 * by the implementing query.
	 */
	List<Object[]> buscarVoucherPorSindicato(Sindicato sindicato, StatusVoucher statusVoucher) throws HibernateException;
	List<Object[]> buscarVoucherFechamento(Sindicato sindicato) throws HibernateException;
}
