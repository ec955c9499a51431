/*
 * Extends the raw generic DAO with one bulk operation that reports success as a boolean.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Mensagem;

import org.hibernate.HibernateException;

public interface MensagemDAO extends AbstractDAO{
    
   //mensagem é enviado para todos usuarios
   public boolean adicionarParaTodosUsuario(Mensagem mensagem) throws HibernateException;

    
    
}
