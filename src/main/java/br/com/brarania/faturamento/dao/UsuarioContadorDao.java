/*
 * Declares UsuarioContador lookups by CPF as a String, by Contador, and by document number as a
 * boxed Long; the two forms differ, so callers must convert between them.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Contador;
import br.com.brarania.faturamento.vo.UsuarioContador;

import org.hibernate.HibernateException;

public interface UsuarioContadorDao  extends AbstractDAO{
    public UsuarioContador consultarUsuarioCpf(String cpf) throws HibernateException;
    public UsuarioContador consultarUsuarioPorContador(Contador contador) throws HibernateException;
    public UsuarioContador consultarPorCnpjCpfContador(Long cnpjCpf) throws HibernateException;
}
