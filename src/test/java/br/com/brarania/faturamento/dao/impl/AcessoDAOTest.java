/*
 * Checks the access, web-service login and external-user DAOs against the test database. Before
 * each test every table is emptied and three users are saved. Each test then saves its own rows
 * through BancoDeTeste.salvar, calls one DAO and compares what comes back by id. The last test
 * runs the CRUD each of these DAOs inherits through CrudHerdado.verificar.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.acesso;
import static br.com.brarania.faturamento.dao.impl.Linhas.usuario;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.Perfil;
import br.com.brarania.faturamento.en.Sistema;
import br.com.brarania.faturamento.vo.Acesso;
import br.com.brarania.faturamento.vo.AcessoWs;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.UsuarioExterno;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class AcessoDAOTest {

	/**
	 * JUnit builds a new instance for each test, so these are fresh unsaved users every time;
	 * their emails are the logins passed to autentica and busca below.
	 */
	private final Usuario ana = usuario("Ana", "ana@x"), bruno = usuario("Bruno", "bruno@x"), carla = usuario("Carla", "carla@x");

	@Before
	public void limpar() {
		// Emptying must come before saving the users, or the truncate would remove them; the
		// accesses saved later refer to these stored users.
		BancoDeTeste.limpar();
		BancoDeTeste.salvar(ana, bruno, carla);
	}

	/**
	 * Keeps the DAO's order, so a caller comparing with a fixed list also checks that order.
	 */
	private static List<Long> ids(List<Acesso> acessos) {
		return acessos.stream().map(Acesso::getId).collect(Collectors.toList());
	}

	@Test
	public void acessoDAO() {
		Acesso anaFat = acesso(ana, Sistema.FATURAMENTO, Perfil.ADMINISTRADOR, "s1");
		Acesso carlaFat = acesso(carla, Sistema.FATURAMENTO, Perfil.VISITANTE, "s3");
		Acesso brunoFat = acesso(bruno, Sistema.FATURAMENTO, Perfil.USUARIO, "s2");
		Acesso anaAgenda = acesso(ana, Sistema.AGENDAEVENTO, Perfil.USUARIO, "s4");
		Acesso brunoAgenda = acesso(bruno, Sistema.AGENDAEVENTO, Perfil.USUARIO, "s5");
		// carla's FATURAMENTO access is saved before bruno's, so the order expected at the last
		// check, bruno before carla, is not the save order.
		BancoDeTeste.salvar(anaFat, carlaFat, brunoFat, anaAgenda, brunoAgenda);
		AcessoDAOImpl dao = new AcessoDAOImpl();

		// A matching system, email and password returns anaFat; reading it back shows that
		// autentica also stored the authenticated flag and a last-access date.
		assertEquals(anaFat.getId(), dao.autentica(Sistema.FATURAMENTO, "ana@x", "s1").getId());
		Acesso gravado = (Acesso) dao.buscaPorId(anaFat.getId());
		assertTrue(gravado.isAutenticado());
		assertNotNull(gravado.getDataUltimoAcesso());
		// Ana's AGENDAEVENTO password is s4, so s1 there gives null, and the failed attempt must
		// leave that row unauthenticated.
		assertNull(dao.autentica(Sistema.AGENDAEVENTO, "ana@x", "s1"));
		assertFalse(((Acesso) dao.buscaPorId(anaAgenda.getId())).isAutenticado());

		assertEquals(brunoFat.getId(), dao.busca(Sistema.FATURAMENTO, "bruno@x").getId());
		assertNull(dao.busca(Sistema.PROMOCAO, "bruno@x"));
		// The order of lista is not asserted, hence the sort before comparing.
		assertEquals(Arrays.asList(anaFat.getId(), carlaFat.getId(), brunoFat.getId()), ids(dao.lista(Sistema.FATURAMENTO)).stream().sorted().collect(Collectors.toList()));
		assertEquals(Arrays.asList(brunoFat.getId()), ids(dao.buscaSistemaPerfil(Sistema.FATURAMENTO, Perfil.USUARIO)));
		// Only anaAgenda is expected, not anaFat, although both belong to ana.
		assertEquals(Arrays.asList(anaAgenda.getId()), ids(dao.buscaPorNome("A")));
		assertEquals(Arrays.asList(brunoFat.getId(), carlaFat.getId()),
				ids(dao.buscaSistemaPerfil(Sistema.FATURAMENTO, Arrays.asList(Perfil.VISITANTE, Perfil.USUARIO))));
	}

	@Test
	public void acessoWsDAO() {
		AcessoWs um = acessoWs("ws1", "p1"), dois = acessoWs("ws2", "p2");
		BancoDeTeste.salvar(um, dois);
		AcessoWsDAOImpl dao = new AcessoWsDAOImpl();
		assertEquals(dois.getId(), dao.buscaLogin("ws2", "p2").getId());
		// The password must belong to the same row: p1 is ws1's, so ws2 with p1 gives null.
		assertNull(dao.buscaLogin("ws2", "p1"));
	}

	private static AcessoWs acessoWs(String login, String senha) {
		AcessoWs acesso = new AcessoWs();
		acesso.setLogin(login);
		acesso.setSenha(senha);
		return acesso;
	}

	private static UsuarioExterno externo(String nome, String email, String cpf, String senha) {
		UsuarioExterno usuario = new UsuarioExterno();
		usuario.setNome(nome);
		usuario.setEmail(email);
		usuario.setCpf(cpf);
		usuario.setSenha(senha);
		return usuario;
	}

	@Test
	public void usuarioExternoDAO() {
		// This ana is an external user and hides the Usuario field of the same name inside the
		// method.
		UsuarioExterno zeca = externo("Zeca", "z@x", "111", "s1"), ana = externo("Ana", "a@x", "222", "s2");
		BancoDeTeste.salvar(zeca, ana);
		UsuarioExternoDAOImpl dao = new UsuarioExternoDAOImpl();
		assertEquals(ana.getId(), dao.consultarPorEmail("a@x").getId());
		assertEquals(zeca.getId(), dao.consultarPorCpf("111").getId());
		assertEquals(ana.getId(), dao.consultar(externo(null, "a@x", "222", null)).getId());
		assertNull(dao.consultar(externo(null, "a@x", "111", null)));
		assertEquals(zeca.getId(), dao.autenticar(externo(null, "z@x", null, "s1")).getId());
		assertNull(dao.autenticar(externo(null, "z@x", null, "s2")));
		// Ana is expected before Zeca although Zeca is saved first, so this order is not the save
		// order.
		assertEquals(Arrays.asList("Ana", "Zeca"),
				dao.consultarTodos().stream().map(UsuarioExterno::getNome).collect(Collectors.toList()));
	}

	@Test
	public void crudHerdado() {
		// excluiA is true, so each DAO deletes its first row and must keep the second; the blank
		// UsuarioExterno rows get the name C from altera.
		verificar(new AcessoDAOImpl(), acesso(ana, Sistema.FATURAMENTO, Perfil.USUARIO, "a"), acesso(bruno, Sistema.FATURAMENTO, Perfil.USUARIO, "b"),
				Acesso::getId, Acesso::getSenhaUsuario, a -> a.setSenhaUsuario("c"), true);
		verificar(new AcessoWsDAOImpl(), acessoWs("a", "p"), acessoWs("b", "p"), AcessoWs::getId, AcessoWs::getLogin, a -> a.setLogin("c"), true);
		verificar(new UsuarioExternoDAOImpl(), new UsuarioExterno(), new UsuarioExterno(), UsuarioExterno::getId, UsuarioExterno::getNome, u -> u.setNome("C"), true);
	}
}
