/*
 * Queries UsuarioExterno records through HQL and Criteria, matching on email, cpf, senha or
 * combinations of them, or listing every record ordered by nome. Every method opens its own
 * session, begins a transaction, reads and closes the session, so results come back detached.
 * Single-row lookups return null when nothing matches.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.UsuarioExternoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.UsuarioExterno;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;

public class UsuarioExternoDAOImpl extends AbstractDAOImpl implements
		UsuarioExternoDAO {
	
	/**
	 * Reassigned at the start of each method; it carries no state from one call to the next.
	 */
	private Session session;
	
	public UsuarioExternoDAOImpl() {
		super(UsuarioExterno.class);
	}
	
	@Override
	public UsuarioExterno consultarPorEmail(String email) {
		session = HibernateUtil.getSession();
		// The try/finally closes the session even when the query throws, for example when
		// duplicate emails make uniqueResult fail.
		try {
			session.beginTransaction();
			String jpql = "from UsuarioExterno u where u.email = :email";
			Query consulta = session.createQuery(jpql);
			consulta.setParameter("email", email);
			UsuarioExterno usuarioExterno = (UsuarioExterno) consulta.uniqueResult();
			return usuarioExterno;
		} finally {
			session.close();
		}
	}
	
	@Override
	public UsuarioExterno consultarPorCpf(String cpf) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		String jpql = "from UsuarioExterno u where u.cpf = :cpf";
		Query consulta = session.createQuery(jpql);
		consulta.setParameter("cpf", cpf);
		UsuarioExterno usuarioExterno = (UsuarioExterno) consulta.uniqueResult();
		session.close();
		return usuarioExterno;
	}
	
	@Override
	public UsuarioExterno consultar(UsuarioExterno usuarioExterno) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		// Both fields must match; a record with the right email but a different cpf yields null.
		String jpql = "from UsuarioExterno u where u.email = :email and u.cpf = :cpf";
		Query consulta = session.createQuery(jpql);
		consulta.setParameter("email", usuarioExterno.getEmail());
		consulta.setParameter("cpf", usuarioExterno.getCpf());
		UsuarioExterno usuario = (UsuarioExterno) consulta.uniqueResult();
		session.close();
		return usuario;
	}
	
	@Override
	public UsuarioExterno autenticar(UsuarioExterno usuarioExterno) {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			// Matches email and senha exactly as supplied, so a null result means no record has
			// that pair.
			String jpql = "from UsuarioExterno u where u.email = :email and u.senha = :senha";
			Query consulta = session.createQuery(jpql);
			consulta.setParameter("email", usuarioExterno.getEmail());
			consulta.setParameter("senha", usuarioExterno.getSenha());
			UsuarioExterno usuario = (UsuarioExterno) consulta.uniqueResult();
			return usuario;
		} finally {
			session.close();
		}
	}
	
	@Override
	public List<UsuarioExterno> consultarTodos() {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(UsuarioExterno.class);
		// Sorts ascending by nome, so the list comes back in alphabetical order.
		criteria.addOrder(Order.asc("nome"));
		List<UsuarioExterno> usuarios = criteria.list();
		session.close();
		return usuarios;
	}
	
}
