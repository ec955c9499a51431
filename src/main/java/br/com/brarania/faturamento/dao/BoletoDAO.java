/*
 * Declares a Boleto lookup by its nossoNumero string, on top of the raw generic DAO.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Boleto;

public interface BoletoDAO extends AbstractDAO {
    Boleto buscaPorNossoNumero(String nossoNumero);
}
