package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Contador;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * Contrato de acesso aos dados de Contador; estende AbstractDAO sem tipos.
 */
public interface ContadorDao extends AbstractDAO{
	/**
	 * Busca o contador pelo CNPJ ou CPF recebido como número Long.
	 */
	public Contador consultarContadorCnpjCpf(Long cnpjCpf) throws HibernateException;
        
        /**
         * Busca os contadores indicadores do sindicato.
         * @param idSindicato
         * @return lista de Contadores
         * @throws HibernateException
         */
        public List<Contador> indicadorPorSindicato(Long idSindicato) throws HibernateException;
        
        
}
