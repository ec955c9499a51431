/*
 * Checks the payment-side DAOs: payments, operations, boletos, banks, Cielo records and their
 * statuses, Cielo transactions and bank cards. Orders with a unique number are saved through
 * pedido, payments through salvo, and operations with minute-based timestamps through operacoes.
 * Each test first runs CrudHerdado.verificar, with id read by reflection, and then checks lookups.
 * Where the verificar mutator changes a field, the assertions that follow expect the first object
 * to carry the changed value, for example nossoNumero "3" instead of "1".
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.StatusOperacao;
import br.com.brarania.faturamento.vo.Banco;
import br.com.brarania.faturamento.vo.Boleto;
import br.com.brarania.faturamento.vo.CartaoBancario;
import br.com.brarania.faturamento.vo.Cielo;
import br.com.brarania.faturamento.vo.Operacao;
import br.com.brarania.faturamento.vo.Pagamento;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.StatusCielo;
import br.com.brarania.faturamento.vo.TransacaoCielo;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class PagamentoDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Reads getId by reflection, so one method reference serves every entity type. A missing or
	 * failing getter becomes an AssertionError. A non-Long result fails the cast, and a null id
	 * fails when it is unboxed.
	 */
	static long id(Object o) {
		try {
			return (Long) o.getClass().getMethod("getId").invoke(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Pedido pedido() {
		Pessoa pessoa = new Pessoa();
		// System.nanoTime gives each order its own number, so repeated calls do not clash. The
		// person is saved before the order that refers to it.
		Pedido pedido = Linhas.pedido("P" + System.nanoTime(), pessoa);
		BancoDeTeste.salvar(pessoa, pedido);
		return pedido;
	}

	private static Pagamento pagamento(Pedido pedido) {
		Pagamento pagamento = new Pagamento();
		pagamento.setPedido(pedido);
		return pagamento;
	}

	private static Pagamento salvo(Pedido pedido) {
		Pagamento pagamento = pagamento(pedido);
		BancoDeTeste.salvar(pagamento);
		return pagamento;
	}

	/**
	 * data counts minutes from the epoch, so for example 2 becomes 120000 ms, one minute after 1.
	 */
	private static Operacao operacao(Pagamento pagamento, long data, StatusOperacao status) {
		Operacao operacao = new Operacao();
		operacao.setPagamento(pagamento);
		operacao.setData(new Date(data * 60000));
		operacao.setStatus(status);
		return operacao;
	}

	/**
	 * Saves one operation per status, all with the same timestamp, which creates ties.
	 */
	private static void operacoes(Pagamento pagamento, long data, StatusOperacao... status) {
		for (StatusOperacao s : status) {
			BancoDeTeste.salvar(operacao(pagamento, data, s));
		}
	}

	@Test
	public void ultimoPagamentoDoPedido() {
		PagamentoDAOImpl dao = new PagamentoDAOImpl();
		Pedido pedido = pedido(), outro = pedido();
		verificar(dao, pagamento(pedido), pagamento(pedido), PagamentoDAOTest::id, p -> p.getPedido().getId(), p -> p.setPedido(outro), true);
		Pagamento ultimo = salvo(pedido);
		Pagamento doOutro = salvo(outro);
		// A payment for a third order, so a latest-payment query that ignored the order would
		// return this one.
		salvo(pedido());
		assertEquals(ultimo.getId(), dao.buscaUltimoPagamento(pedido).getId());
		assertEquals(doOutro.getId(), dao.buscaUltimoPagamento(outro).getId());
		// A new order with no payment gives null.
		assertNull(dao.buscaUltimoPagamento(pedido()));
	}

	@Test
	public void operacoesEmAbertoEProcessadasPorPedido() {
		OperacaoDAOImpl dao = new OperacaoDAOImpl();
		Pedido pedido = pedido(), outro = pedido();
		Pagamento pagamento = salvo(pedido);
		verificar(dao, operacao(pagamento, 1, StatusOperacao.PENDENTE), operacao(pagamento, 1, StatusOperacao.GERADA),
				PagamentoDAOTest::id, Operacao::getStatus, o -> o.setStatus(StatusOperacao.ERRO), true);
		operacoes(salvo(pedido), 1, StatusOperacao.PROCESSADA);
		Pagamento processado = salvo(pedido);
		operacoes(processado, 1, StatusOperacao.PENDENTE);
		operacoes(processado, 2, StatusOperacao.PROCESSADA);
		operacoes(salvo(pedido), 1, StatusOperacao.PROCESSADA);
		operacoes(salvo(pedido), 2, StatusOperacao.INICIADA);
		operacoes(salvo(pedido), 1, StatusOperacao.REJEITADA, StatusOperacao.CANCELADA);
		Pagamento reaberto = salvo(pedido);
		operacoes(reaberto, 1, StatusOperacao.PROCESSADA);
		operacoes(reaberto, 2, StatusOperacao.PENDENTE);
		// outro has one payment with a pending and a processed operation at the same minute. The
		// expected counts of 1 and 1 below mean that payment is counted in both queries.
		operacoes(salvo(outro), 1, StatusOperacao.PENDENTE, StatusOperacao.PROCESSADA);
		assertEquals(Long.valueOf(3), dao.qtdOperacaoesProcessadas(pedido.getId()));
		assertEquals(Long.valueOf(3), dao.qtdOperacaoesEmAberto(pedido.getId()));
		assertEquals(Long.valueOf(1), dao.qtdOperacaoesProcessadas(outro.getId()));
		assertEquals(Long.valueOf(1), dao.qtdOperacaoesEmAberto(outro.getId()));
		// An order with no payments gives a count of 0, not null.
		assertEquals(Long.valueOf(0), dao.qtdOperacaoesEmAberto(pedido().getId()));
	}

	@Test
	public void ultimaOperacaoBoletoOrdenaEmpatesPeloStatus() {
		OperacaoDAOImpl dao = new OperacaoDAOImpl();
		Pagamento pagamento = salvo(pedido()), outro = salvo(pedido());
		operacoes(pagamento, 1, StatusOperacao.ERRO);
		// Minute 1 holds only ERRO, and minute 2 holds four operations with the same timestamp, so
		// the status has to break the tie.
		operacoes(pagamento, 2, StatusOperacao.PENDENTE, StatusOperacao.INICIADA, StatusOperacao.GERADA,
				StatusOperacao.PROCESSADA);
		// This ERRO is newer, but it belongs to another payment and must not be picked.
		operacoes(outro, 3, StatusOperacao.ERRO);
		assertEquals(StatusOperacao.PROCESSADA, dao.buscaUltimaOperacaoBoleto(pagamento).getStatus());
		// Adding CANCELADA at the same minute 2 changes the result, so the tie ordering ranks
		// CANCELADA ahead of PROCESSADA.
		operacoes(pagamento, 2, StatusOperacao.CANCELADA);
		assertEquals(StatusOperacao.CANCELADA, dao.buscaUltimaOperacaoBoleto(pagamento).getStatus());
		assertEquals(outro.getId(), dao.buscaUltimaOperacaoBoleto(outro).getPagamento().getId());
		// A payment with no operations gives null.
		assertNull(dao.buscaUltimaOperacaoBoleto(salvo(pedido())));
	}

	@Test
	public void boletoPorNossoNumero() {
		BoletoDAOImpl dao = new BoletoDAOImpl();
		Boleto a = new Boleto(), b = new Boleto();
		a.setNossoNumero("1");
		b.setNossoNumero("2");
		verificar(dao, a, b, PagamentoDAOTest::id, Boleto::getNossoNumero, x -> x.setNossoNumero("3"), true);
		dao.adiciona(a);
		// a now carries "3" from the mutator, so "3" finds a and "1" finds nothing.
		assertEquals(a.getId(), dao.buscaPorNossoNumero("3").getId());
		assertEquals(b.getId(), dao.buscaPorNossoNumero("2").getId());
		assertNull(dao.buscaPorNossoNumero("1"));
	}

	@Test
	public void bancoPorCodigo() {
		BancoDAOImpl dao = new BancoDAOImpl();
		Banco a = new Banco(), b = new Banco();
		a.setCodigo("001");
		b.setCodigo("237");
		verificar(dao, a, b, PagamentoDAOTest::id, Banco::getCodigo, x -> x.setCodigo("341"), true);
		dao.adiciona(a);
		// As with the boletos, a is expected under the mutated code "341", and "001" no longer
		// matches.
		assertEquals(a.getId(), dao.buscaPorCodigo("341").getId());
		assertEquals(b.getId(), dao.buscaPorCodigo("237").getId());
		assertNull(dao.buscaPorCodigo("001"));
	}

	@Test
	public void cieloEStatusPorPagamento() {
		CieloDAOImpl dao = new CieloDAOImpl();
		Pagamento pagamento = salvo(pedido()), outro = salvo(pedido());
		Cielo a = new Cielo(), b = new Cielo();
		a.setPagamento(outro);
		b.setPagamento(outro);
		verificar(dao, a, b, PagamentoDAOTest::id, x -> x.getPagamento().getId(), x -> x.setPagamento(pagamento), true);
		dao.adiciona(a);
		// The mutator moved a to pagamento, while b stays on outro.
		assertEquals(a.getId(), dao.buscaPorPagamento(pagamento).getId());
		assertEquals(b.getId(), dao.buscaPorPagamento(outro).getId());
		// A payment with no Cielo record gives null.
		assertNull(dao.buscaPorPagamento(salvo(pedido())));

		StatusCieloDAOImpl statusDao = new StatusCieloDAOImpl();
		StatusCielo s1 = new StatusCielo(), s2 = new StatusCielo();
		s1.setCielo(b);
		s2.setCielo(b);
		// s1 is moved to Cielo a by the mutator, while s2 stays on b.
		verificar(statusDao, s1, s2, PagamentoDAOTest::id, x -> x.getCielo().getId(), x -> x.setCielo(a), true);
		StatusCielo ultimo = new StatusCielo();
		ultimo.setCielo(a);
		statusDao.adiciona(s1);
		statusDao.adiciona(ultimo);
		// Both s1 and ultimo point to a, and ultimo was added later, so it is the latest.
		assertEquals(ultimo.getId(), statusDao.buscaUltimoStatusPagamento(a).getId());
		assertEquals(s2.getId(), statusDao.buscaUltimoStatusPagamento(b).getId());
		Cielo semStatus = new Cielo();
		dao.adiciona(semStatus);
		// A Cielo with no status rows gives null.
		assertNull(statusDao.buscaUltimoStatusPagamento(semStatus));
	}

	@Test
	public void transacaoCieloPorPedidoEPorTid() {
		TransacaoCieloDAOImpl dao = new TransacaoCieloDAOImpl();
		Pedido pedido = pedido(), outro = pedido();
		TransacaoCielo a = new TransacaoCielo(), b = new TransacaoCielo();
		a.setTid("t1");
		a.setPagamento(salvo(pedido));
		b.setTid("t2");
		b.setPagamento(salvo(outro));
		verificar(dao, a, b, PagamentoDAOTest::id, TransacaoCielo::getTid, x -> x.setTid("t3"), true);
		dao.adiciona(a);
		// Each transaction is found through the order of its payment.
		assertEquals(a.getId(), dao.porPedido(pedido).getId());
		assertEquals(b.getId(), dao.porPedido(outro).getId());
		assertNull(dao.porPedido(pedido()));
		assertEquals(a.getId(), dao.porTid("t3").getId());
		assertEquals(b.getId(), dao.porTid("t2").getId());
		// a's tid was changed to "t3", so "t1" no longer matches.
		assertNull(dao.porTid("t1"));
	}

	@Test
	public void cartaoBancario() {
		// The id serves as both the key and the compared value, with no mutator.
		verificar(new CartaoBancarioDAOImpl(), new CartaoBancario(), new CartaoBancario(), PagamentoDAOTest::id, PagamentoDAOTest::id, null, true);
	}
}
