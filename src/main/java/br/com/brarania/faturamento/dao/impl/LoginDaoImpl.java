/*
 * Authenticates a UsuarioContador by matching a CPF and password against stored rows.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.LoginDao;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.io.Serializable;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class LoginDaoImpl extends AbstractDAOImpl implements LoginDao , Serializable{

	private static final long serialVersionUID = -4658139377550683852L;

	private Session session;
	
	public LoginDaoImpl() {
		super(UsuarioContador.class);
	}
	
	@Override
	public UsuarioContador autenticar(String cpf, String senha) throws HibernateException {
		
		UsuarioContador usuarioContador;
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
        
		Criteria criteria = session.createCriteria(UsuarioContador.class);
		// All three restrictions must hold: same cpf, same senha and ativo equal to 1, so an
		// inactive user is not returned even when both values match.
		criteria.add(Restrictions.eq("cpf", cpf));
		criteria.add(Restrictions.eq("senha", senha));
		criteria.add(Restrictions.eq("ativo", 1));
		
		// Returns null when no active row matches both values.
		usuarioContador = (UsuarioContador) criteria.uniqueResult();
		
		session.close();
		
		return usuarioContador;
	}

}
