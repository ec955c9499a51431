/*
 * Finds the AcessoWs entry whose login and senha both match exactly, using one short-lived
 * session, and inherits generic CRUD for AcessoWs.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AcessoWsDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.AcessoWs;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class AcessoWsDAOImpl extends AbstractDAOImpl<AcessoWs, Serializable> implements AcessoWsDAO {

	private Session session;
	
	public AcessoWsDAOImpl() {
		super(AcessoWs.class);
	}
	
	@Override
	public AcessoWs buscaLogin(String login, String senha) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(AcessoWs.class);
			criteria.add(Restrictions.eq("login", login));
			criteria.add(Restrictions.eq("senha", senha));
			// Null when no entry matches; more than one match makes uniqueResult throw; the
			// finally block closes the session even on return.
			AcessoWs acesso = (AcessoWs) criteria.uniqueResult();
			return acesso;
		} finally {
			session.close();
		}
	}
	
}
