/*
 * Reads and saves Entidade records through Hibernate: a save or update with commit and rollback, a
 * lookup by CNPJ, and a list filtered by StatusSindicato. Each method opens a fresh session into
 * the shared field and closes it before returning; only salva commits.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.EntidadeDAO;
import br.com.brarania.faturamento.en.StatusSindicato;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Entidade;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação da interface que acessa os dados básicos de Sindicato no sistema
 */
public class EntidadeDAOImpl extends AbstractDAOImpl<Entidade, Serializable>
		implements EntidadeDAO, Serializable {

	private static final long serialVersionUID = 4786852644778714845L;

	private Session session;
	
	public EntidadeDAOImpl() {
		super(Entidade.class);
	}

	/**
	 * Rolls the transaction back if the save or the commit fails, and closes the session either way.
	 */
	@Override
	public void salva(Entidade entidade) throws HibernateException {
		this.session = HibernateUtil.getSession();
		try {
			this.session.beginTransaction();
			// saveOrUpdate inserts an entity that has no identifier yet and updates one that has,
			// so one method serves both new and existing records.
			this.session.saveOrUpdate(entidade);
			this.session.getTransaction().commit();
		} catch (HibernateException e) {
			this.session.getTransaction().rollback();
			// Rethrowing after the rollback lets the caller see the original failure.
			throw e;
		} finally {
			this.session.close();
		}
	}

	@Override
	public Entidade buscaPorCnpj(String cnpj) throws HibernateException {
		this.session = HibernateUtil.getSession();
		try {
			this.session.beginTransaction();

			Criteria criteria = this.session.createCriteria(Entidade.class);
			criteria.add(Restrictions.eq("cnpj", cnpj));

			// Null when no Entidade has this CNPJ; several matches make uniqueResult throw. The
			// finally block closes the session after this value is taken.
			Entidade entidade = (Entidade) criteria.uniqueResult();

			return entidade;
		} finally {
			this.session.close();
		}
	}

	public List<Entidade> buscaAtivos(StatusSindicato situacao)
			throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Entidade.class);
		// The filter is whatever status the caller passes, not a fixed active value.
		criteria.add(Restrictions.eq("situacao", situacao));

		List<Entidade> entidades = criteria.list();

		this.session.close();

		return entidades;
	}
}
