package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.AgendaGestor;
import br.com.brarania.faturamento.vo.Usuario;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * AgendaGestor
 * 
 *
 * @see br.com.brarania.faturamento.vo.AgendaGestor
 * @see br.com.brarania.faturamento.vo.Usuario
 * @see br.com.brarania.faturamento.vo.Agenda
 */
public interface AgendaGestorDAO extends AbstractDAO{
    
    /**
     * Lista os gestores da agenda.
     * @param agenda
     * @return lista de AgendaGestor
     * @throws HibernateException
     */
    public List<AgendaGestor> listaGestores(Agenda agenda) throws HibernateException;

    /**
     * Lista os diretores do usuário.
     * @param usuario
     * @return lista de AgendaGestor
     * @throws HibernateException
     */
    public List<AgendaGestor> listaDiretores(Usuario usuario) throws HibernateException;

    /**
     * Lista as agendas geridas pelo usuário.
     * @param usuario
     * @return lista de AgendaGestor
     * @throws HibernateException
     */
    public List<AgendaGestor> listaAgendaGestor(Usuario usuario) throws HibernateException;

}//fim da intrface AgendaGestorDAO
