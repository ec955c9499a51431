/*
 * Active flag for a partner; INATIVO has ordinal 0, ATIVO 1.
 */
package br.com.brarania.faturamento.en;

public enum StatusParceiro {
	INATIVO, ATIVO
}
