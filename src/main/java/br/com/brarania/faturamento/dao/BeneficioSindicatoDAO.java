package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.BeneficioSindicato;
import br.com.brarania.faturamento.vo.Sindicato;

import java.util.List;

import org.hibernate.HibernateException;

    /**
     * Interface de métodos para acesso ao VO Beneficio Sindicato
     * 
     *
     * @see br.com.brarania.faturamento.vo.BeneficioSindicato os métodos interagem com este VO
     * 
     */
    public interface BeneficioSindicatoDAO extends AbstractDAO{
        /**
         * <p>
         * Lista todos os benefícios dos sindicatos.
         * @return Lista a descrição dos benefícios do sindicato.
         * @throws org.hibernate.HibernateException
         * 
         */
             public List<BeneficioSindicato> listarBeneficios()throws HibernateException;
       
             /**
             * <p>
             * Lista os benefícios do sindicato recebido.
             * @param sindicato sindicato cujos benefícios são listados
             * @return Lista dos benefícios do sindicato.
             * @throws HibernateException
              * 
             */

        public List<BeneficioSindicato> listarBeneficioSindicato(Sindicato sindicato) throws HibernateException;
       
    }//fim da Interface BeneficioSindicatoDAO
