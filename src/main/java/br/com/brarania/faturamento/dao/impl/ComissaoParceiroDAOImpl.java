package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ComissaoParceiroDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.ComissaoParceiro;

import java.util.Date;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Implementação da interface que acessa os dados básicos de comissões de parceiros no sistema
 */
public class ComissaoParceiroDAOImpl extends AbstractDAOImpl implements ComissaoParceiroDAO {

	private Session session;

	/**
	 * Construtor
	 */
	public ComissaoParceiroDAOImpl() {
		super(ComissaoParceiro.class);
	}

	/**
	 * Busca a data da última comissão cadastrada para o parceiro informado e o produto indicado Caso nenhuma comissão tenha sido cadastrada retorna nulo.
	 * 
	 * @param idParceiro
	 * @param idProduto
	 * @return Date
	 */
	public Date buscarUltimaDataCadastro(Integer idParceiro, Integer idProduto) {
		session = HibernateUtil.getSession();
		session.beginTransaction();
		String jpql = "SELECT MAX(c.dataCadastro) FROM ComissaoParceiro c WHERE c.parceiro.id  = :idParceiro AND c.produto.id = :idProduto";
		Query consulta = session.createQuery(jpql);
		consulta.setParameter("idParceiro", idParceiro);
		consulta.setParameter("idProduto", idProduto);
		Date ultimaDataCadastro = (Date) consulta.uniqueResult();
		session.close();
		return ultimaDataCadastro;
	}

}
