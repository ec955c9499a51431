/*
 * Generic Hibernate data access for one entity class, fixed at construction. Every method takes a
 * fresh session from HibernateUtil, begins a transaction, runs a single save, update, delete or
 * criteria query, and closes the session in a finally block. Writes commit on success and roll
 * back on HibernateException before rethrowing. Reads begin a transaction but return without
 * committing it. adiconaTodosObjetosResgate writes a linked group of redemption objects in one
 * transaction, so either all of them are stored or none is.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.AbstractDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.PontoFenacon;
import br.com.brarania.faturamento.vo.Resgate;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;
import br.com.brarania.faturamento.vo.Voucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;

/**
 * @param <T> VO
 * @param <PK> Primary Key 
 */

public class AbstractDAOImpl<T, PK extends Serializable> implements AbstractDAO<T, Serializable> {

	/**
	 * Entity type used by session.get and createCriteria in the lookup methods; subclasses pass
	 * their own class through the constructor.
	 */
	private Class<T> classe;
	/**
	 * Reassigned at the start of every method and closed in its finally block, so it only ever
	 * refers to the session of the most recent call.
	 */
	private Session session;

	public AbstractDAOImpl(Class<T> classe) {
		this.classe = classe;
	}

	@Override
	public void adiciona(T objeto) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			session.save(objeto);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			// Rolling back before rethrowing keeps a failed save from leaving a half-open
			// transaction; unlike modifica and exclui, the rethrown exception carries only the
			// message, not the original cause.
			session.getTransaction().rollback();
			e.printStackTrace();
			throw new HibernateException(e.getMessage());
		} finally {
			session.close();
		}
	}

	@Override
	public void modifica(T objeto) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			session.update(objeto);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			throw e;
		}finally{
			session.close();
		}
	}

	@Override
	public void exclui(T objeto) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			session.delete(objeto);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			throw e;
		}finally{
			session.close();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public T buscaPorId(Serializable id) throws HibernateException {
		T objeto = null;
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			// Returns null when no row has that id.
			objeto = session.get(classe, id);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw e;
		}finally{
			session.close();
		}
		return objeto;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<T> buscaTodos() throws HibernateException {
		List<T> lista = null;
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(classe);
			// Unordered; an empty table gives an empty list.
			lista = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
			throw e;
		}finally{
			session.close();
		}
		return lista;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<T> buscaTodosLimite(int limite) throws HibernateException {
		List<T> lista = null;
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(classe);
			// Sorting by the entity's "id" property descending makes the limit keep the newest
			// ids, e.g. limite 10 returns the ten highest ids; the entity must have a property
			// named id.
			criteria.addOrder(Order.desc("id"));
			criteria.setMaxResults(limite);
			lista = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
			throw e;
		}finally{
			session.close();
		}
		return lista;
	}
	
	@Override
	public void adiconaTodosObjetosResgate(HashMap<String, Object> map) throws HibernateException{
		// The casts run before the session opens, so a value of the wrong type in the map fails
		// here with nothing written.
		Resgate resgate = (Resgate) map.get("resgate");
		PontoFenacon pontoFenacon = (PontoFenacon) map.get("pontoFenacon");
		Solicitacao solicitacao = (Solicitacao) map.get("solicitacao");
		Voucher voucher = (Voucher) map.get("voucher");
		SolicitacaoProduto solicitacaoProduto = (SolicitacaoProduto) map.get("solicitacaoProduto");
		@SuppressWarnings("unchecked")
		ArrayList<PontoFenacon> pontosAtualizar = (ArrayList<PontoFenacon>) map.get("pontosAtualizar");
		
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			
			// Solicitacao is persisted first because the product row and the voucher both point to
			// it.
			session.persist(solicitacao);
			
			// Each link is set before its persist so the reference is filled when the row is
			// written; resgate needs the voucher and pontoFenacon needs the resgate, which fixes
			// this order.
			solicitacaoProduto.getPk().setSolicitacao(solicitacao);
			session.persist(solicitacaoProduto);
			
			voucher.setSolicitacao(solicitacao);
			session.persist(voucher);
			
			resgate.setVoucher(voucher);
			session.persist(resgate);
			
			pontoFenacon.setResgate(resgate);
			session.persist(pontoFenacon);
			
			// The point updates share the same transaction, so a failure here also undoes the
			// inserts above; a missing list throws inside the try and is rolled back.
			for (PontoFenacon pontoAtualizar : pontosAtualizar) {
				session.update(pontoAtualizar);
			}
			
			session.getTransaction().commit();
			
		} catch (Exception e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			// Any exception, including runtime ones such as a null object from the map, is wrapped
			// in a HibernateException with no message and the original as its cause.
			throw new HibernateException(null, e);
		} finally {
			session.close();
		}
	}

}
