package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Estado;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * Estado
 *
 *
 * @see br.com.brarania.faturamento.vo.Estado
 * @see java.util.List
 */
public interface EstadoDAO extends AbstractDAO{

    /**
     *
     *
     * @return lista de todos os estados cadastrados no banco
     * @throws HibernateException
     */

    public List<Estado> listaTodos() throws HibernateException;
    /**
     * Lista os estados em ordem alfabética, ao contrário de listaTodos.
     */
    public List<Estado> buscaEmOrdemAlfabetica() throws HibernateException;

}
