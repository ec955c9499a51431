/*
 * Queries AgendaGestor link rows, which pair an agenda with a gestor, either by agenda or by
 * gestor. Every method opens its own session, starts from an empty list, and on HibernateException
 * prints the trace and returns that empty list. listaDiretores and listaAgendaGestor build the
 * same criteria, equality on gestor, so they return the same rows.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AgendaGestorDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.AgendaGestor;
import br.com.brarania.faturamento.vo.Usuario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class AgendaGestorDAOImpl extends AbstractDAOImpl implements AgendaGestorDAO, Serializable {

	private static final long serialVersionUID = 4533010167093402917L;
	private Session session;
	
	public AgendaGestorDAOImpl() {
		super(AgendaGestor.class);
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	public List<AgendaGestor> listaGestores(Agenda agenda)
			throws HibernateException {
		// Stays empty and is returned as is when the query throws.
		List<AgendaGestor> lista = new ArrayList<AgendaGestor>();
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(AgendaGestor.class);
			// Equality on the agenda association; results are unordered.
			criteria.add(Restrictions.eq("agenda", agenda));
			lista = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return lista;
	}


	@Override
	@SuppressWarnings("unchecked")
	public List<AgendaGestor> listaDiretores(Usuario gestor) throws HibernateException {
		List<AgendaGestor> listaAgenda = new ArrayList<AgendaGestor>();
		try{
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(AgendaGestor.class);
			// Same filter as listaAgendaGestor; both give every link row for this gestor.
			criteria.add(Restrictions.eq("gestor", gestor));
			listaAgenda = criteria.list();
		}catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return listaAgenda;
	}


	@Override
	@SuppressWarnings("unchecked")
	public List<AgendaGestor> listaAgendaGestor(Usuario gestor) throws HibernateException {
		List<AgendaGestor> lista = new ArrayList<AgendaGestor>();
		try{
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(AgendaGestor.class);
			// Unordered; a gestor with no links yields an empty list.
			criteria.add(Restrictions.eq("gestor", gestor));
			lista = criteria.list();
		}catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return lista;
	}
	
}
