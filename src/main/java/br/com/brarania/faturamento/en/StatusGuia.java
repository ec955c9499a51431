/*
 * Four states of a guia: pending, accepted, released to the system, rejected.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum StatusGuia implements Serializable {
	PENDENTE, ACEITA, LIBERADA_SISTEMA, REJEITADA
}
