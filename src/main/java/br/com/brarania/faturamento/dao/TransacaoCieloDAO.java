/*
 * Declares TransacaoCielo lookups by Pedido and by a String transaction id.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.TransacaoCielo;

import java.io.Serializable;

import org.hibernate.HibernateException;

/**
 * Because the interface extends Serializable, every implementing class is Serializable, and its
 * non-transient fields must be serializable too for serialization to succeed.
 */
public interface TransacaoCieloDAO extends AbstractDAO, Serializable {
    public TransacaoCielo porPedido(Pedido pedido) throws HibernateException;

    public TransacaoCielo porTid(String tid) throws HibernateException;
}
