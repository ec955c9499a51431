package br.com.brarania.faturamento.dao;

/**
 * Interface de métodos para acesso ao VO CartaoBancario
 *
 * @see br.com.brarania.faturamento.vo.CartaoBancario os métodos interagem com este VO
 * 
 */
public interface CartaoBancarioDAO extends AbstractDAO{
    
 
   
}
