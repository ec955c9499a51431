/*
 * Reads the MensagemUsuario links between a Mensagem and a UsuarioContador, either for one user or
 * for one message, each query in its own session that is closed before the list is returned.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.MensagemUsuarioDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Mensagem;
import br.com.brarania.faturamento.vo.MensagemUsuario;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class MensagemUsuarioDAOImpl extends AbstractDAOImpl implements MensagemUsuarioDAO, Serializable {

	private static final long serialVersionUID = 5814063542716184271L;
	
	private Session session;
	
	public MensagemUsuarioDAOImpl() {
		super(MensagemUsuario.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<MensagemUsuario> bucarMensagensUsario(UsuarioContador usuario) throws HibernateException {
		
		List<MensagemUsuario> listMensagem;
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
	        
		Criteria criteria = session.createCriteria(MensagemUsuario.class);
		// Only the links of the given user; the list is empty when there are none.
		criteria.add(Restrictions.eq("usuarioContador", usuario));
		// Sorted ascending on lida, so the returned list is grouped by that value.
		criteria.addOrder(Order.asc("lida"));
		listMensagem = criteria.list();
		
		session.close();
		return listMensagem;
	}

	@Override
	public List<MensagemUsuario> buscarPorMensagem(Mensagem mensagem) {
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		Criteria criteria = session.createCriteria(MensagemUsuario.class);
		// Every link created for this message, one per user it was sent to; the list is empty when
		// there are none.
		criteria.add(Restrictions.eq("mensagem", mensagem));
		
		List<MensagemUsuario> list = criteria.list();
		
		session.close();
		return list;
	}
}
