package tradeapp;

import java.util.Comparator;

final class SubmitComparator
    implements Comparator
{

    SubmitComparator()
    {
    }

    /**
     * Orders btnSubmit items by label text; any other type fails the cast.
     */
    public final int compare(Object p_obj, Object p_obj1)
    {
        btnSubmit b1 = (btnSubmit)p_obj;
        btnSubmit b2 = (btnSubmit)p_obj1;
        return b1.label.compareTo(b2.label);
    }
}
