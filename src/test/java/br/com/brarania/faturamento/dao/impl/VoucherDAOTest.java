/*
 * Tests the voucher-side DAOs: requests, vouchers, product lines, request reasons, users,
 * referrers, redemptions and promotions. Static builders create the objects, with days given as
 * offsets that Linhas.daquiA turns into Date values. Each test saves its fixture with
 * BancoDeTeste.salvar or the DAO's own insert methods, then compares codes, names or ids of the
 * results, often in an exact order. Other tests cover the number generators: the next FQ request
 * number and a promotion code that must not repeat a stored one. The last test expects the
 * inherited add, change and delete methods to fail with HibernateException.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.Linhas.daquiA;
import static br.com.brarania.faturamento.dao.impl.Linhas.indicador;
import static br.com.brarania.faturamento.dao.impl.Linhas.map;
import static br.com.brarania.faturamento.dao.impl.Linhas.pedido;
import static br.com.brarania.faturamento.dao.impl.Linhas.resgate;
import static br.com.brarania.faturamento.dao.impl.Linhas.sp;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.StatusSolicitacao;
import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.MotivoSolicitacao;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.ProdutoResgate;
import br.com.brarania.faturamento.vo.Promocao;
import br.com.brarania.faturamento.vo.Resgate;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.Voucher;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.hibernate.HibernateException;
import org.junit.Before;
import org.junit.Test;

public class VoucherDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Keeps the order of the list, so assertions on these codes also check the order of the query.
	 */
	static List<Object> codigos(List<Voucher> vouchers) {
		return map(vouchers, Voucher::getCodigo);
	}

	/**
	 * Every request built here starts as SOLICITADO, and dia is an offset in days for its request
	 * date, so -2 is two days before 0.
	 */
	static Solicitacao solicitacao(String nome, TipoVoucher tipo, String nota, int dia) {
		Solicitacao s = new Solicitacao();
		s.setNomeCliente(nome);
		s.setTipo(tipo);
		s.setNotaEmpenho(nota);
		s.setStatus(StatusSolicitacao.SOLICITADO);
		s.setDataSolicitacao(daquiA(dia));
		return s;
	}

	static Voucher voucher(String codigo, Solicitacao s, StatusVoucher status, TipoVoucher tipo, int dia) {
		Voucher v = new Voucher();
		v.setCodigo(codigo);
		v.setSolicitacao(s);
		v.setStatus(status);
		v.setTipo(tipo);
		v.setDataEmissao(daquiA(dia));
		return v;
	}

	public static Produto produto(String codigo) {
		Produto p = new Produto();
		p.setCodigo(codigo);
		return p;
	}

	static Promocao promocao(Pedido pedido, String participante, String contador, String codigo) {
		Promocao p = new Promocao();
		p.setPedido(pedido);
		p.setCpfParticipante(participante);
		p.setCpfContador(contador);
		p.setCodigo(codigo);
		return p;
	}

	static MotivoSolicitacao motivo(String descricao, boolean ativo) {
		MotivoSolicitacao m = new MotivoSolicitacao();
		m.setDescricao(descricao);
		m.setAtivo(ativo);
		return m;
	}

	@Test
	public void crudHerdado() {
		// Requests need no other rows, so their check runs before anything is saved. The vouchers,
		// product lines and redemptions checked next point to s1, s2 and p, which are saved in
		// between.
		CrudHerdado.verificar(new SolicitacaoDAOImpl(), solicitacao("C", null, null, 0), solicitacao("D", null, null, 0), Solicitacao::getId,
				Solicitacao::getNomeCliente, s -> s.setNomeCliente("E"), false);
		Solicitacao s1 = solicitacao("A", null, null, 0);
		Solicitacao s2 = solicitacao("B", null, null, 0);
		Produto p = produto("P");
		BancoDeTeste.salvar(s1, s2, p);
		CrudHerdado.verificar(new VoucherDAOImpl(), voucher("V1", s1, null, null, 0), voucher("V2", s1, null, null, 0), Voucher::getId,
				Voucher::getCodigo, v -> v.setCodigo("V3"), false);
		// The product lines are keyed by getPk, and sp2's price is set to 1 before the check,
		// whose mutator changes it to 9.
		SolicitacaoProduto sp2 = sp(s2, p, null);
		sp2.setPreco(1);
		CrudHerdado.verificar(new SolicitacaoProdutoDAOImpl(), sp(s1, p, null), sp2, SolicitacaoProduto::getPk, SolicitacaoProduto::getPreco,
				sp -> sp.setPreco(9), false);
		CrudHerdado.verificar(new MotivoSolicitacaoDAOImpl(), motivo("M1", true), motivo("M2", true), MotivoSolicitacao::getId,
				MotivoSolicitacao::getDescricao, m -> m.setDescricao("M3"), false);
		CrudHerdado.verificar(new UsuarioDAOImpl(), Linhas.usuario(null, "a@x"), Linhas.usuario(null, "b@x"), Usuario::getId, Usuario::getEmail,
				u -> u.setEmail("c@x"), false);
		CrudHerdado.verificar(new IndicadorDAOImpl(), indicador(1, "a@x"), indicador(2, "b@x"), Indicador::getId, Indicador::getEmail,
				i -> i.setEmail("c@x"), false);
		CrudHerdado.verificar(new ResgateDAOImpl(), resgate(1, p, null), resgate(2, p, null), Resgate::getId, Resgate::getCpf, r -> r.setCpf(3), false);
		ProdutoResgate pr1 = new ProdutoResgate();
		pr1.setNome("A");
		ProdutoResgate pr2 = new ProdutoResgate();
		pr2.setNome("B");
		CrudHerdado.verificar(new ProdutoResgateDAOImpl(), pr1, pr2, ProdutoResgate::getId, ProdutoResgate::getNome, r -> r.setNome("C"), false);
		CrudHerdado.verificar(new PromocaoDAOImpl(), promocao(null, "1", "9", "1"), promocao(null, "2", "9", "2"), Promocao::getId,
				Promocao::getCodigo, r -> r.setCodigo("3"), false);
	}

	@Test
	public void voucherDAO() {
		Pessoa pessoa = new Pessoa();
		Pedido pedido = pedido("VE1", pessoa);
		Solicitacao s1 = solicitacao("A", null, null, -2);
		s1.setPedidoAnterior("PA1");
		s1.setSolicitante(7);
		Solicitacao s2 = solicitacao("B", null, null, -1);
		s2.setPedidoAnterior("PA2");
		Solicitacao s3 = solicitacao("C", null, null, 0);
		s3.setAutorizador(7);
		Produto p1 = produto("P1");
		Produto p2 = produto("P2");
		// Save order matters: the person comes before the order and the requests and products
		// before the product lines, which link s1 to p1 and s2 to p2.
		BancoDeTeste.salvar(pessoa, pedido, s1, s2, s3, p1, p2, sp(s1, p1, null), sp(s2, p2, null));
		VoucherDAOImpl dao = new VoucherDAOImpl();
		// Emission days are -3, -2, -1 and 0 for AAA, BBB, CCC and DDD. Only AAA has a use date
		// and an order, and only DDD has a validity date. Lots are L1 for AAA and BBB and L2 for
		// CCC.
		Voucher v1 = voucher("AAA", s1, StatusVoucher.GERADO, TipoVoucher.FIDELIDADE, -3);
		v1.setPedido(pedido);
		v1.setIdLote("L1");
		v1.setDataUtilizacao(daquiA(-1));
		Voucher v2 = voucher("BBB", s2, StatusVoucher.UTILIZADO, TipoVoucher.FRANQUIA, -2);
		v2.setIdLote("L1");
		Voucher v3 = voucher("CCC", s2, StatusVoucher.GERADO, TipoVoucher.FRANQUIA, -1);
		v3.setIdLote("L2");
		Voucher v4 = voucher("DDD", s3, StatusVoucher.GERADO, TipoVoucher.PRESENTE, 0);
		v4.setDataValidade(daquiA(30));
		dao.adicionaVarios(new ArrayList<Voucher>(asList(v1, v2, v3)));
		dao.insereVoucher(v4);

		// Four inserts into a table that starts empty are expected to leave 4 as the highest id.
		assertEquals(4L, (long) dao.ultimoId());
		assertEquals(v2.getId(), dao.buscaPorCodigo("BBB").getId());
		assertNull(dao.buscaPorCodigo("ZZZ"));
		assertEquals(asList("AAA", "BBB"), codigos(dao.listarPorLote("L1")));
		// Lot ids are compared as sets, so L1, used twice, counts once and order is ignored.
		assertEquals(new HashSet<Object>(asList("L1", "L2")), new HashSet<String>(dao.listarTodosPorLote()));
		// CCC belongs to s2, whose single product line points to p2.
		assertEquals(p2.getId(), dao.buscaProdutoVoucher(v3).getId());
		assertEquals("AAA", dao.buscaPorPedidoUtilizacao("VE1").getCodigo());
		assertNull(dao.buscaPorPedidoUtilizacao("VE2"));
		assertEquals("AAA", dao.buscaPorPedidoAnterior("PA1").getCodigo());
		// Request s2 has two vouchers, so the single-result lookup may return either, and only
		// membership is checked.
		assertTrue(asList("BBB", "CCC").contains(dao.buscaPorPedidoAnterior("PA2").getCodigo()));
		assertEquals(asList("BBB", "CCC"), codigos(dao.listaPedidoAnterior("PA2")));
		// User 7 requested s1 (AAA) and authorized s3 (DDD). DDD, issued on day 0, comes before
		// AAA, issued on day -3, matching newest emission first.
		assertEquals(asList("DDD", "AAA"), codigos(dao.buscaPorUsuario(7)));
		List<Object> todos = codigos(dao.buscaPorUsuario(0));
		// User 0 gives all four vouchers, with DDD first and AAA fourth.
		assertEquals(asList(4, "DDD", "AAA"), asList(todos.size(), todos.get(0), todos.get(3)));
		assertEquals(asList("BBB", "CCC"), codigos(dao.buscaPorSolicitacao(s2)));
		// With every filter null all four come back in descending emission day: 0, -1, -2, -3.
		assertEquals(asList("DDD", "CCC", "BBB", "AAA"), codigos(dao.buscaPorFiltros(null, null, null, null, null)));
		// FRANQUIA and GERADO with emission between -2 and 1 leave only CCC, because BBB is
		// UTILIZADO.
		assertEquals(asList("CCC"), codigos(dao.buscaPorFiltros(asList(TipoVoucher.FRANQUIA), asList(StatusVoucher.GERADO),
				new Date[] {daquiA(-2), daquiA(1)}, null, null)));
		// The fourth argument bounds the use date: only AAA has one, on day -1, inside -2 to 0.
		assertEquals(asList("AAA"), codigos(dao.buscaPorFiltros(null, null, null, new Date[] {daquiA(-2), daquiA(0)}, null)));
		// The fifth argument bounds the validity date: DDD's, on day 30, lies inside 0 to 31.
		assertEquals(asList("DDD"), codigos(dao.buscaPorFiltros(null, null, null, null, new Date[] {daquiA(0), daquiA(31)})));
		// A voucher pointing to a request that was never saved makes the batch insert throw
		// HibernateException.
		assertThrows(HibernateException.class, () -> dao.adicionaVarios(new ArrayList<Voucher>(asList(voucher("EEE", new Solicitacao(), null, null, 0)))));
	}

	@Test
	public void solicitacaoDAO() {
		SolicitacaoDAOImpl dao = new SolicitacaoDAOImpl();
		// With no requests stored the first number is FQ00001.
		assertEquals("FQ00001", dao.novoNumeroPedidoFQ());
		Solicitacao a = solicitacao("Maria Silva", TipoVoucher.FRANQUIA, "FQ00041", -1);
		a.setPedidoAnterior("PA1");
		Solicitacao b = solicitacao("Joao", TipoVoucher.FRANQUIA, "FQ00042", -2);
		b.setStatus(StatusSolicitacao.APROVADO);
		Solicitacao c = solicitacao("Maria Costa", TipoVoucher.PRESENTE, "NE1", 0);
		c.setPedidoAnterior("PA1");
		BancoDeTeste.salvar(a, b, c, solicitacao("Ana", TipoVoucher.GARANTIA, "NE2", -3));

		// After commitment notes FQ00041 and FQ00042 are stored, the next number is one past the
		// highest, FQ00043.
		assertEquals("FQ00043", dao.novoNumeroPedidoFQ());
		assertEquals(asList("Maria Silva", "Maria Costa"), map(dao.buscaPorPedidoAnterior("PA1"), Solicitacao::getNomeCliente));
		// Joao is also FRANQUIA but APROVADO, so only the SOLICITADO franchise request is pending.
		assertEquals(asList("Maria Silva"), map(dao.buscarFranquiasPendentes(), Solicitacao::getNomeCliente));
		// "aria" matches inside both Maria names, and this search puts Maria Costa first, the
		// reverse of the order above.
		assertEquals(asList("Maria Costa", "Maria Silva"), map(dao.buscarPorCliente("aria"), Solicitacao::getNomeCliente));
		assertEquals(asList("Joao"), map(dao.buscarPorNotaEmpenho("FQ00042"), Solicitacao::getNomeCliente));
		// The two franchise requests are left out. With 1 only Ana, the oldest request, remains.
		assertEquals(asList("Ana", "Maria Costa"), map(dao.buscaTodosSemFranquia(10), Solicitacao::getNomeCliente));
		assertEquals(asList("Ana"), map(dao.buscaTodosSemFranquia(1), Solicitacao::getNomeCliente));
		assertEquals(asList("Maria Silva", "Joao"), map(dao.buscaPorTipoVoucher(TipoVoucher.FRANQUIA), Solicitacao::getNomeCliente));
	}

	@Test
	public void solicitacaoProdutoDAO() {
		Sindicato s1 = new Sindicato();
		Sindicato s2 = new Sindicato();
		Produto p1 = produto("P1");
		Produto p2 = produto("P2");
		Solicitacao a = solicitacao("A", null, null, 0);
		Solicitacao b = solicitacao("B", null, null, 0);
		Solicitacao c = solicitacao("C", null, null, 0);
		// s1 holds the lines of a (P1) and b (P2), and s2 that of c. Voucher A2 is a second,
		// CANCELADO voucher of request a.
		BancoDeTeste.salvar(s1, s2, p1, p2, a, b, c, sp(a, p1, s1), sp(b, p2, s1), sp(c, p1, s2), voucher("A", a, StatusVoucher.GERADO, null, 0),
				voucher("B", b, StatusVoucher.UTILIZADO_WS, null, 0), voucher("C", c, StatusVoucher.GERADO, null, 0),
				voucher("A2", a, StatusVoucher.CANCELADO, null, 0));
		SolicitacaoProdutoDAOImpl dao = new SolicitacaoProdutoDAOImpl();

		assertEquals(p2.getId(), dao.buscarPorSolicitacao(b).getPk().getProduto().getId());
		assertEquals(2, dao.buscarPorSindicato(s1).size());
		// Each row pairs a product line with a voucher. Only A is GERADO under s1, since C belongs
		// to s2.
		List<Object[]> gerados = dao.buscarVoucherPorSindicato(s1, StatusVoucher.GERADO);
		assertEquals(1, gerados.size());
		assertEquals(a.getId(), ((SolicitacaoProduto) gerados.get(0)[0]).getPk().getSolicitacao().getId());
		assertEquals("A", ((Voucher) gerados.get(0)[1]).getCodigo());
		// A and B come back for s1 while A2, CANCELADO, does not.
		assertEquals(new HashSet<Object>(asList("A", "B")), new HashSet<Object>(map(dao.buscarVoucherFechamento(s1), l -> ((Voucher) l[1]).getCodigo())));
	}

	@Test
	public void motivoSolicitacaoEUsuarioDAO() {
		BancoDeTeste.salvar(motivo("M0", true), motivo("M1", false), motivo("M2", true), Linhas.usuario(null, "a@x"), Linhas.usuario(null, "b@x"));
		MotivoSolicitacaoDAOImpl dao = new MotivoSolicitacaoDAOImpl();

		assertEquals("M1", dao.buscaDescricao("M1").getDescricao());
		assertNull(dao.buscaDescricao("M9"));
		// Active reasons are expected before the inactive one.
		assertEquals(asList(true, true, false), map(dao.buscaMotivosOrdemAtivo(), MotivoSolicitacao::isAtivo));
		assertEquals(new HashSet<Object>(asList("M0", "M2")), new HashSet<Object>(map(dao.buscaMotivosAtivos(), MotivoSolicitacao::getDescricao)));
		assertEquals("b@x", new UsuarioDAOImpl().busca("b@x").getEmail());
		assertNull(new UsuarioDAOImpl().busca("c@x"));
	}

	@Test
	public void indicadorResgateEPromocaoDAO() {
		IndicadorDAOImpl indicadores = new IndicadorDAOImpl();
		indicadores.insereIndicador(indicador(11, "a@x"));
		indicadores.insereIndicador(indicador(22, "b@x"));
		assertEquals("b@x", indicadores.buscaPorcpf(22).getEmail());
		assertNull(indicadores.buscaPorcpf(33));

		Produto produto = produto("P");
		Voucher v1 = voucher("V1", null, null, null, 0);
		Voucher v2 = voucher("V2", null, null, null, 0);
		Voucher v3 = voucher("V3", null, null, null, 0);
		Pessoa pessoa = new Pessoa();
		Pedido p1 = pedido("VE1", pessoa);
		Pedido p2 = pedido("VE2", pessoa);
		// The person is saved before the two orders that point to it. Participant 111 appears in
		// two promotions, one without an order, and counter 900 in two.
		BancoDeTeste.salvar(produto, v1, v2, v3, resgate(11, produto, v1), resgate(22, produto, v2), pessoa, p1, p2,
				promocao(p1, "111", "900", "00001"), promocao(p2, "222", "900", "00002"), promocao(null, "111", "800", "00003"));
		ResgateDAOImpl resgates = new ResgateDAOImpl();
		assertEquals(2, resgates.buscaTodos().size());
		assertEquals(22L, resgates.buscarPorVoucher(v2).getCpf());
		assertNull(resgates.buscarPorVoucher(v3));
		// A second redemption for v2 makes the single-result lookup throw.
		BancoDeTeste.salvar(resgate(33, produto, v2));
		assertThrows(HibernateException.class, () -> resgates.buscarPorVoucher(v2));

		PromocaoDAOImpl dao = new PromocaoDAOImpl();
		assertEquals("00002", dao.buscaPorPedido(p2).getCodigo());
		assertEquals(asList("00001", "00003"), map(dao.buscaPorCpfParticipante("111"), Promocao::getCodigo));
		assertEquals(asList("00001", "00002"), map(dao.buscaPorCpfContador("900"), Promocao::getCodigo));
		// Three promotions are saved, and the count expected is 3.
		assertEquals(3, dao.buscaTotalParticipantes());
		assertEquals("111", dao.buscaPorCodigo("00003").getCpfParticipante());
		assertNull(dao.buscaPorCodigo("00004"));
		String codigo = dao.geraCodigo();
		// A generated code must be exactly five digits and not yet stored.
		assertTrue(codigo, codigo.matches("\\d{5}") && dao.buscaPorCodigo(codigo) == null);
	}

	@Test
	public void geraCodigoNaoRepeteUmCodigoComZerosAEsquerda() {
		// every code from 00000 to 09999 is stored, so one in ten draws must be drawn again
		Promocao[] guardadas = new Promocao[10000];
		for (int i = 0; i < guardadas.length; i++) {
			// %05d pads with zeros, so stored codes keep their leading zeros, 7 becoming 00007.
			guardadas[i] = promocao(null, null, null, String.format("%05d", i));
		}
		BancoDeTeste.salvar((Object[]) guardadas);
		PromocaoDAOImpl dao = new PromocaoDAOImpl();
		// Each of 100 draws must come back absent from the table.
		for (int i = 0; i < 100; i++) {
			String codigo = dao.geraCodigo();
			assertNull(codigo, dao.buscaPorCodigo(codigo));
		}
	}

	@Test
	public void falhasDoCrudHerdadoSaoAsDoHibernate() {
		Produto p = produto("P");
		BancoDeTeste.salvar(p);
		ResgateDAOImpl dao = new ResgateDAOImpl();
		Resgate resgate = resgate(1, p, null);
		dao.adiciona(resgate);
		// Comparing getClass checks that the duplicate insert throws exactly HibernateException
		// and not a subclass.
		assertEquals(HibernateException.class, assertThrows(HibernateException.class, () -> dao.adiciona(resgate(1, p, null))).getClass());
		dao.exclui(resgate);
		// a row that is gone: rolled back, printed and thrown
		assertThrows(HibernateException.class, () -> dao.modifica(resgate));
		assertThrows(HibernateException.class, () -> dao.exclui(resgate));
		// None of the failed calls leaves a row behind after the delete.
		assertEquals(0, dao.buscaTodos().size());
	}
}
