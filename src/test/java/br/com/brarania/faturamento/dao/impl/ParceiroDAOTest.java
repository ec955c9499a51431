/*
 * Checks the partner, posto and commission DAOs, using builders statically imported from
 * ProdutoDAOTest. The first test runs CrudHerdado.verificar on each DAO, taking the partner and
 * posto it needs from rows found by code. The second test saves partners and postos with mixed
 * status, tipo and sindicato and compares what each filtered query returns, in order. The third
 * saves commissions on several dates and checks that the latest registration date is picked per
 * partner or posto and product.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.ProdutoDAOTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.StatusParceiro;
import br.com.brarania.faturamento.en.StatusPosto;
import br.com.brarania.faturamento.en.TipoParceiro;
import br.com.brarania.faturamento.vo.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ParceiroDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * Sets status and tipo on the parceiro(...) result; tipo may be null.
	 */
	private static Parceiro situado(String nome, String codigo, StatusParceiro status, TipoParceiro tipo) {
		Parceiro p = parceiro(nome, codigo);
		p.setStatus(status);
		p.setTipo(tipo);
		return p;
	}

	private static List<String> nomes(List<?> lista) {
		// Handles Parceiro and Posto elements and keeps the list order. Any other element type
		// fails the Posto cast.
		return lista.stream().map(o -> o instanceof Parceiro ? ((Parceiro) o).getNome() : ((Posto) o).getNome()).collect(Collectors.toList());
	}

	@Test
	public void crudDosParceirosPostosEComissoes() {
		verificar(new ParceiroDAOImpl(), parceiro("A", "1"), parceiro("B", "2"), Parceiro::getId, Parceiro::getNome, p -> p.setNome("C"), true);
		// The partner with code "2" becomes the owner of the postos in the next check.
		Parceiro parceiro = new ParceiroDAOImpl().consultarPorCodigo("2");
		verificar(new PostoDAOImpl(), posto("A", "1", parceiro), posto("B", "2", parceiro), Posto::getId, Posto::getNome, p -> p.setNome("C"), true);
		Posto posto = new PostoDAOImpl().consultarPorCodigo("2");
		Produto produto = produto("P", "P", "CD", null);
		BancoDeTeste.salvar(produto);
		verificar(new ComissaoParceiroDAOImpl(), taxa(parceiro, produto, dia(1, 1), 1, 1), taxa(parceiro, produto, dia(2, 1), 2, 2),
				ComissaoParceiro::getId, ComissaoParceiro::getPercentualSoftware, c -> c.setPercentualSoftware(9.0), true);
		verificar(new ComissaoPostoDAOImpl(), taxa(posto, produto, dia(1, 1), 1, 1), taxa(posto, produto, dia(2, 1), 2, 2),
				ComissaoPosto::getId, ComissaoPosto::getPercentualSoftware, c -> c.setPercentualSoftware(9.0), true);
	}

	@Test
	public void consultasDeParceirosEPostosAtivos() {
		Sindicato sindicato = new Sindicato();
		Parceiro b = situado("B", "12", StatusParceiro.ATIVO, TipoParceiro.AR), semTipo = situado("C", "14", StatusParceiro.ATIVO, null),
				inativo = situado("D", "15", StatusParceiro.INATIVO, TipoParceiro.AR), a = situado("A", "13", StatusParceiro.ATIVO, TipoParceiro.FBC);
		// Built as B2, B1, B3, so name order differs from creation order.
		Posto b2 = posto("B2", "12002", b), b1 = posto("B1", "12001", b), b3 = posto("B3", "12003", b), c1 = posto("C1", "14001", semTipo);
		for (Posto p : Arrays.asList(b1, b2, b3, c1)) {
			p.setSindicato(sindicato);
		}
		// B3 is B's only inactive posto.
		b3.setStatus(StatusPosto.INATIVO);
		// The sindicato is saved first, since the postos refer to it. A1 is the one posto saved
		// without a sindicato.
		BancoDeTeste.salvar(sindicato, b, semTipo, inativo, a, b2, b1, b3, c1, posto("A1", "13001", a));

		ParceiroDAOImpl parceiros = new ParceiroDAOImpl();
		// D is excluded, and the rest come back sorted by name.
		assertEquals(Arrays.asList("A", "B", "C"), nomes(parceiros.consultarPorStatus(StatusParceiro.ATIVO)));
		// C, which is active but has no tipo, is left out here, as is the inactive D.
		assertEquals(Arrays.asList("A", "B"), nomes(parceiros.consultarAtivos()));
		// Only B is expected, even though A's posto A1 appears among the active postos below.
		assertEquals(Arrays.asList("B"), nomes(parceiros.consultarAtivosComPostosAtivos()));
		assertEquals("A", parceiros.consultarPorCodigo("13").getNome());
		assertNull(parceiros.consultarPorCodigo("99"));

		PostoDAOImpl postos = new PostoDAOImpl();
		// B3 is inactive, and C1 is missing although its status was never changed; its owner C has
		// no tipo. The names come back sorted, while B2 was saved before B1.
		assertEquals(Arrays.asList("A1", "B1", "B2"), nomes(postos.consultarAtivos()));
		// Sorted before the comparison, so only membership is checked here.
		assertEquals(Arrays.asList("B1", "B2"), nomes(postos.consultarAtivosPorParceiro(b.getId())).stream().sorted().collect(Collectors.toList()));
		// Empty for A, even though A1 is listed as active above.
		assertEquals(Arrays.asList(), nomes(postos.consultarAtivosPorParceiro(a.getId())));
		// A lookup by code returns C1 even though C1 is left out of the active list.
		assertEquals("C1", postos.consultarPorCodigo("14001").getNome());
	}

	@Test
	public void ultimaDataDeCadastroDaComissaoDoParceiroEDoPosto() {
		Parceiro parceiro = parceiro("A", "1"), outro = parceiro("B", "2");
		Posto posto = posto("A", "1", parceiro), outroPosto = posto("B", "2", parceiro);
		Produto produto = produto("P", "P", "CD", null), outroProduto = produto("Q", "Q", "CD", null);
		BancoDeTeste.salvar(parceiro, outro, posto, outroPosto, produto, outroProduto, taxa(parceiro, produto, dia(1, 1), 1, 1),
				taxa(parceiro, produto, dia(2, 1), 1, 1), taxa(outro, produto, dia(3, 1), 1, 1), taxa(parceiro, outroProduto, dia(4, 1), 1, 1),
				taxa(posto, produto, dia(1, 5), 1, 1), taxa(posto, produto, dia(2, 5), 1, 1), taxa(outroPosto, produto, dia(3, 5), 1, 1),
				taxa(posto, outroProduto, dia(4, 5), 1, 1));

		ComissaoParceiroDAOImpl comissoes = new ComissaoParceiroDAOImpl();
		// Compares millisecond values rather than Date objects, so a java.sql.Timestamp returned
		// by the DAO can still match.
		assertEquals(dia(2, 1).getTime(), comissoes.buscarUltimaDataCadastro(parceiro.getId(), produto.getId()).getTime());
		// outro has no commission for outroProduto, so the result is null.
		assertNull(comissoes.buscarUltimaDataCadastro(outro.getId(), outroProduto.getId()));
		ComissaoPostoDAOImpl doPosto = new ComissaoPostoDAOImpl();
		assertEquals(dia(2, 5).getTime(), doPosto.buscarUltimaDataCadastro(posto.getId(), produto.getId()).getTime());
		assertNull(doPosto.buscarUltimaDataCadastro(outroPosto.getId(), outroProduto.getId()));
	}
}
