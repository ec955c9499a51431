package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.TipoAgenda;
import br.com.brarania.faturamento.vo.AgendaLegal;

import java.util.Calendar;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface de métodos para acesso ao VO AgendaLegal
 *
 * @see br.com.brarania.faturamento.vo.AgendaLegal os métodos interagem com este VO
 * @see br.com.brarania.faturamento.en.TipoAgenda controla o tipo da AgendaLegal
 * 
 */
public interface AgendaLegalDAO extends AbstractDAO{

    /**
     * Consulta as obrigações da agenda legal entre as duas datas recebidas.
     */
    public List<AgendaLegal> consultarObrigacoes(Calendar dataInicial, Calendar dataFinal) throws HibernateException;

    /**
     * Consulta as obrigações entre as duas datas, restritas ao TipoAgenda recebido.
     */
    public List<AgendaLegal> consultarObrigacoesPorTipo(Calendar dataInicial, Calendar dataFinal, TipoAgenda tipo) throws HibernateException;

   
}
