package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.en.StatusSindicato;
import br.com.brarania.faturamento.vo.Entidade;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface que contem os métodos de acesso e manipulação aos dados da classe
 * Entidade
 * 
 *
 * @see  br.com.brarania.faturamento.vo.Entidade
 */
public interface EntidadeDAO extends AbstractDAO<Entidade, Serializable>{

    /**
     *
     * @param entidade objeto que será persistido no banco de dados
     * @throws HibernateException
     */
    public void salva(Entidade entidade) throws HibernateException;

    /**
     *
     * @param cnpj Cadastro Nacional de Pessoas Juridícas da entidade
     * @return Caso o objeto Entidade seja achado, o retorno é não nulo
     * Caso contrário, ou seja o objeto não seja achado, o retorna é nulo 
     * @throws HibernateException 
     */
    public Entidade buscaPorCnpj(String cnpj) throws HibernateException;

    /**
     * Lista as entidades com o StatusSindicato recebido.
     */
    public List<Entidade> buscaAtivos(StatusSindicato status) throws HibernateException;
}
