/*
 * Finds an Indicador by CPF and saves one, each call in its own session.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.IndicadorDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Indicador;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class IndicadorDAOImpl extends AbstractDAOImpl implements IndicadorDAO, Serializable{

	private static final long serialVersionUID = 8514202133754706629L;

	private Session session;
	
	public IndicadorDAOImpl(){
		super(Indicador.class);
	}
	
	@Override
	public Indicador buscaPorcpf(long cpf) throws HibernateException{

		Indicador indicador = null;
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		Criteria criteria = session.createCriteria(Indicador.class);
		// The cpf is matched as a long value; uniqueResult returns null when no row matches.
		criteria.add(Restrictions.eq("cpf", cpf));
		indicador = (Indicador) criteria.uniqueResult();
		
		session.close();
		
		return indicador;
	}
	
	@Override
	public void insereIndicador(Indicador indicador) throws HibernateException{
	
		session = HibernateUtil.getSession();
		
		try {
			session.beginTransaction();
			
			// saveOrUpdate inserts or updates depending on whether the indicador already has an
			// identifier; a HibernateException rolls the transaction back and is then rethrown.
			session.saveOrUpdate(indicador);
			
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		} finally {
			session.close();
		}
	}
}
