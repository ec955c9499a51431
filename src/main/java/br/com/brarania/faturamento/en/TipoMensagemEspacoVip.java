/*
 * Whether a VIP-area message is GERAL or ESPECIFICA.
 */
package br.com.brarania.faturamento.en;

public enum TipoMensagemEspacoVip {
	GERAL, ESPECIFICA
}
