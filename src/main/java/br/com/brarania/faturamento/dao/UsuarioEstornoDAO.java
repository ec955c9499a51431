/*
 * Adds no members; every operation available through it comes from the raw AbstractDAO.
 */
package br.com.brarania.faturamento.dao;

public interface UsuarioEstornoDAO extends AbstractDAO {

}
