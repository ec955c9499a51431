/*
 * Passes EnvioRenovacao to AbstractDAOImpl and declares no queries of its own, so all its
 * behaviour comes from that superclass.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.EnvioRenovacaoDAO;
import br.com.brarania.faturamento.vo.EnvioRenovacao;

import java.io.Serializable;

public class EnvioRenovacaoDAOImpl extends AbstractDAOImpl implements EnvioRenovacaoDAO, Serializable{

	private static final long serialVersionUID = 3939917956909089374L;

	public EnvioRenovacaoDAOImpl() {
		super(EnvioRenovacao.class);
	}

}
