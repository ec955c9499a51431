/*
 * Declares Promocao lookups by Pedido, participant CPF, contador CPF or code, a participant count
 * returned as a primitive long, and code generation returning a String.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Promocao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Unlike most sibling DAOs, it binds AbstractDAO's type parameters to Promocao and Serializable,
 * so inherited members are typed rather than raw.
 */
public interface PromocaoDAO extends AbstractDAO<Promocao, Serializable> {
    Promocao buscaPorPedido(Pedido pedido) throws HibernateException;

    List<Promocao> buscaPorCpfParticipante(String cpfParticipante) throws HibernateException;

    List<Promocao> buscaPorCpfContador(String cpfContador) throws HibernateException;

    long buscaTotalParticipantes() throws HibernateException;

    Promocao buscaPorCodigo(String codigo) throws HibernateException;

    String geraCodigo() throws HibernateException;
}
