/*
 * Checks ProdutoDAOImpl with SubProdutoDAOImpl and ProdutoSubProdutoDAOImpl, which link products
 * to hardware or software subproducts. Most tests start from produtos, five products that share
 * codes, categories and types while P5 is inactive, so each lookup shows whether inactive or RENOV
 * products are filtered. The static builders dia, produto, parceiro, posto and taxa are
 * package-visible and also used by PedidoProdutoDAOTest, so changing their defaults also moves its
 * report totals.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.item;
import static br.com.brarania.faturamento.dao.impl.Linhas.liga;
import static br.com.brarania.faturamento.dao.impl.Linhas.pedido;
import static br.com.brarania.faturamento.dao.impl.Linhas.sp;
import static br.com.brarania.faturamento.en.ClassificacaoSubproduto.HARDWARE;
import static br.com.brarania.faturamento.en.ClassificacaoSubproduto.SOFTWARE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.ClassificacaoSubproduto;
import br.com.brarania.faturamento.en.StatusPosto;
import br.com.brarania.faturamento.en.StatusProduto;
import br.com.brarania.faturamento.vo.*;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ProdutoDAOTest {

	private final ProdutoDAOImpl dao = new ProdutoDAOImpl();
	private Produto p1, p2, p3, p4;

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * The year is fixed at 2026 and time fields are cleared first, so equal arguments give equal
	 * Dates at local midnight: dia(3, 1) is 1 March 2026.
	 */
	static Date dia(int mes, int dia) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2026, mes - 1, dia);
		return c.getTime();
	}

	/**
	 * Every product starts ATIVO; inactive ones are set explicitly.
	 */
	static Produto produto(String nome, String codigo, String categoria, String subcategoria) {
		Produto p = new Produto();
		p.setNome(nome);
		p.setCodigo(codigo);
		p.setCategoria(categoria);
		p.setSubcategoria(subcategoria);
		p.setStatus(StatusProduto.ATIVO);
		return p;
	}

	private static Produto produto(String nome, String codigo, String certisign, String categoria, String sub, String tipo, int validade) {
		Produto p = produto(nome, codigo, categoria, sub);
		p.setCodigoCertisign(certisign);
		p.setTipo(tipo);
		p.setValidade(validade);
		return p;
	}

	static Parceiro parceiro(String nome, String codigo) {
		Parceiro p = new Parceiro();
		p.setNome(nome);
		p.setCodigoParceiro(codigo);
		return p;
	}

	static Posto posto(String nome, String codigo, Parceiro parceiro) {
		Posto p = new Posto();
		p.setNome(nome);
		p.setCodigoPosto(codigo);
		p.setParceiro(parceiro);
		p.setStatus(StatusPosto.ATIVO);
		return p;
	}

	/**
	 * Software percentage comes before hardware in the arguments; dataCadastro is the start date
	 * of the rate.
	 */
	static ComissaoParceiro taxa(Parceiro parceiro, Produto produto, Date data, double software, double hardware) {
		ComissaoParceiro c = new ComissaoParceiro();
		c.setParceiro(parceiro);
		c.setProduto(produto);
		c.setDataCadastro(data);
		c.setPercentualSoftware(software);
		c.setPercentualHardware(hardware);
		return c;
	}

	static ComissaoPosto taxa(Posto posto, Produto produto, Date data, double software, double hardware) {
		ComissaoPosto c = new ComissaoPosto();
		c.setPosto(posto);
		c.setProduto(produto);
		c.setDataCadastro(data);
		c.setPercentualSoftware(software);
		c.setPercentualHardware(hardware);
		return c;
	}

	private static Subproduto sub(String codigo, ClassificacaoSubproduto classificacao) {
		Subproduto s = new Subproduto();
		s.setCodigo(codigo);
		s.setClassificacao(classificacao);
		return s;
	}

	/**
	 * Keeps query order; ordenados sorts for queries whose order is not checked.
	 */
	private static List<String> nomes(List<?> produtos) {
		return produtos.stream().map(p -> ((Produto) p).getNome()).collect(Collectors.toList());
	}

	private static List<String> ordenados(List<?> produtos) {
		return nomes(produtos).stream().sorted().collect(Collectors.toList());
	}

	/**
	 * P1 and P2 share code A and Certisign code CA, P2 being RENOV; P3 and the inactive P5 share
	 * code B, CI and IFERN; P4 has no Certisign code. Validity is 24 for P1 and P5, 12 for P4, 0
	 * otherwise.
	 */
	private void produtos() {
		p1 = produto("P1", "A", "CA", "CD", "S1", "T1", 24);
		p2 = produto("P2", "A", "CA", "RENOV", "S2", "T2", 0);
		p3 = produto("P3", "B", "CI", "IFERN", "CONT", "T1", 0);
		p4 = produto("P4", "C", null, "CD", "S2", "T1", 12);
		Produto inativo = produto("P5", "B", "CI", "IFERN", "S1", "T1", 24);
		inativo.setStatus(StatusProduto.INATIVO);
		BancoDeTeste.salvar(p1, p2, p3, p4, inativo);
	}

	@Test
	public void crudDosProdutosSubprodutosESuasLigacoes() {
		verificar(dao, produto("P1", "A", "CD", null), produto("P2", "B", "CD", null), Produto::getId, Produto::getNome, p -> p.setNome("X"), true);
		verificar(new SubProdutoDAOImpl(), sub("H", HARDWARE), sub("S", SOFTWARE), Subproduto::getId, Subproduto::getCodigo, s -> s.setCodigo("X"), true);
		Produto p = produto("P", "P", "CD", null);
		Subproduto h = sub("H", HARDWARE), s = sub("S", SOFTWARE);
		BancoDeTeste.salvar(p, h, s);
		// Links are keyed by a product and subproduct PK; the description joins subproduct code
		// and discount, and the change sets the discount to 5.
		verificar(new ProdutoSubProdutoDAOImpl(), liga(p, h), liga(p, s), ProdutoSubproduto::getPk,
				ps -> ps.getPk().getSubproduto().getCodigo() + ps.getDesconto(), ps -> ps.setDesconto(5), true);
	}

	@Test
	public void buscasPorCodigoExcluemInativosERenovacoes() {
		produtos();
		// Code A fits P1 and P2 but the single lookup returns P1, not the RENOV one; code B
		// returns P3, not the inactive P5.
		assertEquals("P1", dao.buscarPorCodigo("A").getNome());
		assertEquals("P3", dao.buscarPorCodigoProduto("B").getNome());
		assertEquals(asList("P1", "P2"), ordenados(dao.buscarProdutosPorCodigo("A")));
		assertEquals("P1", dao.buscarPorCodigoCertisign("CA").getNome());
		// For Certisign code CA the plain lookup returns P1 and the renewal lookup P2.
		assertEquals("P2", dao.buscaPorCodRenovacao("CA").getNome());
		assertEquals("P3", dao.buscaPorIFERN("CI").getNome());
		assertNull(dao.buscaPorIFERN("CA"));
	}

	@Test
	public void buscasPorCategoriaTipoEValidade() throws Exception {
		produtos();
		// Null and empty subcategory both select all of CD, P4 before P1.
		assertEquals(asList("P4", "P1"), nomes(dao.buscaPorCategoria("CD", null)));
		assertEquals(asList("P4", "P1"), nomes(dao.buscaPorCategoria("CD", "")));
		assertEquals(asList("P1"), nomes(dao.buscaPorCategoria("CD", "S1")));
		assertEquals(asList("P4"), nomes(dao.buscaPorCategoriaSubcategoria("CD", "S2")));
		// P5 is also T1 but inactive.
		assertEquals(asList("P1", "P3", "P4"), ordenados(dao.buscaPorTipo("T1")));
		// Validity is passed as text; the inactive P5 with 24 is left out.
		assertEquals(asList("P1"), nomes(dao.buscaPorValidade("24")));
		// Both fidelidade queries return the two active CD products; no IFERN product qualifies.
		assertEquals(asList("P1", "P4"), ordenados(dao.buscaProdutosFidelidade()));
		assertEquals(asList("P1", "P4"), ordenados(dao.buscaProdutosFidelidadePorCategoria("CD")));
		assertEquals(asList(), nomes(dao.buscaProdutosFidelidadePorCategoria("IFERN")));
	}

	@Test
	public void buscasPorPedidoSolicitacaoESubproduto() throws Exception {
		produtos();
		Pessoa pessoa = new Pessoa();
		Pedido a = pedido("123", pessoa), b = pedido("456", pessoa);
		Solicitacao solicitacao = new Solicitacao();
		Subproduto h = sub("H", HARDWARE), s = sub("S", SOFTWARE);
		// Order 123 holds P1 and 456 holds P3; the solicitation names P2; P1 links to H and S, P4
		// to S.
		BancoDeTeste.salvar(pessoa, a, b, item(a, p1), item(b, p3), solicitacao, sp(solicitacao, p2, null), h, s, liga(p1, h), liga(p1, s), liga(p4, s));

		// The numeric buscaPorPedido returns a list, the String overload a single product.
		assertEquals(asList("P1"), nomes(dao.buscaPorPedido(123L)));
		assertEquals("P1", dao.buscaPorNuPedido("123").getNome());
		assertEquals("P3", dao.buscaPorPedido("456").getNome());
		assertEquals("P2", dao.buscaPorSolicitacao(solicitacao).getNome());
		assertEquals(asList("P1", "P4"), ordenados(dao.buscaPorSubProduto("S")));
		// more calls than the pool has connections: each call gives its connection back
		for (int i = 0; i < 10; i++) {
			// P1 comes first though S2 is listed before S1, so the list does not set the order.
			assertEquals(asList("P1", "P4"), nomes(dao.buscaPorCategoriaEListaDeSubCategoria("CD", asList("S2", "S1"))));
			assertEquals(asList("P1"), nomes(dao.buscaProdutosComHardware()));
			// Active products with no hardware link: P2 and P3 have no links, P4 only S, while P1
			// has H.
			assertEquals(asList("P2", "P3", "P4"), ordenados(dao.buscaProdutosConstituidosPorApenasCertificados()));
		}

		SubProdutoDAOImpl subs = new SubProdutoDAOImpl();
		assertEquals(asList("H", "S"), subs.buscaPorProduto((long) p1.getId()).stream().map(Subproduto::getCodigo).sorted().collect(Collectors.toList()));
		// Counts subproducts of the order's products: two through P1 for 123, none through P3 for
		// 456.
		assertEquals(2, subs.buscaPorPedido("123").size());
		assertEquals(0, subs.buscaPorPedido("456").size());
		assertEquals(asList("P1"), nomes(subs.buscaPorCodSubProduto("H")));

		ProdutoSubProdutoDAOImpl ligacoes = new ProdutoSubProdutoDAOImpl();
		assertEquals(2, ligacoes.buscaPorProduto(p1).size());
		// The set comparison needs ProdutoSubprodutoPK equality by product and subproduct.
		assertEquals(new HashSet<>(asList(new ProdutoSubprodutoPK(p1, h), new ProdutoSubprodutoPK(p1, s))),
				ligacoes.buscaPorProduto(p1).stream().map(ProdutoSubproduto::getPk).collect(Collectors.toSet()));
		assertEquals(asList("P1", "P4"), ligacoes.buscaPorSubProduto(s).stream().map(ps -> ps.getPk().getProduto().getNome()).sorted().collect(Collectors.toList()));
		// CD with subcategory S2 leaves P4's single link.
		List<ProdutoSubproduto> cd = ligacoes.buscaPorCategoria("CD", asList("S2"));
		assertEquals(1, cd.size());
		assertEquals("P4", cd.get(0).getPk().getProduto().getNome());
	}

	@Test
	public void resumosDeComissaoTrazemATaxaMaisRecenteDoParceiroOuPosto() {
		Produto fbc = produto("F", "F", "FBC100", null), cd = produto("C", "C", "CD", null), inativo = produto("I", "I", "CD", null);
		inativo.setStatus(StatusProduto.INATIVO);
		Parceiro parceiro = new Parceiro(), outro = new Parceiro();
		Posto posto = new Posto();
		// The partner has two FBC rates, 10/20 from 1 January and 15/16 from 1 March; a second
		// partner has a CD rate and the posto another.
		BancoDeTeste.salvar(fbc, cd, inativo, parceiro, outro, posto, taxa(parceiro, fbc, dia(1, 1), 10, 20), taxa(parceiro, fbc, dia(3, 1), 15, 16),
				taxa(outro, cd, dia(1, 1), 30, 30), taxa(posto, cd, dia(2, 1), 40, 41));

		List<ResumoComissao> resumo = dao.buscarPorParceiro(parceiro.getId());
		assertEquals(2, resumo.size());
		// Row order is not fixed: f is found by product id and c is the other row, index ^ 1
		// turning 0 into 1 and 1 into 0.
		ResumoComissao f = resumo.get(resumo.get(0).getProduto_idProduto().equals(fbc.getId()) ? 0 : 1), c = resumo.get(resumo.indexOf(f) ^ 1);
		assertEquals(asList(fbc.getId(), "F", fbc.getId(), parceiro.getId(), dia(3, 1).getTime(), 15.0, 16.0), asList(f.getProduto_idProduto(),
				f.getProduto_nmProduto(), f.getComissao_idProduto(), f.getComissao_idParceiro(), f.getComissao_dataCadastro().getTime(),
				f.getComissao_percentualSoftware(), f.getComissao_percentualHardware()));
		assertEquals(asList(cd.getId(), null, null), asList(c.getProduto_idProduto(), c.getComissao_idProduto(), c.getComissao_percentualSoftware()));

		// Only the FBC product, with its latest software rate 15.
		List<ResumoComissao> fbcs = dao.buscarFBC(parceiro.getId());
		assertEquals(1, fbcs.size());
		assertEquals(15, fbcs.get(0).getComissao_percentualSoftware(), 0.001);

		// Both active products again; C carries the posto's rate 40/41.
		resumo = dao.buscarPorPosto(posto.getId());
		assertEquals(2, resumo.size());
		c = resumo.get(resumo.get(0).getProduto_idProduto().equals(cd.getId()) ? 0 : 1);
		assertEquals(asList(cd.getId(), posto.getId(), 40.0, 41.0),
				asList(c.getComissao_idProduto(), c.getComissao_idPosto(), c.getComissao_percentualSoftware(), c.getComissao_percentualHardware()));
	}
}
