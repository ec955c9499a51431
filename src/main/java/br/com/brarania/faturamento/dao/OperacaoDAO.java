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
     * @param cieloId identificador do registro da Cielo.
     * @return o número de operações em aberto.
     */
    public Long qtdOperacaoesEmAberto(long cieloId);
    
    /**
     * Retorna o número de operações processadas.
     * @param cieloId identificador do registro da Cielo.
     * @return o número de operações processadas.
     */
    public Long qtdOperacaoesProcessadas(long cieloId);
    
    /**
     * Retorna a ultima operação para emissão do boleto
     * @param pagamento pagamento da operação
     * @return um objeto {@link br.com.brarania.faturamento.vo.Operacao}
     */
    public Operacao buscaUltimaOperacaoBoleto(Pagamento pagamento);
}
