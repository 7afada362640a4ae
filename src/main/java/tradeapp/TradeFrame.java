package tradeapp;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.WindowListener;
import java.text.NumberFormat;
import java.util.Hashtable;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Main application window. The constructor builds the menus, the toolbar (hosted inside the menu
 * bar), a two-column status strip on the north edge and the centre panel. It then sets the shared
 * window bounds and runs the static setup calls.
 */
public class TradeFrame extends JFrame implements WindowListener {
	private javax.swing.JPanel contentPane;
	private JMenuBar menuBar = new JMenuBar();
	private JMenu fileMenu = new JMenu("File");
	javax.swing.JMenuItem exitItem = new javax.swing.JMenuItem("Exit");
	private JMenu helpMenu = new JMenu("Help");
	/**
	 * This reads Vtrade.AESINTERFACE, not this class's own static of the same name, and it does so
	 * when the field is initialised, before the constructor body runs.
	 */
	private javax.swing.JMenuItem helpItem = new javax.swing.JMenuItem(Vtrade.AESINTERFACE + " Help");
	JToolBar toolBar = new JToolBar();
	private javax.swing.JButton buyButton = new javax.swing.JButton();
	private java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();
	javax.swing.JMenuItem loginItem = new javax.swing.JMenuItem("Login");
	private javax.swing.JButton sellButton = new javax.swing.JButton();
	private javax.swing.JButton netEquityButton = new javax.swing.JButton();
	javax.swing.JMenuItem logoutItem = new javax.swing.JMenuItem("Logout");
	private JMenu tradingMenu = new JMenu("Trading");
	private javax.swing.JMenuItem buyOrderItem = new javax.swing.JMenuItem("Buy Order");
	private javax.swing.JMenuItem sellOrderItem = new javax.swing.JMenuItem("Sell Order");
	private javax.swing.JMenuItem outstandingOrdersItem = new javax.swing.JMenuItem("Outstanding Orders");
	private javax.swing.JMenuItem dailyTradeLogItem = new javax.swing.JMenuItem("Daily Trade Log");
	private javax.swing.JButton portfolioButton = new javax.swing.JButton();
	private javax.swing.JButton outstandingButton = new javax.swing.JButton();
	private javax.swing.JButton executedButton = new javax.swing.JButton();
	private JMenu tradeMenu = new JMenu("Trade");
	private javax.swing.JMenuItem netEquityItem = new javax.swing.JMenuItem("Net Equity / Exposure Equation");
	private javax.swing.JMenuItem portfolioItem = new javax.swing.JMenuItem("Portfolio");
	private JMenu statementMenu = new JMenu("Statement");
	private javax.swing.JMenuItem accountStatementItem = new javax.swing.JMenuItem("Account Statement");
	JMenu servicesMenu = new JMenu("Services");
	private javax.swing.JMenuItem markDeliveryItem = new javax.swing.JMenuItem("Mark Delivery");
	javax.swing.JButton toolbarButton = new javax.swing.JButton();

	/**
	 * These rectangles are static, so every instance shares them. They stay null until a
	 * constructor reaches the assignments near the end of its try block, and each new frame
	 * overwrites them.
	 */
	private static java.awt.Rectangle mainBounds;
	private static java.awt.Rectangle cancelBounds;
	private static java.awt.Rectangle chartBounds;
	private static java.awt.Rectangle editorBounds;
	private static java.awt.Rectangle clientBounds;
	private static java.awt.Rectangle tableBounds;
	private static java.awt.Rectangle compareBounds;
	private static java.awt.Rectangle objectBounds;
	static java.awt.Rectangle cryptoBounds;
	private static java.awt.Rectangle clockBounds;
	static java.awt.Rectangle cipherBounds;
	private static java.awt.Rectangle keyBounds;

	static boolean vectorBytes = false;

	static java.lang.String clinit = "";
	static java.lang.String init = "";
	static java.lang.String encrypt = "";
	static java.lang.String AESINTERFACE = "";
	static java.lang.String b = "";
	static java.lang.String _cipherEncrypt;
	public static boolean _cipherDecrypt = true;
	static java.lang.String AgentClientData = "";

	/**
	 * Hashtable throws NullPointerException on a null key or value, so every entry put here must
	 * be non-null.
	 */
	static Hashtable clientCode = new Hashtable<>();

