package tradeapp;

import java.util.Comparator;

final class _cipher
    implements Comparator
{

    _cipher()
    {
    }

    /**
     * Orders btnSubmit items by symbol; any other type fails the cast.
     */
    public final int compare(Object p_obj, Object p_obj1)
    {
        btnSubmit b1 = (btnSubmit)p_obj;
        btnSubmit b2 = (btnSubmit)p_obj1;
        return b1.first.compareTo(b2.first);
    }
}
