package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Turns scrolling off and stores the setting in Scroll.inf. */
final class jScrollPane1 implements ActionListener {
  private data __adapter;

  jScrollPane1(data settings) {
    this.__adapter = settings;
  }

  public final void actionPerformed(ActionEvent event) {
    // Saved only if Scroll Up was already selected; the lines below select it either way.
    if (__adapter.scrollUpItem.isSelected()) {
      __adapter.appendRows = false;
      data.tradeapp("Scroll.inf", "0");
    }

    __adapter.scrollDownItem.setSelected(false);
    __adapter.scrollUpItem.setSelected(true);
  }
}
