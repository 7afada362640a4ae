package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Turns scrolling off and stores the setting in Scroll.inf. */
final class ScrollUpListener implements ActionListener {
  private MessageWindowFrame __adapter;

  ScrollUpListener(MessageWindowFrame settings) {
    this.__adapter = settings;
  }

  public final void actionPerformed(ActionEvent event) {
    // Saved only if Scroll Up was already selected; the lines below select it either way.
    if (__adapter.scrollUpItem.isSelected()) {
      __adapter.appendRows = false;
      MessageWindowFrame.tradeapp("Scroll.inf", "0");
    }

    __adapter.scrollDownItem.setSelected(false);
    __adapter.scrollUpItem.setSelected(true);
  }
}
