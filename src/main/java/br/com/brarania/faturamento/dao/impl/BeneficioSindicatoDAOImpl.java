/*
 * Lists BeneficioSindicato rows, either all of them sorted descending by sindicato or only those
 * of one Sindicato. listarBeneficios converts any exception into a HibernateException that carries
 * only the message. listarBeneficioSindicato queries without beginning a transaction.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.BeneficioSindicatoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.BeneficioSindicato;
import br.com.brarania.faturamento.vo.Sindicato;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class BeneficioSindicatoDAOImpl extends AbstractDAOImpl implements Serializable, BeneficioSindicatoDAO {

	private static final long serialVersionUID = 1061531635957665516L;
	private Session session;
	
	public BeneficioSindicatoDAOImpl() {
		super(BeneficioSindicato.class);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<BeneficioSindicato> listarBeneficios() throws HibernateException {
		List<BeneficioSindicato> lista;
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(BeneficioSindicato.class);
			// Sorted descending by the sindicato property, so the benefits of the same union come
			// out next to each other.
			criteria.addOrder(Order.desc("sindicato"));
			lista = criteria.list();
		} catch (Exception e) {
			// Only the message survives; the original exception is not attached as a cause.
			throw new HibernateException(e.getMessage());
		}finally {
			session.close();
		}
		return lista;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<BeneficioSindicato> listarBeneficioSindicato(Sindicato sindicato) throws HibernateException {
		session = HibernateUtil.getSession();
		Criteria criteria = session.createCriteria(BeneficioSindicato.class);
		// Equality on the sindicato association; unordered, and an empty list when the union has
		// no benefits.
		criteria.add(Restrictions.eq("sindicato", sindicato));
		List<BeneficioSindicato> lista = criteria.list();
		session.close();
		return lista;
	}
}
