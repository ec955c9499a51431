/*
 * Finds the Pagamento with the highest id for a given Pedido through an HQL correlated subquery,
 * opening a session from HibernateUtil into the instance field and closing it in finally.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PagamentoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Pagamento;
import br.com.brarania.faturamento.vo.Pedido;

import java.io.Serializable;

import org.hibernate.Query;
import org.hibernate.Session;

public class PagamentoDAOImpl extends AbstractDAOImpl implements PagamentoDAO,
		Serializable {

	private static final long serialVersionUID = 5652783511411041972L;
	private Session session;

	public PagamentoDAOImpl() {
		super(Pagamento.class);
	}

	@Override
	public Pagamento buscaUltimoPagamento(Pedido pedido) {
		session = HibernateUtil.getSession();
		session.beginTransaction();

		// Takes the payment with the largest id for the order: if the order's payments have ids 4,
		// 9 and 7, payment 9 is returned. An order with no payments yields null.
		String sql = "SELECT p1 FROM Pagamento p1 "
				+ "WHERE p1.pedido.id = :idPedido "
				+ "AND p1.id = (SELECT MAX(p2.id) FROM Pagamento p2 "
				+ "WHERE p2.pedido.id = p1.pedido.id)";
		try {
			Query query = session.createQuery(sql);
			query.setParameter("idPedido", pedido.getId());

			Pagamento pagamento = (Pagamento) query.uniqueResult();
			return pagamento;
		} finally {
			session.close();
		}
	}
}
