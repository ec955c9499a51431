package br.com.brarania.faturamento.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.dao.AbstractDAO;
import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Estado;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Usuario;

import java.io.Serializable;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** Row builders and the check of the CRUD that the DAOs inherit from AbstractDAOImpl. */
final class Linhas {

	private Linhas() {
	}

	/** Adds a then b, reads, changes a through muda (which alters what campo reads) and deletes it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static <T> void crud(AbstractDAO dao, T a, T b, Function<T, Serializable> id, Function<T, Object> campo, Consumer<T> muda) {
		int antes = dao.buscaTodos().size();
		dao.adiciona(a);
		dao.adiciona(b);
		assertEquals(antes + 2, dao.buscaTodos().size());
		List<T> ultimo = dao.buscaTodosLimite(1);
		assertEquals(1, ultimo.size());
		assertEquals(id.apply(b), id.apply(ultimo.get(0)));
		T lido = (T) dao.buscaPorId(id.apply(a));
		Object original = campo.apply(lido);
		assertEquals(campo.apply(a), original);
		muda.accept(lido);
		dao.modifica(lido);
		Object mudado = campo.apply((T) dao.buscaPorId(id.apply(a)));
		assertNotEquals(original, mudado);
		assertEquals(campo.apply(lido), mudado);
		dao.exclui(lido);
		assertNull(dao.buscaPorId(id.apply(a)));
		assertEquals(antes + 1, dao.buscaTodos().size());
	}

	static Estado estado(String nome, String uf) {
		Estado estado = new Estado();
		estado.setNome(nome);
		estado.setUf(uf);
		BancoDeTeste.salvar(estado);
		return estado;
	}

	static Cidade cidade(String nome, String codigo, Estado estado, Sindicato sindicato) {
		Cidade cidade = new Cidade();
		cidade.setNome(nome);
		cidade.setCodigo(codigo);
		cidade.setEstado(estado);
		cidade.setSindicato(sindicato);
		BancoDeTeste.salvar(cidade);
		return cidade;
	}

	static Usuario usuario(String nome, String email) {
		Usuario usuario = new Usuario();
		usuario.setNome(nome);
		usuario.setEmail(email);
		return usuario;
	}

	static Sindicato sindicato(String nome, String cnpj, int status) {
		Sindicato sindicato = new Sindicato();
		sindicato.setNome(nome);
		sindicato.setCnpj(cnpj);
		sindicato.setStatus(status);
		BancoDeTeste.salvar(sindicato);
		return sindicato;
	}
}
