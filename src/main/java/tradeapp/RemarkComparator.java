package tradeapp;

import java.util.Comparator;

final class RemarkComparator implements Comparator
{
  public final int compare(Object o1, Object o2)
  {
    OrderRecord t1 = (OrderRecord)o1;
    OrderRecord t2 = (OrderRecord)o2;
    String number1 = t1.tenth;
    String number2 = t2.tenth;

    // Strings are compared lexically, so "10" sorts before "9". Only 1, -1 or 0 comes back.
    // A null field throws.
    int result = number1.compareTo(number2);

    if (result > 0)
      return 1;
    else if (result < 0)
      return -1;
    else
    	return 0;
  }
}
