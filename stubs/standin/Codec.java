// Stands in for the broker's trading server: the encodings the client uses on the wire.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES, DESede and XOR-hex exactly as the client does them.
 *
 * AES: "AES/CBC/PKCS5Padding", key = UTF-8 bytes of the key string, IV = 16 zero bytes when no
 * IV string is given, else its UTF-8 bytes, text = standard Base64.
 * DESede (the legacy writeUTF frames): "DESede/ECB/PKCS5Padding", key = UTF-8 bytes of LEGACY_KEY,
 * text = standard Base64.
 * XOR-hex: character i (0-based) is XOR'ed with key.charAt((i + 1) % key.length()) and written
 * as two upper-case hex digits.
 */
public final class Codec {

    /** Key of the login payload (32 bytes, AES-256), used with the zero IV. */
    public static final String LOGIN_KEY = "KEY_PLACEHOLDER_0000000000000000";
    /** IV of the order payloads; their key is the session id of the login reply. */
    public static final String ORDER_IV = "AES_KEY_16_BYTES";
    /** XOR key of the password in the login payload. */
    public static final String PASSWORD_KEY = "XOR_KEY_PLACEHOLDER_0000";
    /** XOR key of the trading PIN. */
    public static final String PIN_KEY = "197010041977110219801208";
    /** XOR key of the passwords in a password change (shorter than the login's). */
    public static final String CHANGE_PASSWORD_KEY = "XOR_KEY_PLACEHOLDER";
    /** DESede key of the legacy writeUTF frames on the trading connection. */
    public static final String LEGACY_KEY = "YOUR_24_BYTE_DESEDE_KEY_";

    private Codec() {
    }

    /** Decrypts Base64 text; iv may be null for the zero IV. */
    public static String decrypt(String base64, String key, String iv) throws GeneralSecurityException {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(base64.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** Encrypts to Base64 text; iv may be null for the zero IV. */
    public static String encrypt(String plain, String key, String iv) throws GeneralSecurityException {
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sealed);
    }

    /** Decrypts the Base64 text of a legacy frame. */
    public static String decryptLegacy(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LEGACY_KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** Encrypts a legacy frame's text as the client does (for hand tests). */
    public static String encryptLegacy(String plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(LEGACY_KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        byte[] ivBytes = iv == null ? new byte[16] : iv.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }

    public static String xorHex(String text, String key) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            hex.append(String.format("%02X", text.charAt(i) ^ key.charAt((i + 1) % key.length())));
        }
        return hex.toString();
    }

    /** Reverses xorHex; throws NumberFormatException on text that is not hex pairs. */
    public static String xorUnhex(String hex, String key) {
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("odd length");
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < hex.length() / 2; i++) {
            int value = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            text.append((char) (value ^ key.charAt((i + 1) % key.length())));
        }
        return text.toString();
    }
}
