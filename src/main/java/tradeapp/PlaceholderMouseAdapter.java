/*
 * Takes a price-history frame but keeps nothing and handles no mouse events.
 */
package tradeapp;

import java.awt.event.MouseAdapter;

final class PlaceholderMouseAdapter extends MouseAdapter
{
	PlaceholderMouseAdapter(PriceHistoryFrame home)
  {
    
  }
}
