/*
 * Reads and updates the PontoFenacon points ledger: statements filtered by CPF, kind and month,
 * single-row lookups by order or voucher, sums and balances, and rows close to expiry. Each public
 * method gets a new Session from HibernateUtil, keeps it in the shared session field and closes it
 * before returning, so one instance must not run two of them at once. expirar reads that field and
 * works only while its caller's session is open. A balance is built from several sum queries, each
 * in its own session.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PontoFenaconDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.util.PontoCpfIndicadorDTO;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.PontoFenacon;
import br.com.brarania.faturamento.vo.Voucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * The ledger rows are told apart by the association they carry: an accumulation its pedido, a
 * redemption its resgate, a reversal (estorno) its voucher.
 */
public class PontoFenaconDAOImpl extends AbstractDAOImpl implements PontoFenaconDAO, Serializable {

	private static final long serialVersionUID = -3179425504614337108L;

	/**
	 * Each kind is the name of the association whose presence marks the row. lista passes it to
	 * Restrictions.isNotNull, and soma splices it into HQL as p.<tipo> is not null.
	 */
	private static final String ACUMULO = "pedido";
	private static final String RESGATE = "resgate";
	private static final String ESTORNO = "voucher";
	/**
	 * These HQL fragments compare against :agora, so any query that appends one must bind agora.
	 * VALIDO still counts a row that expires exactly now.
	 */
	private static final String VALIDO = " and p.dataValidade >= :agora";
	private static final String VENCIDO = " and p.dataValidade < :agora";

	private Session session;

	public PontoFenaconDAOImpl() {
		super(PontoFenacon.class);
	}

	@Override
	public List<PontoFenacon> extratoPorCpf(Long cpf) throws HibernateException {
		// Same query as buscarPorCpf: every kind and every date.
		return lista(cpf, null, null, null);
	}

	@Override
	public List<PontoFenacon> extratoPorCpfeMesesAno(Long cpf, Integer mes, Integer ano) throws HibernateException {
		return lista(cpf, null, mes, ano);
	}

	@Override
	public List<PontoFenacon> extratoPorCpfPorResgate(Long cpf) throws HibernateException {
		return lista(cpf, RESGATE, null, null);
	}

	@Override
	public List<PontoFenacon> extratoPorCpfeMesAnoPorResgate(Long cpf, Integer mes, Integer ano) throws HibernateException {
		return lista(cpf, RESGATE, mes, ano);
	}

	@Override
	public List<PontoFenacon> extratoPorCpfPorAcumulo(Long cpf) throws HibernateException {
		return lista(cpf, ACUMULO, null, null);
	}

	@Override
	public List<PontoFenacon> extratoPorCpfeMesAnoPorAcumulo(Long cpf, Integer mes, Integer ano) throws HibernateException {
		return lista(cpf, ACUMULO, mes, ano);
	}

	@Override
	public List<PontoFenacon> extratoEstorno(Long cpf) throws HibernateException {
		return lista(cpf, ESTORNO, null, null);
	}

	@Override
	public List<PontoFenacon> extratoPorCpfMesAnoPorEstorno(Long cpf, Integer mes, Integer ano) throws HibernateException {
		return lista(cpf, ESTORNO, mes, ano);
	}

	@Override
	public List<PontoFenacon> buscarPorCpf(Long cpf) throws HibernateException {
		return lista(cpf, null, null, null);
	}

	@Override
	public List<PontoFenacon> pontosPorAno(Long ano) throws HibernateException {
		// There is no cpf or kind filter. mes null makes lista take the whole calendar year, and
		// intValue narrows the Long year.
		return lista(null, null, null, ano.intValue());
	}

	@Override
	public List<PontoFenacon> pontosAcumulo() throws HibernateException {
		return lista(null, ACUMULO, null, null);
	}

	@Override
	public List<PontoFenacon> pontosResgate() throws HibernateException {
		return lista(null, RESGATE, null, null);
	}