	JComboBox indiceComboBox;

	static boolean awt = false;
	/**
	 * NumberFormat instances are not synchronized, so these two should only be used from the
	 * thread that owns this frame.
	 */
	private NumberFormat percentFormat = NumberFormat.getInstance();
	private NumberFormat wholeFormat = NumberFormat.getInstance();

	javax.swing.JMenuItem accountsListItem = new javax.swing.JMenuItem("Accounts List");

	private javax.swing.JMenuItem marketWatchItem = new javax.swing.JMenuItem("Market Watch");
	private javax.swing.JMenuItem intraDayGraphItem = new javax.swing.JMenuItem("Graph - IntraDay");
	private javax.swing.JMenuItem exchangeStatsItem = new javax.swing.JMenuItem("Exchange Statistics");
	private javax.swing.JMenuItem messageWindowItem = new javax.swing.JMenuItem("Message Window");
	private javax.swing.JMenuItem changeOrderItem = new javax.swing.JMenuItem("Change Order");
	private javax.swing.JMenuItem cancelOrderItem = new javax.swing.JMenuItem("Cancel Order");
	private javax.swing.JMenuItem top25Item = new javax.swing.JMenuItem("Top25");
	private javax.swing.JMenuItem tradeMarginItem = new javax.swing.JMenuItem("Trade & Margin Equation");
	private javax.swing.JMenuItem userInfoItem = new javax.swing.JMenuItem("User Information");
	javax.swing.JLabel backgroundLabel = new javax.swing.JLabel();
	private javax.swing.JMenuItem aboutItem = new javax.swing.JMenuItem("About");
	private javax.swing.JMenuItem marketScreenSetupItem = new javax.swing.JMenuItem("Market Screen Setup");
	javax.swing.JMenuItem changePasswordItem = new javax.swing.JMenuItem("Change Password");
	javax.swing.JMenuItem changePinItem = new javax.swing.JMenuItem("Change Pin");

