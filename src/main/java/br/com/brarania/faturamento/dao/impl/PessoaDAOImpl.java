/*
 * Looks up a Pessoa by its CNPJ/CPF number and inserts new ones through the inherited adiciona.
 * The lookup gets a new Session from HibernateUtil, keeps it in the session field and closes it
 * before returning.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PessoaDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Pessoa;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class PessoaDAOImpl extends AbstractDAOImpl implements PessoaDAO, Serializable {

	private static final long serialVersionUID = 3174862827300580496L;

	private Session session;

	public PessoaDAOImpl() {
		super(Pessoa.class);
	}

	/**
	 * Null when no Pessoa has the number; throws when more than one has it.
	 */
	@Override
	public Pessoa buscaPorCnpjCpf(long cnpjCpf) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Pessoa.class);
			criteria.add(Restrictions.eq("cnpjCpf", cnpjCpf));
			// uniqueResult gives the single match directly, so callers must handle a null Pessoa.
			return (Pessoa) criteria.uniqueResult();
		} finally {
			session.close();
		}
	}

	@Override
	public void inserePessoa(Pessoa pessoa) throws HibernateException {
		adiciona(pessoa);
	}
}
