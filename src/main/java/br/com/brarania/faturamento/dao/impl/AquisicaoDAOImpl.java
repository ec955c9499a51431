/*
 * Lists the Aquisicao rows that belong to one GrupoAquisicao, and inherits generic CRUD for
 * Aquisicao.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AquisicaoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Aquisicao;
import br.com.brarania.faturamento.vo.GrupoAquisicao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class AquisicaoDAOImpl extends AbstractDAOImpl implements AquisicaoDAO, Serializable {

	private static final long serialVersionUID = 2986350052712577383L;
	private Session session;

	public AquisicaoDAOImpl() {
		super(Aquisicao.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Aquisicao> buscarPorGrupo(GrupoAquisicao grupo) throws HibernateException {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		Criteria criteria = session.createCriteria(Aquisicao.class);
		// Equality on the grupo association; the results are unordered, and a group with no
		// acquisitions gives an empty list.
		criteria.add(Restrictions.eq("grupo", grupo));
		List<Aquisicao> lista = criteria.list();
		session.close();
		return lista;
	}
	
}
