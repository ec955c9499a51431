package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Operacao;
import br.com.brarania.faturamento.vo.Pagamento;

/**
 * Interface que contém os métodos de manipulação e acesso aos dados referentes à
 * classe {@link br.com.brarania.faturamento.vo.Operacao}
 *
 */
public interface OperacaoDAO extends AbstractDAO{

    /**
     * Retorna o número de operações em aberto.
     * @param idPedido identificador do pedido da operação.
     * @return o número de operações em aberto.
     */
    public Long qtdOperacaoesEmAberto(long idPedido);
    
    /**
     * Retorna o número de operações processadas.
     * @param idPedido identificador do pedido da operação.
     * @return o número de operações processadas.
     */
    public Long qtdOperacaoesProcessadas(long idPedido);
    
    /**
     * Retorna a ultima operação para emissão do boleto
     * @param pagamento pagamento da operação
     * @return um objeto {@link br.com.brarania.faturamento.vo.Operacao}
     */
    public Operacao buscaUltimaOperacaoBoleto(Pagamento pagamento);
}
