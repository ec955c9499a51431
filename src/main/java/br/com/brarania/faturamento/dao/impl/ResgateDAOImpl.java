/*
 * Reads voucher redemptions (Resgate) with Hibernate Criteria: one method lists them all and one
 * finds the redemption for a voucher. Each call stores a fresh session from HibernateUtil in the
 * shared field and begins a transaction. Any failure is printed and rethrown, and the finally
 * block closes the session in every case.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ResgateDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Resgate;
import br.com.brarania.faturamento.vo.Voucher;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Extends the raw base DAO type, so buscaTodos returns an untyped List.
 */
public class ResgateDAOImpl extends AbstractDAOImpl implements ResgateDAO, Serializable {

	private static final long serialVersionUID = 6700834712224976719L;
	
	private Session session;
	
	public ResgateDAOImpl() {
		super(Resgate.class);
	}
	
	/**
	 * Returns every Resgate row, with no filter or ordering.
	 */
	@Override
	public List buscaTodos() {
		List lista = null;

		try {

			this.session = HibernateUtil.getSession();
			this.session.beginTransaction();
			Criteria criteria = this.session.createCriteria(Resgate.class);
			lista = criteria.list();

		} catch (Exception e) {
			e.printStackTrace();
			// Rethrowing the caught Exception compiles without a throws clause because the try
			// block throws only unchecked exceptions.
			throw e;
		} finally {
			this.session.close();
		}
		return lista;
	}
	
	/**
	 * Returns the redemption linked to the given voucher, or null when there is none.
	 */
	@Override
	public Resgate buscarPorVoucher(Voucher voucher) throws HibernateException {
		
		Resgate resgate = null;
		
		try {

			session = HibernateUtil.getSession();
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Resgate.class);
			criteria.add(Restrictions.eq("voucher", voucher));
			
			// uniqueResult throws when more than one redemption shares the voucher; that exception
			// is printed and rethrown.
			resgate = (Resgate) criteria.uniqueResult();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			session.close();
		}

		return resgate;
	}

	

}
