/*
 * Bank card type, debit or credit, as bare constants.
 */
package br.com.brarania.faturamento.en;

public enum TipoCartaoBancario {

	Debito,
	Credito
}
