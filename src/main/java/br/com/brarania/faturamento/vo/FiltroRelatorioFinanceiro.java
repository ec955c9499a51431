/*
 * Holds the criteria for a financial report as a plain serializable object, not an entity. The
 * criteria are a start and end date, optional Parceiro, Posto and Sindicato selections, a single
 * posto code, and a range given by a first and last posto code. The class only stores these values
 * and does no checking, for example of whether the dates or the code range are in order.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;
import java.util.Date;

public class FiltroRelatorioFinanceiro implements Serializable {


	private static final long serialVersionUID = 827103046606025401L;

	private Date dataInicio;
	private Date dataFim;
	private Parceiro parceiro;
	private Posto posto;
	/**
	 * These codes are primitive longs, so an unset code reads as 0 and cannot be told apart from a
	 * code explicitly set to 0.
	 */
	private long codigoPosto;
	private long codigoPrimeiroPosto;
	private long codigoUltimoPosto;
	private Sindicato sindicato;
	
	
	public Date getDataInicio() {
		return dataInicio;
	}
	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}
	public Date getDataFim() {
		return dataFim;
	}
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public Posto getPosto() {
		return posto;
	}
	public void setPosto(Posto posto) {
		this.posto = posto;
	}
	public long getCodigoPosto() {
		return codigoPosto;
	}
	public void setCodigoPosto(long codigoPosto) {
		this.codigoPosto = codigoPosto;
	}
	public long getCodigoPrimeiroPosto() {
		return codigoPrimeiroPosto;
	}
	public void setCodigoPrimeiroPosto(long codigoPrimeiroPosto) {
		this.codigoPrimeiroPosto = codigoPrimeiroPosto;
	}
	public long getCodigoUltimoPosto() {
		return codigoUltimoPosto;
	}
	public void setCodigoUltimoPosto(long codigoUltimoPosto) {
		this.codigoUltimoPosto = codigoUltimoPosto;
	}

	public Sindicato getSindicato() {
		return sindicato;
	}
	public void setSindicato(Sindicato sindicato) {
		this.sindicato = sindicato;
	}
	
	
	
}
