/*
 * Tests the voucher creation in VoucherUtil, the single-transaction redemption save in
 * VoucherDAOImpl, and the hex output of CriptografarString. preparar empties the database and
 * inserts request reason 21. It stores a product priced 10 plus 5 and the fidelity and franchise
 * users, and builds an indicator that is never saved. Tests generate vouchers and reload the
 * voucher, request and request-product rows to check type, status, authorizer, validity and price.
 * The redemption tests build a map through mapaResgate and check that a failed save leaves no
 * partial rows.
 */
package br.com.brarania.faturamento.util;

import static br.com.brarania.faturamento.dao.impl.Linhas.pedido;
import static br.com.brarania.faturamento.dao.impl.Linhas.resgate;
import static br.com.brarania.faturamento.dao.impl.Linhas.sp;
import static br.com.brarania.faturamento.dao.impl.Linhas.usuario;
import static br.com.brarania.faturamento.dao.impl.VoucherDAOTest.produto;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.dao.impl.PontoFenaconDAOImpl;
import br.com.brarania.faturamento.dao.impl.ResgateDAOImpl;
import br.com.brarania.faturamento.dao.impl.SolicitacaoDAOImpl;
import br.com.brarania.faturamento.dao.impl.SolicitacaoProdutoDAOImpl;
import br.com.brarania.faturamento.dao.impl.UsuarioDAOImpl;
import br.com.brarania.faturamento.dao.impl.VoucherDAOImpl;
import br.com.brarania.faturamento.en.StatusSolicitacao;
import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.PontoFenacon;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Resgate;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.Voucher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

public class VoucherUtilTest {

	private static final long CPF = 12345678901L;

	private Produto produto;
	private Indicador indicador;
	private Usuario fidelidade;
	private Usuario franquia;
	/**
	 * Set by mapaResgate so that the tests can reload the accumulation row after saving.
	 */
	private PontoFenacon acumulo;

