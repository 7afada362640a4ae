package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the first ten characters of the placerField field when it gains focus.
 */
final class SecondarySelectAllOnFocus extends FocusAdapter {

  private OutstandingOrdersFrame tradeapp;

  SecondarySelectAllOnFocus(OutstandingOrdersFrame win) {
    super();
    this.tradeapp = win;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    OutstandingOrdersFrame w = this.tradeapp;
    // Selection always spans positions 0 to 10, so text longer than ten characters is only partly
    // selected.
    w.placerField.setSelectionStart(0);
    w.placerField.setSelectionEnd(10);
  }
}
