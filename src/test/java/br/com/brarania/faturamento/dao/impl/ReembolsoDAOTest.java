/*
 * Checks the refund DAO's lookups against three refunds built before every test over two orders
 * and two reasons. Every result is reduced to a sorted set of ids, so the assertions compare which
 * rows come back and ignore their order. Most filtering goes through buscaPorFiltros, which takes
 * a partly filled Reembolso plus four loose dates. The remaining tests run the shared verificar
 * check on this DAO and on the reason and refund-user DAOs.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.PagamentoDAOTest.id;
import static br.com.brarania.faturamento.dao.impl.PagamentoDAOTest.pedido;
import static org.junit.Assert.assertEquals;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.StatusReembolso;
import br.com.brarania.faturamento.en.TipoReembolso;
import br.com.brarania.faturamento.vo.MotivoReembolso;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Reembolso;
import br.com.brarania.faturamento.vo.UsuarioEstorno;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

public class ReembolsoDAOTest {

	/**
	 * Used both by the reembolso helper during setup and by the assertions, so every fixture row
	 * is stored through the DAO under test.
	 */
	private final ReembolsoDAOImpl dao = new ReembolsoDAOImpl();
	private MotivoReembolso m1, m2;
	private Pedido p1, p2;
	private Reembolso r1, r2, r3;

	@Before
	public void limpar() {
		// Tests assert exact result sets, such as all three refunds for an empty filter, so each
		// one relies on starting from only the rows created here.
		BancoDeTeste.limpar();
		m1 = new MotivoReembolso();
		m2 = new MotivoReembolso();
		// The reasons are saved first because the refunds below point to them.
		BancoDeTeste.salvar(m1, m2);
		p1 = pedido();
		p2 = pedido();
		// r1 and r3 share order p1, CPF "1", type DEPOSITO and reason m1, while r2 differs in
		// each. The finalization filters below match r2 on day 11 although it is AGENDADO, so the
		// expected finalization day comes from the observation text. r3 has no text and never
		// matches them.
		r1 = reembolso(p1, "1", "A", 1, 5, "pago. FINALIZADO em 10/03/2024 por X", StatusReembolso.FINALIZADO, TipoReembolso.DEPOSITO, m1);
		r2 = reembolso(p2, "2", "B", 2, 6, "FINALIZADO em 11/03/2024", StatusReembolso.AGENDADO, TipoReembolso.ESTORNO, m2);
		r3 = reembolso(p1, "1", "C", 3, 7, null, StatusReembolso.AGUARDANDO, TipoReembolso.DEPOSITO, m1);
	}

	/**
	 * clear() zeroes every field, milliseconds included, so the result is exactly hora:00:00.000
	 * of the given day in the local time zone.
	 */
	private static Date dia(int dia, int hora) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2024, Calendar.MARCH, dia, hora, 0);
		return c.getTime();
	}

	/**
	 * Stores the refund through dao.adiciona before returning it, with request and scheduling
	 * times at midnight of the given days.
	 */
	private Reembolso reembolso(Pedido pedido, String cpf, String protocolo, int solicitacao, int agendamento, String obs,
			StatusReembolso situacao, TipoReembolso tipo, MotivoReembolso motivo) {
		Reembolso r = new Reembolso();
		r.setPedido(pedido);
		r.setCpfCnpjFavorecido(cpf);
		r.setProtocoloCartao(protocolo);
		r.setDataSolicitacao(dia(solicitacao, 0));
		r.setDataAgendamento(dia(agendamento, 0));
		r.setObservacao(obs);
		r.setSituacao(situacao);
		r.setTipo(tipo);
		r.setMotivo(motivo);
		dao.adiciona(r);
		return r;
	}

	private static Set<Long> ids(Object... objetos) {
		return ids(Arrays.asList(objetos));
	}

	/**
	 * A TreeSet keeps ids sorted and collapses duplicates, so two lists with the same rows in any
	 * order compare equal, and no arguments give an empty set.
	 */
	private static Set<Long> ids(List<?> objetos) {
		Set<Long> ids = new TreeSet<Long>();
		for (Object o : objetos) {
			ids.add(id(o));
		}
		return ids;
	}

	/**
	 * A null date applies no bound: an empty filter with four nulls returns all three refunds.
	 */
	private Set<Long> filtro(Reembolso filtro, Date solicitacaoFim, Date agendamentoFim, Date finalizacaoInicio, Date finalizacaoFim) {
		return ids(dao.buscaPorFiltros(filtro, solicitacaoFim, agendamentoFim, finalizacaoInicio, finalizacaoFim));
	}

	@Test
	public void buscasPorCampo() {
		assertEquals(ids(r2), ids(dao.buscaPorSituacao(StatusReembolso.AGENDADO)));
		// Order p1 and CPF "1" both select exactly the two refunds that share them.
		assertEquals(ids(r1, r3), ids(dao.buscaPorPedido(p1)));
		assertEquals(ids(r1, r3), ids(dao.buscaPorCpfCnpjFavorecido("1")));
		assertEquals(ids(r2), ids(dao.buscaPorProtocoloCartao("B")));
		BancoDeTeste.limpar();
		Reembolso a = new Reembolso(), b = new Reembolso();
		verificar(dao, a, b, PagamentoDAOTest::id, Reembolso::getObservacao, x -> x.setObservacao("FINALIZADO em 01/01/2024"), true);
	}

	@Test
	public void filtrosDeData() {
		Reembolso f = new Reembolso();
		assertEquals(ids(r1, r2, r3), filtro(f, null, null, null, null));
		// a filter date with milliseconds still takes the rows stored at 00:00:00.000 of its day
		f.setDataSolicitacao(new Date(dia(1, 15).getTime() + 250));
		assertEquals(ids(r1), filtro(f, null, null, null, null));
		// An end of day 2 at 08:00 widens the day-1 request filter to cover r2, requested on day
		// 2, but not r3 on day 3.
		assertEquals(ids(r1, r2), filtro(f, dia(2, 8), null, null, null));
		f = new Reembolso();
		f.setDataAgendamento(new Date(dia(6, 0).getTime() + 250));
		assertEquals(ids(r2), filtro(f, null, null, null, null));
		// Scheduling from day 6 to day 7 adds r3 (day 7) and still leaves out r1 (day 5).
		assertEquals(ids(r2, r3), filtro(f, null, dia(7, 0), null, null));
		f = new Reembolso();
		// A finalization start with no end selects only that day, since r2, finalized on day 11,
		// is left out.
		assertEquals(ids(r1), filtro(f, null, null, dia(10, 0), null));
		assertEquals(ids(r1, r2), filtro(f, null, null, dia(10, 0), dia(11, 0)));
		assertEquals(ids(r2), filtro(f, null, null, dia(11, 0), dia(12, 0)));
		f.setDataSolicitacao(dia(1, 0));
		// r2 was requested on day 2, not day 1, so both conditions together match nothing: the
		// filters are combined, not alternatives.
		assertEquals(ids(), filtro(f, null, null, dia(11, 0), dia(12, 0)));
	}

	@Test
	public void filtrosDeSituacaoTipoEMotivo() {
		Reembolso f = new Reembolso();
		f.setSituacao(StatusReembolso.FINALIZADO);
		assertEquals(ids(r1), filtro(f, null, null, null, null));
		f = new Reembolso();
		f.setTipo(TipoReembolso.DEPOSITO);
		assertEquals(ids(r1, r3), filtro(f, null, null, null, null));
		// Adding reason m2 to type DEPOSITO empties the result, again showing that the fields
		// restrict each other.
		f.setMotivo(m2);
		assertEquals(ids(), filtro(f, null, null, null, null));
		f.setMotivo(m1);
		f.setSituacao(StatusReembolso.AGUARDANDO);
		assertEquals(ids(r3), filtro(f, null, null, null, null));
		f = new Reembolso();
		f.setMotivo(m2);
		assertEquals(ids(r2), filtro(f, null, null, null, null));
	}

	@Test
	public void motivoReembolso() {
		BancoDeTeste.limpar();
		verificar(new MotivoReembolsoDAOImpl(), new MotivoReembolso(), new MotivoReembolso(), PagamentoDAOTest::id, PagamentoDAOTest::id, null, true);
	}

	@Test
	public void usuarioEstorno() {
		// Unlike the test above, this check runs with the three setup refunds still present.
		verificar(new UsuarioEstornoDAOImpl(), new UsuarioEstorno(), new UsuarioEstorno(), PagamentoDAOTest::id, PagamentoDAOTest::id, null, true);
	}
}
