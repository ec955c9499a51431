/*
 * Declares one lookup that returns a StatusCielo for a given Cielo payment record.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Cielo;
import br.com.brarania.faturamento.vo.StatusCielo;

public interface StatusCieloDAO extends AbstractDAO{

	public StatusCielo buscaUltimoStatusPagamento(Cielo pagamento);
}
