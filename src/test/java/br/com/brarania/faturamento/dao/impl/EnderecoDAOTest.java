/*
 * Checks the city, state and address DAOs against the test database. Each test saves its own
 * states and cities through the Linhas builders and then compares what the DAO queries return with
 * those rows. The data includes a city name that appears in two states and a city code that
 * appears in two states, so the tests can tell a lookup by name alone from one by name or code
 * plus UF. crudHerdado hands each DAO to the shared CrudHerdado.verificar check.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.cidade;
import static br.com.brarania.faturamento.dao.impl.Linhas.endereco;
import static br.com.brarania.faturamento.dao.impl.Linhas.estado;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Endereco;
import br.com.brarania.faturamento.vo.Estado;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.NonUniqueResultException;
import org.junit.Before;
import org.junit.Test;

public class EnderecoDAOTest {

	/**
	 * Runs before every test; exact counts asserted below, such as three states, rely on no rows
	 * being left from earlier tests.
	 */
	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Sorts the names so the assertion does not depend on the order the DAO returns. Duplicate
	 * names are kept.
	 */
	static List<String> nomes(List<Cidade> cidades) {
		return cidades.stream().map(Cidade::getNome).sorted().collect(Collectors.toList());
	}

	@Test
	public void cidadeDAO() {
		Estado sp = estado("Sao Paulo", "SP"), rj = estado("Rio de Janeiro", "RJ");
		cidade("Santos", "1", sp, null);
		cidade("Campinas", "2", sp, null);
		// A second Santos, this time in RJ, makes a lookup by name alone ambiguous.
		Cidade santosRj = cidade("Santos", "3", rj, null);
		CidadeDAOImpl dao = new CidadeDAOImpl();
		assertEquals("2", dao.buscarPorNome("Campinas").getCodigo());
		assertNull(dao.buscarPorNome("Recife"));
		// Two rows are named Santos, so this passes semVazamento the NonUniqueResultException type
		// together with the name-only lookup.
		BancoDeTeste.semVazamento(NonUniqueResultException.class, () -> dao.buscarPorNome("Santos"));
		assertEquals(Arrays.asList("Campinas", "Santos"), nomes(dao.buscaPorEstado(sp)));
		// The UF picks the RJ Santos out of the two cities with that name.
		assertEquals(santosRj.getId(), dao.buscarPorNomeEUf("Santos", "RJ").getId());
		// Campinas exists only in SP, so the name and UF pair matches no row and the result is
		// null.
		assertNull(dao.buscarPorNomeEUf("Campinas", "RJ"));
	}

	@Test
	public void estadoDAO() {
		estado("Sao Paulo", "SP");
		estado("Acre", "AC");
		estado("Rio de Janeiro", "RJ");
		EstadoDAOImpl dao = new EstadoDAOImpl();
		assertEquals(3, dao.listaTodos().size());
		// The states were saved as SP, AC, RJ, so the expected order is not the save order.
		// Sorting by UF or by name gives the same list here.
		assertEquals(Arrays.asList("AC", "RJ", "SP"),
				dao.buscaEmOrdemAlfabetica().stream().map(Estado::getUf).collect(Collectors.toList()));
	}

	@Test
	public void enderecoDAO() {
		Estado sp = estado("Sao Paulo", "SP"), rj = estado("Rio de Janeiro", "RJ");
		cidade("Santos", "1", sp, null);
		cidade("Campinas", "2", sp, null);
		// Code "1" is used in both SP and RJ, so buscaCidadePorUfCodigo has to match on both
		// values.
		Cidade rio = cidade("Rio", "1", rj, null);
		EnderecoDAOImpl dao = new EnderecoDAOImpl();
		assertEquals(3, dao.listaCidade().size());
		assertEquals(Arrays.asList("Campinas", "Santos"),
				dao.listaCidadePorEstado(sp).stream().map(Cidade::getNome).collect(Collectors.toList()));
		assertEquals(2, dao.listaEstado().size());
		assertEquals(rio.getId(), dao.buscaCidadePorUfCodigo("RJ", "1").getId());
		// Code "2" belongs only to Campinas in SP, so looking it up under RJ gives null.
		assertNull(dao.buscaCidadePorUfCodigo("RJ", "2"));
		assertEquals(rj.getId(), dao.buscaEstadoPorUf("RJ").getId());
		assertNull(dao.buscaEstadoPorUf("MG"));
		assertEquals(Arrays.asList("Campinas", "Santos"), nomes(dao.listaCidadePorIdEstado(sp.getId())));
	}

	@Test
	public void crudHerdado() {
		Estado sp = estado("Sao Paulo", "SP");
		Cidade santos = cidade("Santos", "1", sp, null), campinas = cidade("Campinas", "2", sp, null);
		verificar(new EstadoDAOImpl(), new Estado(), new Estado(), Estado::getId, Estado::getNome, e -> e.setNome("Amapa"), true);
		verificar(new CidadeDAOImpl(), new Cidade(), new Cidade(), Cidade::getId, Cidade::getNome, c -> c.setNome("Sorocaba"), true);
		// The Endereco rows are built but not saved. Their compared value is the city id, and the
		// mutator moves an address from Santos to Campinas.
		verificar(new EnderecoDAOImpl(), endereco(santos), endereco(santos), Endereco::getId, e -> e.getCidade().getId(), e -> e.setCidade(campinas), true);
	}
}
