/*
 * Reads Agenda rows, either the one belonging to a given diretor or all of them sorted by diretor.
 * Each method opens and closes its own session; query errors are printed and swallowed, so callers
 * receive null or an empty list.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AgendaDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.Usuario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AgendaDAOImpl extends AbstractDAOImpl implements AgendaDAO, Serializable {

	private static final long serialVersionUID = -3850068762977280868L;
	private Session session;
	
	public AgendaDAOImpl() {
		super(Agenda.class);
	}

	@Override
	public Agenda buscaAgenda(Usuario diretor) throws HibernateException {
		Agenda agenda = null;
		try{
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Agenda.class);
			criteria.add(Restrictions.eq("diretor", diretor));
			// If a director had more than one agenda, uniqueResult would throw, the catch would
			// print it, and null would be returned.
			agenda = (Agenda) criteria.uniqueResult();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return agenda;
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public List<Agenda> buscaTodosDiretor() throws HibernateException {
		List<Agenda> listaAgenda = new ArrayList<Agenda>();
		try{
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Agenda.class);
			// Sorted descending by the diretor property; the empty list created above is what
			// comes back if the query fails.
			criteria.addOrder(Order.desc("diretor"));
			listaAgenda = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return listaAgenda;
	}

	
}
