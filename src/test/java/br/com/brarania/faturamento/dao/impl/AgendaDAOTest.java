/*
 * Checks the agenda, agenda-manager, legal-date and event DAOs. Every table is emptied before each
 * test, and each test first runs the inherited CRUD through CrudHerdado.verificar with excluiA
 * false, so its first row survives changed and the second is deleted. The later queries must cope
 * with that leftover row. Dates are fixed March days in the default time zone, and most results
 * are compared as id lists, so their order is asserted too.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.Linhas.map;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.TipoAgenda;
import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.AgendaGestor;
import br.com.brarania.faturamento.vo.AgendaLegal;
import br.com.brarania.faturamento.vo.DataParticionada;
import br.com.brarania.faturamento.vo.Evento;
import br.com.brarania.faturamento.vo.Usuario;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;
import org.junit.Before;
import org.junit.Test;

public class AgendaDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * clear() zeroes every field first, so seconds and milliseconds are 0: data(10, 23, 59) is the
	 * 10th at 23:59:00.000.
	 */
	private static Date data(int dia, int hora, int minuto) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2024, Calendar.MARCH, dia, hora, minuto);
		return c.getTime();
	}

	/**
	 * Midnight at the start of the given day, the form the legal-date queries take as bounds.
	 */
	private static Calendar calendario(int dia) {
		Calendar c = Calendar.getInstance();
		c.setTime(data(dia, 0, 0));
		return c;
	}

	private static Usuario usuario(String nome) {
		Usuario u = Linhas.usuario(nome, null);
		BancoDeTeste.salvar(u);
		return u;
	}

	private static Agenda agenda(Usuario diretor) {
		Agenda a = new Agenda();
		a.setDiretor(diretor);
		return a;
	}

	private static AgendaGestor gestor(Agenda agenda, Usuario gestor) {
		AgendaGestor ag = new AgendaGestor();
		ag.setAgenda(agenda);
		ag.setGestor(gestor);
		return ag;
	}

	private static AgendaLegal legal(Date data, TipoAgenda tipo) {
		AgendaLegal a = new AgendaLegal();
		a.setData(data);
		a.setTipo(tipo);
		return a;
	}

	private static Evento evento(Agenda agenda, Date inicio) {
		Evento e = new Evento();
		e.setAgenda(agenda);
		e.setDataInicio(inicio);
		return e;
	}

	@Test
	public void agendaBuscaADoDiretorEListaPorDiretorDecrescente() {
		Usuario d1 = usuario("d1"), d2 = usuario("d2"), d3 = usuario("d3");
		Agenda a1 = agenda(d1), a2 = agenda(d2);
		// verificar moves a1 to d3 and deletes a2, so afterwards d1 owns only a4 and d2 owns
		// nothing; the list is expected as a1, now d3's, then a4.
		CrudHerdado.verificar(new AgendaDAOImpl(), a1, a2, Agenda::getIdAgenda, x -> x.getDiretor().getId(), x -> x.setDiretor(d3), false);
		AgendaDAOImpl dao = new AgendaDAOImpl();
		Agenda a4 = agenda(d1);
		dao.adiciona(a4);
		assertEquals(a4.getIdAgenda(), dao.buscaAgenda(d1).getIdAgenda());
		assertNull(dao.buscaAgenda(d2));
		assertEquals(map(dao.buscaTodosDiretor(), Agenda::getIdAgenda), asList(a1.getIdAgenda(), a4.getIdAgenda()));
	}

	@Test
	public void agendaGestorListaPorAgendaEPorGestor() {
		Usuario d1 = usuario("d1"), d2 = usuario("d2"), g1 = usuario("g1"), g2 = usuario("g2");
		Agenda a1 = agenda(d1), a2 = agenda(d2);
		BancoDeTeste.salvar(a1, a2);
		// The entity itself serves as id: for a composite key chave compares only its class, and
		// with altera null nothing changes; the g2 link to a1 is the row deleted.
		CrudHerdado.verificar(new AgendaGestorDAOImpl(), gestor(a1, g1), gestor(a1, g2), x -> x, x -> x.getGestor().getId(), null, false);
		AgendaGestorDAOImpl dao = new AgendaGestorDAOImpl();
		dao.adiciona(gestor(a2, g1));
		dao.adiciona(gestor(a2, g2));
		assertEquals(map(dao.listaGestores(a2), x -> x.getGestor().getId()), asList(g1.getId(), g2.getId()));
		// g2's link to a1 was deleted by verificar, so only a2 is left for g2, while g1 keeps both
		// agendas.
		assertEquals(map(dao.listaDiretores(g2), x -> x.getAgenda().getIdAgenda()), asList(a2.getIdAgenda()));
		assertEquals(map(dao.listaAgendaGestor(g1), x -> x.getAgenda().getIdAgenda()), asList(a1.getIdAgenda(), a2.getIdAgenda()));
	}

	@Test
	public void agendaLegalConsultaEntreDatasEPorTipoEmOrdemDeData() {
		CrudHerdado.verificar(new AgendaLegalDAOImpl(), legal(data(1, 9, 5), TipoAgenda.FISCAL), legal(data(2, 9, 0), TipoAgenda.CURSOS),
				AgendaLegal::getId, AgendaLegal::getTipo, x -> x.setTipo(TipoAgenda.CURSOS), false);
		AgendaLegalDAOImpl dao = new AgendaLegalDAOImpl();
		AgendaLegal cursos = legal(data(20, 14, 30), TipoAgenda.CURSOS), fiscal = legal(data(10, 8, 0), TipoAgenda.FISCAL);
		BancoDeTeste.salvar(cursos, fiscal, legal(data(25, 8, 0), TipoAgenda.FISCAL));
		// The 1st at 09:05 row from verificar also remains; between the 5th and the 21st only the
		// 10th and the 20th fall, and fiscal is expected before cursos though saved after it.
		assertEquals(map(dao.consultarObrigacoes(calendario(5), calendario(21)), AgendaLegal::getId), asList(fiscal.getId(), cursos.getId()));
		// The 1st's leftover is CURSOS after verificar too, but lies outside the window, so only
		// cursos remains.
		List<AgendaLegal> porTipo = dao.consultarObrigacoesPorTipo(calendario(5), calendario(21), TipoAgenda.CURSOS);
		assertEquals(map(porTipo, AgendaLegal::getId), asList(cursos.getId()));
		DataParticionada p = new DataParticionada(porTipo.get(0));
		// The 20th at 14:30 splits into the month as Calendar's zero-based constant, the minute as
		// the padded text 30 and getNomeDia as the day number as text.
		assertEquals(asList(20, Calendar.MARCH, 2024, "Quarta-feira", 14, "30", "14:30", "20"),
				asList(p.getDia(), p.getMes(), p.getAno(), p.getDiaSemana(), p.getHora(), p.getMinuto(), p.getHoraMinuto(), p.getNomeDia()));
		// The window from the 1st to the 2nd holds only verificar's leftover at 09:05: the hour is
		// not padded, while the minute and the day are.
		p = new DataParticionada(dao.consultarObrigacoes(calendario(1), calendario(2)).get(0));
		assertEquals(asList("9:05", "01", "Sexta-feira"), asList(p.getHoraMinuto(), p.getNomeDia(), p.getDiaSemana()));
	}

	@Test
	public void eventoListaPorAgendaPorDiaEPorPeriodo() {
		Agenda a1 = agenda(usuario("d1")), a2 = agenda(usuario("d2"));
		BancoDeTeste.salvar(a1, a2);
		CrudHerdado.verificar(new EventoDAOImpl(), evento(a1, data(1, 8, 0)), evento(a1, data(2, 8, 0)), Evento::getIdEvento, Evento::getDataInicio,
				x -> x.setDataInicio(data(3, 8, 0)), false);
		EventoDAOImpl dao = new EventoDAOImpl();
		// tarde and depois stand at 23:59:59.500, the last instant that the day's end must still take
		Evento manha = evento(a2, data(10, 0, 0)), tarde = evento(a2, new Date(data(10, 23, 59).getTime() + 59500)), meio = evento(a2, data(11, 9, 0)),
				depois = evento(a2, new Date(data(12, 23, 59).getTime() + 59500));
		BancoDeTeste.salvar(tarde, depois, manha, meio, evento(a1, data(10, 9, 0)), evento(a2, data(13, 0, 0)));
		// a2 has five events; a1's event on the 10th and verificar's leftover belong to a1 and
		// stay out.
		assertEquals(5, dao.listaEvento(a2).size());
		// Given manha, only tarde comes back, while an unsaved event at noon plus 500 ms of the
		// same day gets both, so the day is taken whole and the event passed is left out of its
		// own list.
		assertEquals(map(dao.buscaDia(manha, a2), Evento::getIdEvento), asList(tarde.getIdEvento()));
		assertEquals(2, dao.buscaDia(evento(a2, new Date(data(10, 12, 0).getTime() + 500)), a2).size());
		// An Agenda never saved, with no stored row, makes the query throw.
		assertThrows(HibernateException.class, () -> dao.buscaDia(manha, new Agenda()));
		// From the 10th at 15:00:00.500 to the 12th at 01:00 still takes manha at the 10th's
		// midnight and depois at the 12th's last half second, so both bounds widen to whole days;
		// the 13th stays out.
		assertEquals(map(dao.listaDataSelecao(new Date(data(10, 15, 0).getTime() + 500), data(12, 1, 0), a2), Evento::getIdEvento),
				asList(manha.getIdEvento(), tarde.getIdEvento(), meio.getIdEvento(), depois.getIdEvento()));
	}
}
