/*
 * Lists the ContatoGold records of a given Pessoa with one criteria query, in a session opened and
 * closed within the call.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ContatoGoldDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.ContatoGold;
import br.com.brarania.faturamento.vo.Pessoa;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ContatoGoldDAOImpl extends AbstractDAOImpl<ContatoGold, Serializable> implements
		ContatoGoldDAO {
	
	private Session session;
	
	public ContatoGoldDAOImpl() {
		super(ContatoGold.class);
	}

	@SuppressWarnings("unchecked")
	public List<ContatoGold> buscaPorPessoa(Pessoa pessoa) throws HibernateException {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(ContatoGold.class);
		// Comparing with the pessoa entity matches on its identifier; a person with no contacts
		// yields an empty list.
		criteria.add(Restrictions.eq("pessoa", pessoa));
		
		List<ContatoGold> lista = criteria.list();
		
		session.close();
		
		return lista;
	}

}
