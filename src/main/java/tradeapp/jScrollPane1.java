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
    // Saved only if java_2 was already selected; the lines below select it either way.
    if (__adapter.java_2.isSelected()) {
      __adapter.tradeapp_3 = false;
      data.tradeapp("Scroll.inf", "0");
    }

    __adapter.a.setSelected(false);
    __adapter.java_2.setSelected(true);
  }
}
