/*
 * Declares a lookup of Pessoa by a primitive long document number and an insert of a Pessoa, on
 * top of the raw AbstractDAO.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Pessoa;

import org.hibernate.HibernateException;

public interface PessoaDAO extends AbstractDAO{
	Pessoa buscaPorCnpjCpf(long cnpjCpf) throws HibernateException;
	void inserePessoa(Pessoa pessoa) throws HibernateException;
}
