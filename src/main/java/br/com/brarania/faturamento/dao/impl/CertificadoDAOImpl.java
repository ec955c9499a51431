package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.dao.CertificadoDAO;
import br.com.brarania.faturamento.en.StatusEnvioRenovacao;
import br.com.brarania.faturamento.util.HibernateUtil;
import br.com.brarania.faturamento.vo.Certificado;
import br.com.brarania.faturamento.vo.Pedido;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação da interface que acessa os dados básico de certificados
 */
public class CertificadoDAOImpl extends AbstractDAOImpl implements CertificadoDAO, Serializable{

	private static final long serialVersionUID = 8980341439465766540L;

	private Session session;

	public CertificadoDAOImpl(){
		super(Certificado.class);
	}

	/**
	 * Busca o certificado do pedido
	 *
	 * @param pedido
	 * @return Certificado
	 * @throws HibernateException
	 */
	public Certificado buscaPorPedido(Pedido pedido)
			throws HibernateException {
		// Returns null when the order has no certificate; uniqueResult throws if more than one
		// matches. The transaction opened here is never committed.
		Certificado certificado = null;

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();
		try {
			Criteria criteria = this.session.createCriteria(Certificado.class);
			criteria.add(Restrictions.eq("pedido", pedido));
			certificado = (Certificado) criteria.uniqueResult();
		} finally {
			this.session.close();
		}
		return certificado;
	}

	/**
	 * Salva o objeto certificado na tabela tbCertificado
	 *
	 * @param certificado
	 * @throws HibernateException
	 */
	public void salva(Certificado certificado) throws HibernateException {

		try {
			this.session = HibernateUtil.getSession();
			this.session.beginTransaction();
			this.session.saveOrUpdate(certificado);
			this.session.getTransaction().commit();
		} catch (HibernateException e) {
			this.session.getTransaction().rollback();
			e.printStackTrace();
			throw e;
		} finally {
			this.session.close();
		}

	}

	/**
	 * Certificates expiring exactly dias days from today whose order has not yet been followed by
	 * a renewal order. A negative dias looks back in time.
	 */
	public List<Certificado> buscaPorExpiracao(int dias)
			throws HibernateException {

		List<Certificado> certificados;

		Calendar calendar = Calendar.getInstance();
		// The window covers one whole calendar day: with today as the 10th and dias 30, it runs
		// from 00:00:00 to 23:59:59 on the day 30 days later. Milliseconds are not reset.
		calendar.add(Calendar.DAY_OF_MONTH, dias);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Date inicio = calendar.getTime();

		// This reuses the same calendar, so the end of the window always falls on the same day as
		// the start.
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		Date fim = calendar.getTime();

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		String sql = "SELECT c.* FROM tbCertificado c ";

		// Pegando o pedido para a verificacao do pedido anterior
		sql += "INNER JOIN tbPedido p ON p.idPedido = c.idPedido ";

		// Verifica se não existe um pedido que seja renovacao do pedido
		sql += "WHERE NOT EXISTS (SELECT * FROM tbPedido pe "
				+ "WHERE pe.pedidoAnterior = p.nuPedido) ";

		// The dates are formatted into the SQL text as literals, so the column must compare
		// against the yyyy-MM-dd HH:mm:ss text form.
		sql += "AND c.dataExpiracaoPedido BETWEEN '"
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(inicio)
				+ "' ";
		sql += "AND '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(fim)
				+ "' ";
		sql += "AND c.dataRenovacaoPedido IS NULL ";

		// addEntity maps the columns of c.* to Certificado, so the select must keep returning only
		// certificate columns.
		Query query = session.createSQLQuery(sql).addEntity(Certificado.class);

		certificados = query.list();
		this.session.close();

		return certificados;
	}

