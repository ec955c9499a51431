package br.com.brarania.faturamento.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Estende AbstractDAO sem tipos; buscaPorId(Integer) é uma sobrecarga, não substitui buscaPorId
 * herdado.
 */
public interface ForumDAO extends Serializable, AbstractDAO {

    /**
     * Busca o objeto do fórum pelo identificador.
     * @param id
     * @return o objeto encontrado
     */
    public Object buscaPorId(Integer id) throws HibernateException;

    /**
     * Busca todos os objetos do fórum.
     * @return lista dos objetos
     * @throws HibernateException
     */
    @Override
    public List buscaTodos() throws HibernateException;

}
