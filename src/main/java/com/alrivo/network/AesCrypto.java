/*
 * Encrypts text with AES and returns the ciphertext as uppercase hex. A 128-bit key is generated
 * from a SecureRandom seeded with the seed string's bytes. The text is then encrypted in ECB mode
 * with PKCS5 padding, and the resulting bytes are hex-encoded.
 */
package com.alrivo.network;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
	public static String encryptHex(String seed, String cleartext) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// String.getBytes() uses the platform default charset for both the seed and the text.
		byte[] rawKey = deriveKey(seed.getBytes());
		byte[] result = aesEncrypt(rawKey, cleartext.getBytes());
		return toHex(result);
	}
	
    private static byte[] deriveKey( byte[] seedBytes)
		throws NoSuchAlgorithmException, NoSuchProviderException
    {
	    int keySize = 128; // AES 128-bits
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
	    SecureRandom rndGen = SecureRandom.getInstance("SHA1PRNG", "SUN");
        rndGen.setSeed(seedBytes);
        keyGen.init(keySize, rndGen);
        return keyGen.generateKey().getEncoded();
    }

    private static byte[] aesEncrypt(byte[] raw, byte[] clear)
    	throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        // PKCS5 padding rounds the output up to whole 16-byte blocks, e.g. 5 bytes of text give 16
        // bytes and 16 bytes give 32.
        return cipher.doFinal(clear);
    }

	private static final String hex = "0123456789ABCDEF";

	public static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
		// Each byte becomes two digits, high nibble first. The mask undoes sign extension, e.g.
		// -91 (0xA5) shifts to -6, masks to 10 and yields "A5".
		sb.append(hex.charAt((b >> 4) & 0x0f)).append(hex.charAt(b & 0x0f));
	}

}
