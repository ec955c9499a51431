/*
 * Declares UsuarioExterno lookups by e-mail, by CPF or by a template object, an authentication
 * call and a full listing, none of which declares exceptions.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.UsuarioExterno;

import java.util.List;

public interface UsuarioExternoDAO extends AbstractDAO{
	UsuarioExterno consultarPorEmail(String email);
	UsuarioExterno consultarPorCpf(String cpf);
	UsuarioExterno consultar(UsuarioExterno usuario);
	UsuarioExterno autenticar(UsuarioExterno usuario);
	List<UsuarioExterno> consultarTodos();
}
