package tradeapp;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts the login and order payloads: AES/CBC/PKCS5Padding with the UTF-8 bytes of the key,
 * the IV given (16 zero bytes when none is), and Base64 text out, which holds no '|' or '$'.
 * The key set by the last constructor call is the one used.
 */
final class AES {
    private static byte[] key;
    private static byte[] iv;

    AES(String key) {
        this(key, null);
    }

    AES(String key, String iv) {
        AES.key = key.getBytes(StandardCharsets.UTF_8);
        AES.iv = iv == null ? new byte[16] : iv.getBytes(StandardCharsets.UTF_8);
    }

    static String tradeapp(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
