/*
 * Declares the Voucher data-access operations. They cover lookups by code, batch, order, user or
 * Solicitacao, a multi-criteria filter, single and batch inserts, the product behind a voucher,
 * and the latest id. The interface extends the raw AbstractDAO.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.Voucher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;

public interface VoucherDAO extends AbstractDAO {
    Voucher buscaPorCodigo(String codigo) throws HibernateException;

    List<Voucher> listarPorLote(String lote) throws HibernateException;

    List<String> listarTodosPorLote() throws HibernateException;

    Produto buscaProdutoVoucher(Voucher voucher) throws HibernateException;

    void insereVoucher(Voucher voucher) throws HibernateException;

    /**
     * Returns a boxed Long, so unboxing a null return throws NullPointerException.
     */
    Long ultimoId() throws HibernateException;

    Voucher buscaPorPedidoUtilizacao(String pedido) throws HibernateException;

    Voucher buscaPorPedidoAnterior(String pedido) throws HibernateException;

    List<Voucher> buscaPorUsuario(int idUsuario) throws HibernateException;


    /**
     * The type and status filters are lists of enums, while the three date filters are arrays
     * whose expected length and order the implementation defines.
     */
    List<Voucher> buscaPorFiltros(List<TipoVoucher> tipoVoucherList, List<StatusVoucher> statusVoucherList,
                                  Date[] dataEmissao, Date[] dataUtilizacao, Date[] dataValidade) throws HibernateException;

    List<Voucher> buscaPorSolicitacao(Solicitacao solicitacao) throws HibernateException;

    /**
     * Requires a concrete ArrayList, like PontoFenaconDAO.atualizarVarios, so other List classes
     * must be copied first.
     */
    void adicionaVarios(ArrayList<Voucher> vouchers) throws HibernateException;

    List<Voucher> listaPedidoAnterior(String pedido) throws HibernateException;
}
