package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.Evento;

import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * Evento
 * 
 *
 * @see br.com.brarania.faturamento.vo.Agenda
 * 
 * @see br.com.brarania.faturamento.vo.Evento
 */
public interface EventoDAO extends AbstractDAO{

    /**
     * Lista os eventos da agenda recebida.
     */
    public List<Evento> listaEvento(Agenda agenda) throws HibernateException;
    
    /**
     * Lista os eventos da agenda no mesmo dia do evento recebido.
     */
    public List<Evento> buscaDia(Evento evento, Agenda agenda) throws HibernateException;

    /**
     * Lista os eventos da agenda entre a data inicial e a final.
     */
    public List<Evento> listaDataSelecao(Date dataInicial, Date dataFinal, Agenda agenda) throws HibernateException;
     
}
