package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.MotivoReembolso;

import java.io.Serializable;

/**
 * 
 * @see br.com.brarania.faturamento.vo.MotivoReembolso encapsula os dados do motivo de reembolso
 * 
 */
public interface MotivoReembolsoDAO extends AbstractDAO<MotivoReembolso, Serializable>{

}
