/*
 * Queries the Evento rows of one Agenda: all of them, those starting on the same calendar day as a
 * given event, or those starting within a range of days. Date bounds are widened to whole days in
 * the default time zone before the Criteria query runs. Each method opens its own session, closes
 * it in finally and, after printing the stack trace, rethrows any HibernateException.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.EventoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.Evento;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EventoDAOImpl extends AbstractDAOImpl implements EventoDAO, Serializable{

	private static final long serialVersionUID = -3417814828678543341L;

	private Session session;
	
	public EventoDAOImpl() {
		super(Evento.class);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Evento> listaEvento(Agenda agenda) throws HibernateException{
		
		List<Evento> lista;
		
		try {
			
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
	        
			Criteria criteria = session.createCriteria(Evento.class);

			// Only the events of this agenda; with no match the list is empty.
			criteria.add(Restrictions.eq("agenda", agenda));

			lista = criteria.list();
			
		} catch (HibernateException e) {
			
			e.printStackTrace();
			throw e;
			
		} finally {
			session.close();
		}

		return lista;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Evento> buscaDia(Evento evento, Agenda agenda) throws HibernateException {
	
		List<Evento> lista;
		
		Calendar dataHoraInicio = Calendar.getInstance();
		Calendar dataHoraFim = Calendar.getInstance();
		
		// Builds an inclusive window over the whole day of the event's start: an event starting at
		// 14:30 gives 00:00:00.000 to 23:59:59.999 of that same day.
		dataHoraInicio.setTime(evento.getDataInicio());
		dataHoraInicio.set(Calendar.HOUR_OF_DAY, 0);
		dataHoraInicio.set(Calendar.MINUTE, 0);
		dataHoraInicio.set(Calendar.SECOND, 0);
		dataHoraInicio.set(Calendar.MILLISECOND, 0);

		dataHoraFim.setTime(evento.getDataInicio());
		dataHoraFim.set(Calendar.HOUR_OF_DAY, 23);
		dataHoraFim.set(Calendar.MINUTE, 59);
		dataHoraFim.set(Calendar.SECOND, 59);
		dataHoraFim.set(Calendar.MILLISECOND, 999);

		try {
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
	        
			Criteria criteria = session.createCriteria(Evento.class);
			criteria.add(Restrictions.between("dataInicio", dataHoraInicio.getTime(), dataHoraFim.getTime()));
			criteria.add(Restrictions.eq("agenda", agenda));
			// A non-zero id excludes the event itself, so checking a stored event against its own
			// day does not find it; with id 0 nothing is excluded.
			if(evento.getIdEvento() != 0)
				criteria.add(Restrictions.ne("idEvento", evento.getIdEvento()));

			lista = criteria.list();
			
		} catch (HibernateException e) {
			
			e.printStackTrace();
			throw e;
			
		} finally {
			session.close();
		}

		return lista;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Evento> listaDataSelecao(Date inicio, Date fim, Agenda agenda) throws HibernateException{	
		
		List<Evento> lista;
		
		Calendar dataHoraInicio = Calendar.getInstance();
		Calendar dataHoraFim = Calendar.getInstance();
		
		// The start moves to the first millisecond of its day and the end to the last millisecond
		// of its day, so both end days are covered in full; if fim falls on an earlier day than
		// inicio, the between range matches nothing and the list is empty.
		dataHoraInicio.setTime(inicio);
		dataHoraInicio.set(Calendar.HOUR_OF_DAY, 0);
		dataHoraInicio.set(Calendar.MINUTE, 0);
		dataHoraInicio.set(Calendar.SECOND, 0);
		dataHoraInicio.set(Calendar.MILLISECOND, 0);

		dataHoraFim.setTime(fim);
		dataHoraFim.set(Calendar.HOUR_OF_DAY, 23);
		dataHoraFim.set(Calendar.MINUTE, 59);
		dataHoraFim.set(Calendar.SECOND, 59);
		dataHoraFim.set(Calendar.MILLISECOND, 999);

		try {
			
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
	        
			Criteria criteria = session.createCriteria(Evento.class);
			
			criteria.add(Restrictions.between("dataInicio", dataHoraInicio.getTime(), dataHoraFim.getTime()) );
			
			criteria.add(Restrictions.eq("agenda", agenda) );
			// Sorted by start time, earliest first.
			criteria.addOrder(Order.asc("dataInicio"));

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
