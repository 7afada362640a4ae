package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the window's AES(ActionEvent) handler.
 */
final class InternalFrameEvent implements ActionListener {

  private border1 tradeapp;

  InternalFrameEvent(border1 win) {
    this.tradeapp = win;
  }

  @Override
  public final void actionPerformed(ActionEvent ev) {
    // The event is passed on, which selects the AES(ActionEvent) overload rather than AES().
    this.tradeapp.AES(ev);
  }
}
