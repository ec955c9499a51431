/*
 * Reads MotivoSolicitacao rows through Hibernate Criteria queries: an exact lookup by descricao,
 * all rows with active ones first, and only the active rows. Each method opens a session from
 * HibernateUtil, stores it in the instance field, begins a transaction, runs the query and closes
 * the session, so the entities it returns are detached.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.MotivoSolicitacaoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.MotivoSolicitacao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class MotivoSolicitacaoDAOImpl extends AbstractDAOImpl implements
		MotivoSolicitacaoDAO, Serializable{

	private static final long serialVersionUID = 3372323835693140237L;
	/**
	 * Reassigned by each query method, so it holds only the session of the most recent call.
	 */
	private Session session;

	public MotivoSolicitacaoDAOImpl() {
		super(MotivoSolicitacao.class);
	}

	@Override
	public MotivoSolicitacao buscaDescricao(String descricao) throws HibernateException {
		MotivoSolicitacao motivoSolicitacao = null;

			session = HibernateUtil.getSession();
			session.beginTransaction();			
			Criteria criteria = session.createCriteria(MotivoSolicitacao.class);
			criteria.add(Restrictions.eq("descricao", descricao));
			// uniqueResult gives null when no row has this descricao and throws if more than one
			// row matches.
			motivoSolicitacao = (MotivoSolicitacao)criteria.uniqueResult();
			session.close();

		return motivoSolicitacao;
	}

	@Override
	public List<MotivoSolicitacao> buscaMotivosOrdemAtivo()
			throws HibernateException {
		List<MotivoSolicitacao> motivos = null;
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session
					.createCriteria(MotivoSolicitacao.class);
			// Sorting the boolean ativo descending puts true before false, so active reasons come
			// first; no second order is set, so the database decides the order within each group.
			criteria.addOrder(Order.desc("ativo"));
			motivos = criteria.list();
		}catch (HibernateException e) {
			e.printStackTrace();
			// The new exception keeps only the message; the original stack trace survives only in
			// the printout above.
			throw new HibernateException(e.getMessage());
		}finally{
			session.close();
		}

		return motivos;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<MotivoSolicitacao> buscaMotivosAtivos()
			throws HibernateException{
		List<MotivoSolicitacao> motivosAtivos = null;
		try{
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(MotivoSolicitacao.class);
			// Keeps only rows whose ativo flag is true; no Order is added, so the list comes back
			// in database order.
			criteria.add(Restrictions.eq("ativo",true));
			motivosAtivos = criteria.list();
		}catch(Exception e){
			e.printStackTrace();
			throw new HibernateException(e.getMessage());
		}finally{
			session.close();
		}
		
		return motivosAtivos;
	}	

}
