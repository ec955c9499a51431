/*
 * Saves Guia records and finds them by status or by order. salva writes in a transaction that is
 * rolled back on failure; each lookup opens a session, runs one Criteria query and closes the
 * session, returning detached objects.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.GuiaDAO;
import br.com.brarania.faturamento.en.StatusGuia;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Guia;
import br.com.brarania.faturamento.vo.Pedido;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class GuiaDAOImpl extends AbstractDAOImpl implements GuiaDAO, Serializable{

	private static final long serialVersionUID = 879462673730522141L;

	private Session session;
	
	public GuiaDAOImpl() {
		super(Guia.class);
	}
	
	/**
	 * <p>
	 * Salva um objeto Guia no banco de dados
	 * @param guia
	 * @throws HibernateException
	 */
	@Override
	public void salva(Guia guia) throws HibernateException{
		
		session = HibernateUtil.getSession();
		
		try {
			session.beginTransaction();
			
			// saveOrUpdate lets the same call insert a new guia or update an existing one.
			session.saveOrUpdate(guia);
			
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		} finally {
			session.close();
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Guia> buscaPorStatus(StatusGuia statusGuia) throws HibernateException{

		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		Criteria criteria = session.createCriteria(Guia.class);
		// Sorted by id descending, so the guia with the highest id comes first.
		criteria.add(Restrictions.eq("statusGuia", statusGuia))
		.addOrder(Order.desc("id"));
		
		List<Guia> lista = criteria.list();

		session.close();
		
		return lista;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Guia> buscaPorPedido(Pedido pedido, StatusGuia statusGuia) throws HibernateException{
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
      
		Criteria criteria = session.createCriteria(Guia.class);
		criteria.add(Restrictions.eq("pedido", pedido));
		// A null status drops this filter and returns every guia of the order.
		if (statusGuia != null) criteria.add(Restrictions.eq("statusGuia", statusGuia));
		
		List<Guia> lista = criteria.list();

		session.close();
		
		return lista;
	}
	
	@Override
	public Guia buscaPorPedidoPendente(Pedido pedido) throws HibernateException{
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
      
		try {
			Criteria criteria = session.createCriteria(Guia.class);
			criteria.add(Restrictions.eq("pedido", pedido));
			criteria.add(Restrictions.eq("statusGuia", StatusGuia.PENDENTE));
		
			// Null when the order has no pending guia; more than one pending guia makes
			// uniqueResult throw.
			Guia guia = (Guia) criteria.uniqueResult();
		
			return guia;
		} finally {
			session.close();
		}
	}
}
