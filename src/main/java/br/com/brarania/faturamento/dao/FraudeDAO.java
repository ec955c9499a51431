/*
 * Declares Fraude lookups by CPF or CNPJ string, each returning one record, plus a full listing.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Fraude;

import java.util.List;

import org.hibernate.HibernateException;

public interface FraudeDAO  extends AbstractDAO{

    public Fraude buscaPorCpf(String cpf) throws HibernateException;
    public Fraude buscaPorCnpj(String cnpj) throws HibernateException;
    /**
     * Returns a typed list, unlike the inherited buscaTodos.
     */
    public List<Fraude> listaTodos() throws HibernateException;
    
}
