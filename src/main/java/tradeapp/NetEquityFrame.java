/*
 * A Swing internal frame that shows one client's account balance, net equity, exposure and trade
 * limits as a grid of bordered labels at fixed positions. The constructor builds that grid, binds
 * Escape to a close action and registers listeners. Depending on TradeMainFrame.accountType and
 * TradeMainFrame.selectedAccount, it may also start a load before the frame is shown. tradeapp()
 * resolves the code in accountField through the static TradeMainFrame.clientCode and clientID
 * maps, calls owner.selectAccount, and passes an "~EQUATION|" string built from the shared
 * selectedAccount to TradeMainFrame.AES. tradeapp(String[]) takes an array of numeric strings,
 * keeps it only when element 0 matches the field, builds a NetEquitySnapshot and formats its
 * fields into the labels. confirmAccount() validates the typed code before calling tradeapp(), and
 * the frame's own listener callbacks pass closing and deactivation on to the owner.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.text.ChoiceFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * The frame is its own InternalFrameListener, registered in the constructor, so the empty
 * callbacks below are there only to satisfy the interface.
 */
public class NetEquityFrame
  extends JInternalFrame implements InternalFrameListener{

  /**
   * Snapshot built from the last accepted reply; it stays null until tradeapp(String[]) accepts an
   * array, and each accepted array replaces it whole.
   */
  private NetEquitySnapshot equation;

  /**
   * Holds the account code; its trimmed text is what tradeapp(String[]) compares with element 0 of
   * a reply, so any code that rewrites it decides which replies are accepted.
   */
  javax.swing.JTextField accountField;
  /**
   * Clicks are passed to a NetEquityRefreshListener built with this frame.
   */
  private javax.swing.JButton refreshButton;
  private javax.swing.JLabel clientLabel;
  /**
   * Parent frame. It receives the close and CotCompaniesListener notifications from the listeners below.
   */
  TradeMainFrame owner;

  /**
   * Section title labels sit in the left column at x=7, and most value labels sit in the columns
   * starting at x=207 and x=307.
   */
  private javax.swing.JLabel accountBalanceTitle;
  private javax.swing.JLabel marginValueTitle;
  private javax.swing.JLabel profitLossTitle;
  private javax.swing.JLabel netEquityTitle;
  private javax.swing.JLabel securityMarginValue;
  private javax.swing.JLabel accountBalanceValue;
  private javax.swing.JLabel profitLossValue;
  private javax.swing.JLabel netEquityValue;
  private javax.swing.JLabel nonCfsLabel;
  private javax.swing.JLabel regularPercentLabel;
  private javax.swing.JLabel futurePercentLabel;
  private javax.swing.JLabel blankLabel;
  private javax.swing.JLabel tradeLimitLabel;
  private javax.swing.JLabel exposureLabel;
  private javax.swing.JLabel cashRowLabel;
  private javax.swing.JLabel regularValueLabel;
  private javax.swing.JLabel futureValueLabel;
  private javax.swing.JLabel cashTitleLabel;
  private javax.swing.JLabel tradeLimitTitle;
  private javax.swing.JLabel exposureTitle;
  private javax.swing.JLabel tradeLimitValue;
  private javax.swing.JLabel exposureValue;
  private javax.swing.JLabel tradeLimitTotal;
  private javax.swing.JLabel exposureCashValue;
  private javax.swing.JLabel exposureRegularValue;
  private javax.swing.JLabel exposureFutureValue;

  private javax.swing.JLabel futureHeaderLabel;
  private javax.swing.JLabel regularHeaderLabel;
  private javax.swing.JLabel headerBlankLabel;
  private javax.swing.JLabel marginFutureValue;
  private javax.swing.JLabel netEquityFutureValue;

  private javax.swing.JLabel profitLossFutureValue;
  private javax.swing.JLabel marginPolicyTitle;
  private javax.swing.JLabel marginPolicyRegularValue;
  private javax.swing.JLabel marginPolicyFutureValue;
  private javax.swing.JLabel securityMarketTitle;
  private javax.swing.JLabel securityMarketValue;

  /**
   * Labels for the (B), (AB), (C), (D) and (U) rows and the net-worth line; they are laid out in
   * the later part of the constructor, after the shared title colouring.
   */
  private final javax.swing.JLabel holdingSoldTitle;
  private final javax.swing.JLabel holdingSoldValue;
  private final javax.swing.JLabel availableBalanceTitle;
  private final javax.swing.JLabel availableBalanceValue;
  private final javax.swing.JLabel utilizedCashTitle;
  private final javax.swing.JLabel withdrawalTitle;
  private final javax.swing.JLabel creditLimitTitle;
  private final javax.swing.JLabel creditLimitValue;
  private final javax.swing.JLabel withdrawalValue;
  private final javax.swing.JLabel utilizedCashValue;
  private final javax.swing.JLabel profitWithheldValue;
  private final javax.swing.JLabel netWorthLabel;
  /**
   * Centered on the top row beside the field and button; its text comes from
   * TradeMainFrame.IvParameterSpec on the 'C' path or from ClientRecord.a in confirmAccount().
   */
  javax.swing.JLabel titleLabel;

  /**
   * The super arguments make the frame resizable, closable and iconifiable but not maximizable, in
   * the order JInternalFrame(title, resizable, closable, maximizable, iconifiable).
   */
  public NetEquityFrame(TradeMainFrame parent) {
    super("Net Equity / Exposure Equation", true, true, false, true);
    new java.awt.BorderLayout();
    new DecimalFormat();
    new ChoiceFormat("0.00");
    accountField = new javax.swing.JTextField();
    refreshButton = new javax.swing.JButton();
    clientLabel = new javax.swing.JLabel();
    accountBalanceTitle = new javax.swing.JLabel();
    marginValueTitle = new javax.swing.JLabel();
    profitLossTitle = new javax.swing.JLabel();
    netEquityTitle = new javax.swing.JLabel();
    securityMarginValue = new javax.swing.JLabel();
    accountBalanceValue = new javax.swing.JLabel();
    profitLossValue = new javax.swing.JLabel();
    netEquityValue = new javax.swing.JLabel();
    nonCfsLabel = new javax.swing.JLabel();
    regularPercentLabel = new javax.swing.JLabel();
    futurePercentLabel = new javax.swing.JLabel();
    blankLabel = new javax.swing.JLabel();
    tradeLimitLabel = new javax.swing.JLabel();
    exposureLabel = new javax.swing.JLabel();
    cashRowLabel = new javax.swing.JLabel();
    regularValueLabel = new javax.swing.JLabel();
    futureValueLabel = new javax.swing.JLabel();
    cashTitleLabel = new javax.swing.JLabel();
    tradeLimitTitle = new javax.swing.JLabel();
    exposureTitle = new javax.swing.JLabel();
    tradeLimitValue = new javax.swing.JLabel();
    exposureValue = new javax.swing.JLabel();
    tradeLimitTotal = new javax.swing.JLabel();
    exposureCashValue = new javax.swing.JLabel();
    exposureRegularValue = new javax.swing.JLabel();
    exposureFutureValue = new javax.swing.JLabel();
    futureHeaderLabel = new javax.swing.JLabel();
    regularHeaderLabel = new javax.swing.JLabel();
    headerBlankLabel = new javax.swing.JLabel();
    marginFutureValue = new javax.swing.JLabel();
    netEquityFutureValue = new javax.swing.JLabel();
    profitLossFutureValue = new javax.swing.JLabel();
    marginPolicyTitle = new javax.swing.JLabel();
    marginPolicyRegularValue = new javax.swing.JLabel();
    marginPolicyFutureValue = new javax.swing.JLabel();
    securityMarketTitle = new javax.swing.JLabel();
    securityMarketValue = new javax.swing.JLabel();
    holdingSoldTitle = new javax.swing.JLabel();
    holdingSoldValue = new javax.swing.JLabel();
    availableBalanceTitle = new javax.swing.JLabel();
    availableBalanceValue = new javax.swing.JLabel();
    utilizedCashTitle = new javax.swing.JLabel();
    withdrawalTitle = new javax.swing.JLabel();
    creditLimitTitle = new javax.swing.JLabel();
    creditLimitValue = new javax.swing.JLabel();
    withdrawalValue = new javax.swing.JLabel();
    utilizedCashValue = new javax.swing.JLabel();
    profitWithheldValue = new javax.swing.JLabel();
    netWorthLabel = new javax.swing.JLabel();
    titleLabel = new javax.swing.JLabel();

    // If the resource named by Vtrade.innerFrameFile is not on the classpath, getResource returns
    // null and the ImageIcon constructor throws; this happens outside the try below, so the
    // constructor itself fails.
    setFrameIcon(new ImageIcon(NetEquityFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
    // owner must be set before anything below can call tradeapp() or fire a listener, since both
    // use it.
    this.owner = parent;
    // Applies the current look and feel to the frame and every child created so far.
    SwingUtilities.updateComponentTreeUI(this);

    java.lang.Object[][] rows = { {"Accounts/Ledger Balance", ""}, // 0
                                 {"Securities Value With H/C", ""}, // 1
                                 {"Profit/(Loss)", ""}, // 2
                                 {"Net Equity/Floating", ""}, // 3
                                 {"Margin Factor", ""}, // 4
                                 {"Exposure", ""}, // 5
                                 {"Pending Order", ""}, // 6
                                 {"Free Cash", ""}, // 7
                                 {"Trade Limit", ""},// 8
                                 {"Future Limit", ""} }; // 9

    java.lang.String[] values = { "", ""};

    // One action instance serves three input maps under the same "closePortfolio" key, so Escape
    // behaves the same wherever focus sits in the frame.
    NetEquityCloseAction
    closeKeyAction = new NetEquityCloseAction(this);
    // The no-argument getInputMap() is the WHEN_FOCUSED map, so this binding fires only while the
    // frame itself holds focus.
    getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closePortfolio");
    getActionMap().put("closePortfolio", closeKeyAction);

    // Condition 1 is JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape also fires while
    // focus is inside the field or the button.
    accountField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePortfolio");
    accountField.getActionMap().put("closePortfolio", closeKeyAction);
    refreshButton.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePortfolio");
    refreshButton.getActionMap().put("closePortfolio", closeKeyAction);
    // Needed for the close and deactivate callbacks below to reach the owner.
    addInternalFrameListener(this);

    // Any exception in the layout or the initial load lands in the catch at the end, which prints
    // it. show() is then skipped, so the constructed frame stays hidden.
    try {
        BorderFactory.createBevelBorder(0, Color.white,
                                        Color.white, new Color(124, 124, 124),
                                        new Color(178, 178, 178));
        new TitledBorder("");
        new TitledBorder("");
        new TitledBorder(new EtchedBorder(0, Color.white,
            Color.gray), "");
        accountField.setText("");
        // These bounds only take effect because the content pane layout is set to null further
        // down; a layout manager would override them.
        accountField.setBounds(new Rectangle(54, 10, 66, 19));
        // A JTextField fires its action listeners when Enter is pressed, so Enter in the field
        // goes to NetEquityAccountListener.
        accountField.addActionListener(new NetEquityAccountListener(this));
        // Disposing on close fires internalFrameClosing and then internalFrameClosed, so both
        // callbacks below run for one close.
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        // A key listener on the frame only receives keys while the frame itself has keyboard
        // focus, not while a child does.
        this.addKeyListener(new NetEquityKeyListener(this));
        // With no layout manager each child keeps its own bounds. Rows are 15 px apart starting at
        // y=39, and each label is 16 px tall, so neighbouring borders overlap by one pixel and
        // draw as a single grid line. For example, the (A) row is at y=39, so the row below it is
        // at y=54.
        getContentPane().setLayout(null);
        refreshButton.setBounds(new Rectangle(131, 10, 73, 19));
        refreshButton.setToolTipText("");
        refreshButton.setSelected(false);
        refreshButton.setText("Refresh");
        refreshButton.setOpaque(false);
        refreshButton.addActionListener(new
                                        NetEquityRefreshListener(this));
        clientLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        clientLabel.setText("CLIENT");
        clientLabel.setBounds(new Rectangle(5, 11, 43, 18));
        // Font style 1 is Font.BOLD; every section title uses bold Dialog at 11 points.
        accountBalanceTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        accountBalanceTitle.setBorder(BorderFactory.createLineBorder(Color.
            black));
        accountBalanceTitle.setOpaque(true);
        accountBalanceTitle.setText(" (A) Account Balance");
        accountBalanceTitle.setBounds(new Rectangle(7, 39, 201, 16));
        marginValueTitle.setBounds(new Rectangle(7, 174, 201, 16));
        marginValueTitle.setText(" (E) Security Margin Value");
        marginValueTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        marginValueTitle.setBorder(BorderFactory.createLineBorder(Color.
            black));
        marginValueTitle.setOpaque(true);
        profitLossTitle.setBounds(new Rectangle(7, 189, 201, 16));
        profitLossTitle.setText(" (F) Profit / Loss");
        profitLossTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        profitLossTitle.setBorder(BorderFactory.createLineBorder(Color.
            black));
        profitLossTitle.setOpaque(true);
        netEquityTitle.setBounds(new Rectangle(7, 204, 201, 16));
        netEquityTitle.setText(" Net Equity (AB+C+D+E+F+U)");
        netEquityTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        netEquityTitle.setBorder(BorderFactory.createLineBorder(Color.
            black));
        netEquityTitle.setOpaque(true);
        // A JLabel is not opaque by default, so setOpaque(true) is what lets the white background
        // paint behind the right-aligned numbers.
        securityMarginValue.setBounds(new Rectangle(207, 174, 101, 16));
        securityMarginValue.setBackground(Color.white);
        securityMarginValue.setBorder(BorderFactory.createLineBorder(Color.
            black));
        securityMarginValue.setOpaque(true);
        securityMarginValue.setHorizontalAlignment(JLabel.RIGHT);
        accountBalanceValue.setFont(new java.awt.Font("Tahoma", 0, 12));
        accountBalanceValue.setBounds(new Rectangle(207, 39, 200, 16));
        accountBalanceValue.setBackground(Color.white);
        accountBalanceValue.setBorder(BorderFactory.createLineBorder(Color.
            black));
        accountBalanceValue.setOpaque(true);
        accountBalanceValue.setHorizontalAlignment(JLabel.RIGHT);
        profitLossValue.setBounds(new Rectangle(207, 189, 101, 16));
        profitLossValue.setBackground(Color.white);
        profitLossValue.setBorder(BorderFactory.createLineBorder(Color.
            black));
        profitLossValue.setOpaque(true);
        profitLossValue.setHorizontalAlignment(JLabel.RIGHT);
        netEquityValue.setBounds(new Rectangle(207, 204, 101, 16));
        netEquityValue.setBackground(Color.white);
        netEquityValue.setBorder(BorderFactory.createLineBorder(Color.
            black));
        netEquityValue.setOpaque(true);
        netEquityValue.setHorizontalAlignment(JLabel.RIGHT);
        nonCfsLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        nonCfsLabel.setText("Non CFS @ 100%");
        nonCfsLabel.setBounds(new Rectangle(81, 159, 100, 18));
        regularPercentLabel.setBounds(new Rectangle(181, 159, 100, 18));
        regularPercentLabel.setText("Regular @ 30%");
        regularPercentLabel.setBorder(BorderFactory.createLineBorder(Color.
            black));
        futurePercentLabel.setBounds(new Rectangle(281, 158, 100, 18));
        futurePercentLabel.setText("Future @ 50%");
        futurePercentLabel.setBorder(BorderFactory.createLineBorder(Color.
            black));
        blankLabel.setBounds(new Rectangle(8, 158, 73, 18));
        blankLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        blankLabel.setText("");
        tradeLimitLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        tradeLimitLabel.setText("Trade Limit");
        tradeLimitLabel.setBounds(new Rectangle(8, 175, 73, 18));
        exposureLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        exposureLabel.setText("Exposure");
        exposureLabel.setBounds(new Rectangle(8, 192, 73, 18));
        // Header row at y=234 for the exposure and trade-limit block. Its left cell is blank, then
        // come "Cash @ 100%" and the Regular and Future cells, whose text is rewritten with
        // percentages on each accepted reply.
        cashRowLabel.setBounds(new Rectangle(107, 234, 101, 16));
        cashRowLabel.setText("Cash @ 100%");
        cashRowLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        cashRowLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        cashRowLabel.setOpaque(true);
        cashRowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        regularValueLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        regularValueLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        regularValueLabel.setOpaque(true);
        regularValueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        regularValueLabel.setText("Regular");
        regularValueLabel.setBounds(new Rectangle(207, 234, 101, 16));
        futureValueLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        futureValueLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        futureValueLabel.setOpaque(true);
        futureValueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        futureValueLabel.setText("Future");
        futureValueLabel.setBounds(new Rectangle(307, 234, 100, 16));
        cashTitleLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        cashTitleLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        cashTitleLabel.setOpaque(true);
        cashTitleLabel.setBounds(new Rectangle(7, 234, 101, 16));
        // The Exposure row is at y=249 and the Trade Limit row at y=264; each has three value
        // cells at x=107, 207 and 307.
        tradeLimitTitle.setBounds(new Rectangle(7, 264, 101, 16));
        tradeLimitTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        tradeLimitTitle.setBorder(BorderFactory.createLineBorder(Color.black));
        tradeLimitTitle.setOpaque(true);
        tradeLimitTitle.setText(" Trade Limit");
        exposureTitle.setBounds(new Rectangle(7, 249, 101, 16));
        exposureTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        exposureTitle.setBorder(BorderFactory.createLineBorder(Color.black));
        exposureTitle.setOpaque(true);
        exposureTitle.setText(" Exposure");
        // tradeLimitValue is the cash cell of the Trade Limit row at x=107.
        tradeLimitValue.setBackground(Color.white);
        tradeLimitValue.setBorder(BorderFactory.createLineBorder(Color.black));
        tradeLimitValue.setOpaque(true);
        tradeLimitValue.setHorizontalAlignment(JLabel.RIGHT);
        tradeLimitValue.setBounds(new Rectangle(107, 264, 101, 16));
        // exposureValue is placed in the Trade Limit row, y=264, under the Regular column,
        // whatever its name suggests.
        exposureValue.setBackground(Color.white);
        exposureValue.setBorder(BorderFactory.createLineBorder(Color.black));
        exposureValue.setOpaque(true);
        exposureValue.setHorizontalAlignment(SwingConstants.RIGHT);
        exposureValue.setBounds(new Rectangle(207, 264, 101, 16));
        // tradeLimitTotal is the Future cell of the Trade Limit row.
        tradeLimitTotal.setBackground(Color.white);
        tradeLimitTotal.setBorder(BorderFactory.createLineBorder(Color.black));
        tradeLimitTotal.setOpaque(true);
        tradeLimitTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        tradeLimitTotal.setBounds(new Rectangle(307, 264, 100, 16));
        // These three cells form the Exposure row at y=249: cash, regular and future.
        exposureCashValue.setBackground(Color.white);
        exposureCashValue.setBorder(BorderFactory.createLineBorder(Color.black));
        exposureCashValue.setOpaque(true);
        exposureCashValue.setHorizontalAlignment(SwingConstants.RIGHT);
        exposureCashValue.setBounds(new Rectangle(107, 249, 101, 16));
        exposureRegularValue.setBackground(Color.white);
        exposureRegularValue.setBorder(BorderFactory.createLineBorder(Color.black));
        exposureRegularValue.setOpaque(true);
        exposureRegularValue.setHorizontalAlignment(SwingConstants.RIGHT);
        exposureRegularValue.setBounds(new Rectangle(207, 249, 101, 16));
        exposureFutureValue.setBackground(Color.white);
        exposureFutureValue.setBorder(BorderFactory.createLineBorder(Color.black));
        exposureFutureValue.setOpaque(true);
        exposureFutureValue.setHorizontalAlignment(SwingConstants.RIGHT);
        exposureFutureValue.setBounds(new Rectangle(307, 249, 100, 16));
        // Column headers for the security block starting at y=159; headerBlankLabel fills the 201
        // px title column to their left.
        futureHeaderLabel.setBounds(new Rectangle(307, 159, 100, 16));
        futureHeaderLabel.setText("Future");
        futureHeaderLabel.setHorizontalAlignment(JLabel.CENTER);
        futureHeaderLabel.setOpaque(true);
        futureHeaderLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        futureHeaderLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        regularHeaderLabel.setBounds(new Rectangle(207, 159, 101, 16));
        regularHeaderLabel.setText("Regular");
        regularHeaderLabel.setHorizontalAlignment(JLabel.CENTER);
        regularHeaderLabel.setOpaque(true);
        regularHeaderLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        regularHeaderLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        headerBlankLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        headerBlankLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        headerBlankLabel.setOpaque(true);
        headerBlankLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        headerBlankLabel.setText("");
        headerBlankLabel.setBounds(new Rectangle(7, 159, 201, 16));
        // Future-column cells for the (E), (F) and Net Equity rows, beside the regular cells at
        // x=207.
        marginFutureValue.setHorizontalAlignment(SwingConstants.RIGHT);
        marginFutureValue.setOpaque(true);
        marginFutureValue.setBackground(Color.white);
        marginFutureValue.setBorder(BorderFactory.createLineBorder(Color.black));
        marginFutureValue.setBounds(new Rectangle(307, 174, 100, 16));
        netEquityFutureValue.setHorizontalAlignment(SwingConstants.RIGHT);
        netEquityFutureValue.setOpaque(true);
        netEquityFutureValue.setBackground(Color.white);
        netEquityFutureValue.setBorder(BorderFactory.createLineBorder(Color.black));
        netEquityFutureValue.setBounds(new Rectangle(307, 204, 100, 16));
        profitLossFutureValue.setHorizontalAlignment(SwingConstants.RIGHT);
        profitLossFutureValue.setOpaque(true);
        profitLossFutureValue.setBackground(Color.white);
        profitLossFutureValue.setBorder(BorderFactory.createLineBorder(Color.black));
        profitLossFutureValue.setBounds(new Rectangle(307, 189, 100, 16));
        // Margin Policy row at y=219. Its two value cells are blue, bold and centered, and they
        // show a text chosen from a numeric code in tradeapp(String[]).
        marginPolicyTitle.setOpaque(true);
        marginPolicyTitle.setBorder(BorderFactory.createLineBorder(Color.black));
        marginPolicyTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        marginPolicyTitle.setText(" Margin Policy");
        marginPolicyTitle.setBounds(new Rectangle(7, 219, 201, 16));
        marginPolicyRegularValue.setHorizontalAlignment(SwingConstants.CENTER);
        marginPolicyRegularValue.setOpaque(true);
        marginPolicyRegularValue.setBackground(Color.white);
        marginPolicyRegularValue.setFont(new java.awt.Font("Dialog", 1, 11));
        marginPolicyRegularValue.setForeground(Color.blue);
        marginPolicyRegularValue.setBorder(BorderFactory.createLineBorder(Color.black));
        marginPolicyRegularValue.setBounds(new Rectangle(207, 219, 101, 16));
        marginPolicyFutureValue.setBounds(new Rectangle(307, 219, 100, 16));
        marginPolicyFutureValue.setBackground(Color.white);
        marginPolicyFutureValue.setFont(new java.awt.Font("Dialog", 1, 11));
        marginPolicyFutureValue.setForeground(Color.blue);
        marginPolicyFutureValue.setBorder(BorderFactory.createLineBorder(Color.black));
        marginPolicyFutureValue.setOpaque(true);
        marginPolicyFutureValue.setHorizontalAlignment(SwingConstants.CENTER);
        // Security Market Value row at y=144; its value cell spans both number columns (width
        // 200).
        securityMarketTitle.setBounds(new Rectangle(7, 144, 201, 16));
        securityMarketTitle.setText(" Security Market Value");
        securityMarketTitle.setOpaque(true);
        securityMarketTitle.setBorder(BorderFactory.createLineBorder(Color.black));
        securityMarketTitle.setFont(new java.awt.Font("Dialog", 1, 11));
        securityMarketValue.setHorizontalAlignment(SwingConstants.RIGHT);
        securityMarketValue.setOpaque(true);
        securityMarketValue.setBackground(Color.white);
        securityMarketValue.setBorder(BorderFactory.createLineBorder(Color.black));
        securityMarketValue.setBounds(new Rectangle(207, 144, 200, 16));
        // With a null layout the add order is the z-order: components added earlier paint above
        // later ones where their one-pixel borders overlap.
        getContentPane().add(accountBalanceTitle, null);
        getContentPane().add(accountBalanceValue, null);
        getContentPane().add(accountField, null);
        getContentPane().add(clientLabel, null);
        getContentPane().add(refreshButton, null);
        getContentPane().add(securityMarketTitle, null);
        getContentPane().add(securityMarketValue, null);
        getContentPane().add(futureValueLabel, null);
        getContentPane().add(exposureFutureValue, null);
        getContentPane().add(exposureValue, null);
        getContentPane().add(regularValueLabel, null);
        getContentPane().add(exposureTitle, null);
        getContentPane().add(exposureCashValue, null);
        getContentPane().add(exposureRegularValue, null);
        getContentPane().add(profitLossTitle, null);
        getContentPane().add(netEquityTitle, null);
        getContentPane().add(marginValueTitle, null);
        getContentPane().add(headerBlankLabel, null);
        getContentPane().add(netEquityValue, null);
        getContentPane().add(securityMarginValue, null);
        getContentPane().add(regularHeaderLabel, null);
        getContentPane().add(profitLossValue, null);
        getContentPane().add(netEquityFutureValue, null);
        getContentPane().add(futureHeaderLabel, null);
        getContentPane().add(marginFutureValue, null);
        getContentPane().add(profitLossFutureValue, null);
        getContentPane().add(marginPolicyTitle, null);
        getContentPane().add(marginPolicyRegularValue, null);
        getContentPane().add(marginPolicyFutureValue, null);
        getContentPane().add(tradeLimitValue, null);
        getContentPane().add(tradeLimitTitle, null);
        getContentPane().add(cashTitleLabel, null);
        getContentPane().add(tradeLimitTotal, null);
        getContentPane().add(cashRowLabel, null);

      // All section titles share one background taken from MarketWatchFrame, so changing it recolours
      // the whole header set together.
      accountBalanceTitle.setBackground(MarketWatchFrame.oddRowColor);

       marginValueTitle.setBackground(MarketWatchFrame.oddRowColor);

       profitLossTitle.setBackground(MarketWatchFrame.oddRowColor);

       netEquityTitle.setBackground(MarketWatchFrame.oddRowColor);

       marginPolicyTitle.setBackground(MarketWatchFrame.oddRowColor);

       securityMarketTitle.setBackground(MarketWatchFrame.oddRowColor);

       headerBlankLabel.setBackground(MarketWatchFrame.oddRowColor);

       regularHeaderLabel.setBackground(MarketWatchFrame.oddRowColor);

       futureHeaderLabel.setBackground(MarketWatchFrame.oddRowColor);

       cashTitleLabel.setBackground(MarketWatchFrame.oddRowColor);

       exposureTitle.setBackground(MarketWatchFrame.oddRowColor);

       tradeLimitTitle.setBackground(MarketWatchFrame.oddRowColor);

       cashRowLabel.setBackground(MarketWatchFrame.oddRowColor);

       regularValueLabel.setBackground(MarketWatchFrame.oddRowColor);

       futureValueLabel.setBackground(MarketWatchFrame.oddRowColor);

       // Labels given a null background further down inherit this evenRowColor from the content
       // pane, so they blend with it rather than showing white.
       getContentPane().setBackground(MarketWatchFrame.evenRowColor);

       // This title is never updated after construction, so a local variable is enough. The bounds
       // that apply are the ones set last, placing it in the row at y=54.
       javax.swing.JLabel profitWithheldTitle = new JLabel();
      profitWithheldTitle.setText(" Future. Profit Withheld/Exposure");
      profitWithheldTitle.setOpaque(true);
      profitWithheldTitle.setFont(new java.awt.Font("Dialog", 1, 11));
      profitWithheldTitle.setBounds(new Rectangle(7, 54, 161, 16));
      profitWithheldTitle.setBorder(BorderFactory.createLineBorder(Color.black));
      // A null background makes this opaque label paint with its parent's background, the content
      // pane's evenRowColor.
      profitWithheldTitle.setBackground(null);
      profitWithheldTitle.setBounds(7, 54, 201, 16);
      this.getContentPane().add(profitWithheldTitle);
        // Value cell for the y=54 row; it is filled from the snapshot field byte__2 on each
        // accepted reply.
        profitWithheldValue.setOpaque(true);
      profitWithheldValue.setHorizontalAlignment(SwingConstants.RIGHT);
      profitWithheldValue.setBounds(new Rectangle(167, 54, 181, 16));
      profitWithheldValue.setBorder(BorderFactory.createLineBorder(Color.black));
      profitWithheldValue.setBackground(Color.WHITE);
      profitWithheldValue.setBounds(207, 54, 200, 16);
      this.getContentPane().add(profitWithheldValue);

      // (B) row at y=69; its value is the snapshot's _IVParamSpec, the same amount that is
      // subtracted to show (A).
      holdingSoldTitle.setText(" (B) Holding Sold");
      holdingSoldTitle.setOpaque(true);
      holdingSoldTitle.setFont(new java.awt.Font("Dialog", 1, 11));
      holdingSoldTitle.setBounds(new Rectangle(7, 54, 161, 16));
      holdingSoldTitle.setBorder(BorderFactory.createLineBorder(Color.black));
      holdingSoldTitle.setBackground(null);
      holdingSoldTitle.setBounds(7, 69, 201, 16);
      this.getContentPane().add(holdingSoldTitle);
      holdingSoldValue.setOpaque(true);
      holdingSoldValue.setHorizontalAlignment(SwingConstants.RIGHT);
      holdingSoldValue.setBounds(new Rectangle(167, 54, 181, 16));
      holdingSoldValue.setBorder(BorderFactory.createLineBorder(Color.black));
      holdingSoldValue.setBackground(Color.WHITE);
      holdingSoldValue.setBounds(207, 69, 200, 16);
      this.getContentPane().add(holdingSoldValue);

      // (AB) row at y=84. Unlike the other value cells its number is bold with a null background,
      // so it paints in the content pane colour rather than white.
      availableBalanceTitle.setText(" (AB) Available Balance (A+ B)");
      availableBalanceTitle.setOpaque(true);
      availableBalanceTitle.setFont(new java.awt.Font("Dialog", 1, 11));
      availableBalanceTitle.setBounds(new Rectangle(7, 54, 161, 16));
      availableBalanceTitle.setBorder(BorderFactory.createLineBorder(Color.black));
      availableBalanceTitle.setBackground(null);
      availableBalanceTitle.setBounds(7, 84, 201, 16);
      this.getContentPane().add(availableBalanceTitle);
      availableBalanceValue.setHorizontalAlignment(SwingConstants.RIGHT);
      availableBalanceValue.setOpaque(true);
      availableBalanceValue.setFont(new java.awt.Font("Dialog", 1, 11));
      availableBalanceValue.setBounds(new Rectangle(7, 54, 161, 16));
      availableBalanceValue.setBorder(BorderFactory.createLineBorder(Color.black));
      availableBalanceValue.setBackground(null);
      availableBalanceValue.setBounds(207, 84, 200, 16);
      this.getContentPane().add(availableBalanceValue);

      // Rows (C) at y=99, (D) at y=114 and (U) at y=129 follow; the titles come first, then the
      // three value cells.
      utilizedCashTitle.setText(" (U) Utilized Cash in FPR");
      utilizedCashTitle.setOpaque(true);
      utilizedCashTitle.setFont(new java.awt.Font("Dialog", 1, 11));
      utilizedCashTitle.setBounds(new Rectangle(7, 54, 161, 16));
      utilizedCashTitle.setBorder(BorderFactory.createLineBorder(Color.black));
      utilizedCashTitle.setBackground(null);
      utilizedCashTitle.setBounds(7, 129, 201, 16);
      this.getContentPane().add(utilizedCashTitle);
      withdrawalTitle.setText(" (D) Withdrawal Request");
      withdrawalTitle.setOpaque(true);
      withdrawalTitle.setFont(new java.awt.Font("Dialog", 1, 11));
      withdrawalTitle.setBounds(new Rectangle(7, 54, 161, 16));
      withdrawalTitle.setBorder(BorderFactory.createLineBorder(Color.black));
      withdrawalTitle.setBackground(null);
      withdrawalTitle.setBounds(7, 114, 201, 16);
      this.getContentPane().add(withdrawalTitle);
      creditLimitTitle.setText(" (C) Credit Limit");
      creditLimitTitle.setOpaque(true);
      creditLimitTitle.setFont(new java.awt.Font("Dialog", 1, 11));
      creditLimitTitle.setBounds(new Rectangle(7, 39, 201, 16));
      creditLimitTitle.setBorder(BorderFactory.createLineBorder(Color.black));
      creditLimitTitle.setBackground(null);
      creditLimitTitle.setBounds(7, 99, 201, 16);
      this.getContentPane().add(creditLimitTitle);
      creditLimitValue.setOpaque(true);
      creditLimitValue.setHorizontalAlignment(SwingConstants.RIGHT);
      creditLimitValue.setBounds(new Rectangle(207, 39, 200, 16));
      creditLimitValue.setBorder(BorderFactory.createLineBorder(Color.black));
      creditLimitValue.setBackground(Color.WHITE);
      creditLimitValue.setBounds(207, 99, 200, 16);
      this.getContentPane().add(creditLimitValue);
      withdrawalValue.setOpaque(true);
      withdrawalValue.setHorizontalAlignment(SwingConstants.RIGHT);
      withdrawalValue.setBounds(new Rectangle(167, 54, 181, 16));
      withdrawalValue.setBorder(BorderFactory.createLineBorder(Color.black));
      withdrawalValue.setBackground(Color.WHITE);
      withdrawalValue.setBounds(207, 114, 200, 16);
      this.getContentPane().add(withdrawalValue);
      utilizedCashValue.setOpaque(true);
      utilizedCashValue.setHorizontalAlignment(SwingConstants.RIGHT);
      utilizedCashValue.setBounds(new Rectangle(167, 54, 181, 16));
      utilizedCashValue.setBorder(BorderFactory.createLineBorder(Color.black));
      utilizedCashValue.setBackground(Color.WHITE);
      utilizedCashValue.setBounds(207, 129, 200, 16);
      this.getContentPane().add(utilizedCashValue);

      // Net worth line below the grid at y=282. A LineBorder of thickness 0 draws nothing, so the
      // text has no visible box.
      netWorthLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
      netWorthLabel.setOpaque(true);
      netWorthLabel.setHorizontalAlignment(SwingConstants.LEFT);
      netWorthLabel.setBounds(new Rectangle(107, 264, 101, 16));
      netWorthLabel.setBorder(new LineBorder(new Color(0, 0, 0), 0));
      netWorthLabel.setBackground(null);
      netWorthLabel.setBounds(7, 282, 201, 25);
      this.getContentPane().add(netWorthLabel);

      // The last setBounds puts the title at the top, y=7, to the right of the Refresh button.
      titleLabel.setOpaque(true);
      titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      titleLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
      titleLabel.setBounds(new Rectangle(107, 264, 101, 16));
      titleLabel.setBorder(new LineBorder(new Color(0, 0, 0), 0));
      titleLabel.setBackground(null);
      titleLabel.setBounds(207, 7, 201, 25);
      this.getContentPane().add(titleLabel);
      // The focus listener gets this frame; it is added last, after every child exists.
      addFocusListener(new NetEquityFocusListener(this));

      // An empty accountType makes charAt(0) throw; the catch below then skips show(). With 'C'
      // the field is fixed to TradeMainFrame.SecretKeySpec and made read-only, so the user cannot
      // switch accounts.
      if (TradeMainFrame.accountType
               .
           charAt(0) == 'C') {
        accountField.setText(TradeMainFrame.SecretKeySpec);
        accountField.setEditable(false);
        titleLabel.setText(TradeMainFrame.IvParameterSpec);
        // The load starts before show(), so the labels stay empty until tradeapp(String[]) is
        // called with a matching array.
        tradeapp();
      }
      else {
        // Otherwise the field is prefilled from the owner's selectedAccount and loaded only when selectedAccount is not
        // empty. The inner catch keeps a failed load from skipping show() below.
        accountField.setText(TradeMainFrame.selectedAccount);
        try {
           if (!TradeMainFrame.selectedAccount.equals(""))
             tradeapp();
         }
         catch(Exception e) {
         }
      }
      // show() makes the frame visible, brings it to the front and tries to select it.
      show();
    }
     catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Resolves the typed code to a client, tells the owner which one it is, then asks for fresh
   * figures for the owner's current selectedAccount.
   */
  public final void tradeapp() {
    // remove leading and trailing spaces
    java.lang.String code = accountField.getText().trim();
    ClientRecord clientRecord;

    // look the code up as a client code first, then as a client ID
    if ( (clientRecord = (ClientRecord) TradeMainFrame.clientCode.
                                 get(code)) != null) {
      owner.selectAccount(clientRecord.tradeapp);
      java.lang.String accountName = clientRecord.tradeapp;
      accountField.setText(accountName);

    }
    else {
      // The fallback clientID hit selects the account in the owner but leaves the field as typed.
      // A reply for this account is therefore accepted only when element 0 equals the typed ID
      // text.
      ClientRecord idRecord;
      if ( (idRecord = (ClientRecord) TradeMainFrame.clientID.get(code)) !=
           null) {
        owner.selectAccount(idRecord.tradeapp);
      }
    }

    // When neither map knows the code, owner.selectAccount is not called, and the request below
    // still goes out for whatever selectedAccount already held. A null selectedAccount throws here
    // and is swallowed by the empty catch.
    try {
       // With an empty selectedAccount, no request is sent and the labels keep their current values. The
       // request carries the owner's selectedAccount, not the text in the field.
       if (TradeMainFrame.selectedAccount.equals(""))
         return;
      // This local String shadows the snapshot field of the same name within the try block; it
      // only holds the request text.
      java.lang.String equation;
      // The request has the form "~EQUATION|" + selectedAccount + "$". Any exception from sending is
      // swallowed, so a failed request leaves the frame as it was.
      TradeMainFrame.AES(
          equation = "~EQUATION|" +
                     TradeMainFrame.selectedAccount + "$");
    }

    catch (Exception e) {
    }
  }

  // ------------ update the labels from the received values -----------
  public final void tradeapp(java.lang.String[] values) {
    // The array needs at least 23 entries (indexes 0 to 22). A shorter array, non-numeric text, or
    // non-integer text at index 13 or 14 throws inside the snapshot arguments. That happens before
    // any label is touched, so a bad array leaves the display unchanged.
    try {

      // The formatter follows the default locale and always prints exactly two decimals, so 1234.5
      // becomes "1,234.50" with a comma grouping separator.
      NumberFormat formatter = NumberFormat.getInstance();
      formatter.setMaximumFractionDigits(2);
      formatter.setMinimumFractionDigits(2);

      if(formatter instanceof DecimalFormat)
      {
        DecimalFormat decimalFormat = (DecimalFormat)formatter;
        // Negative amounts print in parentheses: -1234.5 becomes "(1,234.50)", since the negative
        // prefix is "(" followed by the normal positive prefix.
        decimalFormat.setNegativePrefix("(" + decimalFormat.getPositivePrefix());
        decimalFormat.setNegativeSuffix(")");
      }

      // only if the values belong to the account shown
      if (accountField.getText().trim().equals(values[0])) {
        // Each value is parsed as a Float and then widened, so it keeps only float precision:
        // "12345678.91" becomes 12345679.0. Some arguments are sums computed here, for example
        // values 6, 2, 1 and 9. With 100, -20, 500 and 5 that sum is 585. The last argument adds
        // values 1, 8, 21 and 22.
        equation     = new NetEquitySnapshot(values[0],
                                       new Float(values[1]).doubleValue(),
                                       new Float(values[2]).
                                       doubleValue(),
                                       new Float(values[8]).
                                       doubleValue(),
                                       new Float(values[9]).
                                       doubleValue(),
                                       new Float(values[10]).
                                       doubleValue(),
                                       new Float(values[6]).
                                       doubleValue(),
                                       new Float(values[7]).

                                       doubleValue(),
                                       new Float(values[6]).
                                       doubleValue()
                                       + new Float(values[2]).
                                       doubleValue()
                                       + new Float(values[1]).
                                       doubleValue()
                                       + new Float(values[9]).
                                       doubleValue(),
                                       new Float(values[7]).
                                       doubleValue()
                                       + new Float(values[2]).
                                       doubleValue()
                                       + new Float(values[1]).
                                       doubleValue()
                                       + new Float(values[10]).
                                       doubleValue(),
                                       new Float(values[15]).
                                       doubleValue(),
                                       new Float(values[3]).
                                       doubleValue(),
                                       new Float(values[11]).
                                       doubleValue(),
                                       new Float(values[16]).
                                       doubleValue(),
                                       new Float(values[4]).
                                       doubleValue(),
                                       new Float(values[12]).
                                       doubleValue(),
                                       new Float(values[17]).
                                       doubleValue(),
                                       new Float(values[5]).
                                       doubleValue(),
                                       new Integer(values[13]),
                                       new Integer(values[14]),
                                       new Float(values[18]).
                                       doubleValue(),
                                       new Float(values[19]).
                                       doubleValue(),
                                       new Float(values[20]).
                                       doubleValue(),
                                       new Float(values[21]).
                                       doubleValue(),
                                       new Float(values[2]).
                                       doubleValue(),
                                       new Float(values[1]).
                                       doubleValue()
                                       + new Float(values[8]).
                                       doubleValue()
                                       + new Float(values[21]).
                                       doubleValue()
                                       + new Float(values[22]).
                                       doubleValue());

        // The field is rewritten from the snapshot, so the next reply is compared with the
        // snapshot's tradeapp rather than the typed code.
        accountField.setText(equation.tradeapp);
        // Row (A) shows AES minus _IVParamSpec, while row (B) shows _IVParamSpec alone. For
        // example, AES 1000 and _IVParamSpec 200 display as "800.00" and "200.00".
        accountBalanceValue.setText(formatter.format(equation.
            AES - equation._IVParamSpec));
        securityMarketValue.setText(formatter.format(equation.
            a));
        securityMarginValue.setText(formatter.format(equation.
            java));
        marginFutureValue.setText(formatter.format(equation.
            lang));
        profitLossValue.setText(formatter.format(equation.
            String));
        profitLossFutureValue.setText(formatter.format(equation.
            TRANSFORMATION));
        netEquityValue.setText(formatter.format(equation.
            regularNetEquity));
        netEquityFutureValue.setText(formatter.format(equation.
            ALGORITHM));
        
        tradeLimitValue.setText(formatter.format(equation.
            cashTradingLimit));
        exposureCashValue.setText(formatter.format(equation.
            javax));
        // The percentages are concatenated as they are, without the two-decimal formatter, so
        // their printed form depends on the field's type.
        regularValueLabel.setText("Regular @" + equation.
                                  crypto + "% ");
        exposureValue.setText(formatter.format(equation.
            Cipher));
        exposureRegularValue.setText(formatter.format(equation.
            _cipher));
        futureValueLabel.setText("Future @" + equation.
                                 futureMarginPercent + "% ");
        tradeLimitTotal.setText(formatter.format(equation.
            spec));
        exposureFutureValue.setText(formatter.format(equation.
            SecretKeySpec));
        withdrawalValue.setText(formatter.format(equation.
            IvParameterSpec));
        holdingSoldValue.setText(formatter.format(equation.
            _IVParamSpec));
        utilizedCashValue.setText(formatter.format(equation.
            fprUtilizedCash));
        profitWithheldValue.setText(formatter.format(equation.byte__2));
        creditLimitValue.setText(formatter.format(equation.keyBytes));
        // (AB) is computed from the raw AES field rather than the (A) figure shown. For example,
        // AES 1000, fprUtilizedCash 150 and IvParameterSpec 50 give "800.00".
        availableBalanceValue.setText(formatter.format(equation.AES - equation.fprUtilizedCash - equation.IvParameterSpec));
        netWorthLabel.setText("Net Worth : " + formatter.format(equation.netWorthAmount));

        // margin policy

        if(equation._password == 1)
        {
          marginPolicyRegularValue.setText("CASH OR SEC.");
        }
        else if(equation._password == 2)
        {
          marginPolicyRegularValue.setText("CASH AND SEC.");
        }
        else if(equation._password == 3)
        {
          marginPolicyRegularValue.setText("CASH ONLY");
        }

        // The future policy is decoded the same way from its own code, independently of the
        // regular one.
        if(equation.futureMarginPolicy == 1)
        {
          marginPolicyFutureValue.setText("CASH OR SEC.");
        } else if(equation.futureMarginPolicy == 2)
        {
          marginPolicyFutureValue.setText("CASH AND SEC.");
        }
        else if(equation.futureMarginPolicy == 3)
        {
          marginPolicyFutureValue.setText("CASH ONLY");
        }
      }
    }
    catch (Exception e) {
    }
  }

  // +++++++++++++++++++ INTERNAL_FRAME LISTENERS ++++++++++++++++
  public void internalFrameClosing(InternalFrameEvent internalFrameEvent) {
    owner.lang();
  }

  /**
   * Also runs after the dispose triggered by the default close operation.
   */
  public void internalFrameClosed(InternalFrameEvent internalFrameEvent) {
    owner.lang();
  }

  public void internalFrameOpened(InternalFrameEvent internalFrameEvent) {
  }

  public void internalFrameIconified(InternalFrameEvent internalFrameEvent) {
  }

  public void internalFrameDeiconified(InternalFrameEvent internalFrameEvent) {
  }

  public void internalFrameActivated(InternalFrameEvent internalFrameEvent) {
  }

  /**
   * Runs each time another frame takes the selection. It passes this frame's protected title
   * field, which is the constructor's title unless setTitle changed it.
   */
  public void internalFrameDeactivated(InternalFrameEvent internalFrameEvent) {
    owner.tradeapp(title);
  }

  // checks the entered code, shows the client's name and requests the data
  final void confirmAccount() {
    // Blank input is tested after trimming; equalsIgnoreCase("") matches only the empty string.
    java.lang.String code;
    ClientRecord clientRecord;
    if ( (code = accountField.getText().trim()).equalsIgnoreCase("")) {
      // The icon is read from "Alert.gif" relative to the working directory, not from the
      // classpath like the frame icon.
      JOptionPane.showMessageDialog(this, "Please enter Account Code ",
                                    "Empty Account Code Field",
                                    JOptionPane.ERROR_MESSAGE,
                                    new ImageIcon("Alert.gif"));
      // Focus goes back to the field so the user can retype straight away.
      accountField.grabFocus();
      return;
    }

    // accept a known client code or client ID, or any code when the flag is 'N'
    if ( (TradeMainFrame.clientCode.get(code))
        == null &&
        (TradeMainFrame.clientID.get(code))
        == null &&
        TradeMainFrame.accountType.charAt(0)
        != 'N') {
      // The error is shown only when both maps miss and the type does not start with 'N'; the
      // field keeps the bad text.
      JOptionPane.showMessageDialog(this, "Invalid Kats Code or Account Code ",
                                    "Invalid Code ",
                                    JOptionPane.ERROR_MESSAGE,
                                    new ImageIcon("Alert.gif"));

      accountField.grabFocus();
      return;
    }

    // The name put in the title comes from the map entry for the typed code, a Kats code
    // first as in tradeapp().
    if ((clientRecord = (ClientRecord) TradeMainFrame.clientCode.get(code)) == null)
      clientRecord = (ClientRecord) TradeMainFrame.clientID.get(code);
    // The title only changes when a record is found, so an unknown code accepted through the 'N'
    // rule leaves the previous client's name showing.
    if (clientRecord != null)
      titleLabel.setText(clientRecord.a);
    // tradeapp() repeats the map lookups, then updates the owner's selection and the field before
    // sending the request.
    tradeapp();
  }

}
