package br.com.brarania.faturamento.dao;

import java.util.Date;

/**
 * 
 * @see br.com.brarania.faturamento.vo.ComissaoParceiro encapsula os dados das
 * comissões recebidas pelo Parceiro.
 * 
 *
 */
public interface ComissaoParceiroDAO extends AbstractDAO{

    /**
     * Método que busca a data do último cadastro de um pagamento da comissão
     * da tabela {@link br.com.brarania.faturamento.vo.ComissaoParceiro}. 
     * 
     * @param idParceiro identificador do parceiro no banco
     * @param idProduto identificador do produto da comissão
     * @return a data e o horário do último cadastro
     */
    public Date buscarUltimaDataCadastro(Integer idParceiro, Integer idProduto);
}
