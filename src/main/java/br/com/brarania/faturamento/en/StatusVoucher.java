/*
 * Five voucher states, with UTILIZADO_WS kept apart from UTILIZADO.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum StatusVoucher implements Serializable {

	GERADO, UTILIZADO, VENCIDO, CANCELADO, UTILIZADO_WS;
}
