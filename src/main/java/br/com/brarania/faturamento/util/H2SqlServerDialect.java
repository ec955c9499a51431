package br.com.brarania.faturamento.util;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.SQL2008StandardLimitHandler;

/**
 * Part of the H2 stand-in for SQL Server: H2Dialect, paging with the standard OFFSET ... FETCH,
 * since H2 in its SQL Server mode rejects the LIMIT that H2Dialect writes.
 */
public class H2SqlServerDialect extends H2Dialect {

	@Override
	public LimitHandler getLimitHandler() {
		// Every query that sets a maximum of results, such as PontoFenaconDAOImpl.primeiro, is
		// paged through this handler.
		return SQL2008StandardLimitHandler.INSTANCE;
	}
}
