/*
 * Reads PedidoProduto rows through Hibernate and turns them into billing and commission reports
 * made of RelatorioFinanceiro objects. Each method follows the same steps. It takes a session from
 * HibernateUtil into the shared session field and begins a transaction. It then runs one HQL or
 * native SQL query whose parameters come from its arguments or from a FiltroRelatorioFinanceiro,
 * and closes the session in finally. The report queries join each line to its pedido's
 * certificados and to the product's partner or post commission rows, keep only the commission row
 * in force on the order date, and filter on the certificate's verification or emission date. They
 * differ in how they group rows (by partner, post, month or not at all), which posts they admit,
 * and whether they exclude orders paid with the VOUCHER_GARANTIA payment form.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PedidoProdutoDAO;
import br.com.brarania.faturamento.en.FormaPagamento;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.FiltroRelatorioFinanceiro;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.PedidoProduto;
import br.com.brarania.faturamento.vo.RelatorioFinanceiro;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * The session field is its only state. Every query runs in a short-lived session, so any object it
 * returns comes from a session that is already closed when the method returns.
 */
public class PedidoProdutoDAOImpl extends AbstractDAOImpl implements PedidoProdutoDAO, Serializable {

	private static final long serialVersionUID = -6632611205552625104L;

	/**
	 * Each method overwrites this field when it starts and closes it in its finally block, but
	 * never sets it back to null. All calls on one instance share this single field, and each call
	 * replaces the value the previous one left.
	 */
	private Session session;

	/**
	 * Passes PedidoProduto.class to AbstractDAOImpl as the entity type for this DAO.
	 */
	public PedidoProdutoDAOImpl() {
		super(PedidoProduto.class);
	}

	/**
	 * Matches on the pedido part of the composite key pk. uniqueResult returns null when the
	 * pedido has no line and throws when it has more than one. The method therefore suits only
	 * pedidos with at most one product line. A null pedido fails at getId() inside the try, so the
	 * session still closes.
	 */
	@Override
	public PedidoProduto buscarPorPedido(Pedido pedido) throws HibernateException {
		// The session and transaction open before the try, so only failures from createQuery
		// onward reach the finally block that closes the session.
		session = HibernateUtil.getSession();
		session.beginTransaction();
		try {
			final Query query = session.createQuery("SELECT pp FROM PedidoProduto pp WHERE pp.pk.pedido = :id");
			query.setLong("id", pedido.getId());
			final PedidoProduto pp = (PedidoProduto) query.uniqueResult();
			return pp;
		} finally {
			session.close();
		}
	}

