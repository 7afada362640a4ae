package tradeapp;

import java.util.Comparator;

final class OrderIdComparator implements Comparator {

/**
 * Both arguments must be OrderRecord, otherwise the cast throws ClassCastException.
 */
public final int compare(java.lang.Object modeBit, java.lang.Object sign) {
    
OrderRecord keyXeno = (OrderRecord) modeBit;
OrderRecord keyYeno = (OrderRecord) sign;
if (keyXeno.Cipher.compareTo(keyYeno.Cipher) > 0) return 1;
if (keyXeno.Cipher.compareTo(keyYeno.Cipher) < 0) return -1;
return 0;
}
}
