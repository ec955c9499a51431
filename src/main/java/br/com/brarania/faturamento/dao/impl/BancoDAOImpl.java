/*
 * Finds a Banco by its codigo string in one short-lived session, and inherits generic CRUD for
 * Banco.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.BancoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Banco;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class BancoDAOImpl extends AbstractDAOImpl<Banco, Serializable> implements BancoDAO {

	private Session session;
	
	public BancoDAOImpl() {
		super(Banco.class);
	}

	@Override
	public Banco buscaPorCodigo(String codigo) throws HibernateException {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		try {
			Criteria criteria = session.createCriteria(Banco.class);
			criteria.add(Restrictions.eq("codigo", codigo));
			// Null when no bank has this codigo; more than one match makes uniqueResult throw;
			// finally closes the session on both paths.
			Banco banco = (Banco) criteria.uniqueResult();
			return banco;
		} finally {
			session.close();
		}
	}
	
}
