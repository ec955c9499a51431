/*
 * Checks PontoFenaconDAOImpl, which keeps point entries per CPF: accruals and redemptions made by
 * ProgramasTest.acumulo and resgate, and reversals built here with a voucher. Redeemed amounts are
 * set on entries and written back through modifica before the queries run. Results are compared as
 * id lists, so expected lists also fix the order returned. A second CPF shows that per-CPF queries
 * leave the other one's entries out.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.main.ProgramasTest.acumulo;
import static br.com.brarania.faturamento.main.ProgramasTest.resgate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.dao.PontoFenaconDAO;
import br.com.brarania.faturamento.util.PontoCpfIndicadorDTO;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.PontoFenacon;
import br.com.brarania.faturamento.vo.Voucher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PontoFenaconDAOImplTest {

	private static final long CPF = 11111111111L;
	private static final long OUTRO_CPF = 22222222222L;

	private final PontoFenaconDAO dao = new PontoFenaconDAOImpl();

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Dated now and linked to a voucher, with no order or redemption set, then saved directly.
	 */
	private static PontoFenacon estorno(long cpf, double valor, Voucher voucher) {
		PontoFenacon ponto = new PontoFenacon();
		ponto.setCpf(cpf);
		ponto.setValorPontos(valor);
		ponto.setData(new Date());
		ponto.setVoucher(voucher);
		BancoDeTeste.salvar(ponto);
		return ponto;
	}

	private static List<Long> ids(List<PontoFenacon> pontos) {
		List<Long> ids = new ArrayList<Long>();
		for (PontoFenacon ponto : pontos) {
			ids.add(ponto.getId());
		}
		return ids;
	}

	/**
	 * Writes valorResgatado through the DAO so later queries read it from the database.
	 */
	private PontoFenacon comResgatado(PontoFenacon ponto, double valorResgatado) {
		ponto.setValorResgatado(valorResgatado);
		dao.modifica(ponto);
		return ponto;
	}

	@Test
	public void extratosPorCpfSeparamOsTiposEFiltramMesEAno() {
		Voucher voucher = new Voucher();
		BancoDeTeste.salvar(voucher);
		// Moved back one year so the month and year extracts can separate it from entries made
		// now.
		PontoFenacon antigo = acumulo(CPF, 10, 30);
		Calendar anoPassado = Calendar.getInstance();
		anoPassado.add(Calendar.YEAR, -1);
		antigo.setData(anoPassado.getTime());
		dao.modifica(antigo);
		PontoFenacon acumulo = acumulo(CPF, 100, 30);
		PontoFenacon resgate = resgate(CPF, 40);
		PontoFenacon estorno = estorno(CPF, 15, voucher);
		PontoFenacon outro = acumulo(OUTRO_CPF, 70, 30);
		Calendar hoje = Calendar.getInstance();
		int mes = hoje.get(Calendar.MONTH) + 1;
		int ano = hoje.get(Calendar.YEAR);
		int passado = anoPassado.get(Calendar.YEAR);

		// All of the CPF's entries in creation order; the other CPF's accrual is excluded.
		assertEquals(Arrays.asList(antigo.getId(), acumulo.getId(), resgate.getId(), estorno.getId()), ids(dao.extratoPorCpf(CPF)));
		assertEquals(ids(dao.extratoPorCpf(CPF)), ids(dao.buscarPorCpf(CPF)));
		assertEquals(Arrays.asList(acumulo.getId(), resgate.getId(), estorno.getId()), ids(dao.extratoPorCpfeMesesAno(CPF, mes, ano)));
		// A null month selects the whole year.
		assertEquals(Arrays.asList(antigo.getId()), ids(dao.extratoPorCpfeMesesAno(CPF, null, passado)));
		assertEquals(Arrays.asList(antigo.getId(), acumulo.getId()), ids(dao.extratoPorCpfPorAcumulo(CPF)));
		assertEquals(Arrays.asList(acumulo.getId()), ids(dao.extratoPorCpfeMesAnoPorAcumulo(CPF, mes, ano)));
		assertEquals(Arrays.asList(resgate.getId()), ids(dao.extratoPorCpfPorResgate(CPF)));
		assertEquals(Arrays.asList(resgate.getId()), ids(dao.extratoPorCpfeMesAnoPorResgate(CPF, mes, ano)));
		assertTrue(dao.extratoPorCpfeMesAnoPorResgate(CPF, mes, passado).isEmpty());
		assertEquals(Arrays.asList(estorno.getId()), ids(dao.extratoEstorno(CPF)));
		assertEquals(Arrays.asList(estorno.getId()), ids(dao.extratoPorCpfMesAnoPorEstorno(CPF, mes, ano)));
		// Covers every CPF but only the given year, so antigo drops out while outro stays.
		assertEquals(Arrays.asList(acumulo.getId(), resgate.getId(), estorno.getId(), outro.getId()), ids(dao.pontosPorAno((long) ano)));
		assertTrue(dao.pontosAcumulo() instanceof ArrayList);
		assertEquals(Arrays.asList(antigo.getId(), acumulo.getId(), outro.getId()), ids(dao.pontosAcumulo()));
		assertEquals(Arrays.asList(resgate.getId()), ids(dao.pontosResgate()));
	}

	@Test
	public void totaisESaldosSomamCadaTipoDoCpf() {
		Voucher voucher = new Voucher();
		BancoDeTeste.salvar(voucher);
		// CPF has accruals of 100 (30 redeemed) and 50 (third argument -1, 10 redeemed), a 40
		// redemption and a 15 reversal; the other CPF's 1000 must not count.
		comResgatado(acumulo(CPF, 100, 30), 30);
		comResgatado(acumulo(CPF, 50, -1), 10);
		resgate(CPF, 40);
		estorno(CPF, 15, voucher);
		acumulo(OUTRO_CPF, 1000, 30);
		Indicador indicador = Linhas.indicador(CPF, "indicador@teste");
		BancoDeTeste.salvar(indicador);

		assertEquals(150, dao.buscarTotalPontosAcumulados(CPF), 0.001);
		assertEquals(40, dao.buscarTotalPontosResgatados(CPF), 0.001);
		assertEquals(40, dao.buscarTotalCampoPontosResgatados(CPF), 0.001);
		assertEquals(15, dao.totalEstorno(CPF), 0.001);
		// 40 is the unredeemed part of the -1 accrual: 50 − 10.
		assertEquals(40, dao.buscarTotalPontosVencidos(CPF), 0.001);
		// 125 matches 150 accrued − 40 redeemed + 15 reversed.
		assertEquals(125, dao.saldoIndicador(indicador.getId()), 0.001);
		assertEquals(70, dao.saldoIndicadorNovo(indicador.getId()), 0.001);
		// Unknown indicator ids give 0; buscarTotalPontosResgatados gives null for a CPF with no
		// entries while buscarTotalPontosVencidos gives 0.
		assertEquals(0, dao.saldoIndicador(indicador.getId() + 1), 0.001);
		assertEquals(0, dao.saldoIndicadorNovo(indicador.getId() + 1), 0.001);
		assertNull(dao.buscarTotalPontosResgatados(33333333333L));
		assertEquals(0, dao.buscarTotalPontosVencidos(33333333333L), 0.001);
	}

	@Test
	public void pontosDisponiveisEAExpirarSaoOsValidosNaOrdemDaValidade() {
		PontoFenacon vinteDias = acumulo(CPF, 100, 20);
		PontoFenacon cincoDias = acumulo(CPF, 100, 5);
		PontoFenacon noventaDias = acumulo(CPF, 100, 90);
		acumulo(CPF, 100, -1);
		PontoFenacon semSaldo = comResgatado(acumulo(CPF, 100, 10), 100);
		PontoFenacon outro = acumulo(OUTRO_CPF, 60, 8);

		// Ordered by the third acumulo argument: the -1 entry is left out, and semSaldo stays
		// though nothing of it remains.
		assertEquals(Arrays.asList(cincoDias.getId(), semSaldo.getId(), vinteDias.getId(), noventaDias.getId()), ids(dao.buscarPontosDisponives(CPF)));
		// Without a limit the list spans both CPFs but leaves out the 90-day entry and the fully
		// redeemed one.
		assertEquals(Arrays.asList(cincoDias.getId(), outro.getId(), vinteDias.getId()), ids(dao.buscarPontosExpirar()));
		// With 10 days each CPF gets one row summing what remains: 100 for CPF, semSaldo adding 0,
		// and 60 for the other.
		List<PontoCpfIndicadorDTO> expirar = dao.buscarPontosExpirar(10);
		assertEquals(2, expirar.size());
		assertEquals(CPF, expirar.get(0).getCpfIndicador());
		assertEquals(100, expirar.get(0).getValorPonto());
		assertEquals(OUTRO_CPF, expirar.get(1).getCpfIndicador());
		assertEquals(60, expirar.get(1).getValorPonto());

		cincoDias.setValorResgatado(25);
		vinteDias.setValorResgatado(50);
		dao.atualizarVarios(new ArrayList<PontoFenacon>(Arrays.asList(cincoDias, vinteDias)));
		// Within 30 days: (100 − 25) + (100 − 50) = 125.
		assertEquals(125, dao.buscarPontosExpirar(30).get(0).getValorPonto());
	}

	@Test
	public void buscasPorPedidoEVoucher() {
		Voucher usado = new Voucher();
		Voucher devolvido = new Voucher();
		Voucher outro = new Voucher();
		BancoDeTeste.salvar(usado, devolvido, outro);
		PontoFenacon acumulo = acumulo(CPF, 100, 30);
		// A second accrual of the same CPF means a match by CPF alone would be ambiguous.
		acumulo(CPF, 100, 30);
		PontoFenacon resgate = resgate(CPF, 40);
		// The voucher goes on the redemption record, saved through ResgateDAOImpl.
		resgate.getResgate().setVoucher(usado);
		new ResgateDAOImpl().modifica(resgate.getResgate());
		PontoFenacon estorno = estorno(CPF, 15, devolvido);

		assertEquals(acumulo.getId(), dao.buscarPorPedido(acumulo.getPedido()).getId());
		assertEquals(resgate.getId(), dao.buscarPorVoucher(usado).getId());
		// The reversal holds devolvido directly, yet only buscarPorVoucherEstorno finds it.
		assertNull(dao.buscarPorVoucher(devolvido));
		assertEquals(estorno.getId(), dao.buscarPorVoucherEstorno(devolvido).getId());
		assertNull(dao.buscarPorVoucherEstorno(outro));
	}
}
