package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.MotivoSolicitacao;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * MotivoSolicitacao
 *
 * @see br.com.brarania.faturamento.vo.MotivoSolicitacao
 * 
 */
public interface MotivoSolicitacaoDAO extends AbstractDAO{

    /**
     * Busca o motivo pela descrição.
     * @param descricao
     * @return o MotivoSolicitacao encontrado
     * @throws HibernateException
     */
    public MotivoSolicitacao buscaDescricao(String descricao) throws HibernateException;

    /**
     * Busca os motivos ordenados pelo campo ativo.
     * @return lista de MotivoSolicitacao
     * @throws HibernateException
     */
    public List<MotivoSolicitacao> buscaMotivosOrdemAtivo() throws HibernateException;

    /**
     * Lista somente os motivos ativos, sem a ordenação de buscaMotivosOrdemAtivo.
     */
    public List<MotivoSolicitacao> buscaMotivosAtivos() throws HibernateException;

    

}
