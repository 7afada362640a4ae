package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the first ten characters of the remarkField field when it gains focus.
 */
final class SelectAllOnFocus extends FocusAdapter {

  private OutstandingOrdersFrame tradeapp;

  SelectAllOnFocus(OutstandingOrdersFrame win) {
    super();
    this.tradeapp = win;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    OutstandingOrdersFrame w = this.tradeapp;
    // Selection always spans positions 0 to 10, so text longer than ten characters is only partly
    // selected.
    w.remarkField.setSelectionStart(0);
    w.remarkField.setSelectionEnd(10);
  }
}
