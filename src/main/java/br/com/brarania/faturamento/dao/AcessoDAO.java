package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.Perfil;
import br.com.brarania.faturamento.en.Sistema;
import br.com.brarania.faturamento.vo.Acesso;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface de métodos para acesso ao VO Acesso
 *
 * @see br.com.brarania.faturamento.vo.Acesso os métodos interagem com este VO
 * @see br.com.brarania.faturamento.en.Perfil controla o perfil do Acesso
 * @see br.com.brarania.faturamento.en.Sistema controla o sistema do Acesso
 * 
 */
public interface AcessoDAO extends AbstractDAO{

    /**
     * Autentica o acesso pelo sistema, login e senha.
     * @param sistema
     * @param login
     * @param senha
     * @return o Acesso autenticado
     * @throws HibernateException
     */
    public Acesso autentica(Sistema sistema, String login, String senha) throws HibernateException;

    /**
     * Busca o acesso pelo sistema e login.
     * @param sistema
     * @param login
     * @return o Acesso encontrado
     * @throws HibernateException
     */
    public Acesso busca(Sistema sistema, String login) throws HibernateException;

    /**
     * Lista os acessos de um sistema.
     * @param sistema
     * @return lista de Acessos
     * @throws HibernateException
     */
    public List<Acesso> lista(Sistema sistema) throws HibernateException;

    /**
     * Busca acessos por sistema e perfil.
     * @param sistema
     * @param perfil
     * @return lista de Acessos
     * @throws HibernateException
     */
    public List<Acesso> buscaSistemaPerfil(Sistema sistema, Perfil perfil) throws HibernateException;
    

    /**
     * busca Acessos por Nome
     * @param nome
     * @return lista de Acessos
     * @throws HibernateException
     */
    public List<Acesso> buscaPorNome(String nome) throws HibernateException;
    
    /**
     * busca Acessos <code>Sistema</code> e <code>Perfil</code>
     */
    public List<Acesso> buscaSistemaPerfil(Sistema sistema, List<Perfil> perfis) throws HibernateException;
}
