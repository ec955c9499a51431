/*
 * Binds the generic DAO to Banco, so inherited operations take and return Banco.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Banco;

import java.io.Serializable;

import org.hibernate.HibernateException;

/**
 * 
 * @see br.com.brarania.faturamento.vo.Banco encapsula os dados do Banco
 * 
 */
public interface BancoDAO extends AbstractDAO<Banco, Serializable>{

    /**
     * Looks up a single Banco by its String code.
     */
    public Banco buscaPorCodigo(String codigo) throws HibernateException;
}
