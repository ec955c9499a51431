/*
 * Declares Topico list lookups by Forum and by title string, both declaring HibernateException.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Forum;
import br.com.brarania.faturamento.vo.Topico;

import java.util.List;

import org.hibernate.HibernateException;

public interface TopicoDAO extends AbstractDAO{
	List<Topico> buscarPorForum(Forum forum) throws HibernateException;
	List<Topico> buscarPorTitulo(String titulo) throws HibernateException;
}
