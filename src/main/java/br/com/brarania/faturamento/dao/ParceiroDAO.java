/*
 * Declares Parceiro queries: active ones, active ones with active postos, by status, and by code.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.StatusParceiro;
import br.com.brarania.faturamento.vo.Parceiro;

import java.util.List;

public interface ParceiroDAO extends AbstractDAO {
	List<Parceiro> consultarAtivosComPostosAtivos();
	List<Parceiro> consultarAtivos();
	List<Parceiro> consultarPorStatus(StatusParceiro status);
	/**
	 * Returns a single Parceiro for the code.
	 */
	Parceiro consultarPorCodigo(String codigo);
}
