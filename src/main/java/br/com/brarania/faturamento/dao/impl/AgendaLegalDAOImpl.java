/*
 * Lists AgendaLegal obligations whose data falls in a date range, sorted by date ascending, and
 * can also restrict them to one TipoAgenda. Each query uses its own session, closed after the list
 * is read.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AgendaLegalDAO;
import br.com.brarania.faturamento.en.TipoAgenda;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.AgendaLegal;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AgendaLegalDAOImpl extends AbstractDAOImpl implements AgendaLegalDAO, Serializable {

	private static final long serialVersionUID = -3098940479480660919L;
	private Session session;

	public AgendaLegalDAOImpl() {
		super(AgendaLegal.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<AgendaLegal> consultarObrigacoes(Calendar dtInicial, Calendar dtFinal) throws HibernateException {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(AgendaLegal.class);
		// Between is inclusive at both ends and compares full timestamps, e.g. a range from 1 Jan
		// 00:00 to 31 Jan 00:00 leaves out entries later on 31 Jan; a null Calendar throws before
		// the query runs.
		criteria.add(Restrictions.between("data", dtInicial.getTime(), dtFinal.getTime()));
		criteria.addOrder(Order.asc("data"));
		List<AgendaLegal> lista = criteria.list();
		session.close();
		return lista;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<AgendaLegal> consultarObrigacoesPorTipo(Calendar dtInicial, Calendar dtFinal, TipoAgenda tipo) throws HibernateException {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(AgendaLegal.class);
		criteria.add(Restrictions.between("data", dtInicial.getTime(), dtFinal.getTime()));
		// The same inclusive range, narrowed to entries whose tipo equals the given one.
		criteria.add(Restrictions.eq("tipo", tipo));
		criteria.addOrder(Order.asc("data"));
		List<AgendaLegal> lista = criteria.list();
		session.close();
		return lista;
	}

}
