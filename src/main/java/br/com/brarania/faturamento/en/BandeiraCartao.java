/*
 * Lists four card brands as bare constants with no attached codes.
 */
package br.com.brarania.faturamento.en;

public enum BandeiraCartao {

	Visa,
	Master,
	Amex,
	Diners
}
