/*
 * Checks the message DAO and the message-to-user link DAO. The tests create UsuarioContador rows
 * and then either let adicionarParaTodosUsuario spread a message over the users that exist at that
 * moment, or save the links directly. chaves turns each link into a "messageId/userId" string, so
 * lists of links can be compared in order.
 */
package br.com.brarania.faturamento.dao.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.vo.Mensagem;
import br.com.brarania.faturamento.vo.MensagemUsuario;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class MensagemDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Every call saves a new, empty UsuarioContador, so each call adds one user.
	 */
	private static UsuarioContador usuario() {
		UsuarioContador u = new UsuarioContador();
		BancoDeTeste.salvar(u);
		return u;
	}

	/**
	 * Builds a link without saving it; it also serves only to build an expected key.
	 */
	private static MensagemUsuario mu(Mensagem m, UsuarioContador u) {
		MensagemUsuario mu = new MensagemUsuario();
		mu.setMensagem(m);
		mu.setUsuarioContador(u);
		return mu;
	}

	private static List<String> chaves(List<MensagemUsuario> lista) {
		// Keeps the DAO's order, so assertions using this helper also check ordering.
		return lista.stream().map(x -> x.getMensagem().getId() + "/" + x.getUsuarioContador().getIdUsuarioContador()).collect(Collectors.toList());
	}

	@Test
	public void mensagemParaTodosGuardaUmaMensagemUsuarioPorUsuarioContador() {
		// The id serves as both the key and the compared value, and no mutator is passed.
		CrudHerdado.verificar(new MensagemDAOImpl(), new Mensagem(), new Mensagem(), Mensagem::getId, Mensagem::getId, null, false);
		UsuarioContador u1 = usuario(), u2 = usuario();
		MensagemDAOImpl dao = new MensagemDAOImpl();
		Mensagem m1 = new Mensagem(), m2 = new Mensagem();
		assertTrue(dao.adicionarParaTodosUsuario(m1));
		// u3 is created between the two calls, so m1 is linked to two users and m2 to three.
		UsuarioContador u3 = usuario();
		assertTrue(dao.adicionarParaTodosUsuario(m2));
		assertEquals(3, dao.buscaTodos().size());
		MensagemUsuarioDAOImpl muDao = new MensagemUsuarioDAOImpl();
		assertEquals(asList(m1.getId() + "/" + u1.getIdUsuarioContador(), m1.getId() + "/" + u2.getIdUsuarioContador()), chaves(muDao.buscarPorMensagem(m1)));
		// u3 did not exist when m1 was added, so its only link is to m2.
		assertEquals(asList(m2.getId() + "/" + u3.getIdUsuarioContador()), chaves(muDao.bucarMensagensUsario(u3)));
		// m2 reaches u1, u2 and u3.
		assertEquals(3, muDao.buscarPorMensagem(m2).size());
	}

	@Test
	public void mensagemParaTodosSemMensagemDevolveFalsoENadaGuarda() {
		usuario();
		// A null message returns false, and no link is stored even though a user exists.
		assertFalse(new MensagemDAOImpl().adicionarParaTodosUsuario(null));
		assertEquals(0, new MensagemUsuarioDAOImpl().buscaTodos().size());
	}

	@Test
	public void mensagemUsuarioListaAsDoUsuarioNaoLidasPrimeiro() {
		UsuarioContador u1 = usuario(), u2 = usuario();
		Mensagem m1 = new Mensagem(), m2 = new Mensagem(), m3 = new Mensagem();
		BancoDeTeste.salvar(m1, m2, m3);
		// The link object itself serves as the id. The compared value includes the lida flag, and
		// the mutator sets lida to 1.
		CrudHerdado.verificar(new MensagemUsuarioDAOImpl(), mu(m1, u1), mu(m1, u2), x -> x, x -> chaves(asList(x)) + "/" + x.getLida(), x -> x.setLida(1), false);
		MensagemUsuario naoLida = mu(m2, u1), outra = mu(m2, u2);
		BancoDeTeste.salvar(naoLida, outra, mu(m3, u2));
		// The mu(m1, u1) here only builds the expected key and is not saved. The m2 link is
		// expected before the m1 link, although the m1 link was stored earlier.
		assertEquals(chaves(asList(naoLida, mu(m1, u1))), chaves(new MensagemUsuarioDAOImpl().bucarMensagensUsario(u1)));
		// m2's links come back in save order, and the m3 link is excluded.
		assertEquals(chaves(asList(naoLida, outra)), chaves(new MensagemUsuarioDAOImpl().buscarPorMensagem(m2)));
	}
}
