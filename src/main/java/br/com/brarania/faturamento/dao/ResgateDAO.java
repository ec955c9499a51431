/*
 * Declares a single lookup of Resgate by Voucher, over the raw AbstractDAO.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Resgate;
import br.com.brarania.faturamento.vo.Voucher;

import org.hibernate.HibernateException;

public interface ResgateDAO  extends AbstractDAO{
	Resgate buscarPorVoucher(Voucher voucher)throws HibernateException;
}