	@Before
	public void preparar() {
		BancoDeTeste.limpar();
		Session session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			// Reason 21 is the one the redemption request is expected to reference (checked as 21L
			// below), and it is committed in its own transaction so later sessions see it.
			session.createNativeQuery("INSERT INTO tbMotivoSolicitacao (idMotivoSolicitacao, descricaoMotivo, ativo) VALUES (21, 'Resgate', TRUE)")
					.executeUpdate();
			session.getTransaction().commit();
		} finally {
			// Closing in finally frees the session even if the insert throws.
			session.close();
		}
		produto = produto("P1");
		produto.setPrecoHardware(10.0);
		// Hardware 10 plus software 5 gives the 15.0 price expected when a redemption has no
		// value.
		produto.setPrecoSoftware(5.0);
		fidelidade = usuario(null, "fidelidade@fenaconcd.com.br");
		franquia = usuario(null, "franquia@fenaconcd.com.br");
		BancoDeTeste.salvar(produto, fidelidade, franquia);
		// Only the name and e-mail of the indicator are used; the e-mail is expected as the
		// request's client e-mail.
		indicador = new Indicador();
		indicador.setNome("Indicador");
		indicador.setEmail("indicador@x");
	}

	/**
	 * Asserts that the date is now plus the given months, within 60000 ms, to allow for the time
	 * between creation and this check.
	 */
	private static void validade(int meses, Date data) {
		Calendar esperado = Calendar.getInstance();
		esperado.add(Calendar.MONTH, meses);
		assertEquals(esperado.getTimeInMillis(), data.getTime(), 60000);
	}

	@Test
	public void geraVoucherResgateGravaSolicitacaoProdutoEVoucher() {
		Sindicato sindicato = new Sindicato();
		sindicato.setNome("Sind");
		BancoDeTeste.salvar(sindicato);

		String codigo = VoucherUtil.geraVoucherResgate(produto, indicador, 50.0, sindicato);

		// The code is expected to be exactly eight uppercase hexadecimal characters.
		assertTrue(codigo, codigo.matches("[0-9A-F]{8}"));
		Voucher voucher = new VoucherDAOImpl().buscaPorCodigo(codigo);
		assertEquals(asList(TipoVoucher.FIDELIDADE, StatusVoucher.GERADO), asList(voucher.getTipo(), voucher.getStatus()));
		validade(1, voucher.getDataValidade());
		Solicitacao solicitacao = voucher.getSolicitacao();
		assertEquals(StatusSolicitacao.APROVADO, solicitacao.getStatus());
		// The fidelity user is expected as both authorizer and requester.
		assertEquals(asList(fidelidade.getId(), fidelidade.getId(), 21L, "indicador@x"), asList((long) solicitacao.getAutorizador(),
				(long) solicitacao.getSolicitante(), solicitacao.getMotivoSolicitacao().getId(), solicitacao.getEmailCliente()));
		// The value appears as Double.toString prints it, "50.0", followed by the union's name.
		assertEquals("Resgate de pontos Fidelidade Prime no valor de R$ 50.0 para o sindicato Sind", solicitacao.getObservacao());
		SolicitacaoProduto sp = new SolicitacaoProdutoDAOImpl().buscarPorSolicitacao(solicitacao);
		assertEquals(50.0, sp.getPreco(), 0.001);
		assertEquals(sindicato.getId(), sp.getSindicato().getId());

		// With a null value and a null union, no observation is written and the price falls back
		// to 10 + 5 = 15.0.
		String semValor = VoucherUtil.geraVoucherResgate(produto, indicador, null, null);
		Solicitacao outra = new VoucherDAOImpl().buscaPorCodigo(semValor).getSolicitacao();
		assertNull(outra.getObservacao());
		assertEquals(15.0, new SolicitacaoProdutoDAOImpl().buscarPorSolicitacao(outra).getPreco(), 0.001);
		assertEquals(2, new VoucherDAOImpl().buscaTodos().size());
		// A union that was never saved makes Hibernate throw; the request count stays at 2, so the
		// failed call stores nothing.
		assertThrows(HibernateException.class, () -> VoucherUtil.geraVoucherResgate(produto, indicador, 1.0, new Sindicato()));
		assertEquals(2, new SolicitacaoDAOImpl().buscaTodos().size());
	}

	@Test
	public void semUsuarioFidelidadeOuSolicitacaoDoPedidoNaoHaVoucher() {
		new UsuarioDAOImpl().exclui(fidelidade);
		Pedido pedido = pedido("FQ00009", null);

		// Without the fidelity user, generating a redemption voucher throws a
		// NullPointerException.
		assertThrows(NullPointerException.class, () -> VoucherUtil.geraVoucherResgate(produto, indicador, 50.0, null));
		// Order FQ00009 has no request with that commitment note, and the call is expected to
		// throw IndexOutOfBoundsException.
		assertThrows(IndexOutOfBoundsException.class, () -> VoucherUtil.geraVoucherFranquia(pedido));
		assertEquals(0, new SolicitacaoDAOImpl().buscaTodos().size());
		assertEquals(0, new VoucherDAOImpl().buscaTodos().size());
	}

	@Test
	public void geraVoucherFranquiaAprovaASolicitacaoDoPedido() {
		Solicitacao solicitacao = new Solicitacao();
		// The commitment note matches the order code below, which is how the franchise voucher
		// finds its request.
		solicitacao.setNotaEmpenho("FQ00001");
		solicitacao.setStatus(StatusSolicitacao.SOLICITADO);
		solicitacao.setEmailCliente("cliente@x");
		Solicitacao outra = new Solicitacao();
		// A second request with another note must keep its null status, which shows that only the
		// matching request is approved.
		outra.setNotaEmpenho("FQ00002");
		BancoDeTeste.salvar(solicitacao, outra, sp(solicitacao, produto, null));
		Pedido pedido = pedido("FQ00001", null);

		Voucher voucher = new VoucherDAOImpl().buscaPorCodigo(VoucherUtil.geraVoucherFranquia(pedido));

		assertEquals(asList(TipoVoucher.FRANQUIA, StatusVoucher.GERADO, solicitacao.getId()),
				asList(voucher.getTipo(), voucher.getStatus(), voucher.getSolicitacao().getId()));
		// Franchise vouchers are expected to last 18 months, against 1 month for fidelity
		// redemptions.
		validade(18, voucher.getDataValidade());
		Solicitacao aprovada = (Solicitacao) new SolicitacaoDAOImpl().buscaPorId(solicitacao.getId());
		assertEquals(StatusSolicitacao.APROVADO, aprovada.getStatus());
		assertEquals(franquia.getId(), aprovada.getAutorizador());
		assertNull(((Solicitacao) new SolicitacaoDAOImpl().buscaPorId(outra.getId())).getStatus());
	}

	/** The map of geraVoucherResgateSalaVip completed with a redemption of CPF and a stored accumulation row to update. */
	private HashMap<String, Object> mapaResgate() {
		Pessoa pessoa = new Pessoa();
		Pedido pedido = pedido("VE1", pessoa);
		acumulo = new PontoFenacon();
		acumulo.setCpf(CPF);
		acumulo.setPedido(pedido);
		BancoDeTeste.salvar(pessoa, pedido, acumulo);
		// The generated map holds three entries, one of them "voucher"; the test then adds the
		// redemption, the point row and the list of rows to update.
		HashMap<String, Object> mapa = VoucherUtil.geraVoucherResgateSalaVip(produto, indicador, 30.0, null);
		assertEquals(3, mapa.size());
		PontoFenacon ponto = new PontoFenacon();
		ponto.setCpf(CPF);
		ponto.setValorPontos(30);
		ponto.setData(new Date());
		// This change is only in memory; the stored row keeps its initial redeemed value until
		// adiconaTodosObjetosResgate writes it.
		acumulo.setValorResgatado(30);
		mapa.put("resgate", resgate(CPF, produto, null));
		mapa.put("pontoFenacon", ponto);
		mapa.put("pontosAtualizar", new ArrayList<PontoFenacon>(asList(acumulo)));
		return mapa;
	}

	private static double resgatado(PontoFenacon ponto) {
		return ((PontoFenacon) new PontoFenaconDAOImpl().buscaPorId(ponto.getId())).getValorResgatado();
	}

	@Test
	public void resgateGravaTudoNumaTransacao() {
		HashMap<String, Object> mapa = mapaResgate();
		// Building the map alone stores no request.
		assertEquals(0, new SolicitacaoDAOImpl().buscaTodos().size());

		new VoucherDAOImpl().adiconaTodosObjetosResgate(mapa);

		Voucher voucher = new VoucherDAOImpl().buscaPorCodigo(((Voucher) mapa.get("voucher")).getCodigo());
		assertEquals(CPF, new ResgateDAOImpl().buscarPorVoucher(voucher).getCpf());
		assertEquals(30.0, new SolicitacaoProdutoDAOImpl().buscarPorSolicitacao(voucher.getSolicitacao()).getPreco(), 0.001);
		PontoFenacon ponto = (PontoFenacon) new PontoFenaconDAOImpl().buscaPorId(((PontoFenacon) mapa.get("pontoFenacon")).getId());
		assertEquals(((Resgate) mapa.get("resgate")).getId(), ponto.getResgate().getId());
		// The accumulation row now stores the 30 redeemed, written in the same save as the voucher
		// and redemption.
		assertEquals(30.0, resgatado(acumulo), 0.001);
	}

	@Test
	public void resgateQueFalhaNaoGravaNada() {
		// A redemption stored first with the same arguments is expected to make the later save
		// throw a HibernateException.
		BancoDeTeste.salvar(resgate(CPF, produto, null));
		HashMap<String, Object> mapa = mapaResgate();

		try {
			new VoucherDAOImpl().adiconaTodosObjetosResgate(mapa);
			// Reaching this line means the save did not throw.
			fail();
		} catch (HibernateException e) {
			assertEquals(0, new SolicitacaoDAOImpl().buscaTodos().size());
			assertEquals(0, new VoucherDAOImpl().buscaTodos().size());
			// Only the redemption stored beforehand remains, and only the accumulation row exists
			// among point rows, so none of the map's objects were kept.
			assertEquals(1, new ResgateDAOImpl().buscaTodos().size());
			assertEquals(1, new PontoFenaconDAOImpl().buscaTodos().size());
			assertEquals(0.0, resgatado(acumulo), 0.001);
		}
	}

	@Test
	public void getCriptosDaOHashEmHexadecimalComZeros() throws Exception {
		// Each byte is written as two lowercase hex digits, so bytes below 0x10, such as the 06 in
		// the expected value, keep their leading zero.
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", CriptografarString.getCriptos("abc", "SHA-1"));
	}
}
