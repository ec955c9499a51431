package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.ClienteBry;

import java.io.Serializable;

import org.hibernate.HibernateException;

/**
 * Interface que define os métodos de acesso e manipulação de dados da classe de
 * @link {@link br.com.brarania.faturamento.vo.ClienteBry}traduzidos como
 * operações do banco.
 *
 * @see br.com.brarania.faturamento.vo.ClienteBry
 */
public interface ClienteBryDAO extends AbstractDAO, Serializable {

    /**
     * Pesquisa no banco o @link {@link br.com.brarania.faturamento.vo.ClienteBry}
     * de acordo com o CPF ou CNPJ recebido
     *
     * @param cpfcnpj o CPF ou CNPJ
     * @return O @link {@link br.com.brarania.faturamento.vo.ClienteBry}
     * registrado com o CPF ou CNPJ recebido
     * @throws HibernateException caso não consiga recuperar o @link {@link br.com.brarania.faturamento.vo.ClienteBry}
     */
    public ClienteBry pesquisarPorCpfCnpj(String cpfcnpj) throws HibernateException;

}
