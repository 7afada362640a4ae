/*
 * When accountField of the outstanding orders frame gains focus, up to its first ten characters
 * are selected, so typing replaces them.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OutstandingAccountFocusListener extends FocusAdapter
{
  //  member variables
private OutstandingOrdersFrame frame;
    // constructor
OutstandingAccountFocusListener(OutstandingOrdersFrame window)
{
frame = window;
}
    // actions
public final void focusGained(FocusEvent event)
{
frame.accountField.setSelectionStart(0);
frame.accountField.setSelectionEnd(10);
}
}
