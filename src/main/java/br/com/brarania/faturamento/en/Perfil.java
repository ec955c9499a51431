/*
 * Ten user roles as bare constants; the empty parentheses change nothing.
 */
package br.com.brarania.faturamento.en;

import java.io.Serializable;

public enum Perfil implements Serializable {
	ADMINISTRADOR(), USUARIO(), VISITANTE(), SUPORTE(), USUARIO_COMPRADOR(), ADM_TI(), MODERADOR, EDITOR, REVISOR, SINDICATO;

}
