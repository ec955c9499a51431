package br.com.brarania.faturamento.util;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the single SessionFactory from hibernate.cfg.xml (mappings) and hibernate.properties
 * (connection) on first use and opens a new Session on each call; the caller closes it.
 */
public final class HibernateUtil {

	private static SessionFactory sessionFactory;

	private HibernateUtil() {
	}

	/**
	 * synchronized so that concurrent first calls build one SessionFactory only. Each call then
	 * opens a new Session, which is never shared.
	 */
	public static synchronized Session getSession() {
		if (sessionFactory == null) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory.openSession();
	}
}
