/*
 * Finds the UsuarioContador record linked to a CPF, to a Contador, or to a Contador's cnpjCpf
 * number, using Hibernate Criteria. Each lookup opens a session, begins a transaction, reads at
 * most one row and closes the session, returning null when nothing matches.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.UsuarioContadorDao;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Contador;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.io.Serializable;

import javax.persistence.NoResultException;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class UsuarioContadorDaoImpl extends AbstractDAOImpl implements
		UsuarioContadorDao, Serializable {

	private static final long serialVersionUID = -572171012209532355L;
	/**
	 * Reassigned by every lookup at entry, so no session is carried from one call to the next.
	 */
	private Session session;

	public UsuarioContadorDaoImpl() {
		super(UsuarioContador.class);
	}

	@Override
	public UsuarioContador consultarUsuarioCpf(String cpf)
			throws HibernateException {
		UsuarioContador usuarioContador = null;
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(UsuarioContador.class);
		// Exact match on cpf; a CPF shared by several rows makes uniqueResult throw.
		criteria.add(Restrictions.eq("cpf", cpf));
		try {
			usuarioContador = (UsuarioContador) criteria.uniqueResult();
		} catch (NoResultException e) {
			usuarioContador = null;
		} finally {
			session.close();
		}

		return usuarioContador;
	}

	@Override
	public UsuarioContador consultarUsuarioPorContador(Contador contador)
			throws HibernateException {
		UsuarioContador usuarioContador;

		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(UsuarioContador.class);
		// Compares the contador association by entity identifier, so the argument must carry the
		// id of a stored Contador.
		criteria.add(Restrictions.eq("contador", contador));
		usuarioContador = (UsuarioContador) criteria.uniqueResult();
		session.close();

		return usuarioContador;
	}

	@Override
	public UsuarioContador consultarPorCnpjCpfContador(Long cnpjCpf)
			throws HibernateException {
		UsuarioContador usuarioContador;
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(UsuarioContador.class);
		// Joins the contador association under alias c so the restriction can reach its cnpjCpf
		// property.
		criteria.createAlias("contador", "c");
		criteria.add(Restrictions.eq("c.cnpjCpf", cnpjCpf));
		usuarioContador = (UsuarioContador) criteria.uniqueResult();
		session.close();

		return usuarioContador;
	}

}
