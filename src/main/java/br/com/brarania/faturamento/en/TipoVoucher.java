/*
 * Seven voucher kinds, as plain constants with no data.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum TipoVoucher implements Serializable {

	PRESENTE, GARANTIA, EMPENHO, FIDELIDADE, FRANQUIA, DESCONTO, OMMIE;

}