	/**
	 * This native SQL follows each tbPedidoProduto row to its order, from the order to its person,
	 * and from the line to its product. It keeps lines whose person has the given cnpjCpf and
	 * whose product code equals codigoProduto. addEntity maps each pp.* row back to a
	 * PedidoProduto. The parameter named pedCli carries the product code. The result is an empty
	 * list when nothing matches.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PedidoProduto> buscarContabilista(String codigoProduto, long cnpjCpf) throws HibernateException {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		try {
			Query query = session.createSQLQuery(
					"SELECT pp.* FROM tbPedidoProduto pp, tbPedido p, tbProduto prod, tbPessoa pes WHERE p.idpessoa = pes.idpessoa AND pes.cnpjCpfPessoa = :cnpjCpf AND p.idpedido = pp.idpedido AND pp.idproduto = prod.idproduto AND prod.cdproduto = :pedCli").addEntity(PedidoProduto.class);
			query.setLong("cnpjCpf", cnpjCpf);
			query.setString("pedCli", codigoProduto);
			final List<PedidoProduto> lista = query.list();
			return lista;
		} finally {
			session.close();
		}
	}

	/**
	 * Lists lines of orders whose cpfIndicador equals the given text and that have no
	 * idUsuarioContador. It leaves out orders whose nuPedido starts with SG or HA. Here cnpjCpf is
	 * bound as a string, so it must match the stored cpfIndicador text exactly.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<PedidoProduto> buscarSemUsuarioContador(String cnpjCpf) throws HibernateException {
		List<PedidoProduto> pedidoProduto;
		try {

			session = HibernateUtil.getSession();
			session.beginTransaction();

			Query query = session.createSQLQuery("SELECT pp.* FROM tbPedidoProduto pp JOIN tbPedido ped ON pp.idPedido = ped.idPedido "
					+ "WHERE ped.cpfIndicador = :cnpjCpf AND ped.idUsuarioContador IS NULL AND ped.nuPedido not like 'SG%' AND ped.nuPedido not like 'HA%'")
					.addEntity(PedidoProduto.class);
			query.setString("cnpjCpf", cnpjCpf);

			pedidoProduto = query.list();

		} catch (Exception e) {
			// Any failure is printed and then rethrown as a HibernateException carrying only the
			// message. The original exception is not attached as its cause.
			e.printStackTrace();
			throw new HibernateException(e.getMessage());
		} finally {
			session.close();
		}
		// This line is reached only when query.list() succeeded, so pedidoProduto is always
		// assigned here.
		return pedidoProduto;
	}

	/**
	 * Returns one row per partner, holding the partner's id, name, count, billed total and
	 * commission, sorted by billed total with the highest first. A partner owns the post numbers
	 * from codigoParceiro * 1000 through codigoParceiro * 1000 + 999. For example, partner code 12
	 * covers certificado.posto 12000 to 12999, and a certificate counts for a partner only when
	 * its post falls in that block.
	 */
	@Override
	public List<RelatorioFinanceiro> consolidarPorParceiros(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		// The billed value of a line is precoHardware + precoSoftware. The commission divides each
		// percentage by 100: a line with software 200 at 10 and hardware 100 at 5 yields 20 + 5 =
		// 25. For the joined partner and product, the subquery keeps the commission row with the
		// newest dataCadastro that is not after the order's dataPedido. With rows registered on
		// days 1 and 10 and an order on day 5, the day 1 rates apply. The certificate date is
		// dataVerificacao when set, else dataEmissao, cut to a DATE before the inclusive BETWEEN.
		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "parceiro.id," + "parceiro.nome,"
				+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
				+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento, "
				+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesParceiro comissao JOIN comissao.parceiro parceiro"
				+ " WHERE certificado.posto BETWEEN (parceiro.codigoParceiro * 1000) AND (parceiro.codigoParceiro * 1000 + 999)"
				+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoParceiro c"
				+ " WHERE comissao.parceiro = c.parceiro"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.parceiro, c.produto"
				+ ") GROUP BY parceiro.id, parceiro.nome ORDER BY valorFaturamento DESC";

		try {
			// COUNT(pp.pk.pedido) counts joined rows, not distinct orders. A line whose pedido has
			// two certificados in range adds 2 to qtdePedidos and adds its prices twice to both
			// sums.
			Query consulta = session.createQuery(jpql);

			// The dates are bound as given. A null bound makes the BETWEEN unknown for every row,
			// so the query then matches nothing.
			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			// Each row is built by the RelatorioFinanceiro constructor whose parameters follow the
			// SELECT's order and types. Any change to the SELECT needs a matching constructor.
			List<RelatorioFinanceiro> relatorioComissao = consulta.list();

			return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns one row per post name for the partner in the filter, ranked by billed total. Rates
	 * come from comissoesPosto. A certificate is attributed to a post only when its posto number
	 * equals that post's codigoPosto. Rows are grouped by name alone, so two posts with the same
	 * name merge into one row. The latest-rate subquery works here per post and product.
	 */
	@Override
	public List<RelatorioFinanceiro> consolidarPorPostos(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro(comissao.posto.nome, " 
				+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
				+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
				+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesPosto comissao"
				+ " WHERE comissao.posto.parceiro.id = :idParceiro"
				+ " AND certificado.posto = comissao.posto.codigoPosto"
				+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoPosto c"
				+ " WHERE comissao.posto = c.posto"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.posto, c.produto"
				+ ") GROUP BY comissao.posto.nome ORDER BY valorFaturamento DESC";

		try {
			Query consulta = session.createQuery(jpql);

			// A filter without a parceiro throws NullPointerException here. This happens inside
			// the try, so the session is still closed.
			consulta.setParameter("idParceiro", filtroRelatorioComissao.getParceiro().getId());
			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			List<RelatorioFinanceiro> relatorioComissao = consulta.list();

			return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns the totals for one partner as a single row, over certificates whose post lies
	 * between the filter's first and last post codes inclusive. This replaces the codigoParceiro *
	 * 1000 block used by consolidarPorParceiros, and orders paid by VOUCHER_GARANTIA are excluded.
	 * There is no GROUP BY, so the aggregate yields exactly one row and uniqueResult never sees
	 * more than one. When nothing matches, the count is 0 and both sums reach RelatorioFinanceiro
	 * as null.
	 */
	@Override
	public RelatorioFinanceiro consolidarPorParceiro(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
				+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
				+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesParceiro comissao"
				+ " WHERE CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim"
				+ " AND pp.pk.pedido.formaPagamento <> :formaPagamento"
				+ " AND comissao.parceiro.id = :idParceiro"
				+ " AND certificado.posto BETWEEN :codigoPrimeiroPosto AND :codigoUltimoPosto" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoParceiro c"
				+ " WHERE comissao.parceiro = c.parceiro"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.parceiro, c.produto"
				+ ") ";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());
			// Binds the code from getCodigo(), not the enum constant itself, because the query
			// compares it with the pedido's formaPagamento.
			consulta.setParameter("formaPagamento", FormaPagamento.VOUCHER_GARANTIA.getCodigo());
			consulta.setParameter("idParceiro", filtroRelatorioComissao.getParceiro().getId());
			consulta.setParameter("codigoPrimeiroPosto", filtroRelatorioComissao.getCodigoPrimeiroPosto());
			consulta.setParameter("codigoUltimoPosto", filtroRelatorioComissao.getCodigoUltimoPosto());

			RelatorioFinanceiro relatorioComissao = (RelatorioFinanceiro) consulta.uniqueResult();

			return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * This is the detail form of consolidarPorParceiro and uses the same filters and parameters.
	 * It returns one row per matching line and certificate, holding the order number, product
	 * name, both prices and both percentages, ordered by order number. The commission amount is
	 * not computed in the query.
	 */
	@Override
	public List<RelatorioFinanceiro> consultarPorParceiro(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "pp.pk.pedido.numero,"
				+ "pp.pk.produto.nome,"
				+ "pp.pk.produto.precoHardware,"
				+ "pp.pk.produto.precoSoftware,"
				+ "comissao.percentualHardware,"
				+ "comissao.percentualSoftware)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesParceiro comissao"
				+ " WHERE CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim"
				+ " AND pp.pk.pedido.formaPagamento <> :formaPagamento"
				+ " AND comissao.parceiro.id = :idParceiro"
				+ " AND certificado.posto BETWEEN :codigoPrimeiroPosto AND :codigoUltimoPosto" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoParceiro c WHERE comissao.parceiro = c.parceiro"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.parceiro, c.produto"
				+ ") ORDER BY pp.pk.pedido.numero";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());
			consulta.setParameter("formaPagamento", FormaPagamento.VOUCHER_GARANTIA.getCodigo());
			consulta.setParameter("idParceiro", filtroRelatorioComissao.getParceiro().getId());
			consulta.setParameter("codigoPrimeiroPosto", filtroRelatorioComissao.getCodigoPrimeiroPosto());
			consulta.setParameter("codigoUltimoPosto", filtroRelatorioComissao.getCodigoUltimoPosto());

			final List<RelatorioFinanceiro> pedidos = consulta.list();

			return pedidos;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns the totals for one post as a single row, excluding VOUCHER_GARANTIA orders. The
	 * commission row must belong to the filter's posto id, while certificates are matched against
	 * the filter's codigoPosto. These values come from separate getters and both must describe the
	 * same post. As in consolidarPorParceiro, the lack of GROUP BY always yields one row.
	 */
	@Override
	public RelatorioFinanceiro consolidarPorPosto(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
				+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
				+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesPosto comissao"
				+ " WHERE comissao.posto.id = :idPosto"
				+ " AND certificado.posto = :codigoPosto"
				+ " AND pp.pk.pedido.formaPagamento <> :formaPagamento"
				+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoPosto c WHERE comissao.posto = c.posto"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.posto, c.produto"
				+ ") ";

		try {
			Query consulta = session.createQuery(jpql);

			// A filter without a posto throws NullPointerException here, inside the try, so the
			// session still closes.
			consulta.setParameter("idPosto", filtroRelatorioComissao.getPosto().getId());
			consulta.setParameter("codigoPosto", filtroRelatorioComissao.getCodigoPosto());
			consulta.setParameter("formaPagamento", FormaPagamento.VOUCHER_GARANTIA.getCodigo());
			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			RelatorioFinanceiro relatorioComissao = (RelatorioFinanceiro) consulta.uniqueResult();

			return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * This is the detail counterpart of consolidarPorPosto, with the same filters and bound
	 * values. It returns one row per line and certificate, ordered by order number.
	 */
	@Override
	public List<RelatorioFinanceiro> consultarPorPosto(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "pp.pk.pedido.numero,"
				+ "pp.pk.produto.nome,"
				+ "pp.pk.produto.precoHardware," 
				+ "pp.pk.produto.precoSoftware,"
				+ "comissao.percentualHardware,"
				+ "comissao.percentualSoftware)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesPosto comissao"
				+ " WHERE comissao.posto.id = :idPosto"
				+ " AND certificado.posto = :codigoPosto"
				+ " AND pp.pk.pedido.formaPagamento <> :formaPagamento"
				+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoPosto c"
				+ " WHERE comissao.posto = c.posto"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.posto, c.produto"
				+ ") ORDER BY pp.pk.pedido.numero";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("idPosto", filtroRelatorioComissao.getPosto().getId());
			consulta.setParameter("codigoPosto", filtroRelatorioComissao.getCodigoPosto());
			consulta.setParameter("formaPagamento", FormaPagamento.VOUCHER_GARANTIA.getCodigo());
			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			final List<RelatorioFinanceiro> pedidos = consulta.list();

			return pedidos;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns single-row totals for the filter's partner, restricted to products whose categoria
	 * is the literal FBC100. No post range is applied, so a certificate from any post counts as
	 * long as the partner has a commission row for the product. VOUCHER_GARANTIA orders are
	 * excluded.
	 */
	@Override
	public RelatorioFinanceiro consolidarFBC(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
				+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
				+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado" + " JOIN pp.pk.produto.comissoesParceiro comissao"
				+ " WHERE pp.pk.produto.categoria = 'FBC100'" + " AND pp.pk.pedido.formaPagamento <> :formaPagamento"
				+ " AND comissao.parceiro.id = :idParceiro" + " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim"
				+ " AND comissao.dataCadastro = (" + "SELECT MAX(c.dataCadastro)" + " FROM ComissaoParceiro c WHERE comissao.parceiro = c.parceiro"
				+ " AND comissao.produto = c.produto" + " AND c.dataCadastro <= pp.pk.pedido.dataPedido" + " GROUP BY c.parceiro, c.produto"
				+ ") ";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("formaPagamento", FormaPagamento.VOUCHER_GARANTIA.getCodigo());
			consulta.setParameter("idParceiro", filtroRelatorioComissao.getParceiro().getId());
			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			RelatorioFinanceiro relatorioComissao = (RelatorioFinanceiro) consulta.uniqueResult();

			return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns detail rows for the same FBC100 selection as consolidarFBC. Unlike
	 * consultarPorParceiro and consultarPorPosto, this query has no ORDER BY, so rows come back in
	 * whatever order the database returns them.
	 */
	@Override
	public List<RelatorioFinanceiro> buscarFBC(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "pp.pk.pedido.numero,"
				+ "pp.pk.produto.nome,"
				+ "pp.pk.produto.precoHardware,"
				+ "pp.pk.produto.precoSoftware,"
				+ "comissao.percentualHardware,"
				+ "comissao.percentualSoftware)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesParceiro comissao"
				+ " WHERE pp.pk.produto.categoria = 'FBC100'"
				+ " AND pp.pk.pedido.formaPagamento <> :formaPagamento"
				+ " AND comissao.parceiro.id = :idParceiro"
				+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim"
				+ " AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoParceiro c"
				+ " WHERE comissao.parceiro = c.parceiro"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.parceiro, c.produto"
				+ ") ";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("formaPagamento", FormaPagamento.VOUCHER_GARANTIA.getCodigo());
			consulta.setParameter("idParceiro", filtroRelatorioComissao.getParceiro().getId());
			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			List<RelatorioFinanceiro> relatorioComissoes = consulta.list();

			return relatorioComissoes;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns grand totals across all partners as one row. Each certificate counts for every
	 * partner whose codigoParceiro * 1000 block holds its post, as in consolidarPorParceiros. Only
	 * the two dates are bound, and VOUCHER_GARANTIA orders are not excluded.
	 */
	@Override
	public RelatorioFinanceiro consolidar(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "COUNT(pp.pk.pedido) AS qtdePedidos," 
				+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento, "
				+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
				+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
				+ " JOIN pp.pk.produto.comissoesParceiro comissao JOIN comissao.parceiro parceiro"
				+ " WHERE certificado.posto BETWEEN (parceiro.codigoParceiro * 1000) AND (parceiro.codigoParceiro * 1000 + 999)"
				+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
				" AND comissao.dataCadastro = (" 
				+ "SELECT MAX(c.dataCadastro)"
				+ " FROM ComissaoParceiro c"
				+ " WHERE comissao.parceiro = c.parceiro"
				+ " AND comissao.produto = c.produto"
				+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
				+ " GROUP BY c.parceiro, c.produto"
				+ ") ";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

			RelatorioFinanceiro relatorioComissao = (RelatorioFinanceiro) consulta.uniqueResult();

			return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * Uses the same selection as consolidar, split into one row per month of the certificate date
	 * and sorted by month number. MONTH drops the year, so a range spanning two years puts March
	 * of both years into a single month-3 row.
	 */
	@Override
	public List<RelatorioFinanceiro> consolidarPorMes(FiltroRelatorioFinanceiro filtroRelatorioComissao) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		// The GROUP BY repeats the SELECT's MONTH(ISNULL(...)) expression. Keep the two texts
		// identical, because a selected non-aggregate expression must also appear in GROUP BY.
		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "MONTH(ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) AS mes, "
								+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
								+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
								+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
								+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
								+ " JOIN pp.pk.produto.comissoesParceiro comissao JOIN comissao.parceiro parceiro"
								+ " WHERE certificado.posto BETWEEN (parceiro.codigoParceiro * 1000) AND (parceiro.codigoParceiro * 1000 + 999)"
								+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
								" AND comissao.dataCadastro = (" 
								+ "SELECT MAX(c.dataCadastro)" 
								+ " FROM ComissaoParceiro c"
								+ " WHERE comissao.parceiro = c.parceiro"
								+ " AND comissao.produto = c.produto"
								+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
								+ " GROUP BY c.parceiro, c.produto"
								+ ") GROUP BY MONTH(ISNULL(certificado.dataVerificacao, certificado.dataEmissao))" +
								" ORDER BY mes";

		try {
				Query consulta = session.createQuery(jpql);

				consulta.setParameter("dataInicio",
						filtroRelatorioComissao.getDataInicio());
				consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());

				List<RelatorioFinanceiro> relatorioComissao = consulta
						.list();

				return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns monthly rows for one partner over the filter's first-to-last post range. It binds
	 * every parameter of consolidarPorParceiro except the payment form, so VOUCHER_GARANTIA orders
	 * are included here. Months from different years merge, as in consolidarPorMes.
	 */
	@Override
	public List<RelatorioFinanceiro> consolidarParceiroPorMes(FiltroRelatorioFinanceiro filtroRelatorioComissao) {
		
		session = HibernateUtil.getSession();
				session.beginTransaction();
		
				String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
						+ "MONTH(ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) AS mes, "
										+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
										+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
										+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
										+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
										+ " JOIN pp.pk.produto.comissoesParceiro comissao JOIN comissao.parceiro parceiro"
										+ " WHERE parceiro.id = :idParceiro"
										+ " AND certificado.posto BETWEEN :codigoPrimeiroPosto AND :codigoUltimoPosto"
										+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
										" AND comissao.dataCadastro = (" 
										+ "SELECT MAX(c.dataCadastro)" 
										+ " FROM ComissaoParceiro c"
										+ " WHERE comissao.parceiro = c.parceiro"
										+ " AND comissao.produto = c.produto"
										+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
										+ " GROUP BY c.parceiro, c.produto"
										+ ") GROUP BY MONTH(ISNULL(certificado.dataVerificacao, certificado.dataEmissao))" +
										" ORDER BY mes";
		
		try {
						Query consulta = session.createQuery(jpql);
		
						consulta.setParameter("idParceiro", filtroRelatorioComissao.getParceiro().getId());
						consulta.setParameter("codigoPrimeiroPosto", filtroRelatorioComissao.getCodigoPrimeiroPosto());
						consulta.setParameter("codigoUltimoPosto", filtroRelatorioComissao.getCodigoUltimoPosto());
						consulta.setParameter("dataInicio", filtroRelatorioComissao.getDataInicio());
						consulta.setParameter("dataFim", filtroRelatorioComissao.getDataFim());
		
						List<RelatorioFinanceiro> relatorioComissao = consulta
								.list();
		
						return relatorioComissao;
		} finally {
			session.close();
		}
	}

	/**
	 * Returns monthly rows for the post whose id is in the filter. Certificates are tied to that
	 * post through comissao.posto.codigoPosto, not a bound code, so only getPosto() and the dates
	 * are needed. The payment form is not filtered, and months from different years merge into one
	 * row.
	 */
	@Override
	public List<RelatorioFinanceiro> consolidarPostoPorMes(FiltroRelatorioFinanceiro filtroRelatorioFinanceiro) {

		session = HibernateUtil.getSession();
		session.beginTransaction();

		String jpql = "SELECT new br.com.brarania.faturamento.vo.RelatorioFinanceiro("
				+ "MONTH(ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) AS mes, "
						+ "COUNT(pp.pk.pedido) AS qtdePedidos,"
						+ "SUM(pp.pk.produto.precoHardware + pp.pk.produto.precoSoftware) AS valorFaturamento,"
						+ "SUM ( (pp.pk.produto.precoSoftware * (comissao.percentualSoftware/100)) +  (pp.pk.produto.precoHardware * (comissao.percentualHardware/100)) ) AS valorComissao)"
						+ " FROM PedidoProduto pp JOIN pp.pk.pedido.certificados certificado"
						+ " JOIN pp.pk.produto.comissoesPosto comissao"
						+ " WHERE comissao.posto.id = :idPosto"
						+ " AND certificado.posto = comissao.posto.codigoPosto"
						+ " AND CONVERT(DATE,ISNULL(certificado.dataVerificacao, certificado.dataEmissao)) BETWEEN :dataInicio AND :dataFim" +
						" AND comissao.dataCadastro = (" 
						+ "SELECT MAX(c.dataCadastro)" 
						+ " FROM ComissaoPosto c"
						+ " WHERE comissao.posto = c.posto"
						+ " AND comissao.produto = c.produto"
						+ " AND c.dataCadastro <= pp.pk.pedido.dataPedido"
						+ " GROUP BY c.posto, c.produto"
						+ ") GROUP BY MONTH(ISNULL(certificado.dataVerificacao, certificado.dataEmissao))" +
						" ORDER BY mes";

		try {
			Query consulta = session.createQuery(jpql);

			consulta.setParameter("idPosto", filtroRelatorioFinanceiro.getPosto().getId());
			consulta.setParameter("dataInicio", filtroRelatorioFinanceiro.getDataInicio());
			consulta.setParameter("dataFim", filtroRelatorioFinanceiro.getDataFim());

			List<RelatorioFinanceiro> relatorioFinanceiros = consulta
					.list();

			return relatorioFinanceiros;
		} finally {
			session.close();
		}
	}
}
