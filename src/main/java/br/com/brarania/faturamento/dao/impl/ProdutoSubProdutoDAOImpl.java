package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ProdutoSubProdutoDAO;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.ProdutoSubproduto;
import br.com.brarania.faturamento.vo.Subproduto;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for the product–subproduct link entity, keyed by a composite pk of produto and subproduto.
 */
public class ProdutoSubProdutoDAOImpl extends AbstractDAOImpl implements ProdutoSubProdutoDAO, Serializable {

    private static final long serialVersionUID = 8813250856576964231L;
    private Session session;

    public ProdutoSubProdutoDAOImpl() {
        super(ProdutoSubproduto.class);
    }

    @Override
    public List<ProdutoSubproduto> buscaPorProduto(Produto produto) {
        List<ProdutoSubproduto> pesquisa = null;
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Query query = session.createQuery("SELECT ps FROM ProdutoSubproduto ps WHERE ps.pk.produto = :id");
        query.setLong("id", produto.getId());
        pesquisa = query.list();
        session.close();
        return pesquisa;
    }

    @Override
    public List<ProdutoSubproduto> buscaPorSubProduto(Subproduto subproduto) {
        List<ProdutoSubproduto> pesquisa = null;
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Query query = session.createQuery("SELECT ps FROM ProdutoSubproduto ps WHERE ps.pk.subproduto = :id");
        query.setLong("id", subproduto.getId());
        pesquisa = query.list();
        session.close();
        return pesquisa;
    }

    @Override
    public List<ProdutoSubproduto> buscaPorCategoria(String categoria, List<String> listaSubCatProduto) {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        try {
            Query query = session.createQuery("SELECT psp FROM Produto p, ProdutoSubproduto psp, Subproduto sp "
                    + " WHERE p.id = psp.pk.produto.id AND "
                    + " psp.pk.subproduto.id = sp.id AND "
                    + " p.categoria = :categoria AND "
                    + " p.status = 1 "
                    + " AND "
                    + " p.subcategoria IN :listaSubCatProduto");
            query.setString("categoria", categoria);
            // Every element of the list becomes its own IN placeholder.
            query.setParameterList("listaSubCatProduto", listaSubCatProduto);
            List<ProdutoSubproduto> lista = query.list();
            return lista;
        } finally {
            session.close();
        }
    }

}
