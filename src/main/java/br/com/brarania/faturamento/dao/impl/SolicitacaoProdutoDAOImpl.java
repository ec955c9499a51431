/*
 * Queries the product lines of requests (SolicitacaoProduto), whose composite key pk holds the
 * request. It fetches a request's line, the lines of a union, and voucher pairs per union. Every
 * method opens a session from HibernateUtil into the shared field, begins a transaction, runs
 * Criteria or HQL, and closes the session before returning. The voucher queries join
 * SolicitacaoProduto to Voucher through the shared request and filter on voucher status.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.SolicitacaoProdutoDAO;
import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class SolicitacaoProdutoDAOImpl extends AbstractDAOImpl implements SolicitacaoProdutoDAO, Serializable {

	private static final long serialVersionUID = 1803186643377474171L;
	private Session session;

	public SolicitacaoProdutoDAOImpl() {
		super(SolicitacaoProduto.class);
	}

	/**
	 * Compares the request inside the composite key with the request's integer id. uniqueResult
	 * throws if the request has more than one product line.
	 */
	@Override
	public SolicitacaoProduto buscarPorSolicitacao(Solicitacao solicitacao) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Query query = this.session.createQuery("SELECT sp FROM SolicitacaoProduto sp WHERE sp.pk.solicitacao = :id");
		query.setInteger("id", solicitacao.getId());
		
		SolicitacaoProduto sp = (SolicitacaoProduto) query.uniqueResult();
		
		this.session.close();
		
		return sp;
	}
	
	/**
	 * Equality on the sindicato association returns every product line attributed to that union.
	 */
	@Override
	public List<SolicitacaoProduto> buscarPorSindicato(Sindicato sindicato) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(SolicitacaoProduto.class);
		criteria.add(Restrictions.eq("sindicato", sindicato));
		
		List<SolicitacaoProduto> lista = criteria.list();
		
		this.session.close();
		
		return lista; 
	}
	
	/**
	 * An HQL FROM with two entities and no SELECT yields one Object[] per row, holding the
	 * SolicitacaoProduto and then the Voucher. The status is bound as the enum's ordinal, so it
	 * matches only where the column stores ordinals.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Object[]> buscarVoucherPorSindicato(Sindicato sindicato, StatusVoucher statusVoucher) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Query query = this.session.createQuery("FROM SolicitacaoProduto sp, Voucher v WHERE sp.pk.solicitacao = v.solicitacao AND sp.sindicato = :idSindicato AND v.status = :situacao");
		query.setLong("idSindicato", sindicato.getId());
		query.setInteger("situacao", statusVoucher.ordinal());
		
		List<Object[]> lista = query.list();
		
		this.session.close();
		
		return lista;
	}
	
	/**
	 * Closing covers vouchers in status GERADO or UTILIZADO_WS, with both bound as ordinals as
	 * above.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<Object[]> buscarVoucherFechamento(Sindicato sindicato) throws HibernateException {
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Query query = this.session.createQuery("FROM SolicitacaoProduto sp, Voucher v WHERE sp.pk.solicitacao = v.solicitacao AND sp.sindicato = :idSindicato AND (v.status = :gerado OR v.status = :ws)");
		query.setLong("idSindicato", sindicato.getId());
		query.setInteger("gerado", StatusVoucher.GERADO.ordinal());
		query.setInteger("ws", StatusVoucher.UTILIZADO_WS.ordinal());
		
		List<Object[]> lista = query.list();
		
		this.session.close();
		
		return lista;
	}

}
