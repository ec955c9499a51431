/*
 * Saves Erp records and runs the queries that pick which of them are still pending, joined against
 * their Pedido. Each method opens a new Hibernate session from HibernateUtil, keeps it in the
 * session field, does one unit of work and closes it before returning, so the returned Erp objects
 * are detached. Writes run in a transaction that is committed or rolled back, and the queries run
 * inside a transaction begun just before them.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ErpDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Erp;
import br.com.brarania.faturamento.vo.Pedido;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ErpDAOImpl extends AbstractDAOImpl implements ErpDAO, Serializable{

	private static final long serialVersionUID = 879462673730522141L;

	/**
	 * Holds the session of the call in progress; every method replaces it with a new one, so
	 * nothing is carried from one call to the next.
	 */
	private Session session;
	
	public ErpDAOImpl() {
		super(Erp.class);
	}
	
	/**
	 * <p>
	 * Salva um objeto Erp no banco de dados
	 * @param erp
	 * @throws HibernateException
	 */
	@Override
	public void salva(Erp erp) throws HibernateException{
		
		session = HibernateUtil.getSession();
		
		try {
			session.beginTransaction();
			
			// saveOrUpdate inserts an Erp that has no identifier yet and updates one that has one,
			// so one method covers both cases.
			session.saveOrUpdate(erp);
			
			session.getTransaction().commit();
		} catch (HibernateException e) {
			// The rollback has to run before the finally block closes the session; the original
			// exception is then rethrown unchanged.
			session.getTransaction().rollback();
			throw e;
		} finally {
			session.close();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Erp> getPedidoNaoEnviadoProtheus() throws HibernateException {
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		try {
			// Selects pending rows (statusErp 0) whose order either has statusPagamento 1 with a
			// payment form in the listed set, or has a number starting with NE, whatever its
			// payment state.
			Query query = session.createQuery("SELECT erp FROM Erp erp, Pedido pedido " +
					"WHERE erp.pedido = pedido.id AND erp.statusErp = 0 " +
					"AND ( (pedido.statusPagamento = 1 AND pedido.formaPagamento in ('001','009','010', '000')) " +
					"OR pedido.numero like 'NE%')"); 

			List<Erp> lista = query.list();
		
			return lista;
		} finally {
			session.close();
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Erp> getPedidoNaoEnviadoProtheusSemReceita() throws HibernateException {
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		// Complement of getPedidoNaoEnviadoProtheus: pending rows whose order has statusPagamento
		// 1, a payment form outside the same set and an order date after a fixed cutoff; NE orders
		// get no special case here.
		Query query = session.createQuery("SELECT erp FROM Erp erp, Pedido pedido " +
											"WHERE erp.pedido = pedido.id AND erp.statusErp = 0 " +
											"AND pedido.statusPagamento = 1 AND pedido.dataPedido > '2014-01-01 00:00:00.000' " +
											"AND pedido.formaPagamento not in ('001','009','010', '000')"); 

		List<Erp> lista = query.list();

		session.close();
		
		return lista;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Erp> getPedidosSemMI() throws HibernateException {

		// Primeiro dia do mes corrente, a zero hora
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
		
		// Moves the calendar to day 1 of the current month at 00:00:00, so a run at 10:42:05 on
		// the 17th gets the 1st at 00:00:00 as its cutoff; milliseconds are not reset, but the
		// format pattern drops them.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		
		System.out.println("************** Data base: "+sdf.format(cal.getTime()));
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		// DISTINCT is needed because the joins through PedidoProduto and ProdutoSubproduto give
		// one row per matching product and subproduct; an order with two qualifying products would
		// otherwise return its Erp twice.
		Query query = session.createQuery("SELECT DISTINCT erp FROM Erp erp, Certificado certificado, Pedido pedido, Produto produto, PedidoProduto pp, ProdutoSubproduto ps " +
				" WHERE erp.statusMI = 0 AND erp.pedido = pedido.id AND pedido.id = certificado.pedido " +
				" AND certificado.dataVerificacao > '"+sdf.format(cal.getTime())+"' " +
				" AND pedido.id = pp.pk.pedido " +
				" AND produto.id = pp.pk.produto " +
				" AND produto.id = ps.pk.produto AND ps.pk.subproduto in (1,2,3) " +
				" AND certificado.posto in (5777,5673,5691,5701,5703,5711,5661,5665,5667,5675,5699,5705,5663,5681,5689,5717,5659,5695,5697,5657,5685,5713,5669,5671,6475,6394,8731,10811,11145,5755,13195,15089,15091,15093,15095,15097,15099,15101,15103,15105,15107,15109,2059,13793,993,1013,1073,1093,1193,1954,2058,4479,4482,4484,4486,4488,4490,4561,4564,4565,4681,6491,7385,7426,7428,7430,7432,7434,7436,7438,7440,7444,7446,7448,7450,7454,7456,7458,7460,7588,8137,8217,8329,8367,8447,8453,8547,7271,10699,8247,2134,4527,4525,11385,17191,4526,1551,16271,17163,999,4492,10163,5537,9313,8891,5729,18829,15551,18377,18913,18945,18947,18949,18951,18953,18955,18957,18975,18977,18979,18981,19355,19313,19169,7648,7600,5909,6791,6038,5567,5645,11155,6167,6853,6054,6421,5939,6076,5543,5813,13769,18369,6352,6106,7452,20013,20036,20057,20086,5881,6797,6863,8003,10997,10969,18701,200086,20605,20615,20537,20619,20541,20625)"
		); 
			
		List<Erp> lista = query.list();

		session.close();
		
		return lista;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Erp> buscaPorPedido(Pedido pedido) throws HibernateException {
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
      
		Criteria criteria = session.createCriteria(Erp.class);
		// Every Erp linked to the given order, or an empty list when there is none.
		criteria.add(Restrictions.eq("pedido", pedido));
		
		List<Erp> lista = criteria.list();

		session.close();
		
		return lista;
	}
}
