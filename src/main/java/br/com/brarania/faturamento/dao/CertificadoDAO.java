package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Certificado;
import br.com.brarania.faturamento.vo.Pedido;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface de métodos para acesso ao VO Certificado
 *
 * @see br.com.brarania.faturamento.vo.Certificado os métodos interagem com este VO
 * @see br.com.brarania.faturamento.vo.Pedido pedido do Certificado
 * 
 */
public interface CertificadoDAO extends AbstractDAO{

    /**
     * Busca o certificado associado ao pedido recebido.
     */
    public Certificado buscaPorPedido(Pedido pedido) throws HibernateException;
 
    
    /**
     * Persiste o certificado; convive com adiciona e modifica herdados de AbstractDAO.
     */
    public void salva(Certificado certificado)throws HibernateException;
    
    
    /*Busca os certificados que vão expirar dentro dos proximos (dias).*/
    public List<Certificado> buscaPorExpiracao(int dias) throws HibernateException;
    /*
    Busca os certificados que vão expirar dentro dos proximos (dias), incluindo os ja renovados.
    */
    public List<Certificado> buscaPorExpiracaoJaRenovados (int dias) throws HibernateException;
    
    /**
     * Lista os certificados considerados para renovação.
     */
    public List<Certificado> buscaTodosRenovacao() throws HibernateException;
    
    /**
     * Busca certificados que expiram dentro dos próximos dias, na variante voltada ao contador.
     */
    public List<Certificado> buscaPorExpiracaoContador(int dias) throws HibernateException;
    
}
