/*
 * Tests the lookups of several union-related DAOs, each against rows saved at the start of the
 * test through the Linhas and BancoDeTeste helpers. The assertions check ids, names or CNPJs of
 * what comes back, null for a key that matches nothing and NonUniqueResultException when a
 * single-result lookup meets duplicates. The entity test also reads Hibernate session statistics
 * around a failing save to see that every session it opened was closed. The last test runs the
 * shared verificar check over each of these DAOs.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.sindicato;
import static br.com.brarania.faturamento.dao.impl.Linhas.usuario;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.StatusSindicato;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.BeneficioSindicato;
import br.com.brarania.faturamento.vo.ClienteBry;
import br.com.brarania.faturamento.vo.Entidade;
import br.com.brarania.faturamento.vo.Fraude;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.UsuarioSindicato;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.NonUniqueResultException;
import org.hibernate.Session;
import org.hibernate.StaleStateException;
import org.hibernate.stat.Statistics;
import org.junit.Before;
import org.junit.Test;

public class SindicatoDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	@Test
	public void sindicatoDAO() {
		sindicato("Zeta", "1", 1);
		sindicato("Alfa", "2", 1);
		Sindicato beta = sindicato("Beta", "3", 0);
		SindicatoDAOImpl dao = new SindicatoDAOImpl();
		// Only the unions created with 1 come back, and in name order: Zeta was saved first but is
		// expected after Alfa.
		assertEquals(Arrays.asList("Alfa", "Zeta"), dao.buscarAtivos().stream().map(Sindicato::getNome).collect(Collectors.toList()));
		// The CNPJ lookup finds Beta although it was created with 0, so this lookup does not
		// depend on that flag.
		assertEquals(beta.getId(), dao.buscaPorCnpj("3").getId());
		assertNull(dao.buscaPorCnpj("9"));
	}

	private static BeneficioSindicato beneficio(Sindicato sindicato) {
		BeneficioSindicato beneficio = new BeneficioSindicato();
		beneficio.setSindicato(sindicato);
		return beneficio;
	}

	private static List<Long> sindicatos(List<BeneficioSindicato> beneficios) {
		return beneficios.stream().map(b -> b.getSindicato().getId()).collect(Collectors.toList());
	}

	@Test
	public void beneficioSindicatoDAO() {
		Sindicato um = sindicato("Um", "1", 1), dois = sindicato("Dois", "2", 1);
		// The two beneficio(um) calls produce two separate rows pointing to the same union.
		BancoDeTeste.salvar(beneficio(um), beneficio(dois), beneficio(um));
		BeneficioSindicatoDAOImpl dao = new BeneficioSindicatoDAOImpl();
		// Dois is expected before both Um rows although it was saved between them, so the list
		// comes back sorted rather than in save order.
		assertEquals(Arrays.asList(dois.getId(), um.getId(), um.getId()), sindicatos(dao.listarBeneficios()));
		assertEquals(Arrays.asList(um.getId(), um.getId()), sindicatos(dao.listarBeneficioSindicato(um)));
	}

	private static UsuarioSindicato vinculo(Usuario usuario, Sindicato sindicato) {
		UsuarioSindicato vinculo = new UsuarioSindicato();
		vinculo.setUsuario(usuario);
		vinculo.setSindicato(sindicato);
		return vinculo;
	}

	@Test
	public void usuarioSindicatoDAO() {
		Sindicato um = sindicato("Um", "1", 1), dois = sindicato("Dois", "2", 1);
		Usuario ana = usuario("Ana", null), bia = usuario("Bia", null), caio = usuario("Caio", null);
		// Caio is saved with no link, which is what makes the null lookup below possible.
		BancoDeTeste.salvar(ana, bia, caio, vinculo(ana, um), vinculo(bia, dois));
		UsuarioSindicatoDAOImpl dao = new UsuarioSindicatoDAOImpl();
		UsuarioSindicato achado = dao.buscarPorUsuario(bia);
		// The found link gives access to both its union's and its user's names.
		assertEquals("Dois", achado.getSindicato().getNome());
		assertEquals("Bia", achado.getUsuario().getNome());
		assertNull(dao.buscarPorUsuario(caio));
	}

	private static Entidade entidade(String cnpj, StatusSindicato situacao) {
		Entidade entidade = new Entidade();
		entidade.setCnpj(cnpj);
		entidade.setSituacao(situacao);
		return entidade;
	}

	@Test
	public void entidadeDAO() {
		EntidadeDAOImpl dao = new EntidadeDAOImpl();
		Entidade inativa = entidade("2", StatusSindicato.INATIVO);
		dao.salva(entidade("1", StatusSindicato.ATIVO));
		dao.salva(inativa);
		dao.salva(entidade("3", StatusSindicato.ATIVO));
		assertEquals(inativa.getId(), dao.buscaPorCnpj("2").getId());
		assertNull(dao.buscaPorCnpj("9"));
		// The CNPJs are sorted before comparing because this assertion does not fix the order of
		// the active list.
		assertEquals(Arrays.asList("1", "3"), dao.buscaAtivos(StatusSindicato.ATIVO).stream().map(Entidade::getCnpj).sorted().collect(Collectors.toList()));
		inativa.setSituacao(StatusSindicato.ATIVO);
		// Saving the same object again changes its existing row: afterwards three are active and
		// none inactive, not a fourth row.
		dao.salva(inativa);
		assertEquals(3, dao.buscaAtivos(StatusSindicato.ATIVO).size());
		assertEquals(0, dao.buscaAtivos(StatusSindicato.INATIVO).size());
		Entidade desconhecida = entidade("4", StatusSindicato.ATIVO);
		// The id is set 99 past a stored one, which no row in this test has, so the save below
		// must fail.
		desconhecida.setId(inativa.getId() + 99);
		// Hibernate rolls the failed commit back and returns the connection itself; the session must still be closed
		Session uma = HibernateUtil.getSession();
		Statistics sessoes = uma.getSessionFactory().getStatistics();
		uma.close();
		// Clearing the counters and enabling collection just around the failing save makes the
		// open and close counts describe that call alone.
		sessoes.clear();
		sessoes.setStatisticsEnabled(true);
		assertThrows(StaleStateException.class, () -> dao.salva(desconhecida));
		sessoes.setStatisticsEnabled(false);
		// Equal counts mean every session opened during the failed save was also closed.
		assertEquals(sessoes.getSessionOpenCount(), sessoes.getSessionCloseCount());
	}

	private static Fraude fraude(String cpf, String cnpj) {
		Fraude fraude = new Fraude();
		fraude.setCpf(cpf);
		fraude.setCnpj(cnpj);
		return fraude;
	}

	@Test
	public void fraudeDAO() {
		// One row has only a CPF and the other only a CNPJ, so each lookup below can reach just
		// one of them.
		Fraude cpf = fraude("111", null), cnpj = fraude(null, "22");
		BancoDeTeste.salvar(cpf, cnpj);
		FraudeDAOImpl dao = new FraudeDAOImpl();
		assertEquals(cpf.getId(), dao.buscaPorCpf("111").getId());
		assertEquals(cnpj.getId(), dao.buscaPorCnpj("22").getId());
		// "22" is stored only as a CNPJ, so the CPF lookup does not find it.
		assertNull(dao.buscaPorCpf("22"));
		assertEquals(2, dao.listaTodos().size());
		// The third row repeats both keys, so each single-result lookup now meets two rows and
		// throws instead of choosing one.
		BancoDeTeste.salvar(fraude("111", "22"));
		assertThrows(NonUniqueResultException.class, () -> dao.buscaPorCpf("111"));
		assertThrows(NonUniqueResultException.class, () -> dao.buscaPorCnpj("22"));
	}

	private static ClienteBry cliente(String cpfCnpj, String nome) {
		ClienteBry cliente = new ClienteBry();
		cliente.setCpfCnpj(cpfCnpj);
		cliente.setNome(nome);
		// E-mail and user name are derived from the name so that the two clients differ in every
		// field.
		cliente.setEmail(nome + "@x");
		cliente.setNomeUsuario(nome);
		return cliente;
	}

	@Test
	public void clienteBryDAO() {
		ClienteBry dois = cliente("2", "Bia");
		BancoDeTeste.salvar(cliente("1", "Ana"), dois);
		ClienteBryDAOImpl dao = new ClienteBryDAOImpl();
		assertEquals(dois.getId(), dao.pesquisarPorCpfCnpj("2").getId());
		assertNull(dao.pesquisarPorCpfCnpj("9"));
	}

	@Test
	public void crudHerdado() {
		// Unions and users are saved first because the benefit and link rows checked below point
		// to them, and their mutators move them from um to dois.
		Sindicato um = sindicato("Um", "1", 1), dois = sindicato("Dois", "2", 1);
		Usuario ana = usuario("Ana", null), bia = usuario("Bia", null);
		BancoDeTeste.salvar(ana, bia);
		verificar(new SindicatoDAOImpl(), new Sindicato(), new Sindicato(), Sindicato::getId, Sindicato::getNome, s -> s.setNome("Tres"), true);
		verificar(new BeneficioSindicatoDAOImpl(), beneficio(um), beneficio(um), BeneficioSindicato::getId,
				b -> b.getSindicato().getId(), b -> b.setSindicato(dois), true);
		verificar(new UsuarioSindicatoDAOImpl(), vinculo(ana, um), vinculo(bia, um), UsuarioSindicato::getId,
				v -> v.getSindicato().getId(), v -> v.setSindicato(dois), true);
		verificar(new EntidadeDAOImpl(), new Entidade(), new Entidade(), Entidade::getId, Entidade::getCnpj, e -> e.setCnpj("3"), true);
		verificar(new FraudeDAOImpl(), new Fraude(), new Fraude(), Fraude::getId, Fraude::getCpf, f -> f.setCpf("3"), true);
		verificar(new ClienteBryDAOImpl(), cliente("1", "Ana"), cliente("2", "Bia"), ClienteBry::getId, ClienteBry::getNome, c -> c.setNome("Caio"), true);
	}
}
