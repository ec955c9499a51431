/*
 * Reads Topico entities through Hibernate Criteria queries. Each method opens its own session from
 * HibernateUtil, runs one query and closes the session before returning the list, so the returned
 * entities are detached.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.TopicoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Forum;
import br.com.brarania.faturamento.vo.Topico;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class TopicoDAOImpl extends AbstractDAOImpl implements TopicoDAO, Serializable {

	private static final long serialVersionUID = -7847822672153550480L;
	/**
	 * Holds the session of the latest call; both methods reassign it at entry instead of keeping
	 * one session open between calls.
	 */
	private Session session;

	public TopicoDAOImpl() {
		super(Topico.class);
	}

	@Override
	public List<Topico> buscarPorForum(Forum forum) throws HibernateException {
		List<Topico> lista = null;
		session = HibernateUtil.getSession();
		Criteria criteria = session.createCriteria(Topico.class);
		criteria.add(Restrictions.eq("forum", forum));
		lista = criteria.list();
		session.close();
		return lista;
	}
	@Override
	public List<Topico> buscarPorTitulo(String titulo) throws HibernateException {
		session = HibernateUtil.getSession();
		Criteria criteria = session.createCriteria(Topico.class);
		// Wraps the text in wildcards for a substring match: "pag" becomes "%pag%", which matches
		// any titulo containing it.
		criteria.add(Restrictions.like("titulo", "%" + titulo + "%"));
		List<Topico> lista = criteria.list();
		session.close();
		return lista;
	}
}
