/*
 * Finds a Boleto by its nossoNumero through an HQL query with a named parameter, and inherits
 * generic CRUD for Boleto.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.BoletoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Boleto;

import java.io.Serializable;

import org.hibernate.Query;
import org.hibernate.Session;

public class BoletoDAOImpl extends AbstractDAOImpl implements BoletoDAO, Serializable {

	private static final long serialVersionUID = 7713492420881426008L;
	private Session session;
	
	public BoletoDAOImpl() {
		super(Boleto.class);
	}

	@Override
	public Boleto buscaPorNossoNumero(String nossoNumero) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		String hql = "SELECT boleto FROM Boleto boleto WHERE boleto.nossoNumero = :nossoNumero";
		Query query = session.createQuery(hql);
		// The value is bound as a parameter instead of being spliced into the HQL text.
		query.setParameter("nossoNumero", nossoNumero);
		// Null when no boleto has this number; several matches make uniqueResult throw.
		Boleto boleto = (Boleto) query.uniqueResult();
		session.close();
		return boleto;
	}

}
