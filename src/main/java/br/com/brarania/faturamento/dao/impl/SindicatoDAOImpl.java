/*
 * Reads unions (Sindicato) through Hibernate Criteria: the active ones sorted by name, or one by
 * CNPJ. Each method puts a fresh session from HibernateUtil into the shared field before its try
 * block, begins a transaction inside it, and closes the session in finally even when the query
 * fails.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.SindicatoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Sindicato;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SindicatoDAOImpl extends AbstractDAOImpl implements SindicatoDAO, Serializable {

	private static final long serialVersionUID = -8105241168330180441L;
	
	private Session session;
	
	public SindicatoDAOImpl() {
		super(Sindicato.class);
	}
	
	/**
	 * "Active" means status equal to 1; the results are sorted by nome in ascending order.
	 */
	@Override
	public List<Sindicato> buscarAtivos() throws HibernateException {
		
		// The session is taken before the try, so the finally block always closes the session this
		// call opened.
		this.session = HibernateUtil.getSession();
		try {
			this.session.beginTransaction();
		
			Criteria criteria = this.session.createCriteria(Sindicato.class);
			criteria.add(Restrictions.eq("status", 1));
			criteria.addOrder(Order.asc("nome"));
		
			List<Sindicato> sindicatos = criteria.list();
		
			return sindicatos; 
		} finally {
			this.session.close();
		}
	}
	
	/**
	 * Returns null when no union has the CNPJ. uniqueResult throws if more than one row matches.
	 */
	@Override
	public Sindicato buscaPorCnpj(String cnpj) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		try {
			this.session.beginTransaction();
		
			Criteria criteria = this.session.createCriteria(Sindicato.class);
			criteria.add(Restrictions.eq("cnpj", cnpj));
		
			Sindicato sindicato = (Sindicato) criteria.uniqueResult();
		
			return sindicato;
		} finally {
			this.session.close();
		}
	}
	
}
