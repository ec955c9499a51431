/*
 * Lists the PedidoExterno records whose contador has the given cnpjCpf, sorted by dataValidade
 * ascending, using a session from HibernateUtil that is closed in finally.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.PedidoExternoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.PedidoExterno;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PedidoExternoDAOImpl extends AbstractDAOImpl implements
        PedidoExternoDAO {
    private Session session;

    public PedidoExternoDAOImpl() {
        super(PedidoExterno.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<PedidoExterno> buscaPorCnpjCPF(Long cnpjCpf) {
		List<PedidoExterno> pedidos = null;
		
		try {
			session = HibernateUtil.getSession();
			session.beginTransaction();
			Criteria criteria = session.createCriteria(PedidoExterno.class);
			// createCriteria on the contador association adds an inner join, so the cnpjCpf
			// restriction applies to the joined contador while the ordering stays on
			// PedidoExterno. Orders with no contador never match.
			Criteria criteriaContador = criteria.createCriteria("contador");
			criteriaContador.add(Restrictions.eq("cnpjCpf", cnpjCpf));
			criteria.addOrder(Order.asc("dataValidade"));
			pedidos = criteria.list();
		} catch (HibernateException e) {
			e.printStackTrace();
			// Wrapping keeps only the message; the original trace is printed just before.
			throw new HibernateException(e.getMessage());
		}finally{
			session.close();
		}
		return pedidos;
	}

}
