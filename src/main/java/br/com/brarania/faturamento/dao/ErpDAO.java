package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Erp;
import br.com.brarania.faturamento.vo.Pedido;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * Erp
 * 
 *
 * @see br.com.brarania.faturamento.vo.Erp
 * @see br.com.brarania.faturamento.vo.Pedido
 */
public interface ErpDAO extends AbstractDAO {

    /**
     * Persiste o registro Erp recebido.
     */
    public void salva(Erp erp) throws HibernateException;
    
    /**
     * Lista os registros Erp cujos pedidos ainda não foram enviados ao Protheus.
     */
    public List<Erp> getPedidoNaoEnviadoProtheus() throws HibernateException;
    
    /**
     * Como getPedidoNaoEnviadoProtheus, restrito aos que estão sem receita.
     */
    public List<Erp> getPedidoNaoEnviadoProtheusSemReceita() throws HibernateException;
    
    /**
     * Lista os registros Erp de pedidos sem MI.
     */
    public List<Erp> getPedidosSemMI( ) throws HibernateException;
    
    /**
     * Lista os registros Erp do pedido recebido; um pedido pode ter vários.
     */
    public List<Erp> buscaPorPedido(Pedido pedido) throws HibernateException;
    
}
