/*
 * Adds no methods, so only the raw generic DAO operations, typed as Object, apply.
 */
package br.com.brarania.faturamento.dao;

public interface EnvioRenovacaoDAO extends AbstractDAO{

    

    
     
}
