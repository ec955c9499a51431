/*
 * Checks the news DAO's queries by category and by date. Items are saved in a scrambled order, so
 * any ordering seen in the results has to come from the item dates, not from the order of
 * insertion.
 */
package br.com.brarania.faturamento.dao.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.CategoriaNoticia;
import br.com.brarania.faturamento.vo.Noticia;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class NoticiaDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * dia counts whole days from the epoch, so for example dia 10 becomes 10 × 86400000 =
	 * 864000000 ms.
	 */
	private static Noticia noticia(CategoriaNoticia categoria, long dia) {
		Noticia n = new Noticia();
		n.setCategoria(categoria);
		n.setData(new Date(dia * 86400000L));
		return n;
	}

	private static List<Long> ids(List<Noticia> lista) {
		return lista.stream().map(Noticia::getId).collect(Collectors.toList());
	}

	@Test
	public void noticiaBuscaPorCategoriaDaMaisNovaParaAMaisVelha() {
		CrudHerdado.verificar(new NoticiaDAOImpl(), noticia(CategoriaNoticia.DICAS, 1), noticia(CategoriaNoticia.ZOOM, 2), Noticia::getId, Noticia::getCategoria,
				x -> x.setCategoria(CategoriaNoticia.ARTIGOS), false);
		NoticiaDAOImpl dao = new NoticiaDAOImpl();
		Noticia velha = noticia(CategoriaNoticia.NOTICIAS, 10), nova = noticia(CategoriaNoticia.NOTICIAS, 30), meio = noticia(CategoriaNoticia.NOTICIAS, 20);
		Noticia destaque = noticia(CategoriaNoticia.DESTAQUES, 40);
		// Saved as 10, 30, 40, 20 in days, so insertion order differs from date order.
		BancoDeTeste.salvar(velha, nova, destaque, meio);
		// NOTICIAS items come newest first (days 30, 20, 10), and the DESTAQUES item is excluded.
		assertEquals(asList(nova.getId(), meio.getId(), velha.getId()), ids(dao.buscarPorCategoria(CategoriaNoticia.NOTICIAS)));
		// The second argument caps the result at two items, namely the two newest.
		assertEquals(asList(nova.getId(), meio.getId()), ids(dao.buscarNoticia(CategoriaNoticia.NOTICIAS, 2)));
		assertEquals(5, dao.buscarNoticiaOrdenada().size());
		// The destaque item is both the newest item and in DESTAQUES, so it is expected first
		// whichever of the two decides the order.
		assertEquals(asList(destaque.getId(), nova.getId()), ids(dao.buscarNoticiaOrdenada()).subList(0, 2));
	}
}
