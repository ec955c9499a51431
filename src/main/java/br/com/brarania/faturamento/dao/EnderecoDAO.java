package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Estado;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * 
 * @see br.com.brarania.faturamento.vo.Cidade
 * @see br.com.brarania.faturamento.vo.Estado
 * 
 */
public interface EnderecoDAO extends AbstractDAO{
    
    /**
     * Lista todas as cidades.
     * @return lista de Cidades
     * @throws HibernateException
     */
    public List<Cidade> listaCidade() throws HibernateException;

    /**
     * Lista as cidades do estado.
     * @param estado
     * @return lista de Cidades
     * @throws HibernateException
     */
    public List<Cidade> listaCidadePorEstado(Estado estado) throws HibernateException;

    /**
     * Lista todos os estados.
     * @return lista de Estados
     * @throws HibernateException
     */
    public List<Estado> listaEstado() throws HibernateException;

    /**
     * Busca a cidade pela UF e pelo código.
     * @param uf
     * @param codigo
     * @return a Cidade encontrada
     * @throws HibernateException
     */
    public Cidade buscaCidadePorUfCodigo(String uf, String codigo) throws HibernateException;

    /**
     * Busca o estado pela UF.
     * @param uf
     * @return o Estado encontrado
     * @throws HibernateException
     */
    public Estado buscaEstadoPorUf(String uf) throws HibernateException;

    /**
     * Lista as cidades pelo identificador do estado.
     * @param idEstado
     * @return lista de Cidades
     * @throws HibernateException
     */
    public List<Cidade> listaCidadePorIdEstado(Long idEstado) throws HibernateException;

    

}
