/*
 * Reads Posto entities: all active ones, the active ones of one parceiro, or one posto by code.
 * The two list queries join the parceiro association and keep only postos whose parceiro has a
 * non-null tipo. Each method opens a session from HibernateUtil into the instance field and begins
 * a transaction before querying.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PostoDao;
import br.com.brarania.faturamento.en.StatusPosto;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Posto;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PostoDAOImpl extends AbstractDAOImpl implements PostoDao {
	private Session session;

	public PostoDAOImpl() {
		super(Posto.class);
	}

	@Override
	public List<Posto> consultarAtivos() {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		Criteria criteria = session.createCriteria(Posto.class);
		criteria.add(Restrictions.eq("status", StatusPosto.ATIVO));

		// The order is set on the root criteria, so it sorts by the posto's own nome, not by the
		// parceiro's.
		criteria.addOrder(Order.asc("nome"));

		// Se não tiver em um parceiro ... esse posto se torna redundante.
		Criteria parceiro = criteria.createCriteria("parceiro");
		parceiro.add(Restrictions.isNotNull("tipo"));

		List<Posto> postos = criteria.list();
		session.close();
		return postos;
	}

	@Override
	public List<Posto> consultarAtivosPorParceiro(Integer idParceiro) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		Criteria criteria = session.createCriteria(Posto.class);
		criteria.add(Restrictions.eq("status", StatusPosto.ATIVO));
		criteria.add(Restrictions.isNotNull("sindicato")); // Se posto nao tiver estado/sindicato ... nao vamos considerá-lo.

		// Se não tiver em um parceiro ... esse posto se torna redundante.
		Criteria parceiro = criteria.createCriteria("parceiro");
		parceiro.add(Restrictions.isNotNull("tipo"));
		// Both conditions apply to the joined parceiro, so only postos of that partner remain, and
		// only if its tipo is set; no order is set for this list.
		parceiro.add(Restrictions.eq("id", idParceiro));

		List<Posto> postos = criteria.list();
		session.close();
		return postos;
	}

	@Override
	public Posto consultarPorCodigo(String codigoPosto){
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();

			Criteria criteria = session.createCriteria(Posto.class);
			criteria.add(Restrictions.eq("codigoPosto", codigoPosto));

			// Returns null when no posto has this code and throws if more than one does.
			Posto posto = (Posto) criteria.uniqueResult();

			return posto;
		} finally {
			session.close();
		}
	}
}
