/*
 * Refund method, DEPOSITO or ESTORNO, as bare constants.
 */
package br.com.brarania.faturamento.en;

public enum TipoReembolso {
	DEPOSITO, ESTORNO
}
