package br.com.brarania.faturamento.dao;

import java.util.Date;

/**
 * 
 * @see br.com.brarania.faturamento.vo.ComissaoPosto encapsula os dados das
 * comissões recebidas pelo Posto.
 * 
 *
 */
public interface ComissaoPostoDAO extends AbstractDAO{

    /**
     * Método que busca a data do último cadastro de uma Comissão interligada
     * ao posto.
     * @param idPosto identificador do Posto no Banco
     * @param idProduto identificador do produto da comissão
     * @return a data e o horário do último cadastro
     */
    public Date buscarUltimaDataCadastro(Integer idPosto, Integer idProduto);
}
