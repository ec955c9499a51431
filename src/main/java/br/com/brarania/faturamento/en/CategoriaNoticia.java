/*
 * Five news categories, each a bare constant with no data.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum CategoriaNoticia implements Serializable {
	DESTAQUES, NOTICIAS, DICAS, ZOOM, ARTIGOS
}
