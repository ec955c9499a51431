/*
 * Declares MensagemUsuario queries from either side: the UsuarioContador receiving the messages or
 * the Mensagem itself.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Mensagem;
import br.com.brarania.faturamento.vo.MensagemUsuario;
import br.com.brarania.faturamento.vo.UsuarioContador;

import java.util.List;

import org.hibernate.HibernateException;

public interface MensagemUsuarioDAO extends AbstractDAO{

    public List<MensagemUsuario> bucarMensagensUsario(UsuarioContador usuarioContador) throws HibernateException;
    
    /**
     * Unlike the per-user query, this declares no HibernateException.
     */
    public List<MensagemUsuario> buscarPorMensagem(Mensagem mensagem);
    
}
