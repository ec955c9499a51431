package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ProdutoDAO;
import br.com.brarania.faturamento.dao.SubProdutoDAO;
import br.com.brarania.faturamento.en.StatusProduto;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.ResumoComissao;
import br.com.brarania.faturamento.vo.Solicitacao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for Produto. Every method opens its own session through HibernateUtil and stores it in the
 * shared session field, so each call replaces the session left by the previous one.
 */
public class ProdutoDAOImpl extends AbstractDAOImpl implements ProdutoDAO, Serializable {

    private static final long serialVersionUID = 6700834712224976719L;
    private Session session;

    public ProdutoDAOImpl() {
        super(Produto.class);
    }

    @Override
    public Produto buscarPorCodigo(String codigo) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("codigo", codigo));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        // RENOV products are excluded here; buscaPorCodRenovacao is the lookup that selects them.
        criteria.add(Restrictions.ne("categoria", "RENOV"));
        Produto p = (Produto) criteria.uniqueResult();
        session.close();
        return p;
    }

    @Override
    public Produto buscarPorCodigoProduto(String codigoProduto) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("codigo", codigoProduto));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        Produto p = (Produto) criteria.uniqueResult();
        session.close();
        return p;
    }

    @Override
    public Produto buscarPorCodigoCertisign(String codigo) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("codigoCertisign", codigo));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        criteria.add(Restrictions.ne("categoria", "RENOV"));
        Produto p = (Produto) criteria.uniqueResult();
        session.close();
        return p;
    }

    @Override
    public List<Produto> buscaPorPedido(Long numero) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Query query = session.createQuery("SELECT produto FROM Pedido pedido, Produto produto, PedidoProduto pp "
                + "WHERE pedido.id = pp.pk.pedido "
                + "AND produto.id = pp.pk.produto "
                + "AND pedido.numero = :numero");
        query.setString("numero", String.valueOf(numero));
        List<Produto> lista = query.list();
        session.close();
        return lista;
    }

    @Override
    public Produto buscaPorNuPedido(String nuPedido) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Query query = session.createQuery("SELECT produto FROM Pedido pedido, Produto produto, PedidoProduto pp "
                + "WHERE pedido.id = pp.pk.pedido "
                + "AND produto.id = pp.pk.produto "
                + "AND pedido.numero = :numero");
        query.setString("numero", nuPedido);
        Produto produto = (Produto) query.uniqueResult();
        session.close();
        return produto;
    }

    @Override
    public Produto buscaPorCodRenovacao(String codCertisign) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("codigoCertisign", codCertisign));
        criteria.add(Restrictions.eq("categoria", "RENOV"));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        Produto p = (Produto) criteria.uniqueResult();
        session.close();
        return p;
    }

    @Override
    public Produto buscaPorSolicitacao(Solicitacao solicitacao) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();

        Query query = session.createQuery("SELECT produto FROM Produto produto, SolicitacaoProduto sp "
                + "WHERE sp.pk.solicitacao = :id "
                + "AND produto.id = sp.pk.produto");
        query.setInteger("id", solicitacao.getId());
        Produto p = (Produto) query.uniqueResult();
        session.close();
        return p;
    }

    @Override
    public List<Produto> buscaProdutosFidelidade() throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        criteria.add(Restrictions.ne("categoria", "RENOV"));
        criteria.add(Restrictions.ne("categoria", "VOUCH"));
        criteria.add(Restrictions.ne("categoria", "UNIFEN"));
        criteria.add(Restrictions.ne("categoria", "AV"));
        criteria.add(Restrictions.ne("categoria", "VE"));
        criteria.add(Restrictions.ne("categoria", "NE"));
        criteria.add(Restrictions.ne("categoria", "SG"));
        // In SQL, ne on a NULL subcategoria is not true, so products with no subcategoria are
        // dropped too.
        criteria.add(Restrictions.ne("subcategoria", "CONT"));
        criteria.add(Restrictions.ne("subcategoria", "ASSOC"));

        List<Produto> produtos = criteria.list();

        session.close();
        return produtos;

    }

    @Override
    public List<Produto> buscaProdutosFidelidadePorCategoria(String categoria) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        criteria.add(Restrictions.eq("categoria", categoria));
        criteria.add(Restrictions.ne("categoria", "RENOV"));
        criteria.add(Restrictions.ne("categoria", "VOUCH"));
        criteria.add(Restrictions.ne("categoria", "UNIFEN"));
        criteria.add(Restrictions.ne("categoria", "AV"));
        criteria.add(Restrictions.ne("categoria", "VE"));
        criteria.add(Restrictions.ne("categoria", "NE"));
        criteria.add(Restrictions.ne("categoria", "SG"));
        criteria.add(Restrictions.ne("subcategoria", "CONT"));
        criteria.add(Restrictions.ne("subcategoria", "ASSOC"));

        List<Produto> produtos = criteria.list();

        session.close();
        return produtos;

    }

    @Override
    public Produto buscaPorPedido(String numero) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Query query = session.createQuery("SELECT produto FROM Pedido pedido, Produto produto, PedidoProduto pp "
                + "WHERE pedido.id = pp.pk.pedido "
                + "AND produto.id = pp.pk.produto "
                + "AND pedido.numero = :numero");
        query.setString("numero", numero);
        Produto produto = (Produto) query.uniqueResult();
        session.close();
        return produto;
    }

    @Override
    public List buscaPorCategoria(String categoria, String subcategoria) throws Exception {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("categoria", categoria));
        if (subcategoria != null && !subcategoria.equals("")) {
            criteria.add(Restrictions.eq("subcategoria", subcategoria));

        } 
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        criteria.addOrder(Order.asc("validade"));
        List lista = criteria.list();
        session.close();
        return lista;
    }
    
    @Override
    public List buscaPorCategoriaSubcategoria(String categoria, String subcategoria) throws Exception {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("categoria", categoria));
        criteria.add(Restrictions.eq("subcategoria", subcategoria));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        criteria.addOrder(Order.asc("validade"));
        List lista = criteria.list();
        session.close();
        return lista;
    }

    @Override
    public List buscaPorTipo(String tipo) throws Exception {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("tipo", tipo));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        List lista = criteria.list();
        session.close();
        return lista;
    }

    @Override
    public List buscaPorValidade(String validade) throws Exception {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("validade", Integer.valueOf(validade)));

        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        List lista = criteria.list();
        session.close();
        return lista;
    }

    @Override
    public List buscaPorSubProduto(String codigoSubProduto) throws Exception {
        SubProdutoDAO dao = new SubProdutoDAOImpl();
        List<Produto> lista;
        try {
            lista = dao.buscaPorCodSubProduto(codigoSubProduto);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return lista;
    }

    @Override
    public List buscaPorCategoriaEListaDeSubCategoria(String categoria, List<String> subcategorias) throws Exception {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        List<Produto> lista = null;
        try {
            Query query = session.createQuery("SELECT produto FROM Produto produto "
                    + "WHERE produto.categoria = :categoria "
                    + "AND produto.subcategoria IN (:subcategoria) "
                    + "AND produto.status = 1 "
                    + "ORDER BY produto.subcategoria");
            // setParameterList expands the list into the IN clause. For ["A", "B"] the clause
            // reads IN (?, ?).
            query.setParameterList("subcategoria", subcategorias);
            query.setParameter("categoria", categoria);
            lista = query.list();
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        } finally {
            session.close();
        }
        return lista;
    }

    @Override
    public List<Produto> buscaProdutosConstituidosPorApenasCertificados() throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        List<Produto> lista = null;
        try {
            // The leading tab in the query text is harmless whitespace.
            Query query = session.createQuery("\tSELECT DISTINCT(produto) FROM Produto produto "
                    + " WHERE NOT EXISTS(FROM ProdutoSubproduto psp, Subproduto sub WHERE psp.pk.produto = produto.id AND  psp.pk.subproduto = sub.id AND sub.classificacao = 0) "
                    + "AND produto.status = 1 ");
            lista = query.list();
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        } finally {
            session.close();
        }
        return lista;
    }

    @Override
    public List<Produto> buscaProdutosComHardware() throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        List<Produto> lista = null;
        try {
            Query query = session.createQuery("\tSELECT DISTINCT(produto) FROM Produto produto "
                    + " WHERE EXISTS(FROM ProdutoSubproduto psp, Subproduto sub WHERE psp.pk.produto = produto.id AND  psp.pk.subproduto = sub.id AND sub.classificacao = 0) "
                    + "AND produto.status = 1 ");
            lista = query.list();
        } catch (Exception e) {
            System.out.println(e);
            throw e;
        } finally {
            session.close();
        }
        return lista;
    }

    @Override
    public Produto buscaPorIFERN(String codCertisign) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("codigoCertisign", codCertisign));
        criteria.add(Restrictions.eq("categoria", "IFERN"));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        Produto p = (Produto) criteria.uniqueResult();
        session.close();
        return p;
    }

    @Override
    public List<Produto> buscarProdutosPorCodigo(String codigo) throws HibernateException {
        session = HibernateUtil.getSession();
        session.beginTransaction();
        Criteria criteria = session.createCriteria(Produto.class);
        criteria.add(Restrictions.eq("codigo", codigo));
        criteria.add(Restrictions.eq("status", StatusProduto.ATIVO));
        List<Produto> lista = criteria.list();
        session.close();
        return lista;
    }
    
    @Override
    public List<ResumoComissao> buscarPorParceiro(Integer idParceiro) {
        List<ResumoComissao> resumoComissao = new ArrayList<>();
        session = HibernateUtil.getSession();
        session.beginTransaction();
        // The inner subquery keeps only rows whose dataCadastro equals the latest one for the same
        // product and partner. Two rows with the same latest date both survive, which duplicates
        // the product.
        String sql = "SELECT p.idProduto, p.nmProduto, c.idProduto AS cIdProduto, c.idParceiro, "
                + "c.dataCadastro, c.percentualSoftware, c.percentualHardware "
                + "FROM tbProduto p LEFT JOIN ("
                + "SELECT * FROM tbComissaoParceiro cBase "
                + "WHERE cbase.dataCadastro = (SELECT max(dataCadastro) "
                + "FROM tbComissaoParceiro cSelector "
                + " WHERE cBase.idProduto = cSelector.idProduto "
                + " AND cBase.idParceiro = cSelector.idParceiro "
                + " GROUP BY idProduto, idParceiro)"
                + ") c ON p.idProduto = c.idProduto "
                + "AND c.idParceiro = :idParceiro "
                + "WHERE p.statusProduto = 1";
        Query consulta = session.createSQLQuery(sql);
        consulta.setParameter("idParceiro", idParceiro);
        for (Object object : consulta.list()) {
            Object[] objects = (Object[]) object;
            ResumoComissao comissao = new ResumoComissao();
            // The casts assume the JDBC driver maps these columns to Integer, Date and Double. Any
            // other mapped type makes the cast throw ClassCastException.
            comissao.setProduto_idProduto((Integer) objects[0]);
            comissao.setProduto_nmProduto((String) objects[1]);
            comissao.setComissao_idProduto((Integer) objects[2]);
            comissao.setComissao_idParceiro((Integer) objects[3]);
            comissao.setComissao_dataCadastro((Date) objects[4]);
            comissao.setComissao_percentualSoftware((Double) objects[5]);
            comissao.setComissao_percentualHardware((Double) objects[6]);
            resumoComissao.add(comissao);
        }
        session.close();
        return resumoComissao;
    }

    @Override
    public List<ResumoComissao> buscarPorPosto(Integer idPosto) {
        List<ResumoComissao> resumoComissao = new ArrayList<>();
        session = HibernateUtil.getSession();
        session.beginTransaction();
        String sql = "SELECT p.idProduto, p.nmProduto, c.idProduto AS cIdProduto, c.idPosto, "
                + "c.dataCadastro, c.percentualSoftware, c.percentualHardware "
                + "FROM tbProduto p LEFT JOIN ("
                + "SELECT * FROM tbComissaoPosto cBase "
                + "WHERE cbase.dataCadastro = (SELECT max(dataCadastro) "
                + "FROM tbComissaoPosto cSelector "
                + " WHERE cBase.idProduto = cSelector.idProduto "
                + " AND cBase.idPosto = cSelector.idPosto "
                + " GROUP BY idProduto, idPosto)"
                + ") c ON p.idProduto = c.idProduto "
                + "AND c.idPosto = :idPosto "
                + "WHERE p.statusProduto = 1";
        Query consulta = session.createSQLQuery(sql);
        consulta.setParameter("idPosto", idPosto);
        for (Object object : consulta.list()) {
            Object[] objects = (Object[]) object;
            ResumoComissao comissao = new ResumoComissao();
            comissao.setProduto_idProduto((Integer) objects[0]);
            comissao.setProduto_nmProduto((String) objects[1]);
            comissao.setComissao_idProduto((Integer) objects[2]);
            comissao.setComissao_idPosto((Integer) objects[3]);
            comissao.setComissao_dataCadastro((Date) objects[4]);
            comissao.setComissao_percentualSoftware((Double) objects[5]);
            comissao.setComissao_percentualHardware((Double) objects[6]);
            resumoComissao.add(comissao);
        }
        session.close();
        return resumoComissao;
    }

    @Override
    public List<ResumoComissao> buscarFBC(Integer idParceiro) {
        List<ResumoComissao> resumoComissao = new ArrayList<>();
        session = HibernateUtil.getSession();
        session.beginTransaction();
        String sql = "SELECT p.idProduto, p.nmProduto, c.idProduto AS cIdProduto, c.idParceiro, "
                + "c.dataCadastro, c.percentualSoftware, c.percentualHardware "
                + "FROM tbProduto p LEFT JOIN ("
                + "SELECT * FROM tbComissaoParceiro cBase "
                + "WHERE cbase.dataCadastro = (SELECT max(dataCadastro) "
                + "FROM tbComissaoParceiro cSelector "
                + " WHERE cBase.idProduto = cSelector.idProduto "
                + " AND cBase.idParceiro = cSelector.idParceiro "
                + " GROUP BY idProduto, idParceiro)"
                + ") c ON p.idProduto = c.idProduto "
                + "AND c.idParceiro = :idParceiro "
                + "WHERE p.statusProduto = 1 AND p.catProduto = 'FBC100'";
        Query consulta = session.createSQLQuery(sql);
        consulta.setParameter("idParceiro", idParceiro);
        for (Object object : consulta.list()) {
            Object[] objects = (Object[]) object;
            ResumoComissao comissao = new ResumoComissao();
            comissao.setProduto_idProduto((Integer) objects[0]);
            comissao.setProduto_nmProduto((String) objects[1]);
            comissao.setComissao_idProduto((Integer) objects[2]);
            comissao.setComissao_idParceiro((Integer) objects[3]);
            comissao.setComissao_dataCadastro((Date) objects[4]);
            comissao.setComissao_percentualSoftware((Double) objects[5]);
            comissao.setComissao_percentualHardware((Double) objects[6]);
            resumoComissao.add(comissao);
        }
        session.close();
        return resumoComissao;
    }
}
