package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Cielo;
import br.com.brarania.faturamento.vo.Pagamento;

/**
 * 
 * @see br.com.brarania.faturamento.vo.Cielo encapsula os dados da Cielo de um pagamento
 * 
 *
 */
public interface CieloDAO extends AbstractDAO{
    
    /**
     * Busca o registro Cielo ligado ao pagamento recebido.
     */
    public Cielo buscaPorPagamento(Pagamento pagamento);
   
}
