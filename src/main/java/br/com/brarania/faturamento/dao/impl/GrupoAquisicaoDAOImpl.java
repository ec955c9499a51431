/*
 * Passes GrupoAquisicao to the AbstractDAOImpl constructor and adds no methods, so all its
 * behaviour comes from that superclass.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.GrupoAquisicaoDAO;
import br.com.brarania.faturamento.vo.GrupoAquisicao;

import java.io.Serializable;

public class GrupoAquisicaoDAOImpl extends AbstractDAOImpl implements GrupoAquisicaoDAO, Serializable{

	private static final long serialVersionUID = -7389352372827081763L;

	public GrupoAquisicaoDAOImpl() {
		super(GrupoAquisicao.class);
	}

}