	/**
	 * Rows of the cpf and kind given (null: any), dated in the month of the year given (null
	 * month: the whole year; null year: any date), oldest first.
	 */
	@SuppressWarnings("unchecked")
	private List<PontoFenacon> lista(Long cpf, String tipo, Integer mes, Integer ano) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(PontoFenacon.class);
			if (cpf != null) {
				criteria.add(Restrictions.eq("cpf", cpf));
			}
			if (tipo != null) {
				criteria.add(Restrictions.isNotNull(tipo));
			}
			if (ano != null) {
				// Calendar months are 0-based, hence mes - 1. For mes 3 the range runs from the
				// 1st of March up to, but not including, the 1st of April. With mes null it runs
				// for a full year from the 1st of January. A mes without an ano is ignored.
				Calendar inicio = new GregorianCalendar(ano, mes == null ? Calendar.JANUARY : mes - 1, 1);
				Calendar fim = (Calendar) inicio.clone();
				fim.add(mes == null ? Calendar.YEAR : Calendar.MONTH, 1);
				criteria.add(Restrictions.ge("data", inicio.getTime()));
				criteria.add(Restrictions.lt("data", fim.getTime()));
			}
			criteria.addOrder(Order.asc("data"));
			criteria.addOrder(Order.asc("id"));
			return criteria.list();
		} finally {
			session.close();
		}
	}

	/**
	 * The first accumulation row of the order.
	 */
	@Override
	public PontoFenacon buscarPorPedido(Pedido pedido) throws HibernateException {
		return primeiro(ACUMULO, pedido);
	}

	/**
	 * The redemption row whose resgate used the voucher.
	 */
	@Override
	public PontoFenacon buscarPorVoucher(Voucher voucher) throws HibernateException {
		return primeiro("r.voucher", voucher);
	}

	/**
	 * The reversal row that gave the voucher's points back.
	 */
	@Override
	public PontoFenacon buscarPorVoucherEstorno(Voucher voucher) throws HibernateException {
		return primeiro(ESTORNO, voucher);
	}

	/**
	 * Returns the lowest-id row whose property equals valor, or null. setMaxResults(1) keeps
	 * uniqueResult from throwing when several rows match.
	 */
	private PontoFenacon primeiro(String propriedade, Object valor) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(PontoFenacon.class);
			// The left join to resgate, under alias r, lets buscarPorVoucher reach r.voucher.
			// Being a left join, it still keeps rows without a resgate, which the pedido and
			// voucher lookups need.
			criteria.createAlias(RESGATE, "r", Criteria.LEFT_JOIN);
			criteria.add(Restrictions.eq(propriedade, valor));
			criteria.addOrder(Order.asc("id"));
			criteria.setMaxResults(1);
			return (PontoFenacon) criteria.uniqueResult();
		} finally {
			session.close();
		}
	}

	@Override
	public Double buscarTotalPontosResgatados(Long cpf) throws HibernateException {
		return soma("p.valorPontos", cpf, RESGATE, "");
	}

	@Override
	public Double buscarTotalPontosAcumulados(Long cpf) throws HibernateException {
		return soma("p.valorPontos", cpf, ACUMULO, "");
	}

	@Override
	public Double buscarTotalCampoPontosResgatados(Long cpf) throws HibernateException {
		// Unlike buscarTotalPontosResgatados, this sums the valorResgatado column over
		// accumulation rows instead of valorPontos over redemption rows.
		return soma("p.valorResgatado", cpf, ACUMULO, "");
	}

	@Override
	public Double totalEstorno(Long cpf) throws HibernateException {
		return soma("p.valorPontos", cpf, ESTORNO, "");
	}

	/**
	 * What is left of the accumulation rows whose validity has passed.
	 */
	@Override
	public double buscarTotalPontosVencidos(Long cpf) throws HibernateException {
		return valor(soma("p.valorPontos - p.valorResgatado", cpf, ACUMULO, VENCIDO));
	}

	/**
	 * Accumulated, less redeemed, plus reversed points of the indicador's CPF; 0 for an unknown indicador.
	 */
	@Override
	public double saldoIndicador(long idIndicador) throws HibernateException {
		// Example: 100 accumulated, 30 redeemed and 10 reversed give 80. valor turns each null sum
		// into 0, so a CPF with no rows of some kind still yields a number.
		Long cpf = cpfIndicador(idIndicador);
		if (cpf == null) {
			return 0;
		}
		return valor(buscarTotalPontosAcumulados(cpf)) - valor(buscarTotalPontosResgatados(cpf))
				+ valor(totalEstorno(cpf));
	}

	/**
	 * What is left, by the valorResgatado of each row, of the indicador's accumulation rows still
	 * valid; 0 for an unknown indicador.
	 */
	@Override
	public double saldoIndicadorNovo(long idIndicador) throws HibernateException {
		Long cpf = cpfIndicador(idIndicador);
		// Unlike saldoIndicador, this leaves expired rows out. Valid rows of 50 with 20 redeemed
		// and of 40 with 0 redeemed give 70.
		return cpf == null ? 0 : valor(soma("p.valorPontos - p.valorResgatado", cpf, ACUMULO, VALIDO));
	}

	private Long cpfIndicador(long idIndicador) throws HibernateException {
		// A new IndicadorDAOImpl is created on each call. The result is null when no indicador has
		// the id.
		Indicador indicador = (Indicador) new IndicadorDAOImpl().buscaPorId(idIndicador);
		return indicador == null ? null : indicador.getCpf();
	}

	private static double valor(Double total) {
		return total == null ? 0 : total;
	}

	/**
	 * The sum over the cpf's rows of one kind; null when it has none.
	 */
	private Double soma(String valor, Long cpf, String tipo, String condicao) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			// valor, tipo and condicao are spliced into the HQL text, so they must be this class's
			// expressions and constants. cpf is bound with setLong, which unboxes it, so it must
			// not be null.
			Query query = session.createQuery("select sum(" + valor + ") from PontoFenacon p where p.cpf = :cpf and p."
					+ tipo + " is not null" + condicao);
			query.setLong("cpf", cpf);
			// Only VALIDO and VENCIDO contain :agora, so the timestamp is bound only when a
			// condition is given.
			if (!condicao.isEmpty()) {
				query.setTimestamp("agora", new Date());
			}
			return (Double) query.uniqueResult();
		} finally {
			session.close();
		}
	}

	/**
	 * The CPF's accumulation rows still valid, the first to expire first: the order in which the
	 * programs spend them.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PontoFenacon> buscarPontosDisponives(Long cpf) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Query query = session.createQuery("from PontoFenacon p where p.cpf = :cpf and p.pedido is not null" + VALIDO
					+ " order by p.dataValidade, p.id");
			query.setLong("cpf", cpf);
			// The cut-off is the moment of the call, so rows already expired are left out even
			// when points remain on them.
			query.setTimestamp("agora", new Date());
			return query.list();
		} finally {
			session.close();
		}
	}

	/**
	 * Accumulation rows with points left that expire within the next 30 days, the first to
	 * expire first.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PontoFenacon> buscarPontosExpirar() throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			// Calls expirar with a 30-day window while this method's session is held in the field.
			Query query = expirar("select p from PontoFenacon p", 30, " order by p.dataValidade, p.id");
			return query.list();
		} finally {
			session.close();
		}
	}

	/**
	 * Per CPF, the points left that expire within the next periodo days.
	 */
	@Override
	public List<PontoCpfIndicadorDTO> buscarPontosExpirar(int periodo) throws HibernateException {
		List<PontoCpfIndicadorDTO> pontos = new ArrayList<PontoCpfIndicadorDTO>();
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Query query = expirar("select p.cpf, sum(p.valorPontos - p.valorResgatado) from PontoFenacon p", periodo,
					" group by p.cpf order by p.cpf");
			for (Object linha : query.list()) {
				Object[] colunas = (Object[]) linha;
				// Each row is [cpf, summed remainder]. intValue drops the fraction, so 12.7 points
				// are reported as 12.
				pontos.add(new PontoCpfIndicadorDTO((Long) colunas[0], ((Double) colunas[1]).intValue()));
			}
		} finally {
			session.close();
		}
		return pontos;
	}

	/**
	 * Builds the expiry query on the session field, so the caller must have opened one first. It
	 * matches accumulation rows with points left whose dataValidade lies between now and now plus
	 * dias days. The upper bound is inclusive and keeps the current time of day.
	 */
	private Query expirar(String select, int dias, String fim) {
		Calendar limite = Calendar.getInstance();
		// A negative dias puts limite before now, so the query matches nothing.
		limite.add(Calendar.DAY_OF_MONTH, dias);
		Query query = session.createQuery(select + " where p.pedido is not null and p.valorPontos > p.valorResgatado"
				+ VALIDO + " and p.dataValidade <= :limite" + fim);
		query.setTimestamp("agora", new Date());
		query.setTimestamp("limite", limite.getTime());
		return query;
	}

	@Override
	public void atualizarVarios(ArrayList<PontoFenacon> pontos) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			// All updates share one transaction. A HibernateException on any row rolls back every
			// update and is rethrown.
			for (PontoFenacon ponto : pontos) {
				session.update(ponto);
			}
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		} finally {
			session.close();
		}
	}
}
