package tradeapp;

import java.util.Comparator;

final class RemarkHeaderComparator
    implements Comparator
{
    /**
     * Orders OrderRecord objects by remark; other argument types throw ClassCastException.
     */
    public final int compare(Object o1, Object o2)
    {
        OrderRecord b1 = (OrderRecord)o1, b2 = (OrderRecord)o2;
        return b1.tenth.compareTo(b2.tenth);
    }
}
