/*
 * Declares Subproduto lookups by numeric product id or order number, and a reverse lookup that
 * returns a Produto list from a subproduct code.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Subproduto;

import java.util.List;

import org.hibernate.HibernateException;

public interface SubProdutoDAO  extends AbstractDAO{
	public List<Subproduto> buscaPorProduto(Long idProduto) throws HibernateException;
	List<Subproduto> buscaPorPedido(String nuPedido) throws HibernateException;
	List<Produto> buscaPorCodSubProduto(String nuSubProduto) throws HibernateException;
}
