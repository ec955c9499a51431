/*
 * Checks the accountant, login, accountant-user and password DAOs. Tables are emptied before each
 * test; accountants are stored as they are built, the other rows are saved by the test itself, and
 * the last test runs each DAO's inherited CRUD through CrudHerdado.verificar.
 */
package br.com.brarania.faturamento.dao.impl;

import static br.com.brarania.faturamento.dao.impl.CrudHerdado.verificar;
import static br.com.brarania.faturamento.dao.impl.Linhas.cidade;
import static br.com.brarania.faturamento.dao.impl.Linhas.endereco;
import static br.com.brarania.faturamento.dao.impl.Linhas.estado;
import static br.com.brarania.faturamento.dao.impl.Linhas.sindicato;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Contador;
import br.com.brarania.faturamento.vo.Endereco;
import br.com.brarania.faturamento.vo.Estado;
import br.com.brarania.faturamento.vo.SenhaUnifenacon;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ContadorDAOTest {

	@Before
	public void limpar() {
		BancoDeTeste.limpar();
	}

	/**
	 * The address is saved before the accountant that refers to it; with no city the accountant
	 * has no address, and both rows are stored before returning.
	 */
	private static Contador contador(long cnpjCpf, Cidade cidade) {
		Contador contador = new Contador();
		contador.setCnpjCpf(cnpjCpf);
		if (cidade != null) {
			Endereco endereco = endereco(cidade);
			contador.setEndereco(endereco);
			BancoDeTeste.salvar(endereco);
		}
		BancoDeTeste.salvar(contador);
		return contador;
	}

	private static UsuarioContador usuario(String cpf, String senha, int ativo, Contador contador) {
		UsuarioContador usuario = new UsuarioContador();
		usuario.setCpf(cpf);
		usuario.setSenha(senha);
		usuario.setAtivo(ativo);
		usuario.setContador(contador);
		return usuario;
	}

	/**
	 * Sorted, so the checks do not depend on the query's order.
	 */
	private static List<Long> cnpjs(List<Contador> contadores) {
		return contadores.stream().map(Contador::getCnpjCpf).sorted().collect(Collectors.toList());
	}

	@Test
	public void contadorDao() {
		Estado sp = estado("Sao Paulo", "SP"), rj = estado("Rio de Janeiro", "RJ");
		Sindicato um = sindicato("Um", "1", 1), dois = sindicato("Dois", "2", 1);
		contador(1, cidade("Santos", "1", sp, um));
		contador(2, cidade("Campinas", "2", sp, dois));
		contador(3, cidade("Niteroi", "3", rj, um));
		// Santos and Niteroi belong to union um, Santos and Campinas to SP; accountant 4 has no
		// address and matches neither query.
		contador(4, null);
		ContadorDaoImpl dao = new ContadorDaoImpl();
		assertEquals(Long.valueOf(2), dao.consultarContadorCnpjCpf(2L).getCnpjCpf());
		// An unknown number gives null, not an exception.
		assertNull(dao.consultarContadorCnpjCpf(9L));
		assertEquals(Arrays.asList(1L, 3L), cnpjs(dao.indicadorPorSindicato(um.getId())));
		assertEquals(Arrays.asList(1L, 2L), cnpjs(dao.contadorEstado("SP")));
	}

	@Test
	public void loginDao() {
		// Both users have password s; only ativo has the active flag 1.
		UsuarioContador ativo = usuario("111", "s", 1, null);
		BancoDeTeste.salvar(ativo, usuario("222", "s", 0, null));
		LoginDaoImpl dao = new LoginDaoImpl();
		assertEquals(ativo.getIdUsuarioContador(), dao.autenticar("111", "s").getIdUsuarioContador());
		assertNull(dao.autenticar("111", "x"));
		// The right password is not enough when the flag is 0.
		assertNull(dao.autenticar("222", "s"));
	}

	@Test
	public void usuarioContadorDao() {
		Contador dez = contador(10, null), vinte = contador(20, null);
		UsuarioContador um = usuario("111", "s", 1, dez), dois = usuario("222", "s", 1, vinte);
		BancoDeTeste.salvar(um, dois);
		UsuarioContadorDaoImpl dao = new UsuarioContadorDaoImpl();
		assertEquals(dois.getIdUsuarioContador(), dao.consultarUsuarioCpf("222").getIdUsuarioContador());
		assertNull(dao.consultarUsuarioCpf("999"));
		// um belongs to accountant 10 and dois to 20, so each lookup by accountant or by its
		// number finds exactly one user.
		assertEquals(um.getIdUsuarioContador(), dao.consultarUsuarioPorContador(dez).getIdUsuarioContador());
		assertEquals(dois.getIdUsuarioContador(), dao.consultarPorCnpjCpfContador(20L).getIdUsuarioContador());
		assertNull(dao.consultarPorCnpjCpfContador(30L));
	}

	private static SenhaUnifenacon senha(UsuarioContador usuario) {
		SenhaUnifenacon senha = new SenhaUnifenacon();
		senha.setUsuarioContador(usuario);
		return senha;
	}

	@Test
	public void senhaUnifenaconDAO() {
		UsuarioContador usuario = usuario("111", "s", 1, null);
		BancoDeTeste.salvar(usuario, senha(usuario));
		SenhaUnifenaconDAOImpl dao = new SenhaUnifenaconDAOImpl();
		// The only password so far is tied to a user, so none is free.
		assertNull(dao.consultarSenhaUnifenaconSemContador());
		SenhaUnifenacon livre = senha(null);
		BancoDeTeste.salvar(livre, senha(null));
		// Of the two free rows, livre, saved first, is expected, returned as an Integer id.
		assertEquals(Integer.valueOf(livre.getId()), dao.consultarSenhaUnifenaconSemContador());
	}

	@Test
	public void crudHerdado() {
		// altera sets the number to 5, which must differ from what the row held before.
		verificar(new ContadorDaoImpl(), new Contador(), new Contador(), Contador::getId, Contador::getCnpjCpf, c -> c.setCnpjCpf(5L), true);
		// Both DAOs work on UsuarioContador rows; each pair uses fresh CPFs so the rows stay
		// distinct.
		verificar(new LoginDaoImpl(), usuario("1", "s", 1, null), usuario("2", "s", 1, null),
				UsuarioContador::getIdUsuarioContador, UsuarioContador::getCpf, u -> u.setCpf("3"), true);
		verificar(new UsuarioContadorDaoImpl(), usuario("4", "s", 1, null), usuario("5", "s", 1, null),
				UsuarioContador::getIdUsuarioContador, UsuarioContador::getCpf, u -> u.setCpf("6"), true);
		// Saved first because each password row refers to a user; altera moves the first row from
		// um to dois.
		UsuarioContador um = usuario("7", "s", 1, null), dois = usuario("8", "s", 1, null);
		BancoDeTeste.salvar(um, dois);
		verificar(new SenhaUnifenaconDAOImpl(), senha(um), senha(um), SenhaUnifenacon::getId,
				s -> s.getUsuarioContador().getIdUsuarioContador(), s -> s.setUsuarioContador(dois), true);
	}
}
