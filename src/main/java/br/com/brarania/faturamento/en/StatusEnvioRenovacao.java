/*
 * Whether a renewal has been sent: NAO_ENVIADO or ENVIADO.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum StatusEnvioRenovacao implements Serializable {

	
	NAO_ENVIADO, ENVIADO;

}
