package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PedidoDAO;
import br.com.brarania.faturamento.en.FormaPagamento;
import br.com.brarania.faturamento.en.StatusBry;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Acesso;
import br.com.brarania.faturamento.vo.Erp;
import br.com.brarania.faturamento.vo.LiberacaoPedido;
import br.com.brarania.faturamento.vo.Pedido;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.PersistenceException;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;

/**
 * statusPagamento: 0 unpaid, 1 paid. statusGar: 0 not sent (the default), 1 sent to GAR, 2
 * released in GAR, 3 issued in GAR. The numero prefix marks the kind of order (SG: Gold support).
 * Lists come in ascending id order.
 */
public class PedidoDAOImpl extends AbstractDAOImpl implements PedidoDAO, Serializable {

	/**
	 * statusPagamento and statusGar values are compared as plain ints, so these constants must
	 * match the numbers stored in the columns.
	 */
	private static final long serialVersionUID = 3807541625045669431L;

	private static final int NAO_PAGO = 0;
	private static final int PAGO = 1;
	private static final int NAO_ENVIADO = 0;
	private static final int ENVIADO = 1;
	private static final int LIBERADO = 2;
	private static final int EMITIDO = 3;
	/**
	 * Property path through the order's usuarioContador association. The two contador queries
	 * compare it with a Long.
	 */
	private static final String CONTADOR = "usuarioContador.idUsuarioContador";

	private Session session;

	public PedidoDAOImpl() {
		super(Pedido.class);
	}

	@Override
	public Pedido buscaPorNumero(String numero) throws HibernateException {
		// Null when no order has the numero. Two orders sharing one make uniqueResult throw.
		return (Pedido) unico("SELECT p FROM Pedido p WHERE p.numero = :numero", numero);
	}

	@Override
	public List<Pedido> getPedidoNaoPago() throws HibernateException {
		return lista(Restrictions.eq("statusPagamento", NAO_PAGO));
	}

	/** statusGar 2. */
	@Override
	public List<Pedido> getPedidoLiberadoGAR() throws HibernateException {
		return lista(Restrictions.eq("statusGar", LIBERADO));
	}

	/** statusGar 3. */
	@Override
	public List<Pedido> getPedidoEmitidoGAR() throws HibernateException {
		return lista(Restrictions.eq("statusGar", EMITIDO));
	}

	@Override
	public void inserePedido(Pedido pedido) throws HibernateException {
		adiciona(pedido);
	}

	/** The inherited adiciona is raw-typed here, so it saves the Erp too. */
	@Override
	public void insereErp(Pedido pedido) throws HibernateException {
		adiciona(new Erp(pedido));
	}

	@Override
	public Pedido busca(Long id) throws HibernateException {
		return (Pedido) buscaPorId(id);
	}

