package br.com.brarania.faturamento.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.dao.AbstractDAO;

import java.io.Serializable;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** Runs the CRUD inherited from AbstractDAOImpl on two new rows, a and b, whose valor differs. */
final class CrudHerdado {

	private CrudHerdado() {
	}

	@SuppressWarnings("unchecked")
	static <T> void verificar(AbstractDAO dao, T a, T b, Function<T, Serializable> id, Function<T, Object> valor, Consumer<T> altera) {
		dao.adiciona(a);
		dao.adiciona(b);
		assertEquals(valor.apply(a), valor.apply((T) dao.buscaPorId(id.apply(a))));
		assertEquals(2, dao.buscaTodos().size());
		List<T> ultimo = dao.buscaTodosLimite(1);
		assertEquals(1, ultimo.size());
		assertEquals(valor.apply(b), valor.apply(ultimo.get(0)));
		altera.accept(a);
		dao.modifica(a);
		assertEquals(valor.apply(a), valor.apply((T) dao.buscaPorId(id.apply(a))));
		dao.exclui(b);
		assertNull(dao.buscaPorId(id.apply(b)));
		assertEquals(1, dao.buscaTodos().size());
	}
}
