/*
 * Builds the cash withdrawal window: an internal frame with a fixed pixel layout of account,
 * balance, amount and submit controls. Setup in the constructor and jbInit registers the Escape
 * binding and attaches listener objects that each receive this frame, then fills the account field
 * and, when an account is already selected, passes a balance request to TradeMainFrame.AES. The
 * no-argument tradeapp() re-checks a typed account against the clientCode and clientID maps,
 * selects it, and sends the same request. The one-argument tradeapp overload writes element 1 of
 * its array into the read-only balance field.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Every InternalFrameListener handler below is empty, so registering this frame as its own
 * listener adds no behavior.
 */
public class CashWithdrawalFrame
    extends JInternalFrame implements InternalFrameListener
{
  /**
   * Unlike the private fields, accountField, amountField, passwordField and submitButton are
   * visible to other classes in the tradeapp package.
   */
  JTextField accountField = new JTextField();
  private JButton refreshButton = new JButton();
  private JLabel accountLabel = new JLabel();
  private TradeMainFrame tradeApp;
  JTextField amountField = new JTextField();
  JPasswordField passwordField = new JPasswordField();
  private JTextField balanceField;
  JButton submitButton = new JButton();
  private JButton cancelAllButton;
  private final javax.swing.JLabel balanceLabel = new javax.swing.JLabel();
  private final javax.swing.JLabel titleLabel = new javax.swing.JLabel();

  public CashWithdrawalFrame(TradeMainFrame tradeApp)
  {
    // The flags make the frame resizable and closable, but neither maximizable nor iconifiable.
    super("Cash Withdrawal Request", true, true, false, false);

    balanceField = new JTextField("", 4);
    cancelAllButton = new JButton();

    this.tradeApp = tradeApp;
    // The current look and feel is applied here, before jbInit adds any child components.
    SwingUtilities.updateComponentTreeUI(this);
    CloseAction c = new CloseAction(this);

    // getInputMap() with no argument is the WHEN_FOCUSED map, so this binding fires only when the
    // frame itself has focus. That is why the same key name is also bound on refreshButton and
    // accountField, with all three sharing one CloseAction instance.
    this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeWithdrawalRequest");
    this.getActionMap().put("closeWithdrawalRequest", c);
    refreshButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),
      "closeWithdrawalRequest");
    refreshButton.getActionMap().put("closeWithdrawalRequest", c);
    accountField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),
      "closeWithdrawalRequest");
    accountField.getActionMap().put("closeWithdrawalRequest", c);

    // Any failure in jbInit is only printed, so the constructor still returns a frame that may be
    // partly built.
    try
    {
      jbInit();
    }
    catch (Exception e)
    { e.printStackTrace(); }
  }

  private void jbInit()
    throws Exception
  {
    BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));
    BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));

    // With a null layout, every component needs explicit bounds, or it gets zero size and does not
    // appear.
    getContentPane().setLayout(null);
    getContentPane().setBackground(Color.lightGray);
    accountField.setText("");
    accountField.setBounds(new Rectangle(98, 12, 66, 25));
    accountField.addActionListener(new CashWithdrawalAccountListener(this));
    refreshButton.setBounds(new Rectangle(174, 11, 73, 26));
    refreshButton.setText("Refresh");
    refreshButton.addActionListener(new CashWithdrawalRefreshListener(this));
    accountLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
    accountLabel.setText("Account");
    accountLabel.setBounds(new Rectangle(38, 15, 50, 18));
    amountField.setToolTipText("");
    amountField.setText("");
    amountField.setBounds(new Rectangle(130, 85, 120, 21));
    // accounts of kind 'C' are fixed to the login account
    if (TradeMainFrame.accountType.charAt(0) == 'C')
    {
      accountField.setText(TradeMainFrame.SecretKeySpec);
      accountField.setEnabled(false);
      refreshButton.setVisible(false);
    }
    else
    {
      accountField.setText(TradeMainFrame.selectedAccount);
      try
      {
        // An empty selectedAccount skips the request. Any exception from the request is swallowed
        // so that setup can continue.
        if (!TradeMainFrame.selectedAccount.equals(""))
        {
          // For example, selectedAccount "A1" produces "~BALANCE|A1|$".
          String str = "~BALANCE|" + TradeMainFrame.selectedAccount + "|$";
          TradeMainFrame.AES(str);
        }
      }
      catch (Exception ex)
      {
      }
    }
    passwordField.setVerifyInputWhenFocusTarget(true);
    passwordField.setNextFocusableComponent(amountField);
    passwordField.setToolTipText("");
    passwordField.setText("");
    passwordField.setBounds(new Rectangle(13, 131, 109, 21));
    // The password field is laid out and added to the frame, but it stays hidden.
    passwordField.setVisible(false);
    // The balance field is read-only; its text is set through tradeapp(String[]).
    balanceField.setEditable(false);
    balanceField.setBounds(new Rectangle(130, 60, 120, 17));
    submitButton.setBounds(new Rectangle(130, 117, 120, 21));
    submitButton.setText("Submit Request");
    submitButton.addActionListener(new WithdrawListener(this));
    cancelAllButton.setBounds(new Rectangle(13, 167, 237, 17));
    cancelAllButton.setText("Cancel All Withdrawal Requests");
    cancelAllButton.addActionListener(new CancelWithdrawListener(this));
    getContentPane().add(passwordField, null);
    getContentPane().add(amountField, null);
    getContentPane().add(refreshButton, null);
    getContentPane().add(accountLabel, null);
    getContentPane().add(accountField, null);
    getContentPane().add(submitButton, null);
    getContentPane().add(balanceField, null);
    getContentPane().add(cancelAllButton, null);

    balanceLabel.setText("Available Balance");
    balanceLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
    balanceLabel.setBounds(new Rectangle(38, 15, 50, 18));
    balanceLabel.setBounds(5, 60, 120, 18);
    getContentPane().add(balanceLabel);

    titleLabel.setText("Withdrawal Request");
    titleLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
    titleLabel.setBounds(new Rectangle(38, 15, 50, 18));
    titleLabel.setBounds(5, 88, 120, 18);
    getContentPane().add(titleLabel);

    addInternalFrameListener(this);

    setBounds(new Rectangle(100, 100, 240, 225));
    this.tradeApp.clientID.get(String.valueOf(this.tradeApp._password));
    setFrameIcon(new ImageIcon(CashWithdrawalFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
    this.addFocusListener(new FocusRequestListener(this));

    // show() runs inside jbInit, so the frame is already visible when the constructor returns.
    show();

    addInternalFrameListener(this);
  }

  /**
   * array_ must have at least two elements, or this throws ArrayIndexOutOfBoundsException. Element
   * 0 is ignored.
   */
  public final void tradeapp(String[] array_)
  {
    balanceField.setText(array_[1]);
  }

  /**
   * Shows a plain dialog with no icon, owned by this frame.
   */
  public final void tradeapp(String message, String title)
  {
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.PLAIN_MESSAGE);
  }

  public void internalFrameClosing(InternalFrameEvent e)
  {
  }

  public void internalFrameClosed(InternalFrameEvent e)
  {
  }

  public void internalFrameOpened(InternalFrameEvent e)
  {
  }

  public void internalFrameIconified(InternalFrameEvent e)
  {
  }

  public void internalFrameDeiconified(InternalFrameEvent e)
  {
  }

  public void internalFrameActivated(InternalFrameEvent e)
  {
  }

  public void internalFrameDeactivated(InternalFrameEvent e)
  {
  }

  /**
   * Checks the typed account, selects the matching account, then asks for the selected
   * account's balance. An empty or unknown code shows an error and returns focus to the field.
   */
  final void tradeapp()
  {
    String tmpStr = "";
    // The entry is trimmed first, so an entry of only spaces counts as empty.
    if ( (tmpStr = accountField.getText().trim()).equalsIgnoreCase(""))
    {
      JOptionPane.showMessageDialog(this, "Please enter Account Code ",
        "Empty Account Code Field",
        JOptionPane.ERROR_MESSAGE, new ImageIcon("Alert.gif"));
      accountField.grabFocus();
      return;
    }
    // The code is rejected only when neither map knows it, so a key found in either map is
    // accepted.
    if ( (this.tradeApp.clientCode.get(tmpStr) == null) &&
        (this.tradeApp.clientID.get(tmpStr) == null))
    {
      JOptionPane.showMessageDialog(this, "Invalid Kats Code or Account Code ",
        "Invalid Code ",
        JOptionPane.ERROR_MESSAGE, new ImageIcon("Alert.gif"));
      accountField.grabFocus();
      return;
    }
    ClientRecord a;
    // clientCode is tried first. A key present in both maps therefore selects the clientCode
    // record, and clientID is used only as a fallback.
    if ( (a = (ClientRecord)this.tradeApp.clientCode.get(tmpStr)) != null)
    {
      this.tradeApp.selectAccount(a.tradeapp);
    }
    else
    {
      if ( (a = (ClientRecord)this.tradeApp.clientID.get(tmpStr)) != null)
      {
        this.tradeApp.selectAccount(a.tradeapp);
      }
    }
    try
    {
      // If selectedAccount is still empty after selection, no balance request is sent.
      if (TradeMainFrame.selectedAccount.equals(""))
        return;
      String str = "~BALANCE|" + TradeMainFrame.selectedAccount + "|$ ";
      // Exceptions from the request are dropped silently, so the user sees no error message.
      TradeMainFrame.AES(str);
    }
    catch (Exception ex)
    {
    }
  }
}
