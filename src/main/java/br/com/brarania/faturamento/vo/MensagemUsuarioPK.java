/*
 * Serializable class that declares only its serialVersionUID and no key fields.
 */
package br.com.brarania.faturamento.vo;

import java.io.Serializable;

public class MensagemUsuarioPK implements Serializable {

	private static final long serialVersionUID = 7244559496453925652L;

}