	/**
	 * Same one-day window as buscaPorExpiracao, but it keeps only certificates that already have a
	 * renewal date. It filters on the mapped properties instead of the SQL columns.
	 */
	public List<Certificado> buscaPorExpiracaoJaRenovados(int dias)
			throws HibernateException {

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, dias);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		Date inicio = calendar.getTime();

		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		Date fim = calendar.getTime();

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		Criteria criteria = session.createCriteria(Certificado.class);
		criteria.add(Restrictions.between("dataExpiracao", inicio, fim));
		criteria.add(Restrictions.isNotNull("dataRenovacao"));

		List<Certificado> certificados = criteria.list();
		this.session.close();

		return certificados;
	}

	/* *****
	 *
	 * Faz a busca pelos certificados que já foram renovados e emitidos e que não possuem registro
	 * de envio não enviado na tabela de envio de renovação.
	 *
	 ******/
	public List<Certificado> buscaTodosRenovacao() throws HibernateException {
		
		// Renewed and issued certificates whose order has a follow-up order and has no pending
		// NAO_ENVIADO entry in tbEnvioRenovacao.
		List<Certificado> lista;
		
		Calendar dataRenovacao = Calendar.getInstance();
		// The cutoff is fixed and does not move with the current date: 1 February 2014, 00:00:00.
		dataRenovacao.set(Calendar.YEAR, 2014);
		dataRenovacao.set(Calendar.MONTH, Calendar.FEBRUARY);
		dataRenovacao.set(Calendar.DAY_OF_MONTH, 1);
		dataRenovacao.set(Calendar.HOUR_OF_DAY, 0);
		dataRenovacao.set(Calendar.MINUTE, 0);
		dataRenovacao.set(Calendar.SECOND, 0);
		Date data = dataRenovacao.getTime();
		
		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		String sql = "SELECT c.* FROM tbCertificado c ";
		
		// Pegando o pedido para a verificacao do pedido anterior
		sql += "INNER JOIN tbPedido p ON c.idPedido = p.idPedido ";

		// Verifica se não existe registro não enviado na tabela de envio
		sql += "WHERE NOT EXISTS (SELECT * FROM tbEnvioRenovacao e WHERE e.enviado= "+StatusEnvioRenovacao.NAO_ENVIADO.ordinal()+" AND c.idPedido = e.idPedido) ";

		// Verifica se existe outro pedido que renove esse
		sql += "AND EXISTS(SELECT * FROM tbPedido pe WHERE pe.pedidoAnterior = p.nupedido) ";

		// Verifica se o certificado já foi emitido
		sql += "AND c.dataEmissaoPedido IS NOT NULL  ";

		// Verifica se a data é maior ou igual à especificada
		sql += "AND c.dataRenovacaoPedido >= '"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data)+"'";

		Query query = session.createSQLQuery(sql).addEntity(Certificado.class);

		lista = query.list();
		this.session.close();

		return lista;
		

	}


	/**
	 * Same one-day expiry window without renewal, limited to orders linked to an accountant user.
	 */
	public List<Certificado> buscaPorExpiracaoContador(int dias)
			throws HibernateException {

		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, dias);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Date inicio = calendar.getTime();

		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		Date fim = calendar.getTime();

		this.session = HibernateUtil.getSession();
		this.session.beginTransaction();

		String sql = "SELECT c.* FROM tbCertificado c ";

		// Pegando o pedido para a verificacao do pedido anterior
		sql += "INNER JOIN tbPedido p ON  c.idPedido = p.idPedido ";

		sql += "WHERE c.dataExpiracaoPedido BETWEEN '"
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(inicio)
				+ "' ";
		sql += "AND '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(fim)
				+ "' ";
		sql += "AND c.dataRenovacaoPedido IS NULL ";

		sql += "AND p.idUsuarioContador IS NOT NULL ";

		// Verifica se ja existe um certificado renovado
		sql += "AND NOT EXISTS (SELECT * FROM tbPedido pe "
				+ "WHERE pe.pedidoAnterior = p.nupedido)";

		Query query = session.createSQLQuery(sql).addEntity(Certificado.class);

		List<Certificado> certificados = query.list();
		this.session.close();

		return certificados;
	}

}
