package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.UsuarioContador;

import org.hibernate.HibernateException;

/**
 * Contrato de LoginDao define os métodos para comunicação com dados de
 *
 * log-in.
 *
 * Define a autenticação do usuário.
 *
 */
public interface LoginDao extends AbstractDAO {
	/**
	 * Autentica pelo CPF ou CNPJ e senha, devolvendo o UsuarioContador.
	 */
	public UsuarioContador autenticar(String cpfCnpj, String senha) throws HibernateException;
}
