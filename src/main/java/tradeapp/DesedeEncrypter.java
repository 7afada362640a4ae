/*
 * Encrypts text with DES or triple DES and returns the ciphertext as Base64. The constructor turns
 * the key string's UTF-8 bytes into a key spec and obtains a key factory and cipher for the named
 * scheme. Each encrypt call then builds the secret key, initializes the cipher and encrypts the
 * whole string in one pass.
 */
package tradeapp;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

public final class DesedeEncrypter
{
	private KeySpec keySpec;
	private SecretKeyFactory keyFactory;
	private Cipher cipher;
	
	
	public DesedeEncrypter(String encryptionScheme, String encryptionKey) 
	{
		// Only the trimmed length is checked, but the untrimmed string is what becomes the key
		// bytes.
		if (encryptionKey.trim().length() < 24) 
		{
			throw new IllegalArgumentException("encryption key was less than 24 characters");
		}
		
		try 
		{
			byte[] key = encryptionKey.getBytes("UTF8");
			if(encryptionScheme.equals("DESede"))
			{
				keySpec = new DESedeKeySpec(key);
			}
			
			else if (encryptionScheme.equals("DES")) 
			{
				keySpec = new DESKeySpec(key);
			}
			else 
			{
				throw new IllegalArgumentException("Encryption scheme not supported: " + encryptionScheme);
			}
	
			keyFactory = SecretKeyFactory.getInstance(encryptionScheme);
			cipher = Cipher.getInstance(encryptionScheme);
		} 
				
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Synchronized because the one shared cipher is re-initialized on every call.
	 */
	public synchronized final String encrypt(String unencryptedString) 
	{
		if(unencryptedString == null || unencryptedString.trim().length() == 0) 
		{
			throw new IllegalArgumentException("unencrypted string was null or empty");
		}

		try 
		{
			SecretKey key = keyFactory.generateSecret(keySpec);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] cleartext = unencryptedString.getBytes("UTF8");
			byte[] ciphertext = cipher.doFinal(cleartext);
			return Base64.getEncoder().encodeToString(ciphertext);
		} 
		catch (Exception e)
		{
		}
		return "";
	}

	
}
