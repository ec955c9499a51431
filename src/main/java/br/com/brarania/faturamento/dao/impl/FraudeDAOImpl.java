/*
 * Looks up Fraude entries by CPF or by CNPJ, or lists all of them, opening a session for each call
 * and closing it in finally.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.FraudeDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Fraude;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class FraudeDAOImpl extends AbstractDAOImpl implements Serializable, FraudeDAO{

	private static final long serialVersionUID = -1707756158975393258L;

	private Session session;
	
	public FraudeDAOImpl() {
		super(Fraude.class);
	}
	
	@Override
	public Fraude buscaPorCpf(String cpf) throws HibernateException{

		Fraude fraude = null;
		
		try {
			
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Fraude.class);
			criteria.add(Restrictions.eq("cpf", cpf));
	        // uniqueResult returns null when no entry has this CPF and throws a HibernateException
	        // when more than one matches.
	        fraude = (Fraude) criteria.uniqueResult();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			// Rethrowing the caught Exception fits the declared throws clause because the try
			// block can throw only unchecked exceptions.
			throw e;
			
		} finally {
			
			session.close();
		}
		
		return fraude;
		
	}
	
	@Override
	public Fraude buscaPorCnpj(String cnpj) throws HibernateException{

		Fraude fraude = null;
		
		try {
			
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Fraude.class);
			criteria.add(Restrictions.eq("cnpj", cnpj));
	        // Same lookup keyed on cnpj, again null when nothing matches.
	        fraude = (Fraude) criteria.uniqueResult();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
			
		} finally {
			
			session.close();
		}
		
		return fraude;
		
	}
	
	@Override
	public List<Fraude> listaTodos() throws HibernateException{

		List<Fraude> lista;
		
		try {
			
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Fraude.class);
			
			// Unfiltered and unordered: every Fraude row.
			lista = criteria.list();
			
		} catch (HibernateException e) {
			
			e.printStackTrace();
			throw e;
			
		} finally {
			session.close();
		}
		
		return lista;
	}
	
}
