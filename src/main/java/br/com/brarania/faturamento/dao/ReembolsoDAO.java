package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.StatusReembolso;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Reembolso;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Reembolso queries. Each search returns a list, since a pedido or favorecido may have several
 * reembolsos.
 */
public interface ReembolsoDAO extends AbstractDAO<Reembolso, Serializable> {
    List<Reembolso> buscaPorSituacao(StatusReembolso statusReembolso) throws HibernateException;

    List<Reembolso> buscaPorPedido(Pedido pedido) throws HibernateException;

    List<Reembolso> buscaPorCpfCnpjFavorecido(String cpfCnpjFavorecido) throws HibernateException;

    List<Reembolso> buscaPorProtocoloCartao(String protocoloCartao) throws HibernateException;

    /**
     * The reembolso argument acts as a filter template. The dates end the request and scheduling
     * periods that start at its own dates, and bound the finalization period.
     */
    List<Reembolso> buscaPorFiltros(Reembolso reembolso, Date dataSolicitacaoFim, Date dataAgendamentoFim, Date dataFinalizacaoInicio, Date dataFinalizacaoFim) throws HibernateException;
}
