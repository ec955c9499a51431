package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Estado;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * Cidade
 *
 * @see br.com.brarania.faturamento.vo.Cidade
 * @see br.com.brarania.faturamento.vo.Estado
 * @see java.io.Serializable
 */
public interface CidadeDAO extends AbstractDAO<Cidade, Serializable>{

    /**
     *
     * @param nome nome da cidade a ser procurada no banco
     *
     * @return cidade se a mesma for achada no banco de dados
     * @throws HibernateException
     */
    public Cidade buscarPorNome(String nome) throws HibernateException;

    /**
     * Lista as cidades do estado recebido.
     */
    public List<Cidade> buscaPorEstado(Estado estado) throws HibernateException;

    /**
     * Busca a cidade pelo nome e pela sigla da UF, ambos como String.
     */
    public Cidade buscarPorNomeEUf(String cidade, String uf) throws HibernateException;
}
