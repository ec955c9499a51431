/*
 * Reads and writes Voucher entities with Hibernate: lookups by code, batch, order, request or
 * user, a filtered search, a count, and inserts of one or many vouchers. Each method opens a fresh
 * session from HibernateUtil, begins a transaction and closes the session in a finally block. Only
 * the two write methods commit; on failure they roll back and rethrow. Returned entities are
 * detached.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.VoucherDAO;
import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;
import br.com.brarania.faturamento.vo.Voucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class VoucherDAOImpl extends AbstractDAOImpl implements VoucherDAO,
		Serializable {

	private static final long serialVersionUID = 1687398156994737362L;
	/**
	 * Reassigned by every method before use.
	 */
	private Session session;

	public VoucherDAOImpl() {
		super(Voucher.class);
	}

	@Override
	public Voucher buscaPorCodigo(String codigo) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class);
			criteria.add(Restrictions.eq("codigo", codigo));
			Voucher voucher = (Voucher) criteria.uniqueResult();
			return voucher;
		} finally {
			session.close();
		}
	}

	@Override
	public List<Voucher> listarPorLote(String codLote) throws HibernateException {
		List<Voucher> lista;
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class);
			// Filters on idLote; a lote code with no vouchers gives an empty list.
			criteria.add(Restrictions.eq("idLote", codLote));
			lista = criteria.list();
		} finally {
			session.close();
		}
		return lista;
	}

	@Override
	public Produto buscaProdutoVoucher(Voucher voucher) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Query query = session
					.createQuery("FROM SolicitacaoProduto WHERE idSolicitacao = :id");
			// Matches SolicitacaoProduto rows by the id of the voucher's solicitacao, so the
			// voucher must already reference a Solicitacao.
			query.setInteger("id", voucher.getSolicitacao().getId());
			SolicitacaoProduto solicitacaoProduto = (SolicitacaoProduto) query
					.uniqueResult();
			// Reads the produto through the composite key while the session is still open, because
			// the return value is computed before finally runs. If no SolicitacaoProduto row
			// matches, the result is null and this call throws NullPointerException.
			return solicitacaoProduto.getPk().getProduto();
		} finally {
			session.close();
		}
	}

	@Override
	public void insereVoucher(Voucher voucher) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			// saveOrUpdate saves a new voucher or updates a detached one, within the transaction
			// committed on the next line.
			session.saveOrUpdate(voucher);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			// Rolls back so no partial write remains, then rethrows so the caller sees the
			// original HibernateException.
			session.getTransaction().rollback();
			throw e;
		} finally {
			session.close();
		}
	}

	@Override
	public Long ultimoId() {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class);
			// rowCount turns the query into a count of Voucher rows: with 42 vouchers stored, the
			// method returns 42, whatever their identifiers are.
			criteria.setProjection(Projections.rowCount());
			Long uid = (Long) criteria.uniqueResult();
			return uid;
		} finally {
			session.close();
		}
	}

	@Override
	public Voucher buscaPorPedidoUtilizacao(String nuPedido)
			throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			// The sub-criteria on pedido makes the numero restriction apply to the associated
			// Pedido, while the query still returns Voucher roots.
			Criteria criteria = session.createCriteria(Voucher.class).createCriteria(
					"pedido");
			criteria.add(Restrictions.eq("numero", nuPedido));
			Voucher voucher = (Voucher) criteria.uniqueResult();
			return voucher;
		} finally {
			session.close();
		}
	}

	@Override
	public Voucher buscaPorPedidoAnterior(String nuPedido)
			throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class).createCriteria(
					"solicitacao");
			criteria.add(Restrictions.eq("pedidoAnterior", nuPedido));
			// Capping the query at one row keeps uniqueResult from throwing when several vouchers
			// share the same previous order. No ordering is set, so which voucher comes back is
			// not fixed.
			criteria.setMaxResults(1);
			Voucher voucher = (Voucher) criteria.uniqueResult();
			return voucher;
		} finally {
			session.close();
		}
	}

	@Override
	public List<Voucher> buscaPorUsuario(int idUsuario) throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class).createCriteria(
					"solicitacao");

			// An id of 0 skips the filter and returns vouchers of all users. Otherwise, the user
			// must be the request's solicitante or autorizador.
			if (idUsuario != 0) {
				criteria.add(Restrictions.or(Restrictions.eq("solicitante", idUsuario),
						Restrictions.eq("autorizador", idUsuario)));
			}
			criteria.addOrder(Order.desc("dataSolicitacao"));
			// Newest requests come first, limited to 160 vouchers.
			criteria.setMaxResults(160);
			List<Voucher> lista = criteria.list();

			return lista;
		} finally {
			session.close();
		}
	}

	@Override
	public List<Voucher> buscaPorFiltros(List<TipoVoucher> tipos,
			List<StatusVoucher> status, Date[] dataEmissao, Date[] dataUtilizacao,
			Date[] dataValidade) throws HibernateException {

		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class);
			// Each null argument drops its filter, so passing nulls for all of them returns every
			// voucher.
			if (tipos != null)
				criteria.add(Restrictions.in("tipo", tipos));

			if (status != null)
				criteria.add(Restrictions.in("status", status));

			// Each date array needs at least two entries: index 0 is the lower bound and index 1
			// the upper bound, both inclusive. For example, {start, end} keeps the vouchers
			// emitted within that span.
			if (dataEmissao != null)
				criteria.add(Restrictions.between("dataEmissao", dataEmissao[0],
						dataEmissao[1]));

			if (dataUtilizacao != null)
				criteria.add(Restrictions.between("dataUtilizacao", dataUtilizacao[0],
						dataUtilizacao[1]));

			if (dataValidade != null)
				criteria.add(Restrictions.between("dataValidade", dataValidade[0],
						dataValidade[1]));

			// Newest emission first.
			criteria.addOrder(Order.desc("dataEmissao"));
			List<Voucher> lista = criteria.list();

			return lista;
		} finally {
			session.close();
		}
	}

	@Override
	public List<Voucher> buscaPorSolicitacao(Solicitacao solicitacao)
			throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class);
			criteria.add(Restrictions.eq("solicitacao", solicitacao));
			List<Voucher> vouchers = criteria.list();
			return vouchers;
		} finally {
			session.close();
		}
	}

	@Override
	public void adicionaVarios(ArrayList<Voucher> lista) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			// All vouchers go into one transaction, so a failure on any of them rolls back the
			// whole batch. An empty list commits nothing.
			for (Voucher voucher : lista) {
				session.save(voucher);
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			throw e;
		} finally {
			session.close();
		}
	}

	@Override
	public List<Voucher> listaPedidoAnterior(String nuPedido)
			throws HibernateException {
		List<Voucher> vouchers;
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Voucher.class).createCriteria(
					"solicitacao");
			// Uses the same previous-order filter as buscaPorPedidoAnterior but without a row cap,
			// so it returns every matching voucher.
			criteria.add(Restrictions.eq("pedidoAnterior", nuPedido));
			vouchers = criteria.list();
		} finally {
			session.close();
		}
		return vouchers;
	}

	@Override
	public List<String> listarTodosPorLote() throws HibernateException {
		session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			List<String> lista;
			Query qry = session
					.createQuery("select distinct(idLote) from Voucher where idLote is not null");
			lista = qry.list();
			return lista;
		} finally {
			session.close();
		}
	}
}
