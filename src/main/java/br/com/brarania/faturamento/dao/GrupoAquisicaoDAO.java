package br.com.brarania.faturamento.dao;

/**
 * Interface de métodos para acesso ao VO GrupoAquisicao
 *
 * @see br.com.brarania.faturamento.vo.GrupoAquisicao os métodos interagem com este VO
 * 
 */
public interface GrupoAquisicaoDAO extends AbstractDAO{
    
}
