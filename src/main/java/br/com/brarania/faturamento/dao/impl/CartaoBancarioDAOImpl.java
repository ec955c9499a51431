/*
 * Binds the inherited generic CRUD to CartaoBancario with no extra queries; all of its behaviour
 * comes from AbstractDAOImpl.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.CartaoBancarioDAO;
import br.com.brarania.faturamento.vo.CartaoBancario;

import java.io.Serializable;

public class CartaoBancarioDAOImpl extends AbstractDAOImpl implements CartaoBancarioDAO, Serializable {

	private static final long serialVersionUID = 7293525985712895616L;

	public CartaoBancarioDAOImpl() {
		super(CartaoBancario.class);
	}
	
}
