package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Indicador;

import org.hibernate.HibernateException;

/**
 * Interface que contém os métodos de acesso e manipulação de dados relativos à classe
 * {@link Indicador}
 *
 */
public interface IndicadorDAO extends AbstractDAO{

    /**
     * Pesquisa um indicador em específico a partir do cpf recebido.
     * @param cpf Pesquisa dos dados do indicador no banco de dados.
     * @return O indicador resultado.
     * @throws HibernateException caso algo dê errado.
     */
    public Indicador buscaPorcpf(long cpf) throws HibernateException;
    
    
    /**
     * Insere um indicador novo no banco de dados.
     * @param indicador a ser inserido.
     * @throws HibernateException caso algo dê errado.
     */
    public void insereIndicador(Indicador indicador) throws HibernateException;


    
}
