/*
 * Declares lookups of ProdutoSubproduto links by Produto, by Subproduto, or by a category together
 * with a list of subcategories, with no throws clauses.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.ProdutoSubproduto;
import br.com.brarania.faturamento.vo.Subproduto;

import java.util.List;

public interface ProdutoSubProdutoDAO extends AbstractDAO {
	List<ProdutoSubproduto> buscaPorProduto(Produto produto);
	List<ProdutoSubproduto> buscaPorSubProduto(Subproduto subProduto);
	List<ProdutoSubproduto> buscaPorCategoria(String categoria, List<String> subCategorias);
}
