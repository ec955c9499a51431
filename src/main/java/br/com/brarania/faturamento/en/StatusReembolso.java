/*
 * Five refund states, from AGUARDANDO to FINALIZADO or CANCELADO.
 */
package br.com.brarania.faturamento.en;

public enum StatusReembolso {

	AGUARDANDO, AGENDADO, PENDENTE,FINALIZADO, CANCELADO;
}
