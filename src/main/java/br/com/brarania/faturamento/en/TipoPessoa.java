/*
 * Natural person (FISICA) or legal entity (JURIDICA), as serializable constants.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum TipoPessoa implements Serializable {

	FISICA,
	JURIDICA;

}
