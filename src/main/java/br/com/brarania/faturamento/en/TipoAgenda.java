/*
 * Two agenda kinds, FISCAL and CURSOS, as bare constants.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum TipoAgenda implements Serializable {

	FISCAL, CURSOS;
}
