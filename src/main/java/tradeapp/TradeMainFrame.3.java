package tradeapp;
import java.awt.Rectangle;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.RandomAccessFile;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TradeMainFrame extends JFrame implements WindowListener {

  javax.swing.JMenuItem loginItem = new javax.swing.JMenuItem("Login");
  javax.swing.JButton toolButton = new javax.swing.JButton();

  private static Rectangle orderBounds;
  private static Rectangle marketBounds;
  private static Rectangle accountsBounds;
  static Rectangle cryptoBounds;
  private static Rectangle top25Bounds;
  static Rectangle priceBounds;
  private static Rectangle riskBounds;

  ab cipherHelper;

  static java.lang.String specText = "",secretText = "",serverInfo = "",accountsFilter = "";
  public static boolean decryptEnabled = true;

  AES aesHelper;

  static java.lang.String clientData = "";
  static boolean ready = false;

  JComboBox selector;

  java.lang.String[] outstandingColumns = new java.lang.String[13];
  java.lang.String[] dailyTradeColumns = new java.lang.String[13];

  /** Shows the disclaimer dialog built from the server information */
  public final void openAboutUs() {
    // Only one About Us dialog is built; an open one is raised instead.
    if (bringToFront("About Us")) {
      return;
    }
    // serverInfo starts as "", not null, so this branch also runs before any server data arrives.
    if (serverInfo != null) {
      // At least eleven '|'-separated fields are needed, because index 10 is read below.
      java.lang.String[] ss = split(serverInfo, "|");
      DisclaimerDialog dialog;
      (dialog = new DisclaimerDialog(this,
          "Disclaimer", ss[2], ss[1], ss[4], ss[3], ss[4], ss[5], ss[6], ss[10]))
          .setLocation((getWidth() - dialog.getWidth()) / 2, (getHeight() - dialog.getHeight()) / 2);
      // 0 is DO_NOTHING_ON_CLOSE, so the window close button does not dismiss the dialog.
      dialog.setDefaultCloseOperation(0);
      // Modal, so show() blocks until the dialog is dismissed.
      dialog.setModal(true);
      dialog.show();
      return;
    }
    // Message type 0 is an error message.
    JOptionPane.showMessageDialog(this, " You are not connected with the server", "", 0,
        new ImageIcon("dummyName.gif"));
  }

  public final void openTop25() {
    if (bringToFront("Top 25")) {
      return;
    }
    mod top25 = new mod(this);
    desktop.add(top25);
    // top25Bounds is static and must be set before this runs, or setBounds fails on null.
    top25.setBounds(top25Bounds);
    top25.toFront();
    top25.grabFocus();
    // A vetoed selection is ignored, and the frame stays on the desktop unselected.
    try {
      top25.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openUserLogin() {
    if (selectOpenFrame("User Login")) {
      return;
    }
    clientList list;
    (list = new clientList(this))
        .setLocation(getWidth() / 2 - list.getWidth() / 2, getHeight() / 2 - list.getHeight());
    desktop.add(list);
    list.toFront();
    list.grabFocus();
    try {
      list.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  /** Loads the outstanding table column settings of the current client */
  private void loadOutstandingColumns() {
    RandomAccessFile file = null;
    try {
      // Each client has its own file. "rw" mode creates an empty file when none exists.
      file = new RandomAccessFile(new StringBuilder(java.lang.String.valueOf(Vtrade.clientCode))
          .append("OutstandingColumnSetting.inf").toString(), "rw");
      // readLine returns null past the end of the file, so a short file leaves the remaining
      // entries null.
      for (int i = 0; i < 13; i++) {
        outstandingColumns[i] = file.readLine();
      }
      file.close();
      return;
    } catch (IOException e) {
      try {
        if (file != null) {
          file.close();
        }
        return;
      } catch (IOException e1) {
        return;
      }
    }
  }

  private void saveOutstandingColumns() {
    java.lang.String s = "";
    try {
      for (int i = 0; i < 13; i++) {
        // A null entry is written as the text "null", and it reads back as that string.
        s = new StringBuilder(java.lang.String.valueOf(s)).append(outstandingColumns[i]).append("\r\n").toString();
      }
      writeFile("OutstandingColumnSetting.inf", s);
      return;
    } catch (Exception e) {
      return;
    }
  }

  /** Loads the daily trade log column settings of the current client */
  private void loadDailyTradeColumns() {
    RandomAccessFile file = null;
    try {
      file = new RandomAccessFile(new StringBuilder(java.lang.String.valueOf(Vtrade.clientCode))
          .append("DailyTradeLogColumnSetting.inf").toString(), "rw");
      for (int i = 0; i < 13; i++) {
        dailyTradeColumns[i] = file.readLine();
      }
      file.close();
      return;
    } catch (IOException e) {
      try {
        if (file != null) {
          file.close();
        }
        return;
      } catch (IOException e1) {
        return;
      }
    }
  }

  private void saveDailyTradeColumns() {
    java.lang.String s = "";
    try {
      for (int i = 0; i < 13; i++) {
        s = new StringBuilder(java.lang.String.valueOf(s)).append(dailyTradeColumns[i]).append("\r\n").toString();
      }
      writeFile("DailyTradeLogColumnSetting.inf", s);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openMarketByOrder() {
    java.lang.String s = "";
    clientSock sock;
    // Title carries the contract selected in the market watch, if any
    if ((sock = (clientSock) findFrame("Market Watch")) != null && sock.crypto >= 0) {
      // crypto is the selected row in the market watch table; column 1 holds a text field and
      // column 0 a combo box.
      javax.swing.JTextField valueAt = (javax.swing.JTextField) sock.keyBytes.getValueAt(sock.crypto, 1);
      JComboBox valueAt1 = (JComboBox) sock.keyBytes.getValueAt(sock.crypto, 0);
      // This builds a title such as "Market By Order (ABC|DEF)", so one window opens per contract.
      s = new StringBuilder(" (").append(valueAt.getText().trim()).append("|").append(valueAt1.getSelectedItem())
          .append(")").toString();
    }
    if (bringToFront("Market By Order".concat(java.lang.String.valueOf(s)))) {
      return;
    }
    // sock is null when no market watch is open and is passed on as null.
    r marketByOrder = new r(this, sock);
    desktop.add(marketByOrder);
    marketByOrder.toFront();
    marketByOrder.grabFocus();
    try {
      marketByOrder.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openMarketByPrice() {
    java.lang.String s = "";
    clientSock sock;
    // Title carries the contract selected in the market watch, if any
    if ((sock = (clientSock) findFrame("Market Watch")) != null && sock.crypto >= 0) {
      javax.swing.JTextField valueAt = (javax.swing.JTextField) sock.keyBytes.getValueAt(sock.crypto, 1);
      JComboBox valueAt1 = (JComboBox) sock.keyBytes.getValueAt(sock.crypto, 0);
      s = new StringBuilder(" (").append(valueAt.getText().trim()).append("|").append(valueAt1.getSelectedItem())
          .append(")").toString();
    }
    if (bringToFront("Market By Price".concat(java.lang.String.valueOf(s)))) {
      return;
    }
    address3 marketByPrice = new address3(this, sock);
    desktop.add(marketByPrice);
    marketByPrice.toFront();
    marketByPrice.grabFocus();
    try {
      marketByPrice.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openPointsAndFigures() {
    clientSock sock;
    // Without an open market watch this method does nothing.
    if ((sock = (clientSock) findFrame("Market Watch")) != null) {
      if (bringToFront("Points and Figures")) {
        return;
      }
      mouseEntered pointsAndFigures = new mouseEntered(this, sock);
      desktop.add(pointsAndFigures);
      pointsAndFigures.toFront();
      pointsAndFigures.grabFocus();
      try {
        pointsAndFigures.setSelected(true);
        return;
      } catch (Exception e) {
        return;
      }
    }
  }

  public final void openMarketScreenSetup() {
    if (bringToFront("Market Screen Setup")) {
      return;
    }
    MarketScreenSetupFrame setup = new MarketScreenSetupFrame(this);
    desktop.add(setup);
    setup.toFront();
    setup.grabFocus();
    try {
      setup.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openAccountsList() {
    if (bringToFront("Accounts List")) {
      return;
    }
    BevelArrowIcon accounts;
    (accounts = new BevelArrowIcon(this)).setBounds(accountsBounds);
    desktop.add(accounts);
    accounts.tradeapp(accountsFilter);
    accounts.toFront();
    accounts.grabFocus();
    try {
      accounts.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openAccountsAtRisk() {
    if (bringToFront("Account(s) at Risk")) {
      return;
    }
    EncryptForInterface atRisk;
    (atRisk = new EncryptForInterface(this)).setBounds(riskBounds);
    desktop.add(atRisk);
    atRisk.toFront();
    atRisk.grabFocus();
    try {
      atRisk.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  /** Opens a buy order for the given contract, reusing an open order window if there is one */
  public final void openBuyOrder(java.lang.String contract, java.lang.String maturity) {
    internalFrameDeiconified order;
    // An existing buy window is reused and retargeted, and its order type is reset to LIMIT.
    if ((order = (internalFrameDeiconified) findFrame("Buy Order")) != null) {
      try {
        order.TRANSFORMATION.setSelectedItem(contract);
        order.maturityCombo.setSelectedItem(maturity);
        order.ALGORITHM.setSelectedItem("LIMIT");
        order.setSelected(true);
        order.inputField.grabFocus();
        order.toFront();
      } catch (Exception e) {}
    } else {
      // Otherwise an open sell, change or cancel window is turned into the buy window, so only one
      // order window is reused at a time.
      if ((order = (internalFrameDeiconified) findFrame("Sell Order")) == null) {
        order = (internalFrameDeiconified) findFrame("Change former order (not recommended)");
      }
      if (order == null) {
        order = (internalFrameDeiconified) findFrame("Cancel order");
      }
      if (order != null) {
        order.setTitle("Buy Order");
        order.TRANSFORMATION.setSelectedItem(contract);
        order.maturityCombo.setSelectedItem(maturity);
        order.ALGORITHM.setSelectedItem("LIMIT");
        // The contract selector is re-enabled here because the reused window may have it disabled.
        order.TRANSFORMATION.setEnabled(true);
        order.toFront();
        try {
          order.setSelected(true);
          order.inputField.grabFocus();
        } catch (Exception e) {}
      } else {
        (order = new internalFrameDeiconified(this, "Buy"))
            .setBounds(orderBounds.x, orderBounds.y, 660, 195);
        desktop.add(order);
        try {
          order.TRANSFORMATION.setSelectedItem(contract);
          order.maturityCombo.setSelectedItem(maturity);
          order.ALGORITHM.setSelectedItem("LIMIT");
          order.setSelected(true);
          order.inputField.grabFocus();
        } catch (Exception e) {}
      }
    }
    // Runs on every path, after order is known to be non-null.
    order.tradeapp();
  }

}
