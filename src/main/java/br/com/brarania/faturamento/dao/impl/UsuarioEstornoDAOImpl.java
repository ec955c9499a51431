/*
 * Declares the DAO for UsuarioEstorno entities. It passes the entity class to AbstractDAOImpl and
 * adds no methods of its own, so its persistence behaviour comes from that superclass.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.UsuarioEstornoDAO;
import br.com.brarania.faturamento.vo.UsuarioEstorno;

import java.io.Serializable;

public class UsuarioEstornoDAOImpl extends AbstractDAOImpl implements Serializable,
		UsuarioEstornoDAO {

	private static final long serialVersionUID = 7389792047078057440L;

	public UsuarioEstornoDAOImpl() {
		super(UsuarioEstorno.class);
	}

}
