/*
 * Declares one lookup from a Usuario to its UsuarioSindicato record, declaring HibernateException.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.UsuarioSindicato;

import org.hibernate.HibernateException;

public interface UsuarioSindicatoDAO  extends AbstractDAO{
	UsuarioSindicato buscarPorUsuario(Usuario usuario) throws HibernateException;
}
