/*
 * Computes the message digest of a string under a named algorithm and returns it as lowercase
 * hexadecimal text, two characters per digest byte.
 */
package br.com.brarania.faturamento.util;

import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CriptografarString implements Serializable {

	private static final long serialVersionUID = 7200315217841520302L;

	/**
	 * The key is turned into bytes with the platform default charset. An unknown algorithm name
	 * makes getInstance throw NoSuchAlgorithmException. A 20-byte SHA-1 digest comes out as 40
	 * characters.
	 */
	public static String getCriptos(String key, String algorithm)
			throws NoSuchAlgorithmException, IOException {
		MessageDigest md = MessageDigest.getInstance(algorithm);

		md.update(key.getBytes());

		byte[] criptografado = md.digest();

		StringBuffer resultado = new StringBuffer();
		for (int i = 0; i < criptografado.length; i++) {
			// Masking with 0xff reads the byte as 0 to 255, so byte -1 becomes ff. Values under
			// 0x10 get a leading zero, so byte 10 becomes 0a and not a.
			if ((0xff & criptografado[i]) < 0x10) {
				resultado.append(
						"0"
								+ Integer.toHexString((0xFF & criptografado[i])));
			} else {
				resultado.append(Integer.toHexString(0xFF & criptografado[i]));
			}
		}
		return resultado.toString();
	}
}
