/*
 * Tests the command-line programs against a test database that is emptied before each test. The
 * helpers acumulo and resgate store accumulation and redemption rows of point records for a CPF.
 * Each test runs a program's main or atualizar method and then reloads rows by id to check their
 * validity dates or redeemed amounts. For programs that only print, saida captures System.out so
 * the test can match the text.
 */
package br.com.brarania.faturamento.main;

import static br.com.brarania.faturamento.dao.impl.Linhas.daquiA;
import static br.com.brarania.faturamento.dao.impl.Linhas.indicador;
import static br.com.brarania.faturamento.dao.impl.Linhas.pedido;
import static br.com.brarania.faturamento.dao.impl.Linhas.pessoa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.dao.impl.Linhas;
import br.com.brarania.faturamento.dao.impl.PontoFenaconDAOImpl;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.PontoFenacon;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Resgate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ProgramasTest {

	/**
	 * Most tests use this CPF; other CPFs (1, 2, 98765432100) show that an update limited to one
	 * CPF leaves the others alone.
	 */
	private static final long CPF = 12345678901L;

	@Before
	public void limpar() {
		// Starting from an empty database means that counts and sums reflect only the rows the
		// test itself creates.
		BancoDeTeste.limpar();
	}

	@Test
	public void oScriptDaCIPodeSerIniciadoPorSiMesmo() {
		// The path is relative, so this passes only when the test runs from the project root.
		assertTrue(Files.isExecutable(Paths.get(".ci/run")));
	}

	/** An accumulation row of the CPF, earned by a new order, valid for the days given. */
	public static PontoFenacon acumulo(long cpf, double valor, int diasValidade) {
		Pessoa pessoa = pessoa(cpf);
		// nanoTime gives each call a distinct order code, so one test can create several
		// accumulations.
		Pedido pedido = pedido("VE" + System.nanoTime(), pessoa);
		PontoFenacon ponto = new PontoFenacon();
		ponto.setCpf(cpf);
		ponto.setValorPontos(valor);
		ponto.setData(new Date());
		// A negative day count gives a validity that has already passed, as acumulo(CPF, 50, -1)
		// relies on.
		ponto.setDataValidade(daquiA(diasValidade));
		ponto.setPedido(pedido);
		BancoDeTeste.salvar(pessoa, pedido, ponto);
		return ponto;
	}

	/** A redemption row of the CPF for the value given. */
	public static PontoFenacon resgate(long cpf, double valor) {
		Produto produto = new Produto();
		Resgate resgate = Linhas.resgate(cpf, produto, null);
		PontoFenacon ponto = new PontoFenacon();
		ponto.setCpf(cpf);
		ponto.setValorPontos(valor);
		ponto.setData(new Date());
		ponto.setResgate(resgate);
		BancoDeTeste.salvar(produto, resgate, ponto);
		return ponto;
	}

	/**
	 * Runs the program with System.out redirected into a buffer and returns what it printed,
	 * decoded with the platform charset.
	 */
	private static String saida(Runnable programa) {
		PrintStream original = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida));
		try {
			programa.run();
		} finally {
			// Restoring in finally keeps a failing program from leaving System.out redirected for
			// later tests.
			System.setOut(original);
		}
		return saida.toString();
	}

	private static double resgatado(PontoFenacon ponto) {
		// Reloads from the database because the programs change the stored row, not the object
		// held by the test.
		return ((PontoFenacon) new PontoFenaconDAOImpl().buscaPorId(ponto.getId())).getValorResgatado();
	}

	@Test
	public void faturamentoMainImprimeONumeroComQuatorzeDigitos() {
		// The expected number is zero-padded to fourteen digits.
		assertTrue(saida(() -> FaturamentoMain.main(new String[0])).contains("**** RESULTADO: 00001841342343"));
	}

	@Test
	public void atualizarRenovaAValidadeDosPontosDisponiveisPorUmAno() {
		PontoFenacon ponto = acumulo(CPF, 100, 10);
		PontoFenacon vencido = acumulo(CPF, 50, -1);

		Atualizar.main(new String[0]);

		Calendar esperado = Calendar.getInstance();
		esperado.add(Calendar.YEAR, 1);
		Calendar validade = Calendar.getInstance();
		validade.setTime(((PontoFenacon) new PontoFenaconDAOImpl().buscaPorId(ponto.getId())).getDataValidade());
		assertEquals(esperado.get(Calendar.YEAR), validade.get(Calendar.YEAR));
		assertEquals(esperado.get(Calendar.DAY_OF_YEAR), validade.get(Calendar.DAY_OF_YEAR));
		// The renewed validity ends at 23:59 of the same day next year; the expired row keeps its
		// past date.
		assertEquals(23, validade.get(Calendar.HOUR_OF_DAY));
		assertEquals(59, validade.get(Calendar.MINUTE));
		assertTrue(((PontoFenacon) new PontoFenaconDAOImpl().buscaPorId(vencido.getId())).getDataValidade().before(new Date()));
	}

	@Test
	public void atualizarPontosAntigosRenovaAValidadeEDistribuiOTotalResgatado() {
		PontoFenacon primeiro = acumulo(CPF, 100, 10);
		PontoFenacon segundo = acumulo(CPF, 100, 20);
		// 150 redeemed over two rows of 100 is expected to give 100 to the row that expires first
		// and 50 to the next one.
		resgate(CPF, 150);

		assertTrue(saida(() -> AtualizarPontosAntigos.main(new String[0])).contains("Fim."));
		assertTrue(new PontoFenaconDAOImpl().buscaPorId(primeiro.getId()) != null);

		// The two null arguments with a CPF limit the update to that CPF's rows.
		new AtualizarPontosAntigos().atualizar(null, null, String.valueOf(CPF));
		assertEquals(100, resgatado(primeiro), 0.001);
		assertEquals(50, resgatado(segundo), 0.001);
	}

	@Test
	public void atualizarPontosAntigosSomaSoADiferencaEParaNoFimDosPontos() {
		PontoFenacon primeiro = acumulo(CPF, 100, 10);
		primeiro.setValorResgatado(50);
		new PontoFenaconDAOImpl().modifica(primeiro);
		PontoFenacon segundo = acumulo(CPF, 100, 20);
		// The first row already records 50, so of the 90 redeemed only the difference of 40 is
		// added, and the second row stays at 0.
		resgate(CPF, 90);
		PontoFenacon outro = acumulo(1L, 100, 10);
		// Redeeming 300 against 100 points caps the row at 100 instead of going above its points.
		resgate(1L, 300);

		new AtualizarPontosAntigos().atualizar(null, null, String.valueOf(CPF));
		new AtualizarPontosAntigos().atualizar(null, null, "1");
		acumulo(2L, 100, 10);
		// CPF 2 has points but no redemption, and its update is expected to run without error.
		new AtualizarPontosAntigos().atualizar(null, null, "2");
		assertEquals(90, resgatado(primeiro), 0.001);
		assertEquals(0, resgatado(segundo), 0.001);
		assertEquals(100, resgatado(outro), 0.001);
	}

	@Test
	public void atualizarValorResgatadoParaNoFimDosPontos() {
		// The CPF is stored as an indicator before the run; in the next test a CPF with only an
		// accumulation row reports 0 updates.
		BancoDeTeste.salvar(indicador(CPF, "indicador@teste"));
		PontoFenacon ponto = acumulo(CPF, 100, 10);
		resgate(CPF, 300);

		AtualizarValorResgatado.main(new String[0]);
		assertEquals(100, resgatado(ponto), 0.001);
	}

	@Test
	public void atualizarValorResgatadoDistribuiADiferencaEntreResgatesECampo() {
		Indicador indicador = indicador(CPF, "indicador@teste");
		BancoDeTeste.salvar(indicador);
		PontoFenacon primeiro = acumulo(CPF, 100, 10);
		primeiro.setValorResgatado(40);
		new PontoFenaconDAOImpl().modifica(primeiro);
		PontoFenacon segundo = acumulo(CPF, 100, 20);
		resgate(CPF, 150);
		acumulo(98765432100L, 100, 10);

		String saida = saida(() -> AtualizarValorResgatado.main(new String[0]));

		// The two changed rows are first, which goes from 40 to 100, and second, which goes from 0
		// to 50.
		assertTrue(saida, saida.contains("Atualizados 2 registros."));
		assertEquals(0, new AtualizarValorResgatado().atualizar("98765432100"));
		assertEquals(100, resgatado(primeiro), 0.001);
		assertEquals(50, resgatado(segundo), 0.001);
	}

	@Test
	public void testeQueryContaOsPontosAExpirar() {
		acumulo(CPF, 100, 10);
		acumulo(CPF, 100, 90);

		// Splits on \R, which matches any line break; the second line is expected to count only
		// the 10-day row and not the 90-day one.
		List<String> linhas = java.util.Arrays.asList(saida(() -> TesteQuery.main(new String[0])).split("\\R"));

		assertEquals("1", linhas.get(1));
	}
}
