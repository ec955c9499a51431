package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ProdutoResgateDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.ProdutoResgate;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;

/**
 * DAO for ProdutoResgate.
 */
public class ProdutoResgateDAOImpl extends AbstractDAOImpl implements ProdutoResgateDAO, Serializable{

    private static final long serialVersionUID = 6700834712224976719L;
    private Session session;

    public ProdutoResgateDAOImpl() {
        super(ProdutoResgate.class);
    }

    @Override
    public List buscaTodos() {
        List lista = null;
        try {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(ProdutoResgate.class);
        lista = criteria.list();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            session.close();
        }
        return lista;
    }
}
