/*
 * Enumerates the known banks; only one constant is defined.
 */
package br.com.brarania.faturamento.en;

public enum Banco {
		SANTANDER
}
