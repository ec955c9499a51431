/*
 * Resolves the product-subproduct relationship through the ProdutoSubproduto link entity. It finds
 * the subproducts of a product or of an order, and the products that contain a given subproduct
 * code. Each method opens a session from HibernateUtil into the shared field, begins a
 * transaction, runs an HQL join on the link's composite key pk, and closes the session before
 * returning.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.SubProdutoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Subproduto;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class SubProdutoDAOImpl extends AbstractDAOImpl implements SubProdutoDAO, Serializable {

	private static final long serialVersionUID = -1101383013836715009L;
	private Session session;
	
	public SubProdutoDAOImpl() {
		super(Subproduto.class);
	}

	/**
	 * Selects the subproducts linked to the product id through ProdutoSubproduto.
	 */
	@Override
	public List<Subproduto> buscaPorProduto(Long id) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Query query = this.session.createQuery("SELECT sub FROM Subproduto sub, ProdutoSubproduto ps WHERE ps.pk.subproduto = sub.id AND ps.pk.produto = :id");
		query.setLong("id", id);
		
		List<Subproduto> lista = query.list();
		
		this.session.close();
		
		return lista;
	}
	
	/**
	 * Walks order to PedidoProduto to product to ProdutoSubproduto to subproduct, matching the
	 * order number. There is no DISTINCT, so a subproduct shared by two products of the order
	 * appears twice.
	 */
	@Override
	public List<Subproduto> buscaPorPedido(String nuPedido) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Query query = this.session.createQuery("SELECT sub FROM Pedido pedido, Produto produto, PedidoProduto pp, "
											 + "ProdutoSubproduto ps, Subproduto sub "
											 + "WHERE pedido.id = pp.pk.pedido AND produto.id = pp.pk.produto AND produto.id = ps.pk.produto AND ps.pk.subproduto = sub.id AND pedido.numero = :nuPedido");
		
		query.setString("nuPedido", nuPedido);
		
		List<Subproduto> lista = query.list();
		
		this.session.close();
		
		return lista;
	}
	
	/**
	 * Reverse lookup that returns the products containing a subproduct with the given codigo. The
	 * leading tabs in the HQL are only whitespace to the parser.
	 */
	@Override
	public List<Produto> buscaPorCodSubProduto(String codSubProduto) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Query query = this.session.createQuery("\tSELECT produto FROM Produto produto, ProdutoSubproduto pp, Subproduto sub "
												+ "\tWHERE produto.id = pp.pk.produto "
												+ "\tAND sub.id = pp.pk.subproduto "
												+ "\tAND sub.codigo = :codigo");
		
		query.setString("codigo", codSubProduto);
		
		List<Produto> lista = query.list();
		
		this.session.close();
		
		return lista;
	}
	
}
