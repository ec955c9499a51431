/*
 * Runs refund (Reembolso) lookups through Hibernate Criteria queries, each in its own short-lived
 * session: single-field equality searches by status, order, payee document and card protocol, plus
 * a combined filter search. Every method follows the same steps: it takes a session from
 * HibernateUtil into the shared session field, begins a transaction, builds and lists the
 * criteria, then closes the session and returns the list. The filter search ANDs together optional
 * day ranges for request and scheduling dates, equality on status, type and reason, and a
 * finalization-date condition. That last condition matches text in the observacao field rather
 * than a date column.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.ReembolsoDAO;
import br.com.brarania.faturamento.en.StatusReembolso;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Reembolso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;

/**
 * Binds the generic base DAO to Reembolso; the base class receives the entity class through the
 * constructor.
 */
public class ReembolsoDAOImpl extends AbstractDAOImpl<Reembolso, Serializable> implements ReembolsoDAO {
	
	/**
	 * Holds the session opened by whichever method is running; each method overwrites it before
	 * use and closes it before returning.
	 */
	private Session session;
	
	public ReembolsoDAOImpl() {
		super(Reembolso.class);
	}
	
	/**
	 * Lists refunds whose situacao equals the given status; an empty list comes back when none
	 * match.
	 */
	@Override
	public List<Reembolso> buscaPorSituacao(StatusReembolso situacao) throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Reembolso.class);
		criteria.add(Restrictions.eq("situacao", situacao));
		
		List<Reembolso> lista = criteria.list();
		
		this.session.close();
		
		return lista;
	}
	
	@Override
	public List<Reembolso> buscaPorPedido(Pedido pedido) throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Reembolso.class);
		criteria.add(Restrictions.eq("pedido", pedido));
		
		List<Reembolso> lista = criteria.list();
		
		this.session.close();
		
		return lista;
	}
	
	@Override
	public List<Reembolso> buscaPorCpfCnpjFavorecido(String cpfCnpjFavorecido) throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Reembolso.class);
		criteria.add(Restrictions.eq("cpfCnpjFavorecido", cpfCnpjFavorecido));
		
		List<Reembolso> lista = criteria.list();
		
		this.session.close();
		
		return lista;
	}
	
	@Override
	public List<Reembolso> buscaPorProtocoloCartao(String protocoloCartao) throws HibernateException {
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Reembolso.class);
		criteria.add(Restrictions.eq("protocoloCartao", protocoloCartao));
		
		List<Reembolso> lista = criteria.list();
		
		this.session.close();
		
		return lista;
	}

	/**
	 * Only non-null fields of the reembolso argument take part as filters. Because a Date or enum
	 * never equals a String, each equals("") test is always false, so the null check alone decides
	 * whether a filter applies. The separate end dates widen the request and scheduling ranges.
	 */
	@Override
	public List<Reembolso> buscaPorFiltros(Reembolso reembolso, Date dataSolicitacaoFim, Date dataAgendamentoFim, Date dataFinalizacaoInicio, Date dataFinalizacaoFim) throws HibernateException {
		List<Reembolso> lista;
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		
		Criteria criteria = this.session.createCriteria(Reembolso.class);
		
		// Collects one LIKE pattern per finalization day; it is ORed internally and added to the
		// criteria once, after all the other filters.
		Disjunction disjunction = Restrictions.disjunction();
		
		// The start of the requested day is taken from the filter object's own request date; times
		// are cut to 00:00:00.000 so the whole day is covered.
		if(reembolso.getDataSolicitacao() != null && !reembolso.getDataSolicitacao().equals("")) {
			
			// Example: a request date of 05/03 14:30 with no end date becomes the range 05/03
			// 00:00:00.000 to 05/03 23:59:59.
			Calendar dataSolInicio = Calendar.getInstance();
			Calendar dataSolFim = Calendar.getInstance();
			
			dataSolInicio.setTime(reembolso.getDataSolicitacao());
			dataSolInicio.set(Calendar.HOUR_OF_DAY, 0);  
			dataSolInicio.set(Calendar.MINUTE, 0);  
			dataSolInicio.set(Calendar.SECOND, 0);
			dataSolInicio.set(Calendar.MILLISECOND, 0);
			
			/*Se a data fim = null entao a data de fim = data de inicio*/
			if(dataSolicitacaoFim == null || dataSolicitacaoFim.equals("")){
				dataSolicitacaoFim = dataSolInicio.getTime();
			}
			
			// The end keeps the milliseconds of the supplied end date, and only its hour, minute
			// and second are forced to the last second of that day.
			dataSolFim.setTime(dataSolicitacaoFim);
			dataSolFim.set(Calendar.HOUR_OF_DAY, 23);  
			dataSolFim.set(Calendar.MINUTE, 59);  
			dataSolFim.set(Calendar.SECOND, 59);
			
			criteria.add(Restrictions.between("dataSolicitacao", dataSolInicio.getTime(), dataSolFim.getTime()));
		}
		
		// Same whole-day range logic as the request date, applied to dataAgendamento with
		// dataAgendamentoFim as the optional end.
		if(reembolso.getDataAgendamento() != null && !reembolso.getDataAgendamento().equals("")) {
			
			Calendar dataAgendaInicio = Calendar.getInstance();
			Calendar dataAgendaFim = Calendar.getInstance();
			
			dataAgendaInicio.setTime(reembolso.getDataAgendamento());
			dataAgendaInicio.set(Calendar.HOUR_OF_DAY, 0);  
			dataAgendaInicio.set(Calendar.MINUTE, 0);  
			dataAgendaInicio.set(Calendar.SECOND, 0);
			dataAgendaInicio.set(Calendar.MILLISECOND, 0);
			
			/*Se a data fim = null entao a data de fim = data de inicio*/
			if(dataAgendamentoFim == null || dataAgendamentoFim.equals("")){
				dataAgendamentoFim = dataAgendaInicio.getTime();
			}
			
			dataAgendaFim.setTime(dataAgendamentoFim);
			dataAgendaFim.set(Calendar.HOUR_OF_DAY, 23);  
			dataAgendaFim.set(Calendar.MINUTE, 59);  
			dataAgendaFim.set(Calendar.SECOND, 59);
			
			criteria.add(Restrictions.between("dataAgendamento", dataAgendaInicio.getTime(), dataAgendaFim.getTime()));
		}
		
		// Finalization has no date column here, so it is found by the text "FINALIZADO em
		// dd/MM/yyyy" inside observacao. The pattern is built with SimpleDateFormat in the default
		// time zone.
		if(dataFinalizacaoInicio != null && !dataFinalizacaoInicio.equals("")) {
			
			Calendar dataInicio = Calendar.getInstance();
			Calendar dataFim = Calendar.getInstance();
			SimpleDateFormat sdfr = new SimpleDateFormat("dd/MM/yyyy");
			String dataFinalizacaoString = "";
			
			dataInicio.setTime(dataFinalizacaoInicio);
			dataInicio.set(Calendar.HOUR_OF_DAY, 0);
			dataInicio.set(Calendar.MINUTE, 0);
			dataInicio.set(Calendar.SECOND, 0);
			dataInicio.set(Calendar.MILLISECOND, 0);
			
			if(dataFinalizacaoFim != null && !dataFinalizacaoFim.equals("")){
				
				dataFim.setTime(dataFinalizacaoFim);
				// An end on a day before the start day matches no refund.
				if (dataFim.before(dataInicio)) {
					// This is ANDed with every other restriction, so the result stays empty even
					// when the loop below still adds the start day's pattern for a gap of less
					// than a day.
					criteria.add(Restrictions.sqlRestriction("1=0"));
				}
				// Whole days from 00:00:00.000 of the start day to the end instant, truncated:
				// 01/03 10:00 to 03/03 09:00 gives 2, so 01/03, 02/03 and 03/03 are searched.
				int dias = (int)( (dataFim.getTimeInMillis() - dataInicio.getTimeInMillis()) / (1000 * 60 * 60 * 24));
				
				// Writes one pattern per day from the start day through the start day plus dias,
				// inclusive, advancing dataInicio by one calendar day each pass.
				for (int i = 0; i <= dias; i++) {
					dataFinalizacaoString = sdfr.format(dataInicio.getTime());
					
					disjunction.add(Restrictions.like("observacao", "%FINALIZADO em "+dataFinalizacaoString+"%"));
					dataInicio.add(Calendar.DATE, 1);
				}
			}else{
				// With no end date only the start day's text is searched. The pattern goes
				// straight into the criteria, which leaves the disjunction empty.
				dataFinalizacaoString = sdfr.format(dataFinalizacaoInicio);
				
				criteria.add(Restrictions.like("observacao", "%FINALIZADO em "+dataFinalizacaoString+"%"));
			}
		}
		
		// The status, type and reason filters are plain equality tests combined with AND.
		if(reembolso.getSituacao() != null && !reembolso.getSituacao().equals("")){
			criteria.add(Restrictions.eq("situacao", reembolso.getSituacao()));
		}
		
		if(reembolso.getTipo() != null && !reembolso.getTipo().equals("")){
			criteria.add(Restrictions.eq("tipo", reembolso.getTipo()));
		}
		
		if(reembolso.getMotivo() != null && !reembolso.getMotivo().equals("")){
			criteria.add(Restrictions.eq("motivo", reembolso.getMotivo()));
		}
		
		// The disjunction is added even when no pattern was put into it.
		criteria.add(disjunction);
		
		lista = criteria.list();
		
		this.session.close();
		
		return lista;
	}
}
