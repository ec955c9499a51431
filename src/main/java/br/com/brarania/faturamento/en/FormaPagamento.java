/*
 * Payment methods, each paired with a three-digit code string set by its constructor and read
 * through getCodigo.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum FormaPagamento implements Serializable {

	
	GRATUITO("000"), BOLETO("001"),VISA("009"), MASTERCARD("010"), AMEX("036"), DINERS(
			"037"), VISA_ELECTRON("038"), MASTERCARD_MAESTRO("039"),VOUCHER("999"), VOUCHER_PRESENTE("991"), VOUCHER_GARANTIA("992"), VOUCHER_EMPENHO("993"), VOUCHER_FIDELIDADE("994"), VOUCHER_FRANQUIA("995"),OMMIE("996");

	private String codigo;

	FormaPagamento(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	/**
	 * Overwrites the code on the single shared constant for the whole JVM.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

}
