package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles checkbox toggling for the lock option and stores the state in Lock.inf.
 */
final class LockAction implements ActionListener {

  /**
   * The Graphics checkbox on this window drives the lock state.
   */
  private IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll tradeapp;

  LockAction(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll tradeapp) {
    this.tradeapp = tradeapp;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll win = this.tradeapp;
    // Vtrade.spec is set before Lock.inf is written. The file stores "1" when the Graphics
    // checkbox is selected and "0" otherwise.
    if (win.Graphics.isSelected()) {
      Vtrade.spec = true;
      win.tradeapp("Lock.inf", "1");
    } else {
      Vtrade.spec = false;
      win.tradeapp("Lock.inf", "0");
    }
  }
}
