/*
 * Declares a lookup of the latest Pagamento of a given Pedido.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Pagamento;
import br.com.brarania.faturamento.vo.Pedido;

public interface PagamentoDAO extends AbstractDAO {
    Pagamento buscaUltimoPagamento(Pedido pedido);
}
