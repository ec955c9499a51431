/*
 * Declares Noticia queries: by category, by category capped at a quantity, and an ordered listing.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.CategoriaNoticia;
import br.com.brarania.faturamento.vo.Noticia;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;

public interface NoticiaDAO extends AbstractDAO{
	
	/**
	 * Returns the concrete ArrayList type, as buscarNoticia does, so implementations must build
	 * one.
	 */
	public ArrayList<Noticia> buscarPorCategoria(CategoriaNoticia categoria) throws HibernateException;
        public ArrayList<Noticia> buscarNoticia(CategoriaNoticia categoriaNoticia, Integer quantidade);
        public List<Noticia> buscarNoticiaOrdenada();
}
