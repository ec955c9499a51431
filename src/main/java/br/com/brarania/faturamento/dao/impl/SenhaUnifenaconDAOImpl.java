/*
 * Finds the lowest-id SenhaUnifenacon row that has no usuarioContador assigned, using an HQL MIN
 * query in its own session. A HibernateException is printed and rethrown as a new
 * HibernateException carrying only the message. The session is closed in finally.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.SenhaUnifenaconDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.SenhaUnifenacon;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class SenhaUnifenaconDAOImpl extends AbstractDAOImpl implements SenhaUnifenaconDAO {
	private Session session;
	
	public SenhaUnifenaconDAOImpl() {
		super(SenhaUnifenacon.class);
	}

    /**
     * MIN over no matching rows yields null, so null means every record already has a contador.
     */
    @Override
    public Integer consultarSenhaUnifenaconSemContador() {
        Integer idsenhaUnifenacon = null;
        try {
            this.session = HibernateUtil.getSession();
            this.session.beginTransaction();
            
            // The query is HQL despite the variable name: it names the entity and walks the
            // usuarioContador association path.
            String sqlQuery = "SELECT MIN(id) FROM SenhaUnifenacon  where usuarioContador.idUsuarioContador is null";
            Query query = this.session.createQuery(sqlQuery);
            idsenhaUnifenacon = (Integer) query.uniqueResult();
		} catch (HibernateException e) {
			e.printStackTrace();
			// The new exception carries the original message but not the original exception as its
			// cause.
			throw new HibernateException(e.getMessage());
		} finally{
	  		  session.close();
	  	   }
        return  idsenhaUnifenacon;
    }
}