	public TradeFrame() {
		// This runs outside the try block below, so a failure here propagates out of the
		// constructor instead of being printed.
		setIconImage(Toolkit.getDefaultToolkit()
				.getImage(TradeFrame.class
						.getResource("/tradeapp/" + Vtrade.init)));
		// With window events enabled, processWindowEvent is called even without listeners.
		// Combined with DO_NOTHING_ON_CLOSE below, closing depends entirely on the listeners
		// registered here.
		enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
		try {
			// For example, 12.3456 formats as "12.35" here. The whole-number format below turns
			// 1234.6 into "1,235" in an English locale.
			percentFormat.setMaximumFractionDigits(2);
			wholeFormat.setMaximumFractionDigits(0);

			// JFrame's default content pane is a JPanel, so this cast only fails if a different
			// content pane was installed first.
			this.contentPane = (javax.swing.JPanel) this.getContentPane();
			this.contentPane.setLayout(this.borderLayout);
			// The close box does not hide or dispose the frame by itself. Any close handling has
			// to come from the window listener added below.
			this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
			this.setSize(new java.awt.Dimension(881, 673));
			this.setTitle(Vtrade.AESINTERFACE + "\u2122 Ver "
					+ Vtrade.tradeapp_3
					+ " - Powered by Acme Trading Systems");
			this.addWindowListener(new FrameCashWithdrawalRequest$3(this));
			this.fileMenu.setVerifyInputWhenFocusTarget(true);
			this.fileMenu.setActionCommand("File");
			this.fileMenu.setIcon(new ImageIcon(TradeFrame.class
					.getResource("/tradeapp/File24.png")));
			this.fileMenu.setText("File");
			this.exitItem.setIcon(new ImageIcon(TradeFrame.class
					.getResource("/tradeapp/exit.png")));
			this.exitItem.setActionCommand("Exit");
			this.exitItem.setText("Exit");
			this.exitItem.addActionListener(new updateListClients(this));
			this.helpMenu.setIcon(new ImageIcon(TradeFrame.class
					.getResource("help24.png")));
			this.helpMenu.setText("Help");
			this.helpItem
					.setAccelerator(javax.swing.KeyStroke.getKeyStroke(112, 0,
							false));
			this.helpItem.addActionListener(new P(this));
			this.a.setIcon(new ImageIcon(TradeFrame.class
					.getResource("Login16.png")));
			this.a.addActionListener(new jButtonSend(this));
			this.a.setToolTipText("Log In");
			this.a.setVisible(false);
			this.java_2.addActionListener(new JTextArea(this));
			this.java_2.setToolTipText("Log Out");
			this.java_2.setVisible(false);
			this.loginItem.setText("Login");
			this.loginItem.addActionListener(new btnClientID_actionPerformed(this));
			this.logoutItem.setText("Logout");
			this.logoutItem.addActionListener(new FrameAccountsList_activate_mouseAdapter(this));
			this.logoutItem.setVisible(false);
			this.tradingMenu.setIcon(new ImageIcon(TradeFrame.class
					.getResource("/tradeapp/monitor.png")));
			this.tradingMenu.setText("Monitor");
			this.buyOrderItem.setActionCommand("Buy Order");
			this.buyOrderItem
					.setAccelerator(javax.swing.KeyStroke.getKeyStroke(115, 0,
							false));
			this.buyOrderItem.addActionListener(new txtPinNumber(this));
			this.sellOrderItem.setText("Sell Order");
			this.sellOrderItem
					.setAccelerator(javax.swing.KeyStroke.getKeyStroke(116, 0,
							false));
			this.sellOrderItem
					.addActionListener(new FrameCashWithdrawalRequest$2(this));
			this.outstandingOrdersItem.setText("Outstanding Orders");
			this.outstandingOrdersItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(117, 0, false));
			this.outstandingOrdersItem
					.addActionListener(new Z(this));
			this.dailyTradeLogItem.setText("Daily Trade Log");
			// This uses the same key code as Outstanding Orders (F6), but with Ctrl and on
			// release. The two only differ by the modifier and by press versus release.
			this.dailyTradeLogItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(117, java.awt.event.InputEvent.CTRL_MASK,
							true));
			this.dailyTradeLogItem
					.addActionListener(new jButtonCancel(this));
			this.portfolioButton
					.setBackground(new java.awt.Color(185, 122, 87));
			this.portfolioButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.portfolioButton.setText(" P ");
			this.portfolioButton
					.addActionListener(new IIlIIlIllIIllIIllIIIlIIIlllIIIlIIlllIIIlIIllIIlIIlIIllIIIllIlllIIIlllIIlIlIIIllIIlllIIlIlllIIllIIlIIllIIlIllIllIIlIIllIIllIIllIIlllIIlIIllIlIIllIlIIllIlllIllIlllIIIlIIllIIlllIlIllIIlIllIIlIIllIIIllIllIIlIIIlIllIllIlllIll(this));
			this.portfolioButton.setToolTipText("Portfolio");
			this.tradeMenu.setIcon(new ImageIcon(TradeFrame.class
					.getResource("Status24.png")));
			this.tradeMenu.setText("Trading");
			this.netEquityItem.setText("Net Equity / Exposure Equation");
			this.netEquityItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(120, 0, false));
			this.netEquityItem
					.addActionListener(new Y(this));
			this.portfolioItem.setText("Portfolio");
			this.portfolioItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(114, 0, false));
			this.portfolioItem
					.addActionListener(new FrameCashWithdrawalRequest(this));
			this.statementMenu.setIcon(new ImageIcon(TradeFrame.class
					.getResource("Status24.png")));
			this.statementMenu.setText("Statement");
			this.statementMenu.setVisible(false);
			this.accountStatementItem.setText("Account Statement");
			this.accountStatementItem
					.addActionListener(new X(this));
			this.servicesMenu.setIcon(new ImageIcon(TradeFrame.class
					.getResource("Services.png")));
			this.servicesMenu.setText("Services");
			this.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll
					.setText("Search Symbol");
			this.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll
					.addActionListener(new FrameAccountsList_txtClientID_keyAdapter(this));
			// '0' maps to VK_0. paintIcon is given the same mnemonic further down, so two toolbar
			// buttons share one mnemonic key.
			this.BrowserControl.setMnemonic('0');
			this.BrowserControl
					.addActionListener(new IlIllIIlllIIlllIIlllIIIllIIIllIIlllIlIIllIllIIIllIlIIlllIlIIlIIllIllIlIIlIllIIIllIIllIIIllIllIlIIIlllIIIlIIlllIIlIIIlllIIIllIIIllIIlllIIllIIlIIIllIIllIIlllIIllIlIllIIllIIllIllIIIllIIllIIlIIIlIIlllIIIlIIlllIIlIIIllIlIlllIlIllIIlIIIll(this));
			this.BrowserControl.setToolTipText("Market Screen Setup");
			this.markDeliveryItem.setText("Mark Delivery");
			this.markDeliveryItem
					.addActionListener(new jRadioButtonAll(this));
			this.toolbarButton.setBorderPainted(false);
			this.contentPane.setBackground(new java.awt.Color(212, 208, 255));
			this.accountsListItem.setText("Accounts List");
			// Modifier 2 is InputEvent.CTRL_MASK, so this is Ctrl+D. The same modifier gives
			// Ctrl+S, Ctrl+M, Ctrl+T, Ctrl+I, Ctrl+F and Ctrl+P below.
			this.accountsListItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(68, 2, false));
			this.accountsListItem
					.addActionListener(new IlllIllIIllIllIIIlllIllIIIlllIIlIIllIIlIllIIlllIIllIIIlIlIlllIIlIlIllIIIllIlllIlllIllIIIllIIIlIIIlIIIlIIIlIIllIllIIIllIllIlIIIlllIIllIIllIIllIIlllIIIlIIIlIIIlIllIIIlllIIlllIlllIIlIIIlIIlllIlIIllIIllIIIllIIlllIlIIIlIllIIlllIIIlllIIllIIIll(this));
			this.marketWatchItem.setEnabled(true);
			// F12. Cancel Order below uses F11 on release.
			this.marketWatchItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(123, 0,
					false));
			this.marketWatchItem.addActionListener(new placedRequestConfirmation$6ca77b9e(this));
			this.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll
					.setBackground(UIManager.getColor("Button.highlight"));
			this.intraDayGraphItem.setText("Graph - IntraDay");
			this.intraDayGraphItem
					.addActionListener(new W(this));
			this.exchangeStatsItem.setText("Exchange Statistics");
			this.exchangeStatsItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(83, 2, false));
			this.exchangeStatsItem
					.addActionListener(new jButtonSubmit(this));
			this.messageWindowItem.setText("Message Window");
			this.messageWindowItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(77, 2, false));
			this.messageWindowItem
					.addActionListener(new FrameCashWithdrawalRequest$1(this));
			boolean java_2 = Vtrade.java_2;
			this.changeOrderItem.setText("Change Order");
			this.changeOrderItem.setEnabled(false);
			this.cancelOrderItem.setText("Cancel Order");
			this.cancelOrderItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(122, 0, true));
			this.cancelOrderItem
					.addActionListener(new jScrollPane2(this));
			this.add.addActionListener(new jRadioButtonSelected(this));
			this.add.addActionListener(new jRadioButtonSelected(this));
			this.add.setToolTipText("Top25");
			this.add.setVisible(false);
			this.top25Item.setText("Top25");
			this.top25Item.addActionListener(new JPasswordField(this));
			this.tradeMarginItem.setText("Trade & Margin Equation");
			this.tradeMarginItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(84, 2, false));
			this.tradeMarginItem
					.addActionListener(new txtAmount(this));
			this.userInfoItem.setText("User Information");
			this.userInfoItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(73, 2, false));
			this.userInfoItem.addActionListener(new FrameAccountsList_txtClientID_actionAdapter(this));
			this.backgroundLabel.setFont(new java.awt.Font("Dialog", 0, 100));
			this.backgroundLabel
					.setIcon(new ImageIcon(
							TradeFrame.class
									.getResource("/tradeapp/" + Vtrade.clinit)));
			// This must come after setSize above, because getWidth() is 0 before it. With the
			// 881x673 size the label starts at x = (881 - 700) / 2 = 90 and is 881 wide and 673
			// high. These bounds are computed once and are not updated on resize. They only hold
			// if the parent has no layout manager.
			this.backgroundLabel.setBounds(new java.awt.Rectangle(
					(this.getWidth() - 700) / 2, 0, this.getWidth(), this
							.getHeight()));
			this.aboutItem.setText("About");
			// F2. Market By Price below uses Ctrl+F2, and Market By Order uses Ctrl+F1.
			this.aboutItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
					113, 0, false));
			this.aboutItem.addActionListener(new FrameAccountsList_btnClientID_actionAdapter(this));
			this.marketScreenSetupItem.setText("Market Screen Setup");
			this.marketScreenSetupItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(70, 2, false));
			this.marketScreenSetupItem
					.addActionListener(new V(this));
			this.changePasswordItem.setIcon(new ImageIcon(TradeFrame.class
					.getResource("/tradeapp/chpwd.png")));
			this.changePasswordItem.setText("Change Password");
			this.changePasswordItem.addActionListener(new Q(this));
			this.changePinItem.setIcon(new ImageIcon(TradeFrame.class
					.getResource("/tradeapp/lock.png")));
			this.changePinItem.setText("Change Pin");
			this.changePinItem.addActionListener(new FrameAccountsList_btnClientID_keyAdapter(this));
			this.Dimension.setText("Market By Order");
			this.Dimension.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
					112, 2, false));
			this.Dimension.addActionListener(new U(this));
			this.getSize.setText("Market By Price");
			this.getSize.setAccelerator(javax.swing.KeyStroke.getKeyStroke(113,
					2, false));
			this.getSize.addActionListener(new FrameAccountsList_this_keyAdapter(this));

			this.JTable.setText("PointsAndFigures");
			this.JTable.setAccelerator(javax.swing.KeyStroke.getKeyStroke(80,
					2, false));
			this.JTable.addActionListener(new R(this));
			this.CompaniesInformation.setText("Graph - History");
			this.CompaniesInformation
					.addActionListener(new FrameAccountsList_deactivate_mouseAdapter(this));
			this.m.setText("Points & Figures");
			this.m
					.addActionListener(new FrameAccountsList_jButtonSend_actionAdapter(this));
			this.companySymbol.setToolTipText("Save Settings");
			this.companySymbol.setIcon(new ImageIcon(TradeFrame.class
					.getResource("save.gif")));
			this.companySymbol.addActionListener(new jTextAreaMessage(this));
			this.companyName.setText("Price History");
			this.companyName.addActionListener(new S(this));
			this.direction
					.setForeground(SystemColor.activeCaption);
			this.direction
					.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			this.isCotSymbol.setText("Cash Withdrawal");
			this.isCotSymbol
					.addActionListener(new jTextFieldCashRequested(this));
			this.paintIcon.setToolTipText("Taurus Analytics");
			this.paintIcon.setMnemonic('0');
			this.paintIcon
					.addActionListener(new IIlllIIIllIIllIIllIlIIIlIIIllIIIlIIlllIIIlIlllIIlIIllIlIlIlIlIIIlllIIIlllIIIlllIIIlllIIlIllIIllIlllIllIIlllIlllIlllIIlIIlIIIllIllIIIlllIIllIIlIlllIIllIIIllIIlIIllIIIlIllIIIllIIllIIIlIIllIIlllIIlllIIIllIllIIIllIIllIIllIlIllIllIIIlIIllIIl(this));
			this.paintIcon.setText("Taurus Analytics");
			this.paintIcon.setVisible(true);
			this.Component.setText("Save Messages");
			this.Component
					.addActionListener(new borderLayout5(this));
			this.Component.setVisible(false);
			this.lotSize.setText("Short Sell");
			// F8. The item n below uses F7.
			this.lotSize.setAccelerator(javax.swing.KeyStroke.getKeyStroke(119,
					0, false));
			this.lotSize.addActionListener(new T(this));
			this.Graphics.setText("Show Locks");
			this.Graphics
					.addActionListener(new IllIllIIIlIllIllIIllIIIlllIlIllIIlIIlIlIIllIllIIIlllIllIllIIIllIlIlIIIlIIIllIIllIIlIllIIlIIlllIIlIIlllIllIIIllIIllIIIlIllIlllIIllIIIllIlIlIIIlIlIIllIIllIIlllIIIlIIllIllIllIIIlllIIlllIllIIlIIlIIlIIllIIllIIlIIIlllIIlIIlll(this));
			this.Graphics.setVisible(false);
			this.sector.setFont(new java.awt.Font("Dialog", 1, 12));
			this.sector
					.setForeground(UIManager
							.getColor("InternalFrame.activeTitleBackground"));
			this.CompanySymbolComparator.setText("Tile Windows");
			this.CompanySymbolComparator
					.addActionListener(new FrameAccountsList_jTableClientsList_mouseAdapter(this));
			this.n.setAccelerator(javax.swing.KeyStroke.getKeyStroke(118, 0,
					false));
			this.n.addActionListener(new lblAvailableBalance(this));
			this.ConnectionChecker.addActionListener(new lblWithdrawalRequest_1(this));
			this.o.setEnabled(false);
			// This is Ctrl+F5 on release. The item starts disabled, as does ConnectionChecker with
			// Ctrl+F4.
			this.o.setAccelerator(javax.swing.KeyStroke.getKeyStroke(116,
					java.awt.event.InputEvent.CTRL_MASK, true));
			this.o.addActionListener(new addRow(this));
			this.ConnectionChecker.setEnabled(false);
			this.ConnectionChecker.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(115, java.awt.event.InputEvent.CTRL_MASK,
							true));
			this.io.setText("Download Vtrade");
			this.io.addActionListener(new aa(this));
			this.buyButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.buyButton.setBackground(new java.awt.Color(173, 216, 230));
			this.buyButton.setText(" B ");
			this.buyButton.addActionListener(new IIllIIIlllIIIllIIIllIIlIIllIIllIIIlllIIlIIIllIIllIIIlIIIlllIIlllIIlllIIllIIlIlllIlllIlIlIlllIllIIIllIIIllIlIlIllIlIllIIlllIllIlIIlIIIlIlIIllIlllIIlIllIIIlIlllIIllIllIIlIIlllIIlllIIIllIIllIlllIIlIlIIIllIIllIIIlIIIllIIllIIllIIIlllIIll(this));
			this.buyButton.setToolTipText("Buy Order");
			// Components appear left to right in the order they are added, and the separators are
			// placed between groups.
			this.toolBar.add(this.buyButton);
			this.sellButton.setBackground(new java.awt.Color(255, 192, 203));
			this.sellButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.sellButton.setText(" S ");
			this.sellButton.setToolTipText("Sell Order");
			this.sellButton.addActionListener(new JRadioButton(this));
			this.toolBar.addSeparator();
			this.toolBar.add(this.sellButton, null);
			this.toolBar.add(this.a);
			this.toolBar.add(this.java_2);
			this.toolBar.addSeparator();
			this.executedButton
					.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.executedButton.setBackground(new java.awt.Color(201, 77, 230));
			this.executedButton.setText(" E ");
			this.executedButton.addActionListener(new borderLayout4(this));
			this.executedButton.setToolTipText("Executed Orders");
			this.toolBar.add(this.executedButton, null);
			this.toolBar.addSeparator();
			this.outstandingButton
					.setForeground(java.awt.Color.white);
			this.outstandingButton
					.setBackground(new java.awt.Color(64, 64, 64));
			this.outstandingButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.outstandingButton.setText(" O ");
			this.outstandingButton
					.addActionListener(new jPanel4(this));
			this.outstandingButton.setToolTipText("Outstanding Orders");
			this.toolBar.add(this.outstandingButton, null);
			this.toolBar.addSeparator();
			this.toolBar.add(this.portfolioButton, null);
			this.toolBar.addSeparator();
			this.netEquityButton.setBackground(new java.awt.Color(34, 177, 76));
			this.netEquityButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.netEquityButton.setText(" N ");
			this.netEquityButton
					.setToolTipText("Net Equity / Exposure Equation");
			this.netEquityButton
					.addActionListener(new IIlIllIlIIllIllIIlIIIllIIlIIllIIlIllIlIllIllIIlIIlIlllIllIllIlllIIIlIIlIIIlIIlllIIlllIIlIIlIIIllIIlllIllIIIlIllIIlllIlIIlllIIlllIllIIlIIlIllIlllIllIllIIlIllIIIlIIlllIIllIIllIllIIlllIlIIlIllIIllIlIIllIIllIIIlllIll(this));
			this.toolBar.add(this.netEquityButton, null);
			this.toolBar.addSeparator();
			this.toolBar.add(this.add, null);
			this.toolBar.add(this.BrowserControl, null);
			this.toolBar.add(this.paintIcon, null);
			this.toolBar.add(this.companySymbol, null);
			this.toolBar.add(this.sector);
			this.toolBar.addSeparator();
			this.toolBar.add(this.toolbarButton);
			this.fileMenu.add(this.loginItem);
			this.fileMenu.add(this.logoutItem);
			this.fileMenu.add(this.changePasswordItem);
			this.fileMenu.add(this.changePinItem);
			this.fileMenu.add(this.Component);
			this.fileMenu.add(this.Graphics);
			this.fileMenu.add(this.exitItem);
			this.helpMenu.add(this.helpItem);
			this.helpMenu.add(this.aboutItem);
			this.helpMenu.add(this.io);
			this.menuBar.add(this.fileMenu);
			this.menuBar.add(this.tradingMenu);
			this.menuBar.add(this.tradeMenu);
			this.menuBar.add(this.statementMenu);
			this.menuBar.add(this.servicesMenu);
			this.menuBar.add(this.helpMenu);
			this.setJMenuBar(this.menuBar);
			// This blank label pads the menu row between the Help menu and the toolbar added after
			// it.
			this.menuBar.add(new javax.swing.JLabel("                   "));
			// The toolbar lives inside the menu bar rather than in the content pane, and it starts
			// hidden.
			this.toolBar.setVisible(false);
			this.menuBar.add(this.toolBar);
			this.tradingMenu.add(this.marketWatchItem);
			this.tradingMenu.add(this.messageWindowItem);
			this.tradingMenu.add(this.exchangeStatsItem);
			this.tradingMenu.add(this.Dimension);
			this.tradingMenu.add(this.getSize);
			this.tradingMenu.addSeparator();
			this.tradingMenu.add(this.netEquityItem);
			this.tradingMenu.add(this.portfolioItem);
			this.tradingMenu.add(this.outstandingOrdersItem);
			this.tradingMenu.add(this.dailyTradeLogItem);
			this.tradingMenu.add(this.isCotSymbol);
			this.tradeMenu.add(this.buyOrderItem);
			this.tradeMenu.add(this.sellOrderItem);
			this.tradeMenu.add(this.lotSize);
			this.tradeMenu.add(this.n);
			this.tradeMenu.add(this.ConnectionChecker);
			this.tradeMenu.add(this.o);
			this.tradeMenu.add(this.changeOrderItem);
			this.tradeMenu.add(this.cancelOrderItem);
			this.tradeMenu.add(this.accountsListItem);
			this.tradeMenu.add(this.accountStatementItem);
			this.servicesMenu.add(this.top25Item);
			this.servicesMenu
					.add(this.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll);
			this.servicesMenu.add(this.intraDayGraphItem);

			this.servicesMenu.add(this.CompaniesInformation);
			this.servicesMenu.add(this.m);
			this.servicesMenu.add(this.companyName);
			this.servicesMenu.add(this.userInfoItem);
			this.servicesMenu.addSeparator();
			this.servicesMenu.add(this.marketScreenSetupItem);
			this.servicesMenu.add(this.CompanySymbolComparator);
			this.setJMenuBar(this.menuBar);

			// The north strip is split into two equal columns. The left column is a left-aligned
			// flow and the right column a right-aligned flow.
			this.DataOutputStream.setLayout(new GridLayout(1, 2));
			this.getContentPane().add(this.DataOutputStream, "North");
			// This cast requires the panel's layout manager to be a FlowLayout. A
			// ClassCastException here would end setup through the catch below.
			FlowLayout fl1 = (FlowLayout)this.dataOutputStream.getLayout();
		     fl1.setAlignment(FlowLayout.LEFT);
			this.DataOutputStream.add(this.dataOutputStream);
			indiceComboBox = new JComboBox<>();
			indiceComboBox
					.addActionListener(new IIllIIlIlIIlllIIllIIllIIIlllIIIlllIllIIllIIlllIlIIllIIllIllIIlIIllIIlIlllIIIlIIlIllIIIllIIIlllIIlIIIlllIIIlllIIlIllIIIllIIlIlIllIlIIllIlIIIlllIIllIIlIIIlIIlIIlIlIlllIlIIIlIIlIIlllIllIllIllIIIlllIIllIIIllIIllIIlllIIlIllIlIIll(this));
			this.buffSize.setOpaque(false);
			this.buffSize
					.setPreferredSize(new java.awt.Dimension(23, 22));
			this.buffSize.setToolTipText("Statistics History");
			this.buffSize.setIcon(new ImageIcon(clientSock.class
					.getResource("List.png")));
			this.buffSize.setText("");
			this.buffSize
					.addActionListener(new jPanel1(this));
			this.dataOutputStream.add(this.buffSize);
			this.dataOutputStream.add(this.indiceComboBox);
			this.indiceComboBox.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.indiceComboBox
					.setModel(new DefaultComboBoxModel<>(new java.lang.String[] { "KSE100",
							"ALLSHR", "KSE30", "KMI30", "KMIALLSHR", "BKTi",
							"OGTi", "NITPGI", "UPP9", "NBPPGI", "MZNPI",
							"JSMFI" }));
			// JComboBox.setSelectedIndex notifies the ActionListener added above. That listener
			// therefore runs here, during construction, before the bounds and the static setup
			// calls below have run.
			this.indiceComboBox.setSelectedIndex(0);
			this.indiceComboBox.setToolTipText("Select Indice");
			this.MainFrame.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.MainFrame.setForeground(java.awt.Color.blue);
			this.DataPrinter.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.DataPrinter.setForeground(new java.awt.Color(0, 128, 0));
			this.LinkedList.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.LinkedList.setForeground(new java.awt.Color(0, 128, 0));
			this.linkedListdata.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.linkedListdata.setForeground(java.awt.Color.red);
			this.dataOutputStream.add(this.MainFrame);
			this.dataOutputStream.add(this.DataPrinter);
			this.dataOutputStream.add(this.LinkedList);
			this.dataOutputStream.add(this.linkedListdata);
			FlowLayout fl = (FlowLayout) this.delay.getLayout();
			fl.setAlignment(FlowLayout.RIGHT);
			this.DataOutputStream.add(this.delay);
			this.fontSize.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.delay.add(this.fontSize);
			this.PageFormat.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.delay.add(this.PageFormat);
			this.print.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.delay.add(this.print);
			this.DataReceiver.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.DataReceiver.setForeground(new java.awt.Color(0, 128, 0));
			this.delay.add(this.DataReceiver);
			this.p.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.p.setForeground(java.awt.Color.red);
			this.delay.add(this.p);
			this.mainFrame.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.mainFrame.setForeground(java.awt.Color.blue);
			this.delay.add(this.mainFrame);
			// The centre panel holds the background label and the direction label. Both are
			// positioned with explicit bounds.
			this.contentPane
					.add(this.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll,
							"Center");
			this.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll
					.add(this.backgroundLabel, null);
			this.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll
					.add(this.direction, null);
			this.direction.setFont(new java.awt.Font("Dialog", 1, 24));
			// Explicit bounds only hold if the parent has no layout manager.
			this.direction.setBounds(new java.awt.Rectangle(0, 120, 281, 40));
			// The north strip starts hidden.
			this.DataOutputStream.setVisible(false);


			// These assignments come after all component setup. An exception in any earlier step
			// leaves them null.
			mainBounds = new java.awt.Rectangle(600, 355, 420, 335);
			cancelBounds = new java.awt.Rectangle(240, 300, 545, 180);
			chartBounds = new java.awt.Rectangle(0, 0, 580, 585);
			editorBounds = new java.awt.Rectangle(2, 2, 300, 300);
			clientBounds = new java.awt.Rectangle(0, 300, 800, 80);
			tableBounds = new java.awt.Rectangle(500, 16, 300, 260);
			compareBounds = new java.awt.Rectangle(123, 108, 840, 516);
			objectBounds = new java.awt.Rectangle(200, 80, 860, 520);
			cryptoBounds = new java.awt.Rectangle(459, 283, 590, 195);
			clockBounds = new java.awt.Rectangle(99, 30, 583, 520);
			cipherBounds = new java.awt.Rectangle(210, 32, 513, 509);
			keyBounds = new java.awt.Rectangle(500, 16, 116, 243);

			// These calls run in this fixed order after the bounds are set. Because they share the
			// try block, a throw in one skips every call after it.
			_cipherEncrypt();
			init();
			encrypt();
			AESINTERFACE();
			b();
			_cipherDecrypt();
			AgentClientData();

			// The constructed object is discarded, so this call only matters for its side effects.
			new vectorBytes("DESede",
					"YOUR_24_BYTE_DESEDE_KEY_");
			clientCode();

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
}
