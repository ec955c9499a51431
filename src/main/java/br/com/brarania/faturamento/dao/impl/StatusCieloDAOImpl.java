/*
 * Finds the latest payment status recorded for a Cielo transaction by taking the StatusCielo row
 * with the highest id for it. The work runs in one session taken from HibernateUtil and closed
 * after the query.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.StatusCieloDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Cielo;
import br.com.brarania.faturamento.vo.StatusCielo;

import org.hibernate.Query;
import org.hibernate.Session;

public class StatusCieloDAOImpl extends AbstractDAOImpl implements StatusCieloDAO {

	private Session session;

	public StatusCieloDAOImpl() {
		super(StatusCielo.class);
	}

	/**
	 * The subquery's MAX(id) picks the newest row. When the transaction has no status rows, MAX is
	 * null, nothing matches and null is returned.
	 */
	@Override
	public StatusCielo buscaUltimoStatusPagamento(Cielo cielo) {
		session = HibernateUtil.getSession();
		session.beginTransaction();

		String hql = "SELECT s1 FROM StatusCielo s1 "
				+ "WHERE s1.id = "
				+ "(SELECT MAX(s2.id) FROM StatusCielo s2 WHERE s2.cielo.id = :idCielo)";

		Query query = session.createQuery(hql);

		query.setParameter("idCielo", cielo.getId());

		StatusCielo statusCielo = (StatusCielo) query.uniqueResult();

		session.close();

		return statusCielo;
	}
	
	
	
	
	
}
