/*
 * Checks PedidoProdutoDAOImpl, from inherited CRUD and item lookups to its financial reports. The
 * report tests share the fixture built by vendas: partner X owns postos Z (12001) and Z2 (12002),
 * partner W has block 13, and product P sells for 100 hardware plus 50 software under dated
 * commission rates. Each report gets a filter with partner X, posto Z, dates from the first of one
 * 2026 month to the 28th of another and postos 12000 to 12999, and its totals are compared through
 * soma and mes. The builders produto, parceiro, posto, taxa and dia come from ProdutoDAOTest.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.item;
import static br.com.brarania.faturamento.dao.impl.Linhas.pedido;
import static br.com.brarania.faturamento.dao.impl.Linhas.pessoa;
import static br.com.brarania.faturamento.dao.impl.ProdutoDAOTest.*;
import static org.junit.Assert.assertEquals;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.vo.*;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hibernate.NonUniqueResultException;
import org.junit.Before;
import org.junit.Test;

public class PedidoProdutoDAOTest {

	private final PedidoProdutoDAOImpl dao = new PedidoProdutoDAOImpl();
	/**
	 * Unsaved until a test saves it before the orders that reference it.
	 */
	private final Pessoa pessoa = new Pessoa();
	private Parceiro x, w;
	private Posto z, z2;
	private Produto p;

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Sorted, so results are compared without depending on query order.
	 */
	private static List<String> numeros(List<PedidoProduto> itens) {
		return itens.stream().map(i -> i.getPk().getPedido().getNumero()).sorted().collect(Collectors.toList());
	}

	@Test
	public void crudEBuscasPorPedidoContabilistaESemUsuarioContador() {
		Pessoa outra = pessoa(222);
		pessoa.setCnpjCpf(111);
		Produto a = produto("A", "A", "CD", null), b = produto("B", "B", "CD", null);
		UsuarioContador contador = new UsuarioContador();
		// VE1 and VE2 belong to person 111, the rest to 222; every order but VE6 gets indicator
		// 900, and only VE5 gets an accountant.
		Pedido ve1 = pedido("VE1", pessoa), ve2 = pedido("VE2", pessoa), sg3 = pedido("SG3", outra), ha4 = pedido("HA4", outra),
				ve5 = pedido("VE5", outra), ve6 = pedido("VE6", outra);
		for (Pedido pedido : Arrays.asList(ve1, ve2, sg3, ha4, ve5)) {
			pedido.setCpfIndicador("900");
		}
		ve5.setUsuarioContador(contador);
		BancoDeTeste.salvar(pessoa, outra, a, b, contador, ve1, ve2, sg3, ha4, ve5, ve6);
		verificar(dao, item(ve1, a), item(ve1, b), PedidoProduto::getPk, i -> i.getPk().getProduto().getNome(), null, true);
		BancoDeTeste.salvar(item(ve2, a), item(sg3, a), item(sg3, b), item(ha4, a), item(ve5, a), item(ve6, a));

		assertEquals("B", dao.buscarPorPedido(ve1).getPk().getProduto().getNome());
		// sg3 has two items, so the single-item lookup raises NonUniqueResultException;
		// semVazamento receives that class and the call.
		BancoDeTeste.semVazamento(NonUniqueResultException.class, () -> dao.buscarPorPedido(sg3));
		// For person 111, product B maps only to VE1 and product A only to VE2.
		assertEquals(Arrays.asList("VE1"), numeros(dao.buscarContabilista("B", 111)));
		assertEquals(Arrays.asList("VE2"), numeros(dao.buscarContabilista("A", 111)));
		// SG3 and HA4 carry indicator 900 with no accountant yet are absent, as is VE5 with its
		// accountant.
		assertEquals(Arrays.asList("VE1", "VE2"), numeros(dao.buscarSemUsuarioContador("900")));
	}

	@Test
	public void relatoriosQueFalhamDevolvemAConexao() {
		for (Function<FiltroRelatorioFinanceiro, ?> relatorio : Arrays.<Function<FiltroRelatorioFinanceiro, ?>>asList(dao::consolidarPorParceiros,
				dao::consolidarPorPostos, dao::consolidarPorParceiro, dao::consultarPorParceiro, dao::consolidarPorPosto, dao::consultarPorPosto,
				dao::consolidarFBC, dao::buscarFBC, dao::consolidar, dao::consolidarPorMes, dao::consolidarParceiroPorMes, dao::consolidarPostoPorMes)) {
			// Each of the twelve reports is called with a null filter and must raise
			// NullPointerException inside semVazamento.
			BancoDeTeste.semVazamento(NullPointerException.class, () -> relatorio.apply(null));
		}
	}

	/** Product P (100 + 50) sold by the partners X (block 12) and W (block 13) from January to March. */
	private void vendas() {
		x = parceiro("X", "12");
		w = parceiro("W", "13");
		z = posto("Z", "12001", x);
		z2 = posto("Z2", "12002", x);
		p = produto("P", "P", "FBC100", null);
		p.setPrecoHardware(100.0);
		p.setPrecoSoftware(50.0);
		// Rates are software then hardware: X 10/20 from 1 January and 50/50 from 1 March, W
		// 20/10, Z 10/10 then 50/50, Z2 20/20. An X sale in February earns 50×10% + 100×20% = 25.
		BancoDeTeste.salvar(pessoa, x, w, z, z2, p, taxa(x, p, dia(1, 1), 10, 20), taxa(x, p, dia(3, 1), 50, 50),
				taxa(w, p, dia(1, 1), 20, 10), taxa(z, p, dia(1, 1), 10, 10), taxa(z, p, dia(3, 1), 50, 50), taxa(z2, p, dia(1, 1), 20, 20));
		// Arguments are number, payment form, order date, posto code, emission, verification. O2
		// is emitted in March but verified in February, O4 is the only March sale, O5 sits at
		// 13005 in W's block.
		venda("O1", "001", dia(2, 1), 12001, dia(2, 5), null);
		venda("O2", "001", dia(2, 10), 12002, dia(3, 20), dia(2, 15));
		venda("O3", "992", dia(2, 10), 12001, dia(2, 16), null);
		venda("O4", "001", dia(3, 5), 12001, dia(3, 6), null);
		venda("O5", "001", dia(2, 3), 13005, dia(2, 4), null);
	}

	/**
	 * The certificate's update and validity dates both equal the order date.
	 */
	private void venda(String numero, String forma, Date data, long codigoPosto, Date emissao, Date verificacao) {
		Pedido pedido = pedido(numero, pessoa);
		pedido.setFormaPagamento(forma);
		pedido.setDataPedido(data);
		Certificado c = new Certificado();
		c.setPedido(pedido);
		c.setPosto(codigoPosto);
		c.setDataEmissao(emissao);
		c.setDataVerificacao(verificacao);
		c.setDataAtualizacao(data);
		c.setDataValidade(data);
		BancoDeTeste.salvar(pedido, item(pedido, p), c);
	}

	private FiltroRelatorioFinanceiro filtro(int mesInicio, int mesFim) {
		FiltroRelatorioFinanceiro f = new FiltroRelatorioFinanceiro();
		f.setDataInicio(dia(mesInicio, 1));
		// Day 28 ends every filter, which covers all of February.
		f.setDataFim(dia(mesFim, 28));
		f.setParceiro(x);
		f.setPosto(z);
		f.setCodigoPosto(12001);
		f.setCodigoPrimeiroPosto(12000);
		f.setCodigoUltimoPosto(12999);
		return f;
	}

	private static void soma(RelatorioFinanceiro r, long pedidos, double faturamento, double comissao) {
		assertEquals(pedidos, (long) r.getQtdePedidos());
		assertEquals(faturamento, r.getValorFaturamento(), 0.001);
		assertEquals(comissao, r.getValorComissao(), 0.001);
	}

	private static void mes(RelatorioFinanceiro r, int mes, long pedidos, double faturamento, double comissao) {
		assertEquals(mes, r.getMes());
		soma(r, pedidos, faturamento, comissao);
	}

	@Test
	public void consolidadosDoParceiroUsamATaxaEmVigorNaDataDoPedidoESemVoucherGarantia() {
		vendas();
		// X's February: O1 and O2 at 25 each, 50 in all; O3, also a February sale at 12001, is
		// left out.
		soma(dao.consolidarPorParceiro(filtro(2, 2)), 2, 300, 50);
		List<RelatorioFinanceiro> linhas = dao.consultarPorParceiro(filtro(2, 2));
		assertEquals(Arrays.asList("O1", "O2"), linhas.stream().map(RelatorioFinanceiro::getNumeroPedido).collect(Collectors.toList()));
		RelatorioFinanceiro o1 = linhas.get(0);
		// O1 carries the January rate, not March's, so the order date picks the rate.
		assertEquals(Arrays.asList("P", 100.0, 50.0, 20.0, 10.0),
				Arrays.asList(o1.getNomeProduto(), o1.getPrecoHardware(), o1.getPrecoSoftware(), o1.getPercentualHardware(), o1.getPercentualSoftware()));
		// The FBC report adds O5 from W's block: three sales, 450, and 75 = 3 × 25 at X's rate.
		soma(dao.consolidarFBC(filtro(2, 2)), 3, 450, 75);
		assertEquals(Arrays.asList("O1", "O2", "O5"), dao.buscarFBC(filtro(2, 2)).stream().map(RelatorioFinanceiro::getNumeroPedido).sorted().collect(Collectors.toList()));
	}

	@Test
	public void consolidadosGeralEPorParceiroContamOsPostosDoBlocoDeCadaParceiro() {
		vendas();
		List<RelatorioFinanceiro> parceiros = dao.consolidarPorParceiros(filtro(2, 2));
		assertEquals(2, parceiros.size());
		assertEquals(Arrays.asList(x.getId(), "X", w.getId(), "W"),
				Arrays.asList(parceiros.get(0).getIdParceiro(), parceiros.get(0).getNomeParceiro(), parceiros.get(1).getIdParceiro(), parceiros.get(1).getNomeParceiro()));
		// X's three are O1, O2 and O3 at 25 each; W's one is O5 at its own rate, 50×20% + 100×10%
		// = 20. The total 95 = 75 + 20, and January has no sales.
		soma(parceiros.get(0), 3, 450, 75);
		soma(parceiros.get(1), 1, 150, 20);
		soma(dao.consolidar(filtro(2, 2)), 4, 600, 95);
		soma(dao.consolidar(filtro(1, 1)), 0, 0, 0);
	}

	@Test
	public void consolidadosDosPostosContamOsCertificadosDeCadaPosto() {
		vendas();
		List<RelatorioFinanceiro> postos = dao.consolidarPorPostos(filtro(2, 2));
		assertEquals(Arrays.asList("Z", "Z2"), postos.stream().map(RelatorioFinanceiro::getNomeParceiro).collect(Collectors.toList()));
		// At posto rates: Z has O1 and O3 at 50×10% + 100×10% = 15 each, Z2 has O2 at 50×20% +
		// 100×20% = 30.
		soma(postos.get(0), 2, 300, 30);
		soma(postos.get(1), 1, 150, 30);
		// The report for posto Z alone counts only O1, at 15.
		soma(dao.consolidarPorPosto(filtro(2, 2)), 1, 150, 15);
		List<RelatorioFinanceiro> linhas = dao.consultarPorPosto(filtro(2, 2));
		assertEquals(1, linhas.size());
		assertEquals("O1", linhas.get(0).getNumeroPedido());
		assertEquals(10.0, linhas.get(0).getPercentualHardware(), 0.001);
	}

	@Test
	public void consolidadosPorMesAgrupamPeloMesDaVerificacaoOuEmissao() {
		vendas();
		List<RelatorioFinanceiro> meses = dao.consolidarPorMes(filtro(2, 3));
		assertEquals(2, meses.size());
		// O2 falls in February by its verification date though emitted in March; March holds O4 at
		// X's March rate, 50×50% + 100×50% = 75.
		mes(meses.get(0), 2, 4, 600, 95);
		mes(meses.get(1), 3, 1, 150, 75);
		meses = dao.consolidarParceiroPorMes(filtro(2, 3));
		assertEquals(2, meses.size());
		mes(meses.get(0), 2, 3, 450, 75);
		mes(meses.get(1), 3, 1, 150, 75);
		meses = dao.consolidarPostoPorMes(filtro(2, 3));
		assertEquals(2, meses.size());
		// Z's February is O1 and O3 at 15 each; O4 in March uses Z's March rate, also 75.
		mes(meses.get(0), 2, 2, 300, 30);
		mes(meses.get(1), 3, 1, 150, 75);
	}
}
