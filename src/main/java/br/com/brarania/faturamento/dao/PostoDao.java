/*
 * Declares Posto lookups: all active ones, active ones for an Integer partner code, and one by
 * String code.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Posto;

import java.util.List;

public interface PostoDao extends AbstractDAO{
	public List<Posto> consultarAtivos();
	public List<Posto> consultarAtivosPorParceiro(Integer codParceiro);
	public Posto consultarPorCodigo(String codigo);
}
