/*
 * Seven lifecycle states of an operation, as bare constants.
 */
package br.com.brarania.faturamento.en;

public enum StatusOperacao {
	PENDENTE, INICIADA, PROCESSADA, REJEITADA, CANCELADA, ERRO, GERADA
}
