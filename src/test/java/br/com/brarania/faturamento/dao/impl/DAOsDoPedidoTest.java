/*
 * Checks the DAOs built around orders: certificates, ERP entries, guides, renewal sends, gold
 * contacts and external orders. Each test starts from empty tables and builds orders through
 * pedido, which saves a new Pessoa with each one. The query tests save rows that must match and
 * others that each differ from one of them in a single field, then compare the ids as sets where
 * order is not asserted and as lists where it is. One test also checks that repeated failed saves
 * do not keep their database connections.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.daquiA;
import static br.com.brarania.faturamento.dao.impl.Linhas.item;
import static br.com.brarania.faturamento.dao.impl.Linhas.liga;
import static br.com.brarania.faturamento.dao.impl.Linhas.novoCertificado;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.StatusEnvioRenovacao;
import br.com.brarania.faturamento.en.StatusErp;
import br.com.brarania.faturamento.en.StatusGuia;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Certificado;
import br.com.brarania.faturamento.vo.Contador;
import br.com.brarania.faturamento.vo.ContatoGold;
import br.com.brarania.faturamento.vo.EnvioRenovacao;
import br.com.brarania.faturamento.vo.Erp;
import br.com.brarania.faturamento.vo.Guia;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.PedidoExterno;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Subproduto;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hibernate.PropertyValueException;
import org.hibernate.ReplicationMode;
import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

public class DAOsDoPedidoTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * ajuste runs before saving, so what it sets is stored; the Pessoa goes first because the
	 * order refers to it, and dataPedido is now unless ajuste replaces it.
	 */
	private static Pedido pedido(String numero, Consumer<Pedido> ajuste) {
		Pessoa pessoa = new Pessoa();
		Pedido pedido = Linhas.pedido(numero, pessoa);
		pedido.setDataPedido(new Date());
		ajuste.accept(pedido);
		BancoDeTeste.salvar(pessoa, pedido);
		return pedido;
	}

	private static Pedido pedido(String numero) {
		return pedido(numero, p -> {});
	}

	private static Certificado certificado(Pedido pedido, Date expiracao, Date renovacao, Date emissao) {
		Certificado certificado = novoCertificado(pedido, expiracao, renovacao, emissao);
		new CertificadoDAOImpl().salva(certificado);
		return certificado;
	}

	private static Erp erp(Pedido pedido, StatusErp status, StatusErp mi) {
		Erp erp = new Erp(pedido);
		erp.setStatusErp(status);
		erp.setStatusMI(mi);
		new ErpDAOImpl().salva(erp);
		return erp;
	}

	/**
	 * The payment flag, form and date go onto the new order before it is saved; the MI status is
	 * NAO_ENVIADO for every row built here.
	 */
	private static Erp erp(String numero, int pago, String forma, Date data, StatusErp status) {
		return erp(pedido(numero, p -> {
			p.setStatusPagamento(pago);
			p.setFormaPagamento(forma);
			p.setDataPedido(data);
		}), status, StatusErp.NAO_ENVIADO);
	}

	/**
	 * Sets make these comparisons ignore the DAO's order and any duplicates.
	 */
	private static <T> Set<Object> ids(List<T> lista, Function<T, Object> id) {
		return lista.stream().map(id).collect(Collectors.toSet());
	}

	private static Set<Object> ids(Object... ids) {
		return new HashSet<Object>(Arrays.asList(ids));
	}

	@Test
	public void cadaDAOFazOCrudHerdado() {
		Pedido um = pedido("VE1"), dois = pedido("VE2");
		verificar(new CertificadoDAOImpl(), novoCertificado(um, null, null, null), novoCertificado(dois, null, null, null), Certificado::getId, Certificado::getPosto, c -> c.setPosto(7L), false);
		verificar(new ErpDAOImpl(), new Erp(um), new Erp(dois), Erp::getId, Erp::getStatusErp, e -> e.setStatusErp(StatusErp.ENVIADO), false);
		verificar(new GuiaDAOImpl(), new Guia(um), new Guia(dois), Guia::getId, Guia::getStatusGuia, g -> g.setStatusGuia(StatusGuia.ACEITA), false);
		EnvioRenovacao envioUm = new EnvioRenovacao(), envioDois = new EnvioRenovacao();
		envioUm.setPedido(um);
		envioDois.setPedido(dois);
		verificar(new EnvioRenovacaoDAOImpl(), envioUm, envioDois, EnvioRenovacao::getId, EnvioRenovacao::getStatusEnvio, e -> e.setStatusEnvio(StatusEnvioRenovacao.ENVIADO), false);
		ContatoGold contatoUm = new ContatoGold(), contatoDois = new ContatoGold();
		// New contacts have no Pessoa, so valor must handle null; altera gives the first one um's
		// Pessoa.
		verificar(new ContatoGoldDAOImpl(), contatoUm, contatoDois, ContatoGold::getId, c -> c.getPessoa() == null ? null : c.getPessoa().getId(), c -> c.setPessoa(um.getPessoa()), false);
		Contador contador = new Contador();
		// Saved first because altera points the external order at it.
		BancoDeTeste.salvar(contador);
		verificar(new PedidoExternoDAOImpl(), new PedidoExterno(), new PedidoExterno(), PedidoExterno::getId, p -> p.getContador() == null ? null : p.getContador().getId(), p -> p.setContador(contador), false);
	}

	@Test
	public void pedidoExternoListaOsDoCnpjCpfPorValidade() {
		Contador contador = new Contador(), outro = new Contador();
		contador.setCnpjCpf(111L);
		outro.setCnpjCpf(222L);
		PedidoExterno tarde = new PedidoExterno(), cedo = new PedidoExterno(), doOutro = new PedidoExterno();
		tarde.setContador(contador);
		tarde.setDataValidade(daquiA(20));
		cedo.setContador(contador);
		cedo.setDataValidade(daquiA(10));
		doOutro.setContador(outro);
		doOutro.setDataValidade(daquiA(5));
		BancoDeTeste.salvar(contador, outro, tarde, cedo, doOutro);

		List<PedidoExterno> lista = new PedidoExternoDAOImpl().buscaPorCnpjCPF(111L);
		// Only contador 111's orders come back, cedo, with the nearer daquiA(10) validity, before
		// tarde although saved after it.
		assertEquals(Arrays.asList(cedo.getId(), tarde.getId()), lista.stream().map(PedidoExterno::getId).collect(Collectors.toList()));
		// An unknown number gives an empty list, not null.
		assertEquals(0, new PedidoExternoDAOImpl().buscaPorCnpjCPF(333L).size());
	}

	@Test
	public void contatoGoldListaOsDaPessoa() {
		Pessoa pessoa = pedido("VE1").getPessoa(), outra = pedido("VE2").getPessoa();
		ContatoGold um = new ContatoGold(), dois = new ContatoGold(), deOutra = new ContatoGold();
		um.setPessoa(pessoa);
		dois.setPessoa(pessoa);
		deOutra.setPessoa(outra);
		BancoDeTeste.salvar(um, dois, deOutra);

		// deOutra belongs to the other order's Pessoa and stays out.
		assertEquals(ids(um.getId(), dois.getId()), ids(new ContatoGoldDAOImpl().buscaPorPessoa(pessoa), ContatoGold::getId));
	}

	@Test
	public void erpListaOsPedidosNaoEnviadosAoProtheus() {
		Date hoje = new Date();
		Erp pago = erp("VE1", 1, "001", hoje, StatusErp.NAO_ENVIADO);
		Erp ne = erp("NE1", 0, "005", hoje, StatusErp.NAO_ENVIADO);
		Erp semReceita = erp("VE2", 1, "005", hoje, StatusErp.NAO_ENVIADO);
		erp("VE3", 1, "001", hoje, StatusErp.ENVIADO);
		erp("VE4", 0, "001", hoje, StatusErp.NAO_ENVIADO);
		erp("VE5", 0, "005", hoje, StatusErp.NAO_ENVIADO);
		// Each row left out differs from an expected one in one field: VE3 from pago by status
		// ENVIADO, VE4 from pago by payment flag 0, VE5 from ne by its number, VE6 from semReceita
		// by the epoch as order date.
		erp("VE6", 1, "005", new Date(0), StatusErp.NAO_ENVIADO);
		ErpDAOImpl dao = new ErpDAOImpl();

		assertEquals(ids(pago.getId(), ne.getId()), ids(dao.getPedidoNaoEnviadoProtheus(), Erp::getId));
		assertEquals(ids(semReceita.getId()), ids(dao.getPedidoNaoEnviadoProtheusSemReceita(), Erp::getId));
		Erp outro = erp(semReceita.getPedido(), StatusErp.ENVIADO, StatusErp.ENVIADO);
		// buscaPorPedido returns both ERP rows of the order whatever their status.
		assertEquals(ids(semReceita.getId(), outro.getId()), ids(dao.buscaPorPedido(semReceita.getPedido()), Erp::getId));
		// An Erp with no order fails with PropertyValueException on each of the repeated saves.
		BancoDeTeste.semVazamento(PropertyValueException.class, () -> dao.salva(new Erp()));
	}

	/** A certificate verified at the date given, at the posto given, for an order of a product of the subproduct given. */
	private static Erp semMI(String numero, Subproduto subproduto, long posto, Date verificacao, StatusErp mi) {
		// The certificate is saved blank by the helper, then given its posto and verification date
		// and saved again; item and liga join the order to a new product and that product to the
		// subproduct.
		Pedido pedido = pedido(numero);
		Produto produto = new Produto();
		BancoDeTeste.salvar(produto, item(pedido, produto), liga(produto, subproduto));
		Certificado certificado = certificado(pedido, null, null, null);
		certificado.setPosto(posto);
		certificado.setDataVerificacao(verificacao);
		new CertificadoDAOImpl().salva(certificado);
		return erp(pedido, StatusErp.NAO_ENVIADO, mi);
	}

	private static Subproduto subproduto(long id) {
		Subproduto subproduto = new Subproduto();
		subproduto.setId(id);
		Session session = HibernateUtil.getSession();
		session.beginTransaction();
		// replicate with OVERWRITE writes the row under the id set above instead of a generated
		// one, replacing a row already there; its own session commits it.
		session.replicate(subproduto, ReplicationMode.OVERWRITE);
		session.getTransaction().commit();
		session.close();
		return subproduto;
	}

	@Test
	public void erpListaOsPedidosSemMIVerificadosNoMes() {
		Subproduto um = subproduto(1), quatro = subproduto(4);
		Erp certo = semMI("VE1", um, 5777, new Date(), StatusErp.NAO_ENVIADO);
		semMI("VE2", um, 5777, new Date(), StatusErp.ENVIADO);
		semMI("VE3", um, 1, new Date(), StatusErp.NAO_ENVIADO);
		semMI("VE4", um, 5777, daquiA(-40), StatusErp.NAO_ENVIADO);
		// Each row left out differs from certo in one field: VE2 by MI status, VE3 by posto, VE4
		// by its verification date daquiA(-40), VE5 by subproduct.
		semMI("VE5", quatro, 5777, new Date(), StatusErp.NAO_ENVIADO);

		assertEquals(ids(certo.getId()), ids(new ErpDAOImpl().getPedidosSemMI(), Erp::getId));
	}

	@Test
	public void guiaBuscaPorStatusEPorPedido() {
		Pedido pedido = pedido("VE1"), outro = pedido("VE2"), semGuia = pedido("VE3");
		// The one-argument Guia is expected among the PENDENTE guides, while aceita gets its
		// status explicitly.
		Guia pendente = new Guia(pedido), aceita = new Guia(pedido, "guia.pdf", StatusGuia.ACEITA), deOutro = new Guia(outro);
		GuiaDAOImpl dao = new GuiaDAOImpl();
		dao.salva(pendente);
		dao.salva(aceita);
		dao.salva(deOutro);

		// deOutro comes before pendente though saved after it, so this list's order is not the
		// save order.
		assertEquals(Arrays.asList(deOutro.getId(), pendente.getId()), dao.buscaPorStatus(StatusGuia.PENDENTE).stream().map(Guia::getId).collect(Collectors.toList()));
		// A null status returns all of the order's guides; a status narrows them.
		assertEquals(ids(pendente.getId(), aceita.getId()), ids(dao.buscaPorPedido(pedido, null), Guia::getId));
		assertEquals(ids(aceita.getId()), ids(dao.buscaPorPedido(pedido, StatusGuia.ACEITA), Guia::getId));
		assertEquals(pendente.getId(), dao.buscaPorPedidoPendente(pedido).getId());
		// An order without guides gives null.
		assertNull(dao.buscaPorPedidoPendente(semGuia));
	}

	@Test
	public void certificadoBuscaOsQueExpiramNoDia() {
		Certificado aExpirar = certificado(pedido("VE1"), daquiA(30), null, null);
		certificado(pedido("VE2"), daquiA(30), null, null);
		// VE3 names VE2 as its previous order, which keeps VE2's certificate out although it
		// expires at daquiA(30) like aExpirar.
		pedido("VE3", p -> p.setPedidoAnterior("VE2"));
		// renewed and expiring at 00:00:00.000 of the day, the first instant of the window
		Date meiaNoite = Date.from(LocalDate.now().plusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant());
		Certificado renovado = certificado(pedido("VE4"), meiaNoite, new Date(), null);
		certificado(pedido("VE5"), daquiA(31), null, null);
		// VE5 and VE6 expire at daquiA(31), outside the window of 30; VE6 is also renewed, so it
		// must stay out of the renewed query too.
		certificado(pedido("VE6"), daquiA(31), new Date(), null);
		UsuarioContador usuario = new UsuarioContador();
		BancoDeTeste.salvar(usuario);
		Pedido doContador = pedido("VE7", p -> p.setUsuarioContador(usuario));
		Certificado doContadorAExpirar = certificado(doContador, daquiA(30), null, null);
		CertificadoDAOImpl dao = new CertificadoDAOImpl();

		// With no renewal date and no later order, only aExpirar and the accountant's certificate
		// qualify.
		assertEquals(ids(aExpirar.getId(), doContadorAExpirar.getId()), ids(dao.buscaPorExpiracao(30), Certificado::getId));
		assertEquals(ids(renovado.getId()), ids(dao.buscaPorExpiracaoJaRenovados(30), Certificado::getId));
		// Only the certificate whose order has a UsuarioContador is kept.
		assertEquals(ids(doContadorAExpirar.getId()), ids(dao.buscaPorExpiracaoContador(30), Certificado::getId));
		assertEquals(renovado.getId(), dao.buscaPorPedido(renovado.getPedido()).getId());
		assertNull(dao.buscaPorPedido(pedido("VE8")));
		assertThrows(PropertyValueException.class, () -> dao.salva(new Certificado()));
	}

	@Test
	public void certificadoBuscaOsRenovadosSemEnvioPendente() {
		Certificado enviado = certificado(pedido("VE1"), null, new Date(), new Date());
		Certificado semEnvio = certificado(pedido("VE2"), null, new Date(), new Date());
		Certificado pendente = certificado(pedido("VE3"), null, new Date(), new Date());
		// VE4 differs from semEnvio only by having no emission date.
		certificado(pedido("VE4"), null, new Date(), null);
		// the cutoff is 1 February 2014 00:00:00: renewed on 15 January 2014 is left out, on the cutoff itself is taken
		certificado(pedido("VE5"), null, new GregorianCalendar(2014, Calendar.JANUARY, 15).getTime(), new Date());
		// VE6 differs from semEnvio only by having no renewal order, since the loop below stops at
		// RN5.
		certificado(pedido("VE6"), null, new Date(), new Date());
		Certificado noCorte = certificado(pedido("VE7"), null, new GregorianCalendar(2014, Calendar.FEBRUARY, 1).getTime(), new Date());
		pedido("RN7", p -> p.setPedidoAnterior("VE7"));
		// Creates RN1 to RN5 naming VE1 to VE5 as their previous orders.
		for (int i = 1; i <= 5; i++) {
			// A fresh local each pass, since the lambda may only capture an effectively final
			// variable and i changes.
			String anterior = "VE" + i;
			pedido("RN" + i, p -> p.setPedidoAnterior(anterior));
		}
		EnvioRenovacaoDAOImpl envios = new EnvioRenovacaoDAOImpl();
		// enviado gets an ENVIADO send and pendente a NAO_ENVIADO one; semEnvio gets none.
		for (Certificado certificado : Arrays.asList(enviado, pendente)) {
			EnvioRenovacao envio = new EnvioRenovacao();
			envio.setPedido(certificado.getPedido());
			envio.setStatusEnvio(certificado == enviado ? StatusEnvioRenovacao.ENVIADO : StatusEnvioRenovacao.NAO_ENVIADO);
			envios.adiciona(envio);
		}

		// pendente, VE4, VE5 and VE6 stay out, each by the one field that sets it apart from
		// semEnvio.
		assertEquals(ids(enviado.getId(), semEnvio.getId(), noCorte.getId()), ids(new CertificadoDAOImpl().buscaTodosRenovacao(), Certificado::getId));
	}
}
