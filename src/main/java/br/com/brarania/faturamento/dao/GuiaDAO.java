package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.StatusGuia;
import br.com.brarania.faturamento.vo.Guia;
import br.com.brarania.faturamento.vo.Pedido;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contém os métodos de acesso e manipulação de dados relativos à classe {@link br.com.brarania.faturamento.vo.Guia}
 * 
 * 
 */
public interface GuiaDAO extends AbstractDAO {

    
    /**
     * Insere a guia na tabela {@link br.com.brarania.faturamento.vo.Guia}
     * 
     * @param guia que será persistida no banco.
     * @throws HibernateException caso não consiga persistir o objeto.
     */
    public void salva(Guia guia) throws HibernateException;
    

    /**
     * Busca as guias com o status recebido.
     * 
     * @param status status da libereção da guia.
     * @return as guias com o status recebido.
     * @throws HibernateException caso não consiga busca no banco por alguma falha.
     */
    public List<Guia> buscaPorStatus(StatusGuia status) throws HibernateException;
    
    
    /**
     * Busca as guias a partir dos dados relativos ao pedido relacionado.
     * 
     * @param pedido que deverá ter o seus dados conferidos no banco.
     * @param status status da guia.
     * @return as guias encontradas.
     * @throws HibernateException caso não consiga buscar os dados esperados.
     */
    public List<Guia> buscaPorPedido(Pedido pedido, StatusGuia status) throws HibernateException;
    
    /**
     * Otem a guia pendente do pedido.
     * 
     * @param pedido as informações do pedido para corferir a guia pendente.
     * @return a guia pendente.
     * @throws HibernateException caso não consiga acesso a guia que deveria estar pendente.
     */
    public Guia buscaPorPedidoPendente(Pedido pedido) throws HibernateException;

}
