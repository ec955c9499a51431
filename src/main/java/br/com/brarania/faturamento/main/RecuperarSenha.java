/*
 * Declares an empty class with no fields or methods.
 */
package br.com.brarania.faturamento.main;

public class RecuperarSenha {
	
}
