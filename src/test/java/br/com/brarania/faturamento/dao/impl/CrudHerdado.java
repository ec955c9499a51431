package br.com.brarania.faturamento.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.brarania.faturamento.dao.AbstractDAO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The check of the CRUD that the DAOs inherit from AbstractDAOImpl. */
final class CrudHerdado {

	private CrudHerdado() {
	}

	/**
	 * Adds a then b, reads a back by its id and b as the newest, changes a through altera (which must change what valor reads;
	 * null changes nothing) and updates it, then deletes a (excluiA) or b and checks that the other one stays. Rows are compared
	 * by id and valor; a composite key may have no equals, so only its class is compared.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static <T> void verificar(AbstractDAO dao, T a, T b, Function<T, Serializable> id, Function<T, Object> valor, Consumer<T> altera,
			boolean excluiA) {
		// A missing row maps to null, so a row not found fails the comparison with a row instead
		// of throwing.
		Function<Object, List<Object>> linha = x -> x == null ? null : Arrays.asList(chave(id.apply((T) x)), valor.apply((T) x));
		// Counts are relative, since the table may keep rows from an earlier verificar in the same
		// test.
		int antes = dao.buscaTodos().size();
		dao.adiciona(a);
		dao.adiciona(b);
		List<Object> lida = linha.apply(dao.buscaPorId(id.apply(a)));
		assertEquals(linha.apply(a), lida);
		todos(dao, linha, antes + 2, a, b);
		// b was added last, so it is the one a limit of 1 must return.
		List<T> ultimo = dao.buscaTodosLimite(1);
		assertEquals(1, ultimo.size());
		assertEquals(linha.apply(b), linha.apply(ultimo.get(0)));
		if (altera != null) {
			altera.accept(a);
		}
		// Runs even when nothing was changed, so an update of an unchanged row is still exercised.
		dao.modifica(a);
		List<Object> mudada = linha.apply(dao.buscaPorId(id.apply(a)));
		assertEquals(linha.apply(a), mudada);
		if (altera != null) {
			// lida was read before the change, so this fails if altera leaves valor the same.
			assertNotEquals(lida.get(1), mudada.get(1));
		}
		T excluida = excluiA ? a : b;
		dao.exclui(excluida);
		assertNull(dao.buscaPorId(id.apply(excluida)));
		todos(dao, linha, antes + 1, excluiA ? b : a);
	}

	private static Object chave(Serializable id) {
		// Numeric ids compare by value; any other key by its class only.
		return id instanceof Number ? id : id.getClass();
	}

	private static void todos(AbstractDAO<?, ?> dao, Function<Object, List<Object>> linha, int quantas, Object... presentes) {
		List<List<Object>> todas = dao.buscaTodos().stream().map(linha).collect(Collectors.toList());
		assertEquals(quantas, todas.size());
		// containsAll, because buscaTodos' order is not pinned.
		assertTrue(todas.containsAll(Stream.of(presentes).map(linha).collect(Collectors.toList())));
	}
}
