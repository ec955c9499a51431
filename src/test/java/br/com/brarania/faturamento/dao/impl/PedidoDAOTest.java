/*
 * Checks PedidoDAOImpl against the test database, and PessoaDAOImpl through the shared CRUD check.
 * Before every test BancoDeTeste.limpar runs, then people with document numbers 111 and 222 are
 * saved as a and b, so every order here belongs to one of them. Orders come from the local pedido
 * helpers and are stored through BancoDeTeste.salvar or through the DAO itself. Most queries are
 * checked by turning the result into the printed list of order numbers, so each expected string
 * fixes both which orders come back and their order.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.novoCertificado;
import static br.com.brarania.faturamento.dao.impl.Linhas.pessoa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.dao.PedidoDAO;
import br.com.brarania.faturamento.dao.PessoaDAO;
import br.com.brarania.faturamento.en.Sistema;
import br.com.brarania.faturamento.en.StatusBry;
import br.com.brarania.faturamento.vo.Acesso;
import br.com.brarania.faturamento.vo.Certificado;
import br.com.brarania.faturamento.vo.LiberacaoPedido;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.PersistenceException;

import org.junit.Before;
import org.junit.Test;

public class PedidoDAOTest {

	private final PedidoDAO dao = new PedidoDAOImpl();
	private final PessoaDAO pessoas = new PessoaDAOImpl();
	private Pessoa a;
	private Pessoa b;

	/**
	 * Runs before each test, so rows from one test never reach the next; a and b are rebuilt and
	 * saved every time.
	 */
	@Before
	public void limpar() {
		BancoDeTeste.limpar();
		a = pessoa(111L);
		b = pessoa(222L);
		BancoDeTeste.salvar(a, b);
	}

	/**
	 * Payment and GAR status are plain ints; tests use 0 and 1 for payment and 0 to 3 for GAR, and
	 * the list queries select on these values.
	 */
	private static Pedido pedido(String numero, Pessoa pessoa, int pago, int gar) {
		Pedido pedido = Linhas.pedido(numero, pessoa);
		pedido.setStatusPagamento(pago);
		pedido.setStatusGar(gar);
		return pedido;
	}

	/**
	 * GAR status is always 0 here; a null accountant leaves the order without one.
	 */
	private static Pedido pedido(String numero, Pessoa pessoa, int pago, UsuarioContador contador, Date data) {
		Pedido pedido = pedido(numero, pessoa, pago, 0);
		pedido.setUsuarioContador(contador);
		pedido.setDataPedido(data);
		return pedido;
	}

	/**
	 * Uses List.toString, giving e.g. "[VE00001, NE00001]", so comparisons depend on the order of
	 * the list.
	 */
	private static String numeros(List<Pedido> pedidos) {
		return pedidos.stream().map(Pedido::getNumero).collect(Collectors.toList()).toString();
	}

	/**
	 * mes is 1-based and turned into the 0-based Calendar month: dia(2024, 3, 10) is 10 March 2024
	 * at local midnight.
	 */
	private static Date dia(int ano, int mes, int dia) {
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	/**
	 * Each call saves a new Usuario and Acesso, so two calls give two distinct accesses.
	 */
	private static Acesso acesso() {
		Usuario usuario = new Usuario();
		Acesso acesso = Linhas.acesso(usuario, Sistema.FATURAMENTO, null, null);
		BancoDeTeste.salvar(usuario, acesso);
		return acesso;
	}

	@Test
	public void crudHerdado() {
		verificar(dao, pedido("VE00001", a, 0, 0), pedido("VE00002", b, 0, 0), Pedido::getId, Pedido::getNumero, p -> p.setNumero("VE00009"), false);
		// Document numbers 1 and 2 do not collide with a and b.
		verificar(pessoas, pessoa(1L), pessoa(2L), Pessoa::getId, Pessoa::getCnpjCpf, p -> p.setCnpjCpf(3L), false);
	}

	@Test
	public void gravaEBuscaPedidosEPessoas() {
		Pedido p1 = pedido("VE00001", a, 0, 0);
		Pedido p2 = pedido("VE00002", b, 0, 0);
		// p1 goes through inserePedido and p2 through salva, covering both insert paths; only p1
		// gets an ERP row, which the two ErpDAOImpl counts tell apart.
		dao.inserePedido(p1);
		dao.salva(p2);
		dao.insereErp(p1);
		assertEquals(1, new ErpDAOImpl().buscaPorPedido(p1).size());
		assertTrue(new ErpDAOImpl().buscaPorPedido(p2).isEmpty());
		assertEquals("VE00002", dao.busca(p2.getId()).getNumero());
		assertEquals(p1.getId(), dao.buscaPorNumero("VE00001").getId());
		// An unknown number gives null rather than an exception.
		assertNull(dao.buscaPorNumero("VE00003"));
		p2.setStatusPagamento(1);
		dao.salva(p2);
		assertEquals(1, dao.busca(p2.getId()).getStatusPagamento());

		p1.setStatusGar(2);
		p2.setStatusGar(3);
		dao.atualizaVarios(new ArrayList<Pedido>(Arrays.asList(p1, p2)));
		assertEquals(2, dao.busca(p1.getId()).getStatusGar());
		assertEquals(3, dao.busca(p2.getId()).getStatusGar());

		pessoas.inserePessoa(pessoa(333L));
		assertEquals(b.getId(), pessoas.buscaPorCnpjCpf(222L).getId());
		assertEquals(333L, pessoas.buscaPorCnpjCpf(333L).getCnpjCpf());
		assertNull(pessoas.buscaPorCnpjCpf(444L));
	}

	@Test
	public void atualizaVariosDesfazTudoQuandoUmFalha() {
		// Only the first order is stored; the second one in the batch was never saved.
		Pedido salvo = pedido("VE00001", a, 0, 0);
		BancoDeTeste.salvar(salvo);
		salvo.setStatusGar(1);
		// The batch must throw PersistenceException, and the saved order must still read GAR 0, so
		// its change to 1 was undone with the failing one.
		try {
			dao.atualizaVarios(new ArrayList<Pedido>(Arrays.asList(salvo, pedido("VE00002", a, 0, 0))));
			fail();
		} catch (PersistenceException e) {
			assertEquals(0, dao.busca(salvo.getId()).getStatusGar());
		}
	}

	@Test
	public void listasPorPessoaContadorIndicadorEMes() {
		UsuarioContador u1 = new UsuarioContador();
		BancoDeTeste.salvar(u1);
		// VE00001 and NE00001 are paid, with indicator 999 and accountant u1; SG00001 is unpaid
		// with u1; HA00001 belongs to b; AV00001 is unpaid with no accountant.
		Pedido p1 = pedido("VE00001", a, 1, u1, dia(2024, 3, 10));
		p1.setCpfIndicador("999");
		Pedido p4 = pedido("NE00001", a, 1, u1, dia(2024, 4, 1));
		p4.setCpfIndicador("999");
		Pedido p5 = pedido("AV00001", a, 0, null, dia(2024, 3, 5));
		p5.setCpfIndicador("888");
		BancoDeTeste.salvar(p1, pedido("SG00001", a, 0, u1, dia(2024, 3, 15)), pedido("HA00001", b, 1, u1, dia(2024, 3, 31)), p4, p5);
		Integer contador = (int) u1.getIdUsuarioContador();

		// The lookups by long and by String document all return a's four orders in save order.
		String daPessoaA = "[VE00001, SG00001, NE00001, AV00001]";
		assertEquals(daPessoaA, numeros(dao.buscaPedidoCPF(111L)));
		assertEquals(daPessoaA, numeros(dao.buscaPedidoPorComprador(111L)));
		assertEquals(daPessoaA, numeros(dao.buscaPedidoPorCpf("111")));
		assertEquals("[HA00001]", numeros(dao.buscaPedidoPorCpf("222")));
		assertEquals("[AV00001]", numeros(dao.buscaPedidoCPFSemContador(111L)));
		// Only a's orders with payment status 1.
		assertEquals("[VE00001, NE00001]", numeros(dao.verificarPedidosPagosPorPessoa(111L)));
		assertEquals("[SG00001]", numeros(dao.buscaPedidoClienteGold(111L)));
		assertEquals("[]", numeros(dao.buscaPedidoClienteGold(222L)));
		assertEquals("[VE00001, NE00001]", numeros(dao.buscaPedidoPeloCPFDoIndicador("999")));
		// Unpaid orders of any person.
		assertEquals("[SG00001, AV00001]", numeros(dao.getPedidoNaoPago()));
		assertEquals("[VE00001, SG00001, HA00001, NE00001]", numeros(dao.listarPorContador(contador)));
		// The month and year filter the order date: March keeps VE00001 and leaves out SG00001 and
		// HA00001, also March orders of u1; April keeps NE00001.
		assertEquals("[VE00001]", numeros(dao.listarPorContadorSemHAeSG(contador, 3, 2024)));
		assertEquals("[NE00001]", numeros(dao.listarPorContadorSemHAeSG(contador, 4, 2024)));
		assertEquals("[]", numeros(dao.listarPorContador(contador + 1)));
	}

	@Test
	public void listasPorStatusGarPagamentoCartaoEBry() {
		// VE00001 to VE00004 have GAR 0 (VE00004 unpaid; VE00001 and VE00004 with form 009;
		// VE00003 with 010 and a liberation), VE00005 has GAR 1, VE00006 and VE00007 GAR 2 (only
		// VE00006 with a certificate), VE00008 GAR 3.
		Pedido cartao = pedido("VE00001", a, 1, 0);
		cartao.setFormaPagamento("009");
		Pedido liberado = pedido("VE00003", a, 1, 0);
		liberado.setFormaPagamento("010");
		Pedido naoPago = pedido("VE00004", a, 0, 0);
		naoPago.setFormaPagamento("009");
		Pedido enviado = pedido("VE00005", a, 1, 1);
		enviado.setStatusBry(StatusBry.AGUARDANDO);
		Pedido comCertificado = pedido("VE00006", a, 1, 2);
		comCertificado.setStatusBry(StatusBry.ENVIADO);
		Certificado certificado = novoCertificado(comCertificado, null, null, null);
		Acesso acesso = acesso();
		BancoDeTeste.salvar(cartao, pedido("VE00002", a, 1, 0), liberado, naoPago, enviado, comCertificado,
				pedido("VE00007", b, 1, 2), pedido("VE00008", b, 1, 3), certificado, new LiberacaoPedido(new Date(), acesso, liberado));

		assertEquals("[VE00001, VE00002, VE00003]", numeros(dao.getPedidoPagoGARNaoEnviado()));
		// VE00001 is the only paid GAR-0 order with form 009.
		assertEquals("[VE00001]", numeros(dao.getPedidosParaLiberarCartao()));
		assertEquals("[VE00005]", numeros(dao.getPedidosParaConsultaGAR()));
		assertEquals("[VE00006, VE00007]", numeros(dao.getPedidoLiberadoGAR()));
		// Of the two GAR-2 orders only VE00007, which has no certificate, is returned.
		assertEquals("[VE00007]", numeros(dao.getPedidosParaConsultaPosto()));
		assertEquals("[VE00008]", numeros(dao.getPedidoEmitidoGAR()));
		// Only the AGUARDANDO order; VE00006 with ENVIADO is not pending.
		assertEquals("[VE00005]", numeros(dao.buscarBryPendentes()));
	}

	@Test
	public void liberacoesEStatusGar() {
		Pedido p1 = pedido("VE00001", a, 1, 0);
		Pedido p2 = pedido("VE00002", b, 1, 0);
		BancoDeTeste.salvar(p1, p2);
		Acesso x = acesso();
		Acesso y = acesso();
		LiberacaoPedido primeira = new LiberacaoPedido(new Date(), x, p1);
		LiberacaoPedido ultima = new LiberacaoPedido(new Date(), x, p1);
		assertTrue(dao.insereLiberacao(primeira));
		assertTrue(dao.insereLiberacao(new LiberacaoPedido(new Date(), y, p2)));
		assertTrue(dao.insereLiberacao(ultima));
		// A liberation without an access makes insereLiberacao return false instead of throwing.
		assertFalse(dao.insereLiberacao(new LiberacaoPedido(new Date(), null, p2)));

		List<?> deX = dao.buscaTodosRegistrosLiberacao(x);
		assertEquals(Arrays.asList(primeira.getId(), ultima.getId()),
				deX.stream().map(l -> ((LiberacaoPedido) l).getId()).collect(Collectors.toList()));
		assertEquals(1, dao.buscaTodosRegistrosLiberacao(y).size());
		// buscaLiberacao returns the later of p1's two liberations, and null for a number with
		// none.
		assertEquals(ultima.getId(), dao.buscaLiberacao("VE00001").getId());
		assertNull(dao.buscaLiberacao("VE00009"));

		// The changed number must not be written: alteraStatusGAR stores GAR status only and
		// leaves p2 untouched.
		p1.setStatusGar(2);
		p1.setNumero("mudado");
		assertTrue(dao.alteraStatusGAR(p1));
		assertEquals(2, dao.busca(p1.getId()).getStatusGar());
		assertEquals("VE00001", dao.busca(p1.getId()).getNumero());
		assertEquals(0, dao.busca(p2.getId()).getStatusGar());
		// An id 100 past p2's has no row, so the update reports false.
		Pedido inexistente = pedido("VE00003", a, 0, 2);
		inexistente.setId(p2.getId() + 100);
		assertFalse(dao.alteraStatusGAR(inexistente));
	}

	@Test
	public void novosNumerosPorPrefixo() {
		assertEquals("HA00001", dao.novoNumeroPedidoHA());
		BancoDeTeste.salvar(pedido("SG00041", a, 0, 0), pedido("SG00007", a, 0, 0), pedido("FQ00010", a, 0, 0),
				pedido("VE00003", a, 0, 0), pedido("AV00020", a, 0, 0), pedido("NE99999", a, 0, 0), pedido("CL00001", a, 0, 0));
		// No HA order exists, so HA still starts at 00001.
		assertEquals("HA00001", dao.novoNumeroPedidoHA());
		// SG00008, not SG00042: the next number follows SG00007, saved after SG00041, not the
		// larger of the two.
		assertEquals("SG00008", dao.novoNumeroPedidoSG());
		assertEquals("FQ00011", dao.novoNumeroPedidoFQ());
		assertEquals("VE00004", dao.novoNumeroPedidoVE());
		assertEquals("AV00021", dao.novoNumeroPedidoAV());
		// The counter is padded to five digits but not capped, so NE99999 widens to NE100000.
		assertEquals("NE100000", dao.novoNumeroPedidoNE());
		assertEquals("CL00002", dao.novoNumeroPedidoCL());
	}

	@Test
	public void goldPorValidadeEPedidoAnterior() {
		Calendar hoje = Calendar.getInstance();
		Pedido vence = pedido("SG00001", a, 1, 0);
		// Due 30 days ahead at 23:00; a day past the month end rolls into the next month, as
		// GregorianCalendar is lenient.
		vence.setDataVencimento(new GregorianCalendar(hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH) + 30, 23, 0).getTime());
		Pedido depois = pedido("SG00002", a, 1, 0);
		depois.setDataVencimento(new GregorianCalendar(hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH) + 31).getTime());
		Pedido naoGold = pedido("VE00001", a, 1, 0);
		naoGold.setDataVencimento(vence.getDataVencimento());
		naoGold.setPedidoAnterior("SG00002");
		BancoDeTeste.salvar(vence, depois, naoGold);

		// Each day count returns only the SG order due that many days ahead; the 23:00 time still
		// counts as day 30, and VE00001 is left out despite the same date.
		assertEquals("[SG00001]", numeros(dao.pedidoGoldValidade(30)));
		assertEquals("[SG00002]", numeros(dao.pedidoGoldValidade(31)));
		// Follows the pedidoAnterior number; an order without one gives null.
		assertEquals("SG00002", dao.buscaPedidoAnterior("VE00001").getNumero());
		assertNull(dao.buscaPedidoAnterior("SG00002"));
	}
}
