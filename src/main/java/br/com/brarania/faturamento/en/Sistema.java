/*
 * Twelve system identifiers as bare constants; the empty parentheses have no effect.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum Sistema implements Serializable {

	FATURAMENTO(), PROANALIR(), VOUCHER(), MONITORAMENTO(), GARPAYMENT(), FRANQUIASUPORTEGOLD(), FINANCEIRO(), ARQUIVO(), AGENDAEVENTO(), PROMOCAO(), SALAVIP(), GERENCIADOR();
}
