package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.EnderecoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Endereco;
import br.com.brarania.faturamento.vo.Estado;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação da interface que acessa os dados básicos de endereços e suas relações de pessoas
 */
public class EnderecoDAOImpl extends AbstractDAOImpl implements EnderecoDAO, Serializable {

	private static final long serialVersionUID = 8980341439465766540L;
	private Session session;

	public EnderecoDAOImpl() {
		super(Endereco.class);
	}

	/**
	 * Busca todas as Cidades
	 *
	 * @return List<Cidade>
	 * @throws HibernateException
	 */
	public List<Cidade> listaCidade() throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		Criteria criteria = this.session.createCriteria(Cidade.class);
		@SuppressWarnings("unchecked")
		List<Cidade> lista = criteria.list();

		this.session.close();

		return lista;
	}

	/**
	 * Busca todas as Cidades por estado
	 *
	 * @param estado
	 * @return List<Cidade>
	 * @throws HibernateException
	 */
	public List<Cidade> listaCidadePorEstado(Estado estado) throws HibernateException {

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Cidade.class);
		criteria.add(Restrictions.eq("estado", estado));
		// Cities are ordered alphabetically by name.
		criteria.addOrder(Order.asc("nome"));
		@SuppressWarnings("unchecked")
		List<Cidade> lista = criteria.list();

		this.session.close();

		return lista;
	}

	/**
	 * Busca todas os Estados
	 *
	 * @return List<Estado>
	 * @throws HibernateException
	 */
	public List<Estado> listaEstado() throws HibernateException {

		this.session = HibernateUtil.getSession();

		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Estado.class);
		@SuppressWarnings("unchecked")
		List<Estado> lista = criteria.list();

		this.session.close();

		return lista;
	}

	/**
	 * Consulta uma cidade pelo codigo e pela uf do estado
	 *
	 * @param uf
	 * @param codigo
	 * @throws HibernateException
	 */
	public Cidade buscaCidadePorUfCodigo(String uf, String codigo) throws HibernateException {

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteriaUf = this.session.createCriteria(Estado.class);
		criteriaUf.add(Restrictions.eq("uf", uf));
		Estado estado = (Estado) criteriaUf.uniqueResult();

		Criteria criteria = this.session.createCriteria(Cidade.class);
		criteria.add(Restrictions.eq("estado", estado));
		criteria.add(Restrictions.eq("codigo", codigo));
		Cidade cidade = (Cidade) criteria.uniqueResult();

		this.session.close();

		return cidade;
	}

	public Estado buscaEstadoPorUf(String uf) throws HibernateException {

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Estado.class);
		criteria.add(Restrictions.eq("uf", uf));
		Estado estado = (Estado) criteria.uniqueResult();

		this.session.close();

		return estado;
	}

	/**
	 * Lists the cities of the state whose id is given, comparing the id of the estado association.
	 */
	public List<Cidade> listaCidadePorIdEstado(Long idEstado) throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = this.session.createCriteria(Cidade.class);
		criteria.add(Restrictions.eq("estado.id", idEstado));

		@SuppressWarnings("unchecked")
		List<Cidade> lista = criteria.list();

		this.session.close();
		return lista;
	}

}
