/*
 * Counts and looks up Operacao records using HQL that, for each Pagamento, considers only
 * operations whose data equals that payment's latest data. The two counts limit this to one Pedido
 * and then either exclude or require final statuses. The lookup returns a single latest operation
 * for a given payment. Each method opens a session into the shared field and begins a transaction
 * before building its query, and closes the session in finally.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.OperacaoDAO;
import br.com.brarania.faturamento.en.StatusOperacao;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Operacao;
import br.com.brarania.faturamento.vo.Pagamento;

import java.io.Serializable;

import org.hibernate.Query;
import org.hibernate.Session;

public class OperacaoDAOImpl extends AbstractDAOImpl implements OperacaoDAO, Serializable {

	private static final long serialVersionUID = -6670735313455790553L;
	private Session session;

	public OperacaoDAOImpl() {
		super(Operacao.class);
	}

	@Override
	public Long qtdOperacaoesEmAberto(long idPedido) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		// Counts the order's latest operations whose status is none of PROCESSADA, REJEITADA,
		// CANCELADA or ERRO. For example, if payment A's latest operation is GERADA and payment
		// B's is PROCESSADA, the result is 1. When two operations of one payment share the latest
		// data, both are counted.
		String hql = "SELECT COUNT(op) AS qtdOperacaoesEmAberto " + "FROM Operacao op "
				+ "WHERE op.pagamento.pedido.id = :idPedido "
				+ "AND op.data = (SELECT MAX(op2.data) FROM Operacao op2 "
				+ "WHERE op2.pagamento.id = op.pagamento.id) "
				+ "AND op.status NOT IN (:processada, :rejeitada, :cancelada, :erro)";

		try {
			Query consulta = session.createQuery(hql);
			consulta.setParameter("idPedido", idPedido);
			consulta.setParameter("processada", StatusOperacao.PROCESSADA);
			consulta.setParameter("rejeitada", StatusOperacao.REJEITADA);
			consulta.setParameter("cancelada", StatusOperacao.CANCELADA);
			consulta.setParameter("erro", StatusOperacao.ERRO);

			// COUNT in HQL yields a Long, so this cast matches; when nothing matches the count is
			// 0, not null.
			Long qtdOperacaoesEmAberto = (Long) consulta.uniqueResult();

			return qtdOperacaoesEmAberto;
		} finally {
			session.close();
		}
	}

	@Override
	public Long qtdOperacaoesProcessadas(long idPedido) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		
		// Same latest-operation-per-payment rule, but counting only operations whose status is
		// PROCESSADA.
		String hql = "SELECT COUNT(op) AS qtdOperacaoesProcessadas " + "FROM Operacao op "
				+ "WHERE op.pagamento.pedido.id = :idPedido "
				+ "AND op.data = (SELECT MAX(op2.data) FROM Operacao op2 "
				+ "WHERE op2.pagamento.id = op.pagamento.id) "
				+ "AND op.status IN (:processada)";
		
		try {
			Query consulta = session.createQuery(hql);
			consulta.setParameter("idPedido", idPedido);
			consulta.setParameter("processada", StatusOperacao.PROCESSADA);
		
			Long qtdOperacaoesProcessadas = (Long)consulta.uniqueResult();
		
			return qtdOperacaoesProcessadas;
		} finally {
			session.close();
		}
	}

	@Override
	public Operacao buscaUltimaOperacaoBoleto(Pagamento pagamento) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		
		// Ties on the latest data are broken by the CASE rank, which puts ERRO (1) before
		// CANCELADA (2), then REJEITADA, PROCESSADA, GERADA and PENDENTE, with any other status
		// last (7). For example, if a PENDENTE and an ERRO operation share the same timestamp, the
		// ERRO one is returned.
		String hql = "SELECT op1 FROM Operacao op1 " +
				"WHERE op1.pagamento.id = :idPagamento " +
				"AND op1.data = (SELECT MAX(op2.data) FROM Operacao op2 " +
				"WHERE op2.pagamento.id = op1.pagamento.id) " +
				"ORDER BY op1.data DESC," +
				" CASE op1.status" +
				" WHEN :erro THEN 1" +
				" WHEN :cancelada THEN 2" +
				" WHEN :rejeitada THEN 3" +
				" WHEN :processada THEN 4" +
				" WHEN :gerada THEN 5" +
                " WHEN :pendente THEN 6" +
				" ELSE 7 END ";
		
		try {
			Query query = session.createQuery(hql);
			// pagamento must not be null, because its id is read here.
			query.setParameter("idPagamento", pagamento.getId());
			// In this query each status is bound by its name() string.
			query.setParameter("erro", StatusOperacao.ERRO.name());
			query.setParameter("cancelada", StatusOperacao.CANCELADA.name());
			query.setParameter("rejeitada", StatusOperacao.REJEITADA.name());
			query.setParameter("processada", StatusOperacao.PROCESSADA.name());
			query.setParameter("gerada", StatusOperacao.GERADA.name());
			query.setParameter("pendente", StatusOperacao.PENDENTE.name());
			// Limiting the result to one row keeps uniqueResult from throwing when operations tie;
			// a payment with no operations yields null.
			query.setMaxResults(1);
		
			Operacao operacao = (Operacao) query.uniqueResult();
			return operacao;
		} finally {
			session.close();
		}
	}
}
