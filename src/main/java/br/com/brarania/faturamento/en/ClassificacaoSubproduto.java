/*
 * Classifies a subproduct as hardware, software or a discount entry.
 */
package br.com.brarania.faturamento.en;

public enum ClassificacaoSubproduto {
	HARDWARE, SOFTWARE, DESCONTO
}
