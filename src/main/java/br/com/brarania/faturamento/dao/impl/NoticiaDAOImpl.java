/*
 * Fetches Noticia entities newest first by data: filtered by category, filtered by category and
 * capped to a count, or unfiltered. Each method opens a session from HibernateUtil into the shared
 * field, begins a transaction, runs a Criteria query and closes the session in a finally block.
 * The two category methods cast the returned List to ArrayList, so they succeed only while
 * Hibernate hands back an ArrayList.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.NoticiaDAO;
import br.com.brarania.faturamento.en.CategoriaNoticia;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Noticia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class NoticiaDAOImpl extends AbstractDAOImpl implements Serializable,NoticiaDAO {

	private static final long serialVersionUID = 1258746894917234744L;
	private Session session;

	public NoticiaDAOImpl() {
		super(Noticia.class);
	}

	@Override
	public ArrayList<Noticia> buscarPorCategoria(CategoriaNoticia categoria) 
																	throws HibernateException {
		List lista = null;

		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Noticia.class);		
			criteria.add(Restrictions.eq("categoria",categoria));	
			criteria.addOrder(Order.desc("data"));
			lista = criteria.list();
			
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrows the same exception after printing it; the finally block still closes the
			// session.
			throw e;
		} finally{
			session.close();
		}
		
		return (ArrayList<Noticia>)lista;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<Noticia> buscarNoticia(CategoriaNoticia categoria, 
										Integer quantidadeDeNoticias) {
		List lista;
		// There is no catch here, so any exception reaches the caller unchanged once the finally
		// block has closed the session.
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Noticia.class);		
			criteria.add(Restrictions.eq("categoria",categoria));	
			criteria.addOrder(Order.desc("data"));
			// Caps the list at quantidadeDeNoticias, so 3 yields the three newest items of the
			// category; a null Integer fails when it is unboxed for this call.
			criteria.setMaxResults(quantidadeDeNoticias);
			lista = criteria.list();
		} finally{
			session.close();
		}

		return (ArrayList<Noticia>) lista;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Noticia> buscarNoticiaOrdenada()
			throws HibernateException {
		List<Noticia> noticias = null;
		
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Noticia.class);
			// No filter: every news item, newest first.
			criteria.addOrder(Order.desc("data"));
			noticias = criteria.list();
			
		}catch (HibernateException e) {
			e.printStackTrace();
			throw new HibernateException(e.getMessage());
			
		}finally {
			session.close();
		}
		return noticias;
	}	

}
