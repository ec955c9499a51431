/*
 * Loads forums together with the posts of their topics, so callers can walk from forum to topic to
 * post after the session is closed.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ForumDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Forum;
import br.com.brarania.faturamento.vo.Topico;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ForumDAOImpl extends AbstractDAOImpl implements ForumDAO, Serializable{

	private static final long serialVersionUID = 8476822823671916179L;

	private Session session;

	public ForumDAOImpl() {
		super(Forum.class);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List buscaTodos() throws HibernateException {
		List<Forum> lista = null;
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		Criteria criteria = session.createCriteria(Forum.class);
		lista = criteria.list();
		
		// Carrega os posts antes de fechar a sessao
		for(Forum forum : lista){
			// Iterating getListTopico loads the topics, and Hibernate.initialize loads each
			// topic's post collection; without this, reading the posts after close would raise a
			// lazy initialization error.
			for(Topico topico : forum.getListTopico()){
				Hibernate.initialize(topico.getPost());
			}
		}
		
		session.close();
		
		return lista;
	}
	
	@Override
	public Object buscaPorId(Integer id) throws HibernateException{

		Forum forum = null;
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		Criteria criteria = session.createCriteria(Forum.class);
		
		criteria.add(Restrictions.eq("idForum", id));
		// uniqueResult gives null when no forum has this id, and the null check then skips the
		// loading loop.
		forum = (Forum) criteria.uniqueResult();
		
		if(forum != null){
			for(Topico topico : forum.getListTopico()){
				Hibernate.initialize(topico.getPost());
			}
		}
		
		session.close();
		
		return forum;
	}
}
