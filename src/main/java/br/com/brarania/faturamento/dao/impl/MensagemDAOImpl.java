/*
 * Broadcasts a Mensagem by saving it together with one MensagemUsuario link per user in a single
 * transaction.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.MensagemDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Mensagem;
import br.com.brarania.faturamento.vo.MensagemUsuario;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;

public class MensagemDAOImpl extends AbstractDAOImpl implements MensagemDAO, Serializable {

	private static final long serialVersionUID = 5814063542716184271L;
	
	private Session session;
	
	public MensagemDAOImpl() {
		super(Mensagem.class);
	}
	
	@Override
	public boolean adicionarParaTodosUsuario(Mensagem mensagem) throws HibernateException {
		
		boolean retorno = false;
		
		try {

			// The user list is loaded first, through UsuarioContadorDaoImpl, before this method
			// opens its own session.
			List<UsuarioContador> usuariosContador = new UsuarioContadorDaoImpl().buscaTodos();
			
			session = HibernateUtil.getSession();
			
			session.beginTransaction();
	        
			// The message is saved before the links so that each MensagemUsuario refers to a
			// persisted message.
			session.save(mensagem);
			
			for(UsuarioContador uc : usuariosContador){
			
				MensagemUsuario mu = new MensagemUsuario();
				mu.setMensagem(mensagem);
				mu.setUsuarioContador(uc);
				
				session.save(mu);
			}
			
			// Commit stores the message and all its links together; if a save fails, the rollback
			// discards all of them.
			session.getTransaction().commit();
			
			retorno = true;
			
		} catch (HibernateException e) {
			System.out.println("Erro no Hibernate");
			e.printStackTrace();
			session.getTransaction().rollback();
		} catch (Exception e) {
			System.out.println("Erro no Hibernate");
			e.printStackTrace();
			session.getTransaction().rollback();
		}finally {
			session.close();
		}

		return retorno;
	}
}
