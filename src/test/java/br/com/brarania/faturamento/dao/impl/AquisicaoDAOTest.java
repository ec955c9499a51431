/*
 * Checks the inherited CRUD of the group and acquisition DAOs, and that buscarPorGrupo returns the
 * acquisitions of only the group given.
 */
package br.com.brarania.faturamento.dao.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.vo.Aquisicao;
import br.com.brarania.faturamento.vo.GrupoAquisicao;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class AquisicaoDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	private static Aquisicao aquisicao(GrupoAquisicao grupo, String nome) {
		Aquisicao a = new Aquisicao();
		a.setGrupo(grupo);
		a.setNome(nome);
		return a;
	}

	@Test
	public void aquisicaoBuscaAsDoGrupo() {
		// A group has no other field here, so its id also serves as the compared value and nothing
		// is changed.
		CrudHerdado.verificar(new GrupoAquisicaoDAOImpl(), new GrupoAquisicao(), new GrupoAquisicao(), GrupoAquisicao::getId, GrupoAquisicao::getId, null, false);
		GrupoAquisicao g1 = new GrupoAquisicao(), g2 = new GrupoAquisicao();
		BancoDeTeste.salvar(g1, g2);
		CrudHerdado.verificar(new AquisicaoDAOImpl(), aquisicao(g1, "a"), aquisicao(g1, "b"), Aquisicao::getId, Aquisicao::getNome, x -> x.setNome("c"), false);
		Aquisicao a1 = aquisicao(g2, "e-CNPJ"), a2 = aquisicao(g2, "e-CPF");
		BancoDeTeste.salvar(a1, a2);
		// g1 still holds verificar's leftover acquisition, which must stay out of g2's list.
		assertEquals(asList(a1.getId(), a2.getId()), new AquisicaoDAOImpl().buscarPorGrupo(g2).stream().map(Aquisicao::getId).collect(Collectors.toList()));
	}
}