	/** Inserts a new order or updates a saved one. */
	@Override
	public void salva(Pedido pedido) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			session.saveOrUpdate(pedido);
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}

	/** Paid with statusGar 0. */
	@Override
	public List<Pedido> getPedidoPagoGARNaoEnviado() throws HibernateException {
		return lista(Restrictions.eq("statusPagamento", PAGO), Restrictions.eq("statusGar", NAO_ENVIADO));
	}

	/** False when the release could not be saved. */
	@Override
	public boolean insereLiberacao(LiberacaoPedido liberacao) throws HibernateException {
		try {
			adiciona(liberacao);
			return true;
		} catch (PersistenceException e) {
			return false;
		}
	}

	@Override
	public List buscaTodosRegistrosLiberacao(Acesso acesso) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(LiberacaoPedido.class);
			criteria.add(Restrictions.eq("acesso", acesso));
			criteria.addOrder(Order.asc("id"));
			return criteria.list();
		} finally {
			session.close();
		}
	}

	/**
	 * Writes only the pedido's statusGar to the row of its id; false when no row has that id or
	 * the update fails.
	 */
	@Override
	public boolean alteraStatusGAR(Pedido pedido) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Pedido p SET p.statusGar = :status WHERE p.id = :id");
			query.setParameter("status", pedido.getStatusGar());
			query.setParameter("id", pedido.getId());
			boolean alterado = query.executeUpdate() == 1;
			session.getTransaction().commit();
			return alterado;
		} catch (PersistenceException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			return false;
		} finally {
			session.close();
		}
	}

	@Override
	public String novoNumeroPedidoHA() throws HibernateException {
		return novoNumero("HA");
	}

	/** Sent to GAR (statusGar 1), awaiting its release. */
	@Override
	public List<Pedido> getPedidosParaConsultaGAR() throws HibernateException {
		return lista(Restrictions.eq("statusGar", ENVIADO));
	}

	@Override
	public String novoNumeroPedidoSG() throws HibernateException {
		return novoNumero("SG");
	}

	/** Released in GAR (statusGar 2) and still without a certificate. */
	@Override
	public List<Pedido> getPedidosParaConsultaPosto() throws HibernateException {
		// isEmpty checks the certificados collection with a subquery, so an order with even one
		// certificate is left out.
		return lista(Restrictions.eq("statusGar", LIBERADO), Restrictions.isEmpty("certificados"));
	}

	/** Paid by card (FormaPagamento codes of the card brands) and without a LiberacaoPedido. */
	@Override
	public List<Pedido> getPedidosParaLiberarCartao() throws HibernateException {
		// Ids of every order that has any LiberacaoPedido. One release is enough to exclude the
		// order from the card list.
		DetachedCriteria liberados = DetachedCriteria.forClass(LiberacaoPedido.class).setProjection(Projections.property("pedido.id"));
		return lista(Restrictions.eq("statusPagamento", PAGO), Restrictions.in("formaPagamento", FormaPagamento.VISA.getCodigo(),
				FormaPagamento.MASTERCARD.getCodigo(), FormaPagamento.AMEX.getCodigo(), FormaPagamento.DINERS.getCodigo(),
				FormaPagamento.VISA_ELECTRON.getCodigo(), FormaPagamento.MASTERCARD_MAESTRO.getCodigo()), Subqueries.propertyNotIn("id", liberados));
	}

	@Override
	public String novoNumeroPedidoFQ() throws HibernateException {
		return novoNumero("FQ");
	}

	@Override
	public String novoNumeroPedidoVE() throws HibernateException {
		return novoNumero("VE");
	}

	@Override
	public String novoNumeroPedidoAV() throws HibernateException {
		return novoNumero("AV");
	}

	@Override
	public String novoNumeroPedidoNE() throws HibernateException {
		return novoNumero("NE");
	}

	@Override
	public List<Pedido> verificarPedidosPagosPorPessoa(Long cnpjCpf) {
		return lista(Restrictions.eq("pessoa.cnpjCpf", cnpjCpf), Restrictions.eq("statusPagamento", PAGO));
	}

	/** The contador is the id of the order's UsuarioContador. */
	@Override
	public List<Pedido> listarPorContador(Integer contador) {
		// contador must not be null, or longValue throws before any query runs.
		return lista(Restrictions.eq(CONTADOR, contador.longValue()));
	}

	/** The latest release (highest id) of the order with that numero, or null. */
	@Override
	public LiberacaoPedido buscaLiberacao(String numeroPedido) {
		return (LiberacaoPedido) unico("SELECT l FROM LiberacaoPedido l WHERE l.id = "
				+ "(SELECT MAX(m.id) FROM LiberacaoPedido m WHERE m.pedido.numero = :numero)", numeroPedido);
	}

	/** The SG (Gold support) orders of the pessoa. */
	@Override
	public List<Pedido> buscaPedidoClienteGold(Long cpfCnpj) throws HibernateException {
		// Matches the numeros that novoNumeroPedidoSG writes: "SG" followed by digits.
		return lista(Restrictions.eq("pessoa.cnpjCpf", cpfCnpj), Restrictions.like("numero", "SG%"));
	}

	/** On pessoa.cnpjCpf. */
	@Override
	public List<Pedido> buscaPedidoCPF(Long cpf) throws HibernateException {
		return lista(Restrictions.eq("pessoa.cnpjCpf", cpf));
	}

	/** Updates every order in one transaction: when one fails, none is changed and the error is thrown. */
	@Override
	public void atualizaVarios(ArrayList<Pedido> pedidos) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			for (Pedido pedido : pedidos) {
				// update reattaches each detached order, and its SQL runs at commit. Two instances
				// with the same id in the list make update throw.
				session.update(pedido);
			}
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}

	@Override
	public String novoNumeroPedidoCL() throws HibernateException {
		return novoNumero("CL");
	}

	/** SG orders whose dataVencimento falls on the day that is dias days from today. */
	@Override
	public List<Pedido> pedidoGoldValidade(int dias) throws HibernateException {
		Calendar hoje = Calendar.getInstance();
		// The calendar is lenient, so a day past the month's end rolls over. On the 30th of a
		// 31-day month with dias 3, inicio is the 2nd of the next month. A negative dias counts
		// back.
		Calendar inicio = new GregorianCalendar(hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH) + dias);
		// Half-open day range: from midnight of that day up to, not including, the next midnight.
		return lista(Restrictions.like("numero", "SG%"), dentro("dataVencimento", inicio, Calendar.DAY_OF_MONTH));
	}

	/** The order whose numero is the pedidoAnterior of the order numeroPedido, or null. */
	@Override
	public Pedido buscaPedidoAnterior(String numeroPedido) throws HibernateException {
		// An order with a null pedidoAnterior matches no row, so the result is null. A numero held
		// by two orders makes uniqueResult throw.
		return (Pedido) unico("SELECT anterior FROM Pedido pedido, Pedido anterior "
				+ "WHERE pedido.numero = :numero AND anterior.numero = pedido.pedidoAnterior", numeroPedido);
	}

	@Override
	public List<Pedido> buscaPedidoCPFSemContador(Long cpf) throws HibernateException {
		return lista(Restrictions.eq("pessoa.cnpjCpf", cpf), Restrictions.isNull("usuarioContador"));
	}

	/** Month 1 to 12 of dataPedido. */
	@Override
	public List<Pedido> listarPorContadorSemHAeSG(Integer contador, Integer mes, Integer ano) {
		// Calendar months start at 0, hence mes - 1. With mes 3, the range runs from the 1st of
		// March up to, not including, the 1st of April.
		return lista(Restrictions.eq(CONTADOR, contador.longValue()), Restrictions.not(Restrictions.like("numero", "HA%")),
				Restrictions.not(Restrictions.like("numero", "SG%")), dentro("dataPedido", new GregorianCalendar(ano, mes - 1, 1), Calendar.MONTH));
	}

	/** On pessoa.cnpjCpf. */
	@Override
	public List<Pedido> buscaPedidoPorComprador(Long cpfCnpj) throws HibernateException {
		return lista(Restrictions.eq("pessoa.cnpjCpf", cpfCnpj));
	}

	@Override
	public List<Pedido> buscaPedidoPeloCPFDoIndicador(String cpf) throws HibernateException {
		return lista(Restrictions.eq("cpfIndicador", cpf));
	}

	/** statusBry AGUARDANDO. */
	@Override
	public List<Pedido> buscarBryPendentes() throws HibernateException {
		return lista(Restrictions.eq("statusBry", StatusBry.AGUARDANDO));
	}

	/** On pessoa.cnpjCpf; the cpf must be digits only. */
	@Override
	public List<Pedido> buscaPedidoPorCpf(String cpf) throws HibernateException {
		// Long.valueOf throws NumberFormatException for anything but an optional sign and digits.
		// Leading zeros do not survive in the Long.
		return lista(Restrictions.eq("pessoa.cnpjCpf", Long.valueOf(cpf)));
	}

	/** Orders meeting every filter; "pessoa" aliases the order's Pessoa. */
	@SuppressWarnings("unchecked")
	private List<Pedido> lista(Criterion... filtros) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(Pedido.class);
			// createAlias makes an inner join, so orders without a pessoa never appear in these
			// lists. The alias is what lets filters name "pessoa.cnpjCpf".
			criteria.createAlias("pessoa", "pessoa");
			for (Criterion filtro : filtros) {
				criteria.add(filtro);
			}
			// Sorting by id keeps the lists in insertion order for callers that page or compare
			// them.
			criteria.addOrder(Order.asc("id"));
			return criteria.list();
		} finally {
			session.close();
		}
	}

	/** The property falls in the day or month (unidade) that starts at inicio. */
	private static Criterion dentro(String propriedade, Calendar inicio, int unidade) {
		// The clone leaves the caller's inicio untouched. The end is exclusive, so a value exactly
		// at fim falls in the next unit.
		Calendar fim = (Calendar) inicio.clone();
		fim.add(unidade, 1);
		return Restrictions.and(Restrictions.ge(propriedade, inicio.getTime()), Restrictions.lt(propriedade, fim.getTime()));
	}

	/**
	 * As SolicitacaoDAOImpl.novoNumeroPedidoFQ, on Pedido numeros: the one of highest id with the
	 * prefix plus one, padded to five digits; prefix + "00001" when there is none.
	 */
	private String novoNumero(String prefixo) throws HibernateException {
		// The order picked is the one with the highest id, not the highest number. A numero
		// inserted out of sequence decides the next one.
		Pedido ultimo = (Pedido) unico("SELECT p FROM Pedido p WHERE p.id = "
				+ "(SELECT MAX(q.id) FROM Pedido q WHERE q.numero LIKE :numero)", prefixo + "%");
		if (ultimo == null) {
			return prefixo + "00001";
		}
		// Every prefix has two letters, so the digits start at index 2. HA00041 gives HA00042.
		// %05d only pads, so after 99999 the next is HA100000. A non-numeric suffix makes parseInt
		// throw.
		return prefixo + String.format("%05d", Integer.parseInt(ultimo.getNumero().substring(2)) + 1);
	}

	/** The one result, or null, of the HQL given with its :numero parameter. */
	private Object unico(String hql, String numero) throws HibernateException {
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Query query = session.createQuery(hql);
			query.setParameter("numero", numero);
			// Null when nothing matches. More than one row makes uniqueResult throw.
			return query.uniqueResult();
		} finally {
			session.close();
		}
	}
}
