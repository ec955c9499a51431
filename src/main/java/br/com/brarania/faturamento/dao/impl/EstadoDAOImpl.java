/*
 * Reads the Estado rows, either as stored or sorted by name, each call in its own Hibernate
 * session that is closed before the list is returned.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.EstadoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Estado;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;

public class EstadoDAOImpl extends AbstractDAOImpl implements EstadoDAO, Serializable{

	private static final long serialVersionUID = 4517516660729325324L;

	private Session session;
	
	public EstadoDAOImpl() {
		super(Estado.class);
	}
	
	@Override
	public List<Estado> listaTodos() throws HibernateException{

		List<Estado> lista;
		
		session = HibernateUtil.getSession();
		
		session.beginTransaction();
		
		Criteria criteria = session.createCriteria(Estado.class);
		
		// No order is added, so the states come in whatever sequence the database returns.
		lista = criteria.list();
		
		session.close();
		
		return lista;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Estado> buscaEmOrdemAlfabetica() throws HibernateException {

        List<Estado> estados = null;

        try {
        	
            session = HibernateUtil.getSession();
            
            session.beginTransaction();

            Criteria criteria = session.createCriteria(Estado.class);
            // Ascending on nome, giving the states in alphabetical order of name.
            criteria.addOrder(Order.asc("nome"));
            
            estados = criteria.list();
        } catch (HibernateException e) {
        	
            e.printStackTrace();
            
            // The stack trace is printed here and a new HibernateException with only the message
            // is thrown, so the original exception is not attached as its cause.
            throw new HibernateException(e.getMessage());
        }
        finally{
        	session.close();
        }
        
        return estados;
    }
}
