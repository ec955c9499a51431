/*
 * Queries Parceiro entities by status, by code, or as active partners, optionally only those that
 * have postos with a sindicato. Each method opens a session from HibernateUtil into the shared
 * field and begins a transaction before querying. consultarPorCodigo closes the session in a
 * finally block; the list methods close it after building the list.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ParceiroDAO;
import br.com.brarania.faturamento.en.StatusParceiro;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Parceiro;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ParceiroDAOImpl extends AbstractDAOImpl implements ParceiroDAO, Serializable {

	private static final long serialVersionUID = -4358828675831051941L;
	private Session session;

	public ParceiroDAOImpl() {
		super(Parceiro.class);
	}

	@Override
	public List<Parceiro> consultarPorStatus(StatusParceiro statusParceiro) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		Criteria criteria = session.createCriteria(Parceiro.class);
		criteria.add(Restrictions.eq("status", statusParceiro));

		// Results are sorted by partner name ascending.
		criteria.addOrder(Order.asc("nome"));

		List<Parceiro> parceiros = criteria.list();
		session.close();
		return parceiros;
	}

	@Override
	public List<Parceiro> consultarAtivos() {
		session = HibernateUtil.getSession();
		session.beginTransaction();

		Criteria criteria = session.createCriteria(Parceiro.class);
		// Uses the fixed ATIVO status, unlike consultarPorStatus, which takes the status from the
		// caller.
		criteria.add(Restrictions.eq("status", StatusParceiro.ATIVO));

		// Se não tiver em com um tipo de parceiro se torna redundante ... esse
		// parceiro.
		criteria.add(Restrictions.isNotNull("tipo"));
		criteria.addOrder(Order.asc("nome"));

		List<Parceiro> parceiros = criteria.list();
		session.close();
		return parceiros;
	}

	@Override
	public List<Parceiro> consultarAtivosComPostosAtivos() {
		session = HibernateUtil.getSession();
		session.beginTransaction();

		// The inner join drops partners that have no posto, and distinct collapses the repeated
		// rows a partner gets from each matching posto. A partner is kept if at least one of its
		// postos has a non-null sindicato.
		String hql = "SELECT distinct p FROM Parceiro p " + "JOIN p.postos posto "
				+ "WHERE p.status = :status " + "AND p.tipo IS NOT NULL "
				+ "AND posto.sindicato IS NOT NULL " + "ORDER BY p.nome";

		Query consulta = session.createQuery(hql);
		consulta.setParameter("status", StatusParceiro.ATIVO);

		List<Parceiro> parceiros = consulta.list();
		session.close();
		return parceiros;
	}

	@Override
	public Parceiro consultarPorCodigo(String codigoParceiro) {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();

			Criteria criteria = session.createCriteria(Parceiro.class);
			criteria.add(Restrictions.eq("codigoParceiro", codigoParceiro));
			// uniqueResult gives null for an unknown code and throws if the code matches more than
			// one partner.
			Parceiro parceiro = (Parceiro) criteria.uniqueResult();

			return parceiro;
		} finally {
			session.close();
		}
	}
}
