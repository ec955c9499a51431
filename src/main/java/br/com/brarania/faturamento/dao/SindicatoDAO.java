/*
 * Declares Sindicato lookups: a list of active ones and a single match by a CNPJ given as a
 * String.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Sindicato;

import java.util.List;

import org.hibernate.HibernateException;

public interface SindicatoDAO  extends AbstractDAO{
	List<Sindicato> buscarAtivos() throws HibernateException;
	Sindicato buscaPorCnpj(String cnpj) throws HibernateException;
}
