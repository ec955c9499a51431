package br.com.brarania.faturamento;

import static org.junit.Assert.assertThrows;

import br.com.brarania.faturamento.util.HibernateUtil;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.junit.function.ThrowingRunnable;

/**
 * Empties every table of the in-memory test database, so that each test sees only its own rows.
 */
public final class BancoDeTeste {

	private BancoDeTeste() {
	}

	/**
	 * Saves the objects in the order given, in one transaction.
	 */
	public static void salvar(Object... objetos) {
		Session session = HibernateUtil.getSession();
		try {
			session.beginTransaction();
			for (Object objeto : objetos) {
				session.save(objeto);
			}
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}

	/**
	 * Makes the call fail, each time with the error expected, more times than the pool has connections, then opens a
	 * transaction: that fails once the failed calls have kept their connections.
	 */
	public static void semVazamento(Class<? extends Throwable> erro, ThrowingRunnable chamada) {
		// The count must exceed the pool's connection count: a call that keeps its connection
		// shows up only once the pool runs dry.
		for (int i = 0; i < 21; i++) {
			assertThrows(erro, chamada);
		}
		// With no objects this only opens and commits a transaction, which still needs a free
		// connection, so it fails if any failed call kept one.
		salvar();
	}

	public static void limpar() {
		Session session = HibernateUtil.getSession();
		try {
			session.doWork(conexao -> {
				try (Statement comando = conexao.createStatement()) {
					List<String> tabelas = new ArrayList<String>();
					// Only base tables of the PUBLIC schema; views and system tables are left
					// alone.
					try (ResultSet rs = comando.executeQuery("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC' AND TABLE_TYPE = 'BASE TABLE'")) {
						while (rs.next()) {
							tabelas.add(rs.getString(1));
						}
					}
					// Foreign keys would make a TRUNCATE of a referenced table fail, and the table
					// list has no dependency order, so checks stay off until every table is empty.
					comando.execute("SET REFERENTIAL_INTEGRITY FALSE");
					for (String tabela : tabelas) {
						// Quoted so the name is used exactly as the catalog stores it.
						comando.execute("TRUNCATE TABLE \"" + tabela + "\"");
					}
					comando.execute("SET REFERENTIAL_INTEGRITY TRUE");
				}
			});
		} finally {
			session.close();
		}
	}
}
