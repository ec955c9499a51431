/*
 * Declares a PedidoExterno query by a numeric CNPJ or CPF.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.PedidoExterno;

import java.util.List;

import org.hibernate.HibernateException;

public interface PedidoExternoDAO extends AbstractDAO {
    /**
     * Takes the document as a Long, not a String.
     */
    public List<PedidoExterno> buscaPorCnpjCPF(Long cnpjcpf) throws HibernateException;
}
