package tradeapp;

import java.util.Comparator;

final class SymbolComparator
    implements Comparator
{

    SymbolComparator()
    {
    }

    /**
     * Orders OrderRecord items by symbol; any other type fails the cast.
     */
    public final int compare(Object p_obj, Object p_obj1)
    {
        OrderRecord b1 = (OrderRecord)p_obj;
        OrderRecord b2 = (OrderRecord)p_obj1;
        return b1.first.compareTo(b2.first);
    }
}
