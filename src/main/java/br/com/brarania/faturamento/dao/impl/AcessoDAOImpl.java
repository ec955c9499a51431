/*
 * Looks up Acesso records by sistema together with the user's email, password, profile or name.
 * Each query opens and closes its own session. autentica closes its query session first and then
 * calls the inherited modifica, which stores the new last-access date and autenticado flag in a
 * separate transaction. autentica, busca and lista let HibernateException propagate, while
 * buscaSistemaPerfil and buscaPorNome print it and return an empty list.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AcessoDAO;
import br.com.brarania.faturamento.en.Perfil;
import br.com.brarania.faturamento.en.Sistema;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Acesso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Extends the raw AbstractDAOImpl, so inherited methods take and return Object and rely on the
 * Acesso.class passed to super.
 */
public class AcessoDAOImpl extends AbstractDAOImpl implements AcessoDAO, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Separate from the superclass's private session field; methods here use this one and
	 * inherited methods use their own.
	 */
	private Session session;

	public AcessoDAOImpl() {
		super(Acesso.class);
	}

	@Override
	public Acesso autentica(Sistema sistema, String email, String senha) throws HibernateException {
		session = HibernateUtil.getSession();
		Acesso acesso;
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Acesso.class);
			criteria.add(Restrictions.eq("sistema", sistema));
			criteria.add(Restrictions.eq("senhaUsuario", senha));
			// Joins the usuario association and filters on its email; uniqueResult throws if more
			// than one Acesso matches.
			criteria.createCriteria("usuario").add(Restrictions.eq("email", email));
			acesso = (Acesso) criteria.uniqueResult();
		} finally {
			// The session is closed before modifica runs, because modifica opens and commits its
			// own session.
			session.close();
		}

		// A null result means no match on sistema, senha and email, so nothing is updated and null
		// is returned.
		if (acesso != null) {
			acesso.setDataUltimoAcesso(new Date());
			acesso.setAutenticado(true);
			modifica(acesso);
		}
		return acesso;
	}

	@Override
	public Acesso busca(Sistema sistema, String email) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Acesso.class);
			criteria.add(Restrictions.eq("sistema", sistema));
			criteria.createCriteria("usuario").add(Restrictions.eq("email", email));
			// Null when the user has no access to this sistema; several matches make uniqueResult
			// throw.
			Acesso acesso = (Acesso) criteria.uniqueResult();
			return acesso;
		} finally {
			session.close();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Acesso> lista(Sistema sistema) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Acesso.class);
			criteria.add(Restrictions.eq("sistema", sistema));
			List<Acesso> lista = criteria.list();
			return lista;
		} finally {
			session.close();
		}
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public List<Acesso> buscaSistemaPerfil(Sistema sistema, Perfil perfil) throws HibernateException {
		List<Acesso> listaAcesso = new ArrayList<Acesso>();
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Acesso.class);
			criteria.add(Restrictions.eq("sistema", sistema));
			criteria.add(Restrictions.eq("perfil", perfil));
			// On failure the stack trace is printed and the initial empty list is returned, so
			// callers see the same result as for no match.
			listaAcesso = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return listaAcesso;
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public List<Acesso> buscaPorNome(String nome) throws HibernateException {
		List<Acesso> listaAcesso = new ArrayList<Acesso>();
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Acesso.class);
			criteria.createAlias("usuario", "u");
			// Prefix match on the user's name, e.g. nome "Ana" becomes the pattern "Ana%"; the
			// sistema is always AGENDAEVENTO, whatever the caller's context.
			criteria.add(Restrictions.like("u.nome",nome+"%" ));
			criteria.add(Restrictions.eq("sistema", Sistema.AGENDAEVENTO));
			listaAcesso = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return listaAcesso;
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public List<Acesso> buscaSistemaPerfil(Sistema sistema, List<Perfil> listaPerfil)
			throws HibernateException {
		List<Acesso> listaAcesso = new ArrayList<Acesso>();
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Acesso.class);
			criteria.add(Restrictions.eq("sistema", sistema));
			// Keeps accesses whose perfil is any of the given profiles, sorted by user name
			// ascending through the alias u.
			criteria.add(Restrictions.in("perfil", listaPerfil));
			criteria.createAlias("usuario", "u");
			criteria.addOrder(Order.asc("u.nome"));
			listaAcesso = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.close();
		}
		return listaAcesso;
	}
	
	
}
