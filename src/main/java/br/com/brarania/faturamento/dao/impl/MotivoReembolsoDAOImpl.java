/*
 * Binds the generic AbstractDAOImpl to MotivoReembolso by passing its class to the superclass
 * constructor, adding no queries of its own.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.MotivoReembolsoDAO;
import br.com.brarania.faturamento.vo.MotivoReembolso;

import java.io.Serializable;

public class MotivoReembolsoDAOImpl extends AbstractDAOImpl<MotivoReembolso, Serializable> implements MotivoReembolsoDAO {

	public MotivoReembolsoDAOImpl() {
		super(MotivoReembolso.class);
	}
}
