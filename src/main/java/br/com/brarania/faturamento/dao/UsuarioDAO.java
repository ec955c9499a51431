/*
 * Declares a single Usuario lookup by login string.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Usuario;

import org.hibernate.HibernateException;

public interface UsuarioDAO extends AbstractDAO {
	Usuario busca(String login) throws HibernateException;
}
