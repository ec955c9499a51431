/*
 * Two posto situations, ATIVO and PENDENTE, with no attached data.
 */
package br.com.brarania.faturamento.en;

public enum SituacaoPosto {
	ATIVO, PENDENTE
}
