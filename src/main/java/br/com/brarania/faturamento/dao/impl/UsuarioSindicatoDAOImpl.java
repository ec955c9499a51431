/*
 * Finds the UsuarioSindicato link for a given Usuario with a Criteria query. It loads the link's
 * sindicato and usuario associations before the session closes, so callers can read them from the
 * detached result.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.UsuarioSindicatoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.UsuarioSindicato;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class UsuarioSindicatoDAOImpl extends AbstractDAOImpl implements
		UsuarioSindicatoDAO, Serializable {

	private static final long serialVersionUID = 6164233972037535951L;
	private Session session;

	public UsuarioSindicatoDAOImpl() {
		super(UsuarioSindicato.class);
	}

	@Override
	public UsuarioSindicato buscarPorUsuario(Usuario usuario)
			throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(UsuarioSindicato.class);
			criteria.add(Restrictions.eq("usuario", usuario));
			UsuarioSindicato usuarioSindicato = (UsuarioSindicato) criteria
					.uniqueResult();

			// Initialization must happen while the session is open. Without it, lazy proxies would
			// fail once the finally block closes the session. The null check covers users who have
			// no link.
			if (usuarioSindicato != null) {
				Hibernate.initialize(usuarioSindicato.getSindicato());
				Hibernate.initialize(usuarioSindicato.getUsuario());
			}

			return usuarioSindicato;
		} finally {
			session.close();
		}
	}

}
