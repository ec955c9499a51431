/*
 * Looks up Cidade entities with Hibernate criteria queries: by exact name, by name plus state UF,
 * or every city of a state. Each method puts a fresh HibernateUtil session into the shared field,
 * begins a transaction, runs one query and closes the session before returning.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.CidadeDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Estado;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação da interface que acessa os dados básico de cidades
 */
public class CidadeDAOImpl extends AbstractDAOImpl<Cidade, Serializable>
		implements Serializable, CidadeDAO {

	private static final long serialVersionUID = 2065131283929609350L;

	/**
	 * Overwritten at the start of every method, so it only refers to the session of the call in
	 * progress.
	 */
	private Session session;
	
	/**
	 * Construtor
	 */
	public CidadeDAOImpl() {
		super(Cidade.class);
	}

	/**
	 * Consulta a cidade pelo nome
	 *
	 * @param nome
	 * @throws HibernateException
	 */
	public Cidade buscarPorNome(String nome) throws HibernateException {
		Cidade cidade = null;

		this.session = HibernateUtil.getSession();
		try {
			this.session.beginTransaction();
			Criteria criteria = this.session.createCriteria(Cidade.class);
			criteria.add(Restrictions.eq("nome", nome));
			// uniqueResult gives null when no city has this name and throws when several do, as
			// with the same name in two states.
			cidade = (Cidade) criteria.uniqueResult();
		} finally {
			// Closing in finally releases the session even when the query throws.
			this.session.close();
		}
		return cidade;
	}
	
	/**
	 * Busca todas as Cidades por estado
	 *
	 * @param estado
	 * @return List<Cidade>
	 * @throws HibernateException
	 */
	public List<Cidade> buscaPorEstado(Estado estado) throws HibernateException {
		List<Cidade> lista;

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Cidade.class);
		criteria.add(Restrictions.eq("estado", estado));
		lista = criteria.list();

		this.session.close();

		return lista;
	}

	@Override
	public Cidade buscarPorNomeEUf(String nomeCidade, String uf)
			throws HibernateException {

		Cidade cidade = null;

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		Criteria criteria = this.session.createCriteria(Cidade.class);
		// The alias joins the estado association, so the state's uf can be compared two lines
		// below.
		criteria.createAlias("estado", "e");
		criteria.add(Restrictions.eq("nome", nomeCidade));
		criteria.add(Restrictions.eq("e.uf", uf));
		cidade = (Cidade) criteria.uniqueResult();

		this.session.close();
		return cidade;

	}

}
