/*
 * Serializable product status with two values, INATIVO and ATIVO.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum StatusProduto implements Serializable {
	INATIVO, ATIVO
}
