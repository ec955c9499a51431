/*
 * Fetches the Cielo record tied to a system payment with one HQL query on the pagamento
 * association's id, inside a session opened and closed within the call.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.CieloDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Cielo;
import br.com.brarania.faturamento.vo.Pagamento;

import java.io.Serializable;

import org.hibernate.Query;
import org.hibernate.Session;

public class CieloDAOImpl extends AbstractDAOImpl implements CieloDAO, Serializable {

	private static final long serialVersionUID = -5532386105177809985L;

	private Session session;

	/**
	 * Construtor
	 */
	public CieloDAOImpl() {
		super(Cielo.class);
	}

	/**
	 * Busca os dados do pagamento na Cielo a partir do id do pagamento no sistema
	 * 
	 * @param pagamento
	 * @return Cielo
	 */
	public Cielo buscaPorPagamento(Pagamento pagamento) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		String hql = "SELECT c FROM Cielo c WHERE c.pagamento.id = :idPagamento";

		Query query = session.createQuery(hql);
		// The id is bound as a named parameter rather than joined into the query text; a null
		// pagamento throws here before any query runs.
		query.setParameter("idPagamento", pagamento.getId());

		// Null when the payment has no Cielo record; more than one match makes uniqueResult throw.
		Cielo cielo = (Cielo) query.uniqueResult();
		session.close();
		return cielo;
	}

}
