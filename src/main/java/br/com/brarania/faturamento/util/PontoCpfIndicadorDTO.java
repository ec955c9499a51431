/*
 * Pairs a cpfIndicador number with an int point value in a serializable holder, filled either
 * through the two-argument constructor or through the no-argument constructor and the setters.
 */
package br.com.brarania.faturamento.util;

import java.io.Serializable;

public class PontoCpfIndicadorDTO implements Serializable {

	private static final long serialVersionUID = 8368257214893721905L;

	public PontoCpfIndicadorDTO() {
		super();
	}

	public PontoCpfIndicadorDTO(long cpfIndicador, int valorPonto) {
		super();
		this.setCpfIndicador(cpfIndicador);
		this.setValorPonto(valorPonto);
	}

	/**
	 * Because this is stored as a long, the number's leading zeros are not kept, so text that
	 * needs them must be padded when formatted.
	 */
	private long cpfIndicador;

	private int valorPonto;

	public long getCpfIndicador() {
		return cpfIndicador;
	}

	public void setCpfIndicador(long cpfIndicador) {
		this.cpfIndicador = cpfIndicador;
	}

	public int getValorPonto() {
		return valorPonto;
	}

	public void setValorPonto(int valorPonto) {
		this.valorPonto = valorPonto;
	}
}
