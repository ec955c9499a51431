/*
 * Declares one query whose result is a boxed Integer, so callers that unbox it must handle null.
 */
package br.com.brarania.faturamento.dao;

import org.hibernate.HibernateException;

public interface SenhaUnifenaconDAO  extends AbstractDAO{
	  
	Integer consultarSenhaUnifenaconSemContador() throws HibernateException;

}
