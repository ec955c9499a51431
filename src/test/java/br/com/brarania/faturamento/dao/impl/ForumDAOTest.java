/*
 * Checks the forum and topic DAOs. Each test starts by running the shared CrudHerdado.verificar
 * check on its DAO, then saves forums, topics and posts directly and queries them back. The forum
 * test reads the topic and post collections of the returned forums after the DAO call has
 * finished, so those collections must already be populated when the DAO returns.
 */
package br.com.brarania.faturamento.dao.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.vo.Forum;
import br.com.brarania.faturamento.vo.Post;
import br.com.brarania.faturamento.vo.Topico;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ForumDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	private static Forum forum(String nome) {
		Forum f = new Forum();
		f.setNome(nome);
		return f;
	}

	private static Topico topico(Forum forum, String titulo) {
		Topico t = new Topico();
		t.setForum(forum);
		t.setTitulo(titulo);
		return t;
	}

	private static Post post(Topico topico, String mensagem) {
		Post p = new Post();
		p.setTopico(topico);
		p.setMensagem(mensagem);
		return p;
	}

	/**
	 * Flattens every post of every topic into a sorted list of messages, so the assertions do not
	 * depend on the order of topics or posts.
	 */
	private static List<String> posts(Forum forum) {
		return forum.getListTopico().stream().flatMap(t -> t.getPost().stream()).map(Post::getMensagem).sorted().collect(Collectors.toList());
	}

	@Test
	public void forumCarregaOsPostsDeCadaTopicoAntesDeFecharASessao() {
		// Forum ids are read through getIdForum and cast to int for the check.
		CrudHerdado.verificar(new ForumDAOImpl(), forum("a"), forum("b"), x -> (int) x.getIdForum(), Forum::getNome, x -> x.setNome("c"), false);
		// Clears the database again, so the count of two forums below covers only f1 and f2.
		BancoDeTeste.limpar();
		Forum f1 = forum("f1"), f2 = forum("f2");
		Topico t1 = topico(f1, "t1"), t2 = topico(f1, "t2"), t3 = topico(f2, "t3");
		// Forums come before their topics and topics before their posts, so each row is saved
		// after the row it points to.
		BancoDeTeste.salvar(f1, f2, t1, t2, t3, post(t1, "p1"), post(t1, "p2"), post(t2, "p3"), post(t3, "p4"));
		ForumDAOImpl dao = new ForumDAOImpl();
		List<?> todos = dao.buscaTodos();
		assertEquals(2, todos.size());
		// buscaTodos returns List<?>, so each element is cast and f1 is found by comparing ids.
		Forum lido = (Forum) todos.stream().filter(f -> ((Forum) f).getIdForum().equals(f1.getIdForum())).findFirst().get();
		assertEquals(asList("p1", "p2", "p3"), posts(lido));
		assertEquals(asList("p4"), posts((Forum) dao.buscaPorId((int) f2.getIdForum())));
		// No forum has id -1, so the lookup gives null.
		assertNull(dao.buscaPorId(-1));
	}

	@Test
	public void topicoBuscaPorForumEPorParteDoTitulo() {
		Forum f1 = forum("f1"), f2 = forum("f2");
		// Both forums are saved first because the topics built next refer to them.
		BancoDeTeste.salvar(f1, f2);
		CrudHerdado.verificar(new TopicoDAOImpl(), topico(f1, "a"), topico(f1, "b"), Topico::getId, Topico::getTitulo, x -> x.setTitulo("c"), false);
		TopicoDAOImpl dao = new TopicoDAOImpl();
		Topico impostos = topico(f2, "Prazo de impostos"), folha = topico(f2, "Folha");
		BancoDeTeste.salvar(impostos, folha);
		// The expected order is the save order: impostos was saved before folha, although "Folha"
		// sorts first alphabetically.
		assertEquals(asList(impostos.getId(), folha.getId()), dao.buscarPorForum(f2).stream().map(Topico::getId).collect(Collectors.toList()));
		// "impostos" is only part of the title "Prazo de impostos", so this checks a partial match
		// on the title.
		assertEquals(asList(impostos.getId()), dao.buscarPorTitulo("impostos").stream().map(Topico::getId).collect(Collectors.toList()));
	}
}
