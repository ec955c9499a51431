/*
 * Declares the lookups over Produto. Single matches come by several code fields, order number,
 * renewal code or Solicitacao; lists come by category, type, validity or subproduct; and
 * commission summaries come as ResumoComissao per partner or post. The single lookups declare
 * HibernateException, while the raw-List searches declare checked Exception.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.ResumoComissao;
import br.com.brarania.faturamento.vo.Solicitacao;

import java.util.List;

import org.hibernate.HibernateException;

public interface ProdutoDAO extends AbstractDAO {
    Produto buscarPorCodigo(String codigo) throws HibernateException;

    Produto buscarPorCodigoProduto(String codigoProduto) throws HibernateException;

    Produto buscarPorCodigoCertisign(String codigoCertisign) throws HibernateException;

    /**
     * Overloaded with buscaPorPedido(String) below, which returns one Produto instead of a list; a
     * literal null argument matches both and will not compile without a cast.
     */
    List<Produto> buscaPorPedido(Long pedido) throws HibernateException;

    Produto buscaPorNuPedido(String nuPedido) throws HibernateException;

    Produto buscaPorCodRenovacao(String codigoRenovacao) throws HibernateException;

    Produto buscaPorSolicitacao(Solicitacao solicitacao) throws HibernateException;

    List<Produto> buscaProdutosFidelidade() throws HibernateException;

    List<Produto> buscaProdutosFidelidadePorCategoria(String categoria) throws HibernateException;

    Produto buscaPorPedido(String pedido) throws HibernateException;

    /**
     * Returns a raw List and declares a checked Exception: callers must catch or declare Exception
     * and cast each element themselves, as with the other raw-List searches here.
     */
    List buscaPorCategoria(String categoria, String subcategoria) throws Exception;

    List buscaPorCategoriaSubcategoria(String categoria, String subcategoria) throws Exception;

    List buscaPorTipo(String tipo) throws Exception;

    List buscaPorValidade(String validade) throws Exception;

    List buscaPorSubProduto(String subproduto) throws Exception;

    List buscaProdutosConstituidosPorApenasCertificados() throws Exception;

    List buscaProdutosComHardware() throws Exception;

    List buscaPorCategoriaEListaDeSubCategoria(String categoria, List<String> subcategorias) throws Exception;

    Produto buscaPorIFERN(String codigoCertisign) throws HibernateException;

    List<Produto> buscarProdutosPorCodigo(String codigo) throws HibernateException;

    /**
     * Declares no throws clause, unlike the other Produto lookups.
     */
    List<ResumoComissao> buscarPorParceiro(Integer idParceiro);

    List<ResumoComissao> buscarPorPosto(Integer idPosto);

    List<ResumoComissao> buscarFBC(Integer idParceiro);
}
