/*
 * Queries requests (Solicitacao) through Hibernate Criteria and HQL, each method opening its own
 * session from HibernateUtil into the shared field. It also derives the next franchise order
 * number. Franchise requests are the ones whose notaEmpenho starts with "FQ". novoNumeroPedidoFQ
 * reads the newest such request and increments its numeric suffix. Some methods close the session
 * in finally, while others close it only after a successful query.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.SolicitacaoDAO;
import br.com.brarania.faturamento.en.StatusSolicitacao;
import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Solicitacao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SolicitacaoDAOImpl extends AbstractDAOImpl implements SolicitacaoDAO, Serializable {

	private static final long serialVersionUID = 4357330953280286920L;
	private Session session;
	
	public SolicitacaoDAOImpl() {
		super(Solicitacao.class);
	}
	
	/**
	 * Matches the pedidoAnterior field exactly against the given order number.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Solicitacao> buscaPorPedidoAnterior(String nuPedido) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Solicitacao.class);
		criteria.add(Restrictions.eq("pedidoAnterior", nuPedido));
		
		List<Solicitacao> sols = criteria.list();
		
		this.session.close();
		
		return sols;
	}
	
	/**
	 * A pending franchise request has status SOLICITADO and a notaEmpenho starting with "FQ".
	 */
	@Override
	public List<Solicitacao> buscarFranquiasPendentes() throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Solicitacao.class);
		criteria.add(Restrictions.eq("status", StatusSolicitacao.SOLICITADO));
		criteria.add(Restrictions.like("notaEmpenho", "FQ%"));
		
		List<Solicitacao> sols = criteria.list();
		
		this.session.close();
		
		return sols;
	}
	
	/**
	 * Matches the client name as a substring anywhere, case as the database compares it, newest id
	 * first.
	 */
	@Override
	public List<Solicitacao> buscarPorCliente(String cliente) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Solicitacao.class);
		criteria.add(Restrictions.like("nomeCliente", cliente, MatchMode.ANYWHERE));
		criteria.addOrder(Order.desc("id"));
		
		List<Solicitacao> sols = criteria.list();
		
		this.session.close();
		
		return sols;
	}
	
	/**
	 * Exact match on notaEmpenho; several requests may share it, hence the list.
	 */
	@Override
	public List<Solicitacao> buscarPorNotaEmpenho(String notaEmpenho) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Solicitacao.class);
		criteria.add(Restrictions.eq("notaEmpenho", notaEmpenho));
		
		List<Solicitacao> sols = criteria.list();
		
		this.session.close();
		
		return sols;
	}
	
	/**
	 * Example: the newest FQ request, by id, has "FQ00041", so its suffix 41 becomes 42 and the
	 * method returns "FQ00042". With no FQ request it returns "FQ00001". The highest id is used,
	 * not the highest number.
	 */
	@Override
	public String novoNumeroPedidoFQ() throws HibernateException {
		
		String novoNumero = "FQ00001";
		List<Solicitacao> lista = null;
		
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Solicitacao.class);
			criteria.add(Restrictions.like("notaEmpenho", "FQ%"));
			criteria.addOrder(Order.desc("id"));
			
			lista = criteria.list();
		}  catch (HibernateException e) {
		     throw new HibernateException(e.getMessage());
		} finally{
		     session.close();
		}
		
		// The increment runs after the session is closed because only the string value of the
		// list's first element is read.
		if(lista != null && !lista.isEmpty()) {
			
			String ultimoNumero = lista.get(0).getNotaEmpenho();
			
			// Everything after "FQ" must parse as an integer, or NumberFormatException is thrown.
			// %05d pads to five digits, but 100000 and above print in full, for example
			// "FQ100000".
			Integer numerico = Integer.parseInt(ultimoNumero.substring(2, ultimoNumero.length()));
			
			numerico = numerico +1;
			
			novoNumero = "FQ" + String.format("%05d", numerico);
		}
		
		return novoNumero;
	}
	
	/**
	 * Returns at most limite non-FRANQUIA requests, newest id first.
	 */
	@Override
	public List<Solicitacao> buscaTodosSemFranquia(int limite) throws HibernateException {
		
		List<Solicitacao> lista = null;
		
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			
			Criteria criteria = session.createCriteria(Solicitacao.class);
			criteria.add(Restrictions.ne("tipo", TipoVoucher.FRANQUIA));
			criteria.addOrder(Order.desc("id"));
			criteria.setMaxResults(limite);
			
			lista = criteria.list();
			
		}  catch (HibernateException e) {
			e.printStackTrace();
			throw e;
		} finally{
		     session.close();
		}
		
		return lista;
	}

	/**
	 * Binds the enum as an HQL parameter and orders by request date, newest first.
	 */
	@Override
	public List<Solicitacao> buscaPorTipoVoucher(TipoVoucher tipoVoucher) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		
		String hql = "SELECT solicitacao FROM Solicitacao solicitacao WHERE solicitacao.tipo = :tipoVoucher ORDER BY solicitacao.dataSolicitacao DESC";
		Query query = session.createQuery(hql);

		query.setParameter("tipoVoucher", tipoVoucher);

		List<Solicitacao> solicitacaos = query.list();

		session.close();

		return solicitacaos;
	}

	
}
