package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PromocaoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Promocao;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for Promocao. Each query opens a fresh session and closes it before returning.
 */
public class PromocaoDAOImpl extends AbstractDAOImpl<Promocao, Serializable> implements PromocaoDAO {
    
    private Session session;
    
    public PromocaoDAOImpl() {
        super(Promocao.class);
    }
    
    @Override
    public Promocao buscaPorPedido(Pedido pedido) throws HibernateException{
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Promocao.class);
        criteria.add(Restrictions.eq("pedido", pedido));
        Promocao promocao = (Promocao) criteria.uniqueResult();
        session.close();
        return promocao;
    }

    @Override
    public List<Promocao> buscaPorCpfParticipante(String cpf) throws HibernateException{
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Promocao.class);
        criteria.add(Restrictions.eq("cpfParticipante", cpf));
        List<Promocao> lista = criteria.list();
        session.close();
        return lista;
    }

    @Override
    public List<Promocao> buscaPorCpfContador(String cpf) throws HibernateException{
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Promocao.class);
        criteria.add(Restrictions.eq("cpfContador", cpf));
        List<Promocao> lista = criteria.list();
        session.close();
        return lista;
    }

    @Override
    public long buscaTotalParticipantes() throws HibernateException{
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Promocao.class);
        criteria.setProjection(Projections.rowCount());
        long retorno = (Long) criteria.uniqueResult();
        session.close();
        return retorno;
    }

    @Override
    public Promocao buscaPorCodigo(String codigo) throws HibernateException{
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Promocao.class);
        criteria.add(Restrictions.eq("codigo", codigo));
        Promocao promocao = (Promocao) criteria.uniqueResult();
        session.close();
        return promocao;
    }

    @Override
    public String geraCodigo() throws HibernateException{
        int codigo = 0;
        try{
            SecureRandom gerador = new SecureRandom();
            Promocao existe = null;
            // sorteia até encontrar um código ainda não usado
            do{
               // nextInt(99999) yields 0 to 99998, so 99999 is never drawn.
               codigo = gerador.nextInt(99999); 
               existe = buscaPorCodigo(String.format("%05d", codigo));
            }while(existe != null);
            }catch(Exception e){
                // Any failure, including a lookup error, is rethrown as HibernateException
                // carrying only the message.
                throw new HibernateException(e.getMessage());
            }
        // Zero-padded to five digits, so 42 becomes "00042".
        return String.format("%05d",codigo);
    }


    
}
