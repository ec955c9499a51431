/*
 * Queries Contador records with Hibernate criteria: by numeric CNPJ/CPF, by the UF of the address
 * state, or by the sindicato of the address city. Each method opens its own HibernateUtil session
 * into the shared field, begins a transaction, runs one query and closes the session. The state
 * and sindicato lookups walk contador to endereco to cidade through aliases, which are inner
 * joins, so a contador missing any link in that chain is left out.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ContadorDao;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Contador;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ContadorDaoImpl extends AbstractDAOImpl implements ContadorDao,
		Serializable {

	private static final long serialVersionUID = -2634708877016680022L;

	private Session session;

	public ContadorDaoImpl() {
		super(Contador.class);
	}
	/**
	 * Método responsável por consultar a tabela contador pelo seu documento
	 */

	@Override
	public Contador consultarContadorCnpjCpf(Long cnpjCpf)
			throws HibernateException {
		Contador contador = null;
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(Contador.class);
		// The document is compared as a Long; uniqueResult returns null when no contador matches
		// and throws when several do.
		criteria.add(Restrictions.eq("cnpjCpf", cnpjCpf));
		contador = (Contador) criteria.uniqueResult();
		session.close();

		return contador;
	}

	/**
	 * Lists every accountant whose address is in the state of the UF, joining endereco, cidade and
	 * estado through aliases.
	 */
	public List<Contador> contadorEstado(String uf) throws HibernateException {
		List<Contador> listContador = null;
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Contador.class, "c");
			criteria.createAlias("c.endereco", "ende");
			criteria.createAlias("ende.cidade", "cid");
			criteria.createAlias("cid.estado", "est");
			criteria.add(Restrictions.eq("est.uf", uf));
			listContador = criteria.list();

			// Returning inside try still runs the finally block, so the session closes after the
			// list has been read.
			return listContador;
		} finally {
			session.close();
		}
	}

	

	/**
	 * Consulta os contadores pelo sindicato da cidade do endereço
	 *
	 * @param idSindicato
	 * @return List<Contador>
	 * @throws HibernateException
	 */
	public List<Contador> indicadorPorSindicato(Long idSindicato)
			throws HibernateException {
		List<Contador> listContador = null;

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Contador.class, "c");
		criteria.createAlias("c.endereco", "ende");
		criteria.createAlias("ende.cidade", "cid");
		// The chain branches at cidade to its sindicato instead of to estado as in contadorEstado,
		// so the match is on the city's sindicato id.
		criteria.createAlias("cid.sindicato", "sind");
		criteria.add(Restrictions.eq("sind.id", idSindicato));

		listContador = criteria.list();

		this.session.close();

		return listContador;

	}

}
