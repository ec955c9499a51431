package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.ContatoGold;
import br.com.brarania.faturamento.vo.Pessoa;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * ContatoGold
 * 
 *
 * @see br.com.brarania.faturamento.vo.ContatoGold
 */
public interface ContatoGoldDAO extends AbstractDAO<ContatoGold, Serializable>{

    /**
     * Lista os contatos Gold da pessoa recebida.
     */
    public List<ContatoGold> buscaPorPessoa(Pessoa pessoa) throws HibernateException;
}
