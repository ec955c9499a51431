/*
 * Declares Solicitacao searches by previous order, client name, commitment note or TipoVoucher,
 * along with a pending-franchise list and a list bounded by an int argument. It also declares
 * generation of a new order number, returned as a String.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.vo.Solicitacao;

import java.util.List;

import org.hibernate.HibernateException;

public interface SolicitacaoDAO extends AbstractDAO {
    List<Solicitacao> buscaPorPedidoAnterior(String pedidoAnterior) throws HibernateException;

    List<Solicitacao> buscarFranquiasPendentes() throws HibernateException;

    List<Solicitacao> buscarPorCliente(String nomeCliente) throws HibernateException;

    List<Solicitacao> buscarPorNotaEmpenho(String notaEmpenho) throws HibernateException;

    String novoNumeroPedidoFQ() throws HibernateException;

    List<Solicitacao> buscaTodosSemFranquia(int limite) throws HibernateException;

    /**
     * This is the only method here without a throws clause.
     */
    List<Solicitacao> buscaPorTipoVoucher(TipoVoucher tipo);
}
