/*
 * Finds a ClienteBry by its CPF or CNPJ with a single criteria query, on a session opened and
 * closed within the call.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ClienteBryDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.ClienteBry;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ClienteBryDAOImpl extends AbstractDAOImpl implements ClienteBryDAO, Serializable {

	private static final long serialVersionUID = 8735172546533463200L;

	private Session session;

	/**
	 * Construtor
	 */
	public ClienteBryDAOImpl() {
		super(ClienteBry.class);
	}
	
	/**
	 * Pesquisa cliente pelo CPF ou CNPJ
	 * @param cpfCnpj
	 * @return ClienteBry
	 */
	@Override
	public ClienteBry pesquisarPorCpfCnpj(String cpfCnpj) throws HibernateException {
		session = HibernateUtil.getSession();
		// No transaction is begun here, unlike the other lookups in these classes.
		Criteria criteria = session.createCriteria(ClienteBry.class);
		// The property is resolved by the name CpfCnpj, which must match the ClienteBry mapping
		// exactly, case included.
		criteria.add(Restrictions.eq("CpfCnpj", cpfCnpj));
		// Null when no client has the document; several matches make uniqueResult throw.
		ClienteBry clienteBry = (ClienteBry) criteria.uniqueResult();
		session.close();
		
		return clienteBry;
	}

}
