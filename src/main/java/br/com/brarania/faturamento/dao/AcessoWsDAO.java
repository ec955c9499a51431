/*
 * Declares lookups for AcessoWs records and fixes the generic DAO to that entity type.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.AcessoWs;

import java.io.Serializable;

import org.hibernate.HibernateException;

public interface AcessoWsDAO  extends AbstractDAO<AcessoWs, Serializable>{
    /**
     * Matches on login and password together in one lookup.
     */
    public AcessoWs buscaLogin(String login, String senha) throws HibernateException;
}//fim interface
