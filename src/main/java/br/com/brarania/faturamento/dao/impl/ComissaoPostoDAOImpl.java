package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ComissaoPostoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.ComissaoPosto;

import java.util.Date;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Implementação da interface que acessa os dados básicos de comissões de postos no sistema
 */
public class ComissaoPostoDAOImpl extends AbstractDAOImpl implements ComissaoPostoDAO {

	private Session session;

	/**
	 * Construtor
	 */
	public ComissaoPostoDAOImpl() {
		super(ComissaoPosto.class);
	}

	/**
	 * Busca a data da última comissão cadastrada para o posto informado e o produto indicado Caso nenhuma comissão tenha sido cadastrada retorna nulo.
	 * 
	 * @param idPosto
	 * @param idProduto
	 * @return Date
	 */
	public Date buscarUltimaDataCadastro(Integer idPosto, Integer idProduto) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		String jpql = "SELECT MAX(c.dataCadastro) FROM ComissaoPosto c WHERE c.posto.id  = :idPosto AND c.produto.id = :idProduto";
		Query consulta = session.createQuery(jpql);
		consulta.setParameter("idPosto", idPosto);
		consulta.setParameter("idProduto", idProduto);
		Date ultimaDataCadastro = (Date) consulta.uniqueResult();
		session.close();
		return ultimaDataCadastro;
	}

}
