package tradeapp;

import java.util.Comparator;

final class AccountComparator
    implements Comparator
{
    /**
     * Orders OrderRecord objects by account, for the Account# header of the Daily Trade Log; other
     * argument types throw ClassCastException.
     */
    public final int compare(Object o1, Object o2)
    {
        OrderRecord b1 = (OrderRecord)o1, b2 = (OrderRecord)o2;
        return b1.fourth.compareTo(b2.fourth);
    }
}
