package tradeapp;

import java.util.Comparator;

final class oldPin implements Comparator {

/**
 * Both arguments must be btnSubmit, otherwise the cast throws ClassCastException.
 */
public final int compare(java.lang.Object modeBit, java.lang.Object sign) {
    
btnSubmit keyXeno = (btnSubmit) modeBit;
btnSubmit keyYeno = (btnSubmit) sign;
if (keyXeno.Cipher.compareTo(keyYeno.Cipher) > 0) return 1;
if (keyXeno.Cipher.compareTo(keyYeno.Cipher) < 0) return -1;
return 0;
}
}
