package tradeapp;

import java.util.Comparator;

final class SubmitComparator
    implements Comparator
{
    /**
     * Orders btnSubmit objects by remark; other argument types throw ClassCastException.
     */
    public final int compare(Object o1, Object o2)
    {
        btnSubmit b1 = (btnSubmit)o1, b2 = (btnSubmit)o2;
        return b1.tenth.compareTo(b2.tenth);
    }
}
