/*
 * Finds a Usuario by login, matched against its email column. The lookup runs in a new Session
 * from HibernateUtil that is closed before returning.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.UsuarioDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Usuario;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class UsuarioDAOImpl extends AbstractDAOImpl implements UsuarioDAO, Serializable {

	private static final long serialVersionUID = -1404385290371537066L;

	private Session session;

	public UsuarioDAOImpl() {
		super(Usuario.class);
	}

	/**
	 * The login is the user's e-mail, as AcessoDAOImpl authenticates it.
	 */
	@Override
	public Usuario busca(String login) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Usuario.class);
			criteria.add(Restrictions.eq("email", login));
			// Returns null when no user has that e-mail. Hibernate throws when more than one user
			// has it.
			return (Usuario) criteria.uniqueResult();
		} finally {
			session.close();
		}
	}
}
