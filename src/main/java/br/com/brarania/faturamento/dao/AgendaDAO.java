package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Agenda;
import br.com.brarania.faturamento.vo.Usuario;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe Agenda
 * 
 *
 * @see br.com.brarania.faturamento.vo.Agenda
 * @see br.com.brarania.faturamento.vo.Usuario associa a Agenda a um usuário específico.
 */
public interface AgendaDAO extends AbstractDAO {

    /**
     * Busca a agenda do usuário.
     * @param usuario
     * @return a Agenda do usuário
     * @throws HibernateException
     */
    public Agenda buscaAgenda(Usuario usuario) throws HibernateException;

    /**
     * Lista as agendas dos diretores; a assinatura herdada de AbstractDAO é bruta, por isso o tipo
     * da lista vem só desta declaração.
     */
    public List<Agenda> buscaTodosDiretor() throws HibernateException;
}
