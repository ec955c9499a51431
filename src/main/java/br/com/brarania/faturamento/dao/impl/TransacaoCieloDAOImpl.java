/*
 * Looks up TransacaoCielo records with HQL, either through the payment's order or by tid. Each
 * method opens a session, runs a query that yields at most one row and closes the session, so the
 * result comes back detached.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.TransacaoCieloDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.TransacaoCielo;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class TransacaoCieloDAOImpl extends AbstractDAOImpl implements
		TransacaoCieloDAO, Serializable {

	private static final long serialVersionUID = -4636452066699434817L;

	private Session session;

	public TransacaoCieloDAOImpl() {

		super(TransacaoCielo.class);
	}

	@Override
	public TransacaoCielo porPedido(Pedido pedido)
			throws HibernateException {
		session = HibernateUtil.getSession();
		// Joins each transaction to its pagamento so the filter can compare that payment's pedido
		// with the argument.
		String jpql = "SELECT tc from TransacaoCielo tc JOIN tc.pagamento pag WHERE pag.pedido = :pedido";
		try {
			Query query = session.createQuery(jpql).setParameter("pedido", pedido);
			// uniqueResult gives null when nothing matches and throws if more than one transaction
			// matches the order.
			TransacaoCielo result = (TransacaoCielo) query.uniqueResult();
			return result;
		} finally {
			session.close();
		}
	}

	@Override
	public TransacaoCielo porTid(String tid) throws HibernateException {
		
		session = HibernateUtil.getSession();
		String jpql = "FROM TransacaoCielo WHERE tid = :tid";
		Query consulta = session.createQuery(jpql);
		consulta.setParameter("tid", tid);
		TransacaoCielo result = (TransacaoCielo) consulta.uniqueResult();
		session.close();
		return result;
	}

}
