/*
 * Builds the main window of a trading client: a menu bar that holds a toolbar, a status strip of
 * index quotes, and a desktop pane in which every working window is an internal frame. Menu items
 * and buttons call the open… methods through listener objects. Most of these methods first look
 * for a frame with the same title and bring it forward rather than open a second one. Static
 * fields hold state shared with other classes: the remembered bounds of twelve kinds of window,
 * kept in Bounds.inf, and the stream d, the cipher and the account values used to send requests.
 * On exit, the bounds of open frames are captured before logout disposes them, and then the column
 * settings are saved.
 */
package tradeapp;

import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.WindowListener;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * The WindowListener methods at the end are empty. Closing is handled in processWindowEvent, which
 * Swing calls for each window event once enableEvents has been called in the constructor.
 */
public class TradeMainFrame extends JFrame implements WindowListener {
	private javax.swing.JPanel contentPane;
	private JMenuBar menuBar = new JMenuBar();
	private JMenu fileMenu = new JMenu("File");
	javax.swing.JMenuItem exitItem = new javax.swing.JMenuItem("Exit");
	private JMenu helpMenu = new JMenu("Help");
	/**
	 * This reads Vtrade.title, and it does so
	 * when the field is initialised, before the constructor body runs.
	 */
	private javax.swing.JMenuItem helpItem = new javax.swing.JMenuItem(Vtrade.title + " Help");
	/**
	 * The toolbar is placed inside the menu bar rather than in the content pane. It stays hidden
	 * until showMainWindow makes it visible after login.
	 */
	JToolBar toolBar = new JToolBar();
	private javax.swing.JButton buyButton = new javax.swing.JButton();
	private java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();
	javax.swing.JMenuItem loginItem = new javax.swing.JMenuItem("Login");
	private javax.swing.JButton sellButton = new javax.swing.JButton();
	private javax.swing.JButton netEquityButton = new javax.swing.JButton();
	javax.swing.JMenuItem logoutItem = new javax.swing.JMenuItem("Logout");
	JMenu tradingMenu = new JMenu("Trading");
	private javax.swing.JMenuItem buyOrderItem = new javax.swing.JMenuItem("Buy Order");
	private javax.swing.JMenuItem sellOrderItem = new javax.swing.JMenuItem("Sell Order");
	private javax.swing.JMenuItem outstandingOrdersItem = new javax.swing.JMenuItem("Outstanding Orders");
	private javax.swing.JMenuItem dailyTradeLogItem = new javax.swing.JMenuItem("Daily Trade Log");
	private javax.swing.JButton portfolioButton = new javax.swing.JButton();
	private javax.swing.JButton outstandingButton = new javax.swing.JButton();
	private javax.swing.JButton executedButton = new javax.swing.JButton();
	JMenu tradeMenu = new JMenu("Trade");
	private javax.swing.JMenuItem netEquityItem = new javax.swing.JMenuItem("Net Equity / Exposure Equation");
	private javax.swing.JMenuItem portfolioItem = new javax.swing.JMenuItem("Portfolio");
	private JMenu statementMenu = new JMenu("Statement");
	private javax.swing.JMenuItem accountStatementItem = new javax.swing.JMenuItem("Account Statement");
	JMenu servicesMenu = new JMenu("Services");
	private javax.swing.JMenuItem markDeliveryItem = new javax.swing.JMenuItem("Mark Delivery");
	/**
	 * Added as the last toolbar entry with no border. showMainWindow clears its text.
	 */
	javax.swing.JButton toolbarButton = new javax.swing.JButton();


	static boolean vectorBytes = false;

	static java.lang.String clinit = "";
	/**
	 * Holds server information as one '|'-separated record. It stays empty until that information
	 * arrives. openAboutUs reads fields 1 to 6 and field 10, so a non-empty value needs at least
	 * eleven fields.
	 */
	static java.lang.String init = "";
	static java.lang.String encrypt = "";
	static java.lang.String AESINTERFACE = "";
	static java.lang.String b = "";
	static java.lang.String _cipherEncrypt;
	/**
	 * The constructor sets this to true again through the static method of the same name.
	 */
	public static boolean _cipherDecrypt = true;
	/** Base64 of the HTML disclaimer shown before the analytics page (DisclaimerActionListener); its text is not in the code. */
	static java.lang.String disclaimerEncoded = "";
	/**
	 * The constructor empties this through the static method of the same name.
	 */
	static java.lang.String AgentClientData = "";
	/** True while the order window remembers the PIN held in AgentClientData. */
	static boolean c = false;

	/**
	 * clientCode() empties this at construction, on a duplicate login and on logout.
	 */
	static Hashtable clientCode = new Hashtable<>();

	/**
	 * The selected index name is the key refreshQuote looks up in quotes.
	 */
	JComboBox indiceComboBox;

	static boolean awt = false;
	/**
	 * The constructor limits this format to two fraction digits and wholeFormat to none.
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
	/**
	 * These are the remembered window bounds, one per kind of internal frame. The constructor sets
	 * defaults, and b() replaces them from Bounds.inf. lang() captures them from open frames, and
	 * applyBounds writes them back. Being static, they outlive logouts.
	 */
	private static Rectangle netEquityBounds;
	/**
	 * Shared by the buy, sell, change and cancel windows. A new order window takes only x and y
	 * from it, because its size is fixed at 660 by 195.
	 */
	private static Rectangle orderBounds;
	private static Rectangle portfolioBounds;
	private static  Rectangle marketWatchBounds;
	private static  Rectangle messageWindowBounds;
	private static  Rectangle accountsBounds;//Accounts List
	private static  Rectangle outstandingBounds;//Outstanding Orders	
	private static  Rectangle dailyLogBounds;//Daily Trade Log
	static  Rectangle exchangeBounds;// Exchange Statistics
	private static  Rectangle top25Bounds;//Top 25
	static  Rectangle marginBounds;//Trade & Margin Equation
	private static  Rectangle atRiskBounds;//Account(s) at Risk	
	/**
	 * Closed through its AES() method on logout. On a duplicate login it is closed only when its
	 * thread field is set.
	 */
	LoginSession _cipher;
    static  java.lang.String pendingTitle="";
    /**
     * clientID() empties this on a duplicate login and on logout.
     */
    static Hashtable clientID=new Hashtable();
 /**
  * Built at the end of the constructor. It is used to encrypt the P0 and S0 requests before they
  * are written with writeUTF. It stays null if any earlier step of the constructor throws.
  */
 static DesedeEncrypter cipher;
 /**
  * Set by selectAccount and emptied on logout.
  */
 static String selectedAccount = "";
 static String SecretKeySpec = "", password = "";
 /**
  * Only the values "N" and "C" make openBalance and openPortfolio send their encrypted requests.
  */
 static String accountType = "";
 /** Order path, set at login from the user type: a value starting with 'C' sends confirmed, encrypted ~EODR orders, any other plain ~ORDER. */
 static String sessionState = "C";
 /** Market state; "preopen" refuses cancel and change in the order window. */
 static String marketState = "";
 static String IvParameterSpec = "";
 static String _IVParamSpec;
 static boolean ready = false;
 static boolean byte__2 =false;
 static boolean keyBytes = false;
 static String closeCommand = "close";
 static boolean accountTypeV = false;

 static String[][] tableData;
 static char void__2;
 private BrowserLauncher ticker;
 AES encryptForInterface;
 static boolean connected = false;
 private static Hashtable secondCodes = new Hashtable();
 private java.util.LinkedList updateTime = new java.util.LinkedList();
 OrderRecord currentOrder;
 static String boolean__2 = "";
 static String flag = "";
 /**
  * The connection stream that requests are written to. AES writes raw UTF-8 bytes with no length
  * prefix, while openBalance and openPortfolio use writeUTF, which adds a two-byte length. While
  * it is null, each write throws and the caller's catch drops the request.
  */
 static java.io.DataOutputStream d;
 static boolean awaiting = false;
 /** Trade-log reply text; the Daily Trade Log's Reload empties it right after sending ~TLOG. */
 static String reply = "";

 /**
  * Holds the 13 lines of OutstandingColumnSetting.inf, one entry per line, filled at construction
  * and written back on exit.
  */
 String[] Color_2 = new String[13];
 /**
  * Holds the 13 lines of DailyTradeLogColumnSetting.inf, handled the same way as Color_2.
  */
 String[] dailyTradeColumns = new String[13];
 private java.text.NumberFormat priceFormat = NumberFormat.getInstance();
 private java.text.NumberFormat volumeFormat = NumberFormat.getInstance();
 private java.awt.Color blueColor = new java.awt.Color(0,0,255);
 private java.awt.Color redColor = new java.awt.Color(255,0,0);
 private java.awt.Color greenColor = new java.awt.Color(0,128,0);
    /**
     * Starts hidden, and showMainWindow disables it after login.
     */
    private javax.swing.JButton top25Button = new javax.swing.JButton(new ImageIcon(TradeMainFrame.class.getResource("top2516.png")));
    private javax.swing.JMenuItem marketByOrderItem = new javax.swing.JMenuItem("Market By Order");
    private javax.swing.JMenuItem marketByPriceItem = new javax.swing.JMenuItem("Market By Price");
    private javax.swing.JMenuItem pointsAndFiguresItem = new javax.swing.JMenuItem("PointsAndFigures");
    private javax.swing.JMenuItem historyGraphItem = new javax.swing.JMenuItem("Graph - History");
    private javax.swing.JMenuItem pointsFiguresServicesItem = new javax.swing.JMenuItem("Points & Figures");
    javax.swing.JButton saveSettingsButton = new javax.swing.JButton(new ImageIcon(TradeMainFrame.class.getResource("save.gif")));
    private javax.swing.JMenuItem priceHistoryItem = new javax.swing.JMenuItem("Price History");
    javax.swing.JLabel direction = new javax.swing.JLabel("", javax.swing.SwingConstants.RIGHT);
    private javax.swing.JMenuItem cashWithdrawalItem = new javax.swing.JMenuItem("Cash Withdrawal");
      javax.swing.JButton analyticsButton = new javax.swing.JButton();
      JCheckBoxMenuItem saveMessagesItem = new JCheckBoxMenuItem("Save Messages");
    private javax.swing.JMenuItem shortSellItem = new javax.swing.JMenuItem("Short Sell");
    JCheckBoxMenuItem showLocksItem = new JCheckBoxMenuItem("Show Locks");
    private javax.swing.JButton sector = new ClockButton();
    /**
     * This is the Tile Windows item of the Services menu.
     */
    private javax.swing.JMenuItem CompanySymbolComparator = new javax.swing.JMenuItem("Tile Windows");
    private javax.swing.JMenuItem leverageItem = new javax.swing.JMenuItem("Leverage");
    private javax.swing.JMenuItem mtsBuyItem = new javax.swing.JMenuItem("MTS Buy");
    private javax.swing.JMenuItem mtsSellItem = new javax.swing.JMenuItem("MTS Sell");
    private javax.swing.JMenuItem downloadItem = new javax.swing.JMenuItem();
    /**
     * The status strip sits at North of the content pane. Its left half is quotePanel, with the
     * index selector and four quote labels, and its right half is the right-aligned delay panel.
     * showPanel shows it, and logout hides it again.
     */
    private final javax.swing.JPanel statusStrip = new javax.swing.JPanel();
    private final javax.swing.JPanel quotePanel = new javax.swing.JPanel();
    private final javax.swing.JPanel delay = new javax.swing.JPanel();
    private final javax.swing.JLabel currentLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel changeLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel highLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel lowLabel = new javax.swing.JLabel("");
    /**
     * These labels fill the right half of the status strip. No method here sets their text.
     */
    private final javax.swing.JLabel fontSize = new javax.swing.JLabel("");
       private final javax.swing.JLabel print = new javax.swing.JLabel("");
   private final javax.swing.JLabel PageFormat = new javax.swing.JLabel("");
   private final javax.swing.JLabel DataReceiver = new javax.swing.JLabel("");
   private final javax.swing.JLabel p = new javax.swing.JLabel("");
   private final javax.swing.JLabel mainFrame = new javax.swing.JLabel("");
   /**
    * The Statistics History button at the left of the quote panel.
    */
   private final javax.swing.JButton buffSize = new javax.swing.JButton(new ImageIcon(TradeMainFrame.class.getResource("List.png")));
    private static int[] inputCodes;

    /* =========================== TOOL BAR ====================================== */
    /* Login */
    javax.swing.JButton loginButton = new javax.swing.JButton(new ImageIcon( TradeMainFrame.class.getResource( "Login16.png" )) );
    
    /* Logout */
    javax.swing.JButton logoutButton = new javax.swing.JButton(new ImageIcon( TradeMainFrame.class.getResource( "logout16.png" )) );

    /* Services Menu Items */
    javax.swing.JMenuItem searchSymbolItem = new javax.swing.JMenuItem("Search Symbol");
    
    /* Market setup button */
    private javax.swing.JButton marketSetupButton = new javax.swing.JButton(new ImageIcon( TradeMainFrame.class.getResource( "mktSetup16.png" )) );

    /* =========================== Desktop Pane ================================== */
    /* The Desktop Pane */
    JDesktopPane desktop = new JDesktopPane();

  /**
   * accountsFilter is handed to a new Accounts List and is emptied on logout.
   */
  static java.lang.String specText = "",secretText = "",accountsFilter = "";

  /**
   * Client details as one '|'-separated record, emptied on logout.
   */
  static java.lang.String clientData = "";

    static java.lang.String lastInput = "";
    static java.lang.String lastText;
    static boolean buyFlag = false;
    static boolean sellFlag = false;
    static boolean portfolioFlag = false;
    static char logChar;
    /**
     * Maps a trimmed index name to its latest IndexQuote. tradeapp(String[]) fills it, and
     * refreshQuote reads the entry for the selected index.
     */
    private static Hashtable quotes = new Hashtable();
    /**
     * While this is non-empty, it follows "P0|" or "S0|" in the requests sent when Net Equity or
     * Portfolio opens. Logout empties it.
     */
    static java.lang.String _password = "";
    /** Web path read by the Account Statement's pre-week link; nothing sets it. */
    static java.lang.String webPath = "";

    private NumberFormat numberFormat = NumberFormat.getInstance();
    /**
     * These colours mark the sign of the index change: up for a positive change, down for a
     * negative one and neutral for zero.
     */
    private Color neutralColor = new Color(0, 0, 255);
    private Color downColor = new Color(255, 0, 0);
    private Color upColor = new Color(0, 128, 0);


	/**
	 * Builds the whole window in a fixed order: widgets and listeners first, then menus and the
	 * toolbar, then the status strip and desktop, then the default bounds, and finally the saved
	 * settings and the cipher.
	 */
	public TradeMainFrame() {
		// The icon path is built from Vtrade.logoFile under /tradeapp/.
		setIconImage(Toolkit.getDefaultToolkit()
				.getImage(TradeMainFrame.class
						.getResource("/tradeapp/" + Vtrade.logoFile)));
		// This sends window events to processWindowEvent. That method asks for confirmation before
		// exit.
		enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
		// One try covers all the setup. A missing image resource makes new ImageIcon throw, and
		// then every later step is skipped, including the default bounds, the loading of saved
		// settings and the cipher. The exception is only printed.
		try {
			percentFormat.setMaximumFractionDigits(2);
			wholeFormat.setMaximumFractionDigits(0);

			this.contentPane = (javax.swing.JPanel) this.getContentPane();
			this.contentPane.setLayout(this.borderLayout);
			// Closing the window does nothing by itself, so the only way out is confirmExit, which
			// asks first and answering No keeps the window open.
			this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
			// The backgroundLabel bounds further down are worked out from this 881 by 673 size.
			this.setSize(new java.awt.Dimension(881, 673));
			this.setTitle(Vtrade.title + "\u2122 Ver "
					+ Vtrade.version
					+ " - Powered by Acme Trading Systems");
			// The listener methods registered here are all empty.
			this.addWindowListener(this);
			this.fileMenu.setVerifyInputWhenFocusTarget(true);
			this.fileMenu.setActionCommand("File");
			this.fileMenu.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("/tradeapp/File24.png")));
			this.fileMenu.setText("File");
			this.exitItem.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("/tradeapp/exit.png")));
			this.exitItem.setActionCommand("Exit");
			this.exitItem.setText("Exit");
			// ExitListener is given this frame, the same as every other action created here.
			this.exitItem.addActionListener(new ExitListener(this));
			this.helpMenu.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("help24.png")));
			this.helpMenu.setText("Help");
			this.helpItem
					.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0,
							false));
			this.helpItem.addActionListener(new HelpAction(this));
			this.loginButton.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("Login16.png")));
			this.loginButton.addActionListener(new LoginToolButtonListener(this));
			this.loginButton.setToolTipText("Log In");
			// The Login and Logout buttons start hidden. showMainWindow shows them, with Login
			// disabled.
			this.loginButton.setVisible(false);
			this.logoutButton.addActionListener(new LogoutListener(this));
			this.logoutButton.setToolTipText("Log Out");
			this.logoutButton.setVisible(false);
			this.loginItem.setText("Login");
			this.loginItem.addActionListener(new OpenUserLoginAction(this));
			this.logoutItem.setText("Logout");
			this.logoutItem.addActionListener(new LogoutListener(this));
			// Shown only after login, and hidden again by logout.
			this.logoutItem.setVisible(false);
			this.tradingMenu.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("/tradeapp/monitor.png")));
			// The field tradingMenu shows as "Monitor" and tradeMenu shows as "Trading". The menu
			// bar adds them in that order.
			this.tradingMenu.setText("Monitor");
			this.buyOrderItem.setActionCommand("Buy Order");
			this.buyOrderItem
					.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, 0,
							false));
			this.buyOrderItem.addActionListener(new OpenBuyOrderAction(this));
			this.sellOrderItem.setText("Sell Order");
			this.sellOrderItem
					.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0,
							false));
			this.sellOrderItem
					.addActionListener(new OpenSellOrderAction(this));
			this.outstandingOrdersItem.setText("Outstanding Orders");
			this.outstandingOrdersItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F6, 0, false));
			this.outstandingOrdersItem
					.addActionListener(new OpenOutstandingOrdersAction(this));
			this.dailyTradeLogItem.setText("Daily Trade Log");
			// This uses the same key code as Outstanding Orders (F6), but with Ctrl. The desktop
			// pane's own Ctrl+F6 (next frame) would take the key first, so it is turned off there.
			this.dailyTradeLogItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F6, java.awt.event.InputEvent.CTRL_MASK,
							false));
			// Ctrl+F6 is mapped to "none" in the desktop's ancestor input map, so the desktop does
			// not use it for switching frames.
			this.desktop.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
					.put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, java.awt.event.InputEvent.CTRL_MASK), "none");
			this.dailyTradeLogItem
					.addActionListener(new OpenDailyTradeLogAction(this));
			this.portfolioButton
					.setBackground(new java.awt.Color(185, 122, 87));
			this.portfolioButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.portfolioButton.setText(" P ");
			this.portfolioButton
					.addActionListener(new OpenPortfolioAction(this));
			this.portfolioButton.setToolTipText("Portfolio");
			this.tradeMenu.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("Status24.png")));
			this.tradeMenu.setText("Trading");
			this.netEquityItem.setText("Net Equity / Exposure Equation");
			this.netEquityItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0, false));
			this.netEquityItem
					.addActionListener(new OpenNetEquityAction(this));
			this.portfolioItem.setText("Portfolio");
			this.portfolioItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0, false));
			this.portfolioItem
					.addActionListener(new OpenPortfolioAction(this));
			this.statementMenu.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("Status24.png")));
			this.statementMenu.setText("Statement");
			// The Statement menu is added to the menu bar but stays hidden and gets no items.
			// Account Statement is placed under the Trading menu instead.
			this.statementMenu.setVisible(false);
			this.accountStatementItem.setText("Account Statement");
			this.accountStatementItem
					.addActionListener(new StatementListener(this));
			this.servicesMenu.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("Services.png")));
			this.servicesMenu.setText("Services");
			this.searchSymbolItem
					.setText("Search Symbol");
			this.searchSymbolItem
					.addActionListener(new OpenSearchSymbolAction(this));
			// '0' maps to VK_0. analyticsButton is given the same mnemonic further down, so two toolbar
			// buttons share one mnemonic key.
			this.marketSetupButton.setMnemonic('0');
			this.marketSetupButton
					.addActionListener(new OpenMarketScreenSetupAction(this));
			this.marketSetupButton.setToolTipText("Market Screen Setup");
			this.markDeliveryItem.setText("Mark Delivery");
			this.markDeliveryItem
					.addActionListener(new OpenDeliveryAction(this));
			this.toolbarButton.setBorderPainted(false);
			this.contentPane.setBackground(new java.awt.Color(212, 208, 255));
			this.accountsListItem.setText("Accounts List");
			this.accountsListItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK, false));
			this.accountsListItem
					.addActionListener(new OpenAccountsListAction(this));
			this.marketWatchItem.setEnabled(true);
			this.marketWatchItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F12, 0,
					false));
			this.marketWatchItem.addActionListener(new OpenMarketWatchAction(this));
			this.desktop
					.setBackground(UIManager.getColor("Button.highlight"));
			this.intraDayGraphItem.setText("Graph - IntraDay");
			this.intraDayGraphItem
					.addActionListener(new OpenIntraDayGraphAction(this));
			this.exchangeStatsItem.setText("Exchange Statistics");
			this.exchangeStatsItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK, false));
			this.exchangeStatsItem
					.addActionListener(new OpenExchangeStatisticsAction(this));
			this.messageWindowItem.setText("Message Window");
			this.messageWindowItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.CTRL_MASK, false));
			this.messageWindowItem
					.addActionListener(new OpenMessageWindowAction(this));
			this.changeOrderItem.setText("Change Order");
			// Change Order is disabled and has no listener attached here.
			this.changeOrderItem.setEnabled(false);
			this.cancelOrderItem.setText("Cancel Order");
			// Cancel Order fires when F11 is released, not when it is pressed.
			this.cancelOrderItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F11, 0, true));
			this.cancelOrderItem
					.addActionListener(new CancelOrderAction(this));
			this.top25Button.addActionListener(new Top25ButtonListener(this));
			this.top25Button.addActionListener(new Top25ButtonListener(this));
			this.top25Button.setToolTipText("Top25");
			// The Top25 toolbar button starts hidden.
			this.top25Button.setVisible(false);
			this.top25Item.setText("Top25");
			this.top25Item.addActionListener(new OpenTop25Action(this));
			this.tradeMarginItem.setText("Trade & Margin Equation");
			this.tradeMarginItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.CTRL_MASK, false));
			this.tradeMarginItem
					.addActionListener(new OpenTradeMarginAction(this));
			this.userInfoItem.setText("User Information");
			this.userInfoItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.CTRL_MASK, false));
			this.userInfoItem.addActionListener(new OpenUserInformationAction(this));
			this.backgroundLabel.setFont(new java.awt.Font("Dialog", 0, 100));
			this.backgroundLabel
					.setIcon(new ImageIcon(
							TradeMainFrame.class
									.getResource("/tradeapp/" + Vtrade.mainFile)));
			// This centres an image 700 pixels wide. With the 881-pixel width set above, x is (881
			// - 700) / 2 = 90 by integer division, and the label spans the full frame size.
			this.backgroundLabel.setBounds(new java.awt.Rectangle(
					(this.getWidth() - 700) / 2, 0, this.getWidth(), this
							.getHeight()));
			this.aboutItem.setText("About");
			this.aboutItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
					113, 0, false));
			this.aboutItem.addActionListener(new OpenAboutAction(this));
			this.marketScreenSetupItem.setText("Market Screen Setup");
			this.marketScreenSetupItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK, false));
			this.marketScreenSetupItem
					.addActionListener(new OpenMarketScreenSetupAction(this));
			this.changePasswordItem.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("/tradeapp/chpwd.png")));
			this.changePasswordItem.setText("Change Password");
			this.changePasswordItem.addActionListener(new OpenChangePasswordAction(this));
			this.changePinItem.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("/tradeapp/lock.png")));
			this.changePinItem.setText("Change Pin");
			this.changePinItem.addActionListener(new OpenChangePinAction(this));
			this.marketByOrderItem.setText("Market By Order");
			this.marketByOrderItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(
					112, 2, false));
			this.marketByOrderItem.addActionListener(new OpenMarketByOrderAction(this));
			this.marketByPriceItem.setText("Market By Price");
			this.marketByPriceItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2,
					java.awt.event.InputEvent.CTRL_MASK, false));
			this.marketByPriceItem.addActionListener(new OpenMarketByPriceAction(this));

			this.pointsAndFiguresItem.setText("PointsAndFigures");
			this.pointsAndFiguresItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P,
					java.awt.event.InputEvent.CTRL_MASK, false));
			this.pointsAndFiguresItem.addActionListener(new OpenPointsAndFiguresAction(this));
			this.historyGraphItem.setText("Graph - History");
			this.historyGraphItem
					.addActionListener(new OpenHistoryGraphAction(this));
			this.pointsFiguresServicesItem.setText("Points & Figures");
			this.pointsFiguresServicesItem
					.addActionListener(new OpenPointsAndFiguresAction(this));
			this.saveSettingsButton.setToolTipText("Save Settings");
			this.saveSettingsButton.setIcon(new ImageIcon(TradeMainFrame.class
					.getResource("save.gif")));
			// Save Settings uses its own listener. The bounds themselves are written by
			// applyBounds.
			this.saveSettingsButton.addActionListener(new SaveSettingsListener(this));
			this.priceHistoryItem.setText("Price History");
			this.priceHistoryItem.addActionListener(new OpenPriceHistoryAction(this));
			this.direction
					.setForeground(SystemColor.activeCaption);
			this.direction
					.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			this.cashWithdrawalItem.setText("Cash Withdrawal");
			this.cashWithdrawalItem
					.addActionListener(new OpenCashWithdrawalAction(this));
			this.analyticsButton.setToolTipText("Taurus Analytics");
			this.analyticsButton.setMnemonic('0');
			this.analyticsButton
					.addActionListener(new DisclaimerActionListener(this));
			this.analyticsButton.setText("Taurus Analytics");
			this.analyticsButton.setVisible(true);
			this.saveMessagesItem.setText("Save Messages");
			this.saveMessagesItem
					.addActionListener(new MessageCheckListener(this));
			// Save Messages is hidden. Its checked state comes from Message.inf through encrypt().
			this.saveMessagesItem.setVisible(false);
			this.shortSellItem.setText("Short Sell");
			this.shortSellItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8,
					0, false));
			this.shortSellItem.addActionListener(new OpenShortSellAction(this));
			this.showLocksItem.setText("Show Locks");
			this.showLocksItem
					.addActionListener(new LockAction(this));
			// Show Locks is hidden. Its checked state comes from Lock.inf through AESINTERFACE().
			this.showLocksItem.setVisible(false);
			this.sector.setFont(new java.awt.Font("Dialog", 1, 12));
			this.sector
					.setForeground(UIManager
							.getColor("InternalFrame.activeTitleBackground"));
			this.CompanySymbolComparator.setText("Tile Windows");
			this.CompanySymbolComparator
					.addActionListener(new TileWindowsAction(this));
			this.leverageItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, 0,
					false));
			this.leverageItem.addActionListener(new OpenLeverageBuyAction(this));
			this.mtsBuyItem.addActionListener(new OpenMtsBuyAction(this));
			this.mtsSellItem.setEnabled(false);
			// This is Ctrl+F5 on release. The item starts disabled, as does mtsBuyItem with
			// Ctrl+F4.
			this.mtsSellItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5,
					java.awt.event.InputEvent.CTRL_MASK, true));
			this.mtsSellItem.addActionListener(new OpenMtsSellAction(this));
			this.mtsBuyItem.setEnabled(false);
			this.mtsBuyItem.setAccelerator(javax.swing.KeyStroke
					.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.CTRL_MASK,
							true));
			// The Download item's text is set only here and not in its field initialiser.
			this.downloadItem.setText("Download Vtrade");
			this.downloadItem.addActionListener(new OpenDownloadAction(this));
			this.buyButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.buyButton.setBackground(new java.awt.Color(173, 216, 230));
			this.buyButton.setText(" B ");
			this.buyButton.addActionListener(new OpenBuyOrderAction(this));
			this.buyButton.setToolTipText("Buy Order");
			// Toolbar order from left to right: B, S, Login, Logout, E, O, P, N, then Top25,
			// Market Screen Setup, the analytics button, Save Settings and the clock button, then
			// toolbarButton, with separators between the first groups.
			this.toolBar.add(this.buyButton);
			this.sellButton.setBackground(new java.awt.Color(255, 192, 203));
			this.sellButton.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.sellButton.setText(" S ");
			this.sellButton.setToolTipText("Sell Order");
			this.sellButton.addActionListener(new OpenSellOrderAction(this));
			this.toolBar.addSeparator();
			this.toolBar.add(this.sellButton, null);
			this.toolBar.add(this.loginButton);
			this.toolBar.add(this.logoutButton);
			this.toolBar.addSeparator();
			this.executedButton
					.setFont(new java.awt.Font("Tahoma", 1, 12));
			this.executedButton.setBackground(new java.awt.Color(201, 77, 230));
			this.executedButton.setText(" E ");
			this.executedButton.addActionListener(new OpenDailyTradeLogAction(this));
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
					.addActionListener(new OpenOutstandingOrdersAction(this));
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
					.addActionListener(new OpenNetEquityAction(this));
			this.toolBar.add(this.netEquityButton, null);
			this.toolBar.addSeparator();
			this.toolBar.add(this.top25Button, null);
			this.toolBar.add(this.marketSetupButton, null);
			this.toolBar.add(this.analyticsButton, null);
			this.toolBar.add(this.saveSettingsButton, null);
			this.toolBar.add(this.sector);
			this.toolBar.addSeparator();
			this.toolBar.add(this.toolbarButton);
			// File menu order: Login, Logout, Change Password, Change Pin, the two hidden check
			// items, then Exit.
			this.fileMenu.add(this.loginItem);
			this.fileMenu.add(this.logoutItem);
			this.fileMenu.add(this.changePasswordItem);
			this.fileMenu.add(this.changePinItem);
			this.fileMenu.add(this.saveMessagesItem);
			this.fileMenu.add(this.showLocksItem);
			this.fileMenu.add(this.exitItem);
			this.helpMenu.add(this.helpItem);
			this.helpMenu.add(this.aboutItem);
			this.helpMenu.add(this.downloadItem);
			this.menuBar.add(this.fileMenu);
			this.menuBar.add(this.tradingMenu);
			this.menuBar.add(this.tradeMenu);
			this.menuBar.add(this.statementMenu);
			this.menuBar.add(this.servicesMenu);
			this.menuBar.add(this.helpMenu);
			this.setJMenuBar(this.menuBar);
			// A blank label acts as a spacer, so the toolbar added next sits to the right of the
			// menus inside the menu bar.
			this.menuBar.add(new javax.swing.JLabel("                   "));
			// The toolbar is hidden before it is added. It appears only through showMainWindow.
			this.toolBar.setVisible(false);
			this.menuBar.add(this.toolBar);
			this.tradingMenu.add(this.marketWatchItem);
			this.tradingMenu.add(this.messageWindowItem);
			this.tradingMenu.add(this.exchangeStatsItem);
			this.tradingMenu.add(this.marketByOrderItem);
			this.tradingMenu.add(this.marketByPriceItem);
			this.tradingMenu.addSeparator();
			this.tradingMenu.add(this.netEquityItem);
			this.tradingMenu.add(this.tradeMarginItem);
			this.tradingMenu.add(this.portfolioItem);
			this.tradingMenu.add(this.outstandingOrdersItem);
			this.tradingMenu.add(this.dailyTradeLogItem);
			this.tradingMenu.add(this.cashWithdrawalItem);
			this.tradeMenu.add(this.buyOrderItem);
			this.tradeMenu.add(this.sellOrderItem);
			this.tradeMenu.add(this.shortSellItem);
			this.tradeMenu.add(this.leverageItem);
			this.tradeMenu.add(this.mtsBuyItem);
			this.tradeMenu.add(this.mtsSellItem);
			this.tradeMenu.add(this.changeOrderItem);
			this.tradeMenu.add(this.cancelOrderItem);
			this.tradeMenu.add(this.accountsListItem);
			this.tradeMenu.add(this.accountStatementItem);
			this.servicesMenu.add(this.top25Item);
			this.servicesMenu
					.add(this.searchSymbolItem);
			this.servicesMenu.add(this.intraDayGraphItem);

			this.servicesMenu.add(this.historyGraphItem);
			this.servicesMenu.add(this.pointsFiguresServicesItem);
			this.servicesMenu.add(this.priceHistoryItem);
			this.servicesMenu.add(this.userInfoItem);
			this.servicesMenu.addSeparator();
			this.servicesMenu.add(this.marketScreenSetupItem);
			this.servicesMenu.add(this.CompanySymbolComparator);
			this.setJMenuBar(this.menuBar);

			// One row and two columns, so the quote half and the delay half each take half of the
			// strip's width.
			this.statusStrip.setLayout(new GridLayout(1, 2));
			this.getContentPane().add(this.statusStrip, "North");
			// quotePanel uses the JPanel default FlowLayout, which is switched to left alignment
			// here.
			FlowLayout fl1 = (FlowLayout)this.quotePanel.getLayout();
		     fl1.setAlignment(FlowLayout.LEFT);
			this.statusStrip.add(this.quotePanel);
			// The listener is attached before the model is set. Setting the model and the selected
			// index below therefore already fires it during construction.
			indiceComboBox = new JComboBox<>();
			indiceComboBox
					.addActionListener(new IndexQuoteListener(this));
			this.buffSize.setOpaque(false);
			this.buffSize
					.setPreferredSize(new java.awt.Dimension(23, 22));
			this.buffSize.setToolTipText("Statistics History");
			// The icon is loaded relative to MarketWatchFrame's class. That class is in this
			// package, so this is the same folder as the field's own List.png.
			this.buffSize.setIcon(new ImageIcon(MarketWatchFrame.class
					.getResource("List.png")));
			this.buffSize.setText("");
			this.buffSize
					.addActionListener(new StatisticsHistoryListener(this));
			this.quotePanel.add(this.buffSize);
			this.quotePanel.add(this.indiceComboBox);
			this.indiceComboBox.setFont(new java.awt.Font("Tahoma", 1, 11));
			// These names are the keys into quotes. A name shows a quote only when the trimmed
			// index name in the exchange statistics matches it exactly.
			this.indiceComboBox
					.setModel(new DefaultComboBoxModel<>(new java.lang.String[] { "KSE100",
							"ALLSHR", "KSE30", "KMI30", "KMIALLSHR", "BKTi",
							"OGTi", "NITPGI", "UPP9", "NBPPGI", "MZNPI",
							"JSMFI" }));
			this.indiceComboBox.setSelectedIndex(0);
			this.indiceComboBox.setToolTipText("Select Indice");
			// Current and Change start blue and green, but refreshQuote recolours both by the sign
			// of the change. High stays green and Low stays red.
			this.currentLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.currentLabel.setForeground(java.awt.Color.blue);
			this.changeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.changeLabel.setForeground(new java.awt.Color(0, 128, 0));
			this.highLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.highLabel.setForeground(new java.awt.Color(0, 128, 0));
			this.lowLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
			this.lowLabel.setForeground(java.awt.Color.red);
			this.quotePanel.add(this.currentLabel);
			this.quotePanel.add(this.changeLabel);
			this.quotePanel.add(this.highLabel);
			this.quotePanel.add(this.lowLabel);
			FlowLayout fl = (FlowLayout) this.delay.getLayout();
			fl.setAlignment(FlowLayout.RIGHT);
			this.statusStrip.add(this.delay);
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
			// The desktop fills the centre. The background label and the direction label are plain
			// components on it, below the internal frames.
			this.contentPane
					.add(this.desktop,
							"Center");
			this.desktop
					.add(this.backgroundLabel, null);
			this.desktop
					.add(this.direction, null);
			this.direction.setFont(new java.awt.Font("Dialog", 1, 24));
			this.direction.setBounds(new java.awt.Rectangle(0, 120, 281, 40));
			// The status strip stays hidden until showPanel is called.
			this.statusStrip.setVisible(false);


			// Default bounds are set before b() runs, so values read from Bounds.inf replace them.
			// If the file is missing or unreadable, these defaults stay.
			netEquityBounds = new java.awt.Rectangle(600, 355, 420, 335);
			orderBounds = new java.awt.Rectangle(240, 300, 545, 180);
			portfolioBounds = new java.awt.Rectangle(0, 0, 580, 585);
			marketWatchBounds = new java.awt.Rectangle(2, 2, 300, 300);
			messageWindowBounds = new java.awt.Rectangle(0, 300, 800, 80);
			accountsBounds = new java.awt.Rectangle(500, 16, 300, 260);
			outstandingBounds = new java.awt.Rectangle(123, 108, 840, 516);
			dailyLogBounds = new java.awt.Rectangle(200, 80, 860, 520);
			exchangeBounds = new java.awt.Rectangle(459, 283, 590, 195);
			top25Bounds = new java.awt.Rectangle(99, 30, 583, 520);
			marginBounds = new java.awt.Rectangle(210, 32, 513, 509);
			atRiskBounds = new java.awt.Rectangle(500, 16, 116, 243);

			// The column settings must be loaded before the Outstanding Orders or Daily Trade Log
			// windows read Color_2 and dailyTradeColumns.
			loadOutstandingColumns();
			loadDailyTradeColumns();
			// Each step below reads one setting file or resets one static field. The cipher is
			// built last.
			encrypt();
			AESINTERFACE();
			b();
			_cipherDecrypt();
			AgentClientData();

			cipher = new DesedeEncrypter("DESede",
					"YOUR_24_BYTE_DESEDE_KEY_");
			clientCode();

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

 /**
  * Shows a modal alert that blocks until it is dismissed, then closes the session through _cipher
  * if its thread is set. Unlike _password, this leaves the open frames, the buttons and the menus
  * as they are.
  */
 public final  void showDuplicateLogin(){
 clientID(); 
 clientCode();
JOptionPane.showMessageDialog(desktop, "You have Logged in from another Location.",
   "Alert", JOptionPane.ERROR_MESSAGE,new ImageIcon( "Alert.gif" ));
  
  // _cipher must already be set here, because its thread field is read without a null check.
  if(_cipher.thread!=null){

  _cipher.AES();}
  // System.gc() is only a request to the JVM to collect garbage.
  System.gc();
	
	 }
  // Splits the text on the given delimiters and trims each token.
  public static java.lang.String[] split(java.lang.String LJA,java.lang.String jdf)  
{
	
   // StringTokenizer skips empty tokens. So "a||b" split on "|" gives two entries, not three, and
   // every later field moves down by one. A null text throws NullPointerException, and b() relies
   // on that to stop at a missing line.
   StringTokenizer aes=new StringTokenizer(LJA,jdf);
  int j=0;
  java.lang.String[] jbeks=new java.lang.String[aes.countTokens()];
  while(aes.hasMoreElements()){
  jbeks[j]=aes.nextToken().trim();
  j++;
  }
  return jbeks;
}
	 
	
 
 
 /**
  * Copies the bounds of every open frame into the matching static rectangle, chosen by title, and
  * then saves them all through applyBounds. If the frames can't be listed, it returns before
  * anything is written.
  */
 public final void lang(){
 
  JInternalFrame[] jById;
  try{
  jById=desktop.getAllFrames();
  
 }
 catch(Exception ex){return;}
  
   for(int i=0;i<jById.length;i++)
   {
   // Order windows put details after a colon in the title, so only the part before the first ':'
   // is matched. For example "Sell Order: X" matches "Sell Order". All four order titles share
   // orderBounds, so the last such frame in the list wins.
   java.lang.String [] toks=split(jById[i].getTitle(),":");
   if(jById[i].getTitle().equals("Market Watch")){
   marketWatchBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Net Equity / Exposure Equation")){
   netEquityBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Buy Order")){
   orderBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Sell Order")){
   orderBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Change former order (not recommended)")){
   orderBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Cancel order")){
   orderBounds=jById[i].getBounds();
   }
   else if(jById[i].getTitle().equals("Portfolio")){
   portfolioBounds=jById[i].getBounds();
   }
   else if(jById[i].getTitle().equals("Outstanding Orders")){
   outstandingBounds=jById[i].getBounds();
   }
   
   else if(jById[i].getTitle().equals("Daily Trade Log")){
   dailyLogBounds=jById[i].getBounds();
   }
   
  else if(jById[i].getTitle().equals("Exchange Statistics")){
   exchangeBounds=jById[i].getBounds();
   }
   else if(jById[i].getTitle().equals("Message Window")){
    messageWindowBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Accounts List")){
    accountsBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Top 25")){
    top25Bounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Trade & Margin Equation")){
    marginBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Account(s) at Risk")){
    atRiskBounds= jById[i].getBounds();  
   }
 
   
   }
   // All twelve rectangles are written, including those whose windows were not open, using the
   // values remembered last.
   applyBounds();
 
 
 }
 
 /**
  * Returns the first internal frame whose title, up to the first ':', equals the given text. It
  * returns null when no frame matches or when anything throws, so callers must check for null
  * before casting and using the result.
  */
 public final java.lang.Object find(java.lang.String title){
  JInternalFrame []jById;

  try{
  jById=desktop.getAllFrames();
  for(int i=0;i<jById.length;i++)
  {
  java.lang.String [] toks=split(jById[i].getTitle(),":");
 
  if(toks[0].equals(title)){ 	
  	
  try{
  
  return jById[i];
  }
  catch(Exception ex){}

  }
  }
  return null;
 
 }
 catch(Exception ex){ return null;}
 
 }
 
  /**
   * Looks for a frame whose whole title equals the given text, brings it to the front and selects
   * it. It returns true only when that works. If selection is vetoed, the search continues, and a
   * false result makes the caller open a new frame. Vtrade.direction is reset to 0 on every call.
   */
  public final boolean lang(java.lang.String _title){
   
  JInternalFrame []jById;

  try{
  Vtrade.direction=0;
  jById=desktop.getAllFrames();
  for(int i=0;i<jById.length;i++)
  {
  // Unlike find, this compares the whole title. So "Buy Order: X" does not match "Buy Order".
  if(jById[i].getTitle().equals(_title)){ 	
  	
  try{jById[i].toFront();
  jById[i].setSelected(true);
  return true;
  }
  catch(Exception ex){}

  }
  }
  return false;
 
 }
 catch(Exception ex){ return false;}

  }
  

/**
 * The same as lang(String), but it also gives keyboard focus to the frame it finds.
 */
public final boolean focusAndGrab(java.lang.String _title){
  
  JInternalFrame []jById;

  try{
  Vtrade.direction=0;
  jById=desktop.getAllFrames();
  for(int i=0;i<jById.length;i++)
  {
  if(jById[i].getTitle().equals(_title)){ 	
  	
  try{jById[i].toFront();
  jById[i].setSelected(true);
  jById[i].grabFocus();
  return true;
  }
  catch(Exception ex){}

  }
  }
  return false;
 
 }
 catch(Exception ex){ return false;}

  }
 
 /**
  * Puts the window into its logged-in state: the toolbar becomes visible, trading buttons and
  * menus are enabled, and Login is disabled. Top25, Points & Figures and Mark Delivery stay
  * disabled. The status strip is shown separately through showPanel.
  */
 public final void showMainWindow(){
	 toolBar.setVisible(true);
	 loginButton.setVisible(true);
	 logoutButton.setVisible(true);
	 logoutItem.setVisible(true);
	 loginButton.setEnabled(false);
	 buyButton.setEnabled(true);
	 executedButton.setEnabled(true);
	 portfolioButton.setEnabled(true);
	 analyticsButton.setEnabled(true);
	 marketSetupButton.setEnabled(true);
	 outstandingButton.setEnabled(true);
	 netEquityButton.setEnabled(true);
	 sellButton.setEnabled(true);
	 top25Button.setEnabled(false);
	 saveSettingsButton.setEnabled(true);
	 
	 exitItem.setEnabled(true);
     loginItem.setEnabled(false);
	 logoutItem.setEnabled(true);
    changePasswordItem.setEnabled(true);
    changePinItem.setEnabled(true);
	 tradingMenu.setEnabled(true);
	 buyOrderItem.setEnabled(true);
	 dailyTradeLogItem.setEnabled(true);
	 outstandingOrdersItem.setEnabled(true);
     sellOrderItem.setEnabled(true);
	 tradeMenu.setEnabled(true);
	 portfolioItem.setEnabled(true);
	 netEquityItem.setEnabled(true);
	 statementMenu.setEnabled(true);
		accountStatementItem.setEnabled(true);
	 servicesMenu.setEnabled(true);
	 logoutButton.setEnabled(true);
	 
	 top25Item.setEnabled(false);
     pointsFiguresServicesItem.setEnabled(false);
	 markDeliveryItem.setEnabled(false);
	 toolbarButton.setText("");
	 
	

 }
 
  /**
   * The Message Window gets its remembered bounds before it is added to the desktop.
   */
  public final void openDataWindow(){
  if(lang("Message Window")) return;
  MessageWindowFrame data = new MessageWindowFrame(this);
  data.setBounds(messageWindowBounds);
  desktop.add(data);
   
  }
 
 /**
  * A second call while Market Watch is open only brings it forward.
  */
 public final void openMarketWatch(){
 if(lang("Market Watch")) return;
  MarketWatchFrame clientSock = new MarketWatchFrame(this);
         clientSock.setBounds(marketWatchBounds);
    
      desktop.add(clientSock);
     clientSock.toFront();
     clientSock.grabFocus();
  }
  
   /**
    * The symbol is taken from column 1 of the Market Watch row whose index is selectedRow; a
    * negative index leaves the text empty. If there is no Market Watch window, the text is also
    * empty.
    */
   public final void openIntraDayGraph(boolean jla){
   // The symbol stays "" when there is no Market Watch window or no row is selected.
   java.lang.String text="";
  MarketWatchFrame clientSock11=(MarketWatchFrame)find("Market Watch");
  if(clientSock11!=null){
   if(clientSock11.selectedRow>=0){
   javax.swing.JTextField c=(javax.swing.JTextField)clientSock11.tableModel.getValueAt(clientSock11.selectedRow,1);
   text=c.getText().trim();
   }
  }
    
  IntraDayGraphFrame grap=(IntraDayGraphFrame)find("Graph - IntraDay");
  if(grap!=null){
   // An open graph for the same symbol, compared without regard to case, is reused. A graph for
   // any other symbol is disposed and replaced. An empty symbol matches a graph whose symbol field
   // is also empty.
   if(text.equalsIgnoreCase(grap.symbolField.getText().trim())){
    grap.toFront();grap.grabFocus();
                               try{grap.setSelected(true);}
                               catch(Exception ex){}
   return;
   }
    grap.dispose();
  }
  // The new graph is given the Market Watch frame, which may be null.
  grap= new IntraDayGraphFrame(this,clientSock11,true);
  
  desktop.add(grap);
  grap.toFront();grap.grabFocus();
                           try{grap.setSelected(true);}
                           catch(Exception ex){}
  }
  
  
  
   /**
    * With a Market Watch open, jla set to true uses the symbol "KSE", and false uses the symbol of
    * the selected row. Without a Market Watch, the symbol stays "" whatever jla is.
    */
   public final void openHistoryGraph(boolean jla,java.lang.String checker){
    java.lang.String text="";
  MarketWatchFrame clientSock11=(MarketWatchFrame)find("Market Watch");
  if(clientSock11!=null){
  if(!jla){
   if(clientSock11.selectedRow>=0){
   javax.swing.JTextField c=(javax.swing.JTextField)clientSock11.tableModel.getValueAt(clientSock11.selectedRow,1);
   text=c.getText().trim();
   }
   }
   else text="KSE";
  }
    
  HistoryGraphFrame   unloop = (HistoryGraphFrame)find("Graph - History");
  if(unloop!=null){
   // The same reuse rule as the intraday graph: a window for the same symbol comes forward, and a
   // window for any other symbol is disposed.
   if(text.equalsIgnoreCase(unloop.symbolField.getText().trim())){
       unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
     return;
   }
    unloop.dispose();
  }
  // jla and checker are passed on to the new window unchanged.
  unloop=new HistoryGraphFrame(this,clientSock11,jla,checker);
  
  desktop.add(unloop);
  unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
  }
  
  
  
  
  
   /**
    * Picks the symbol by the same rules as openHistoryGraph and then reuses or replaces the Price
    * History window in the same way.
    */
   public final void openPriceHistory(boolean jla,java.lang.String checker){
    java.lang.String text="";
  MarketWatchFrame clientSock11=(MarketWatchFrame)find("Market Watch");
  if(clientSock11!=null){
   if(!jla){
   if(clientSock11.selectedRow>=0){
   javax.swing.JTextField c=(javax.swing.JTextField)clientSock11.tableModel.getValueAt(clientSock11.selectedRow,1);
   text=c.getText().trim();
   }
   }
   else text="KSE";
  }
    
  PriceHistoryFrame unloop=(PriceHistoryFrame)find("Price History");
  if(unloop!=null){
   if(text.equalsIgnoreCase(unloop.symbolField.getText().trim())){
       unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
     return;
   }
    unloop.dispose();
  }
  unloop=new PriceHistoryFrame(this,clientSock11,jla,checker);
  
  desktop.add(unloop);
  unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
  }

  /** Shows the disclaimer dialog built from the server information */
  public final void openAboutUs() {
    // A dialog already open under the title "About Us" only comes forward.
    if (lang("About Us")) {
      return;
    }
    // init stays "" until the server information arrives; until then the message below shows.
    if (init.length() > 0) {
      // split drops empty fields. An empty field in init therefore shifts every later index down,
      // and a record with fewer than eleven non-empty fields throws here.
      java.lang.String[] ss = split(init, "|");
      AgreementDialog dialog;
      (dialog = new AgreementDialog(this,
          "Disclaimer", ss[2], ss[1], ss[4], ss[3], ss[4], ss[5], ss[6], ss[10]))
          .setLocation((getWidth() - dialog.getWidth()) / 2, (getHeight() - dialog.getHeight()) / 2);
      dialog.setDefaultCloseOperation(0);
      // The dialog is modal, so show() returns only once it closes.
      dialog.setModal(true);
      dialog.show();
      return;
    }
    // Shown when no server information has arrived yet.
    JOptionPane.showMessageDialog(this, " You are not connected with the server", "", 0,
        new ImageIcon("dummyName.gif"));
  }

  public final void openTop25() {
    if (lang("Top 25")) {
      return;
    }
    Top25Frame top25 = new Top25Frame(this);
    desktop.add(top25);
    // Unlike most windows here, Top 25 gets its bounds after it is added to the desktop.
    top25.setBounds(top25Bounds);
    top25.toFront();
    top25.grabFocus();
    try {
      top25.setSelected(true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public final void openUserLogin() {
    // focusAndGrab also gives focus to an open User Login window.
    if (focusAndGrab("User Login")) {
      return;
    }
    UserLoginFrame list;
    (list = new UserLoginFrame(this))
        .setLocation(getWidth() / 2 - list.getWidth() / 2, getHeight() / 2 - list.getHeight());
    // The login window is centred across but sits one window height above the middle. With the
    // 673-pixel frame height and a 200-pixel window, y = 336 - 200 = 136.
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
    // The file opens in "rw" mode, which creates it when it is missing. readLine then returns
    // null, so entries past the end of the file stay null.
    RandomAccessFile file = null;
    try {
      file = new RandomAccessFile(new StringBuilder(java.lang.String.valueOf(Vtrade.infDir))
          .append("OutstandingColumnSetting.inf").toString(), "rw");
      for (int i = 0; i < 13; i++) {
        Color_2[i] = file.readLine();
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

  /**
   * Writes the 13 entries as lines ending in CRLF, replacing the file. A null entry is written as
   * the text "null", because StringBuilder appends null that way. Any failure is ignored.
   */
  void saveOutstandingColumns() {
    java.lang.String s = "";
    try {
      for (int i = 0; i < 13; i++) {
        s = new StringBuilder(java.lang.String.valueOf(s)).append(Color_2[i]).append("\r\n").toString();
      }
      writeFile("OutstandingColumnSetting.inf", s);
      return;
    } catch (Exception e) {
      return;
    }
  }

  /** Loads the daily trade log column settings of the current client */
  private void loadDailyTradeColumns() {
    // The same handling as loadOutstandingColumns, but for the Daily Trade Log columns.
    RandomAccessFile file = null;
    try {
      file = new RandomAccessFile(new StringBuilder(java.lang.String.valueOf(Vtrade.infDir))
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

  /**
   * Writes the Daily Trade Log columns the same way saveOutstandingColumns writes its own.
   */
  void saveDailyTradeColumns() {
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
    MarketWatchFrame sock;
    // Title carries the contract selected in the market watch, if any
    if ((sock = (MarketWatchFrame) find("Market Watch")) != null && sock.selectedRow >= 0) {
      // selectedRow is the selected row in the market watch table; column 1 holds a text field and
      // column 0 a combo box.
      javax.swing.JTextField valueAt = (javax.swing.JTextField) sock.tableModel.getValueAt(sock.selectedRow, 1);
      JComboBox valueAt1 = (JComboBox) sock.tableModel.getValueAt(sock.selectedRow, 0);
      s = new StringBuilder(" (").append(valueAt.getText().trim()).append("|").append(valueAt1.getSelectedItem())
          .append(")").toString();
    }
    // lang matches whole titles, so a different contract opens a further window alongside the
    // first. No bounds are set for this window.
    if (lang("Market By Order".concat(java.lang.String.valueOf(s)))) {
      return;
    }
    // The Market Watch is passed on even when no row is selected, and it may be null.
    MarketByOrderFrame marketByOrder = new MarketByOrderFrame(this, sock);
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
    MarketWatchFrame sock;
    // Title carries the contract selected in the market watch, if any
    if ((sock = (MarketWatchFrame) find("Market Watch")) != null && sock.selectedRow >= 0) {
      // The title suffix is built the same way as in openMarketByOrder.
      javax.swing.JTextField valueAt = (javax.swing.JTextField) sock.tableModel.getValueAt(sock.selectedRow, 1);
      JComboBox valueAt1 = (JComboBox) sock.tableModel.getValueAt(sock.selectedRow, 0);
      s = new StringBuilder(" (").append(valueAt.getText().trim()).append("|").append(valueAt1.getSelectedItem())
          .append(")").toString();
    }
    // Each contract gets its own Market By Price window, because the whole title is compared.
    if (lang("Market By Price".concat(java.lang.String.valueOf(s)))) {
      return;
    }
    MarketByPriceFrame marketByPrice = new MarketByPriceFrame(this, sock);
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
    MarketWatchFrame sock;
    // Without a Market Watch window, nothing opens.
    if ((sock = (MarketWatchFrame) find("Market Watch")) != null) {
      if (lang("Points and Figures")) {
        return;
      }
      PointsAndFiguresFrame pointsAndFigures = new PointsAndFiguresFrame(this, sock);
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
    if (lang("Market Screen Setup")) {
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
    if (lang("Accounts List")) {
      return;
    }
    AccountsListFrame accounts;
    (accounts = new AccountsListFrame(this)).setBounds(accountsBounds);
    desktop.add(accounts);
    // The filter is applied after the frame is added. After a logout it is empty until new client
    // data arrives.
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

  /** Selects the account to trade for; orders and the account windows read it from selectedAccount. */
  public final void selectAccount(java.lang.String account) {
    // Logout empties this again.
    selectedAccount = account;
  }

  public final void openAccountsAtRisk() {
    if (lang("Account(s) at Risk")) {
      return;
    }
    // The window gets atRiskBounds before it is added.
    AccountsAtRiskFrame atRisk;
    (atRisk = new AccountsAtRiskFrame(this)).setBounds(atRiskBounds);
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

  public final void openSearchSymbol() {
    if (lang("Search Symbol")) {
      return;
    }
    SearchSymbolFrame search = new SearchSymbolFrame(this);
    desktop.add(search);
    search.toFront();
    search.grabFocus();
    try {
      search.setSelected(true);
    } catch (Exception e) {
    }
  }

  public final void openUserInformation() {
    // The title looked for is "Client Detail", not the menu text "User Information".
    if (lang("Client Detail")) {
      return;
    }
    ClientDetailFrame detail = new ClientDetailFrame(this);
    desktop.add(detail);
    // The details are pushed by the server (nothing requests them) and kept in clientData.
    if (!clientData.equals("")) {
      // String.split with the regular expression "\\|" keeps empty fields inside the record. This
      // differs from the split helper, which drops them. Only trailing empty fields are removed.
      detail.tradeapp(clientData.split("\\|"));
    }
    detail.toFront();
    detail.grabFocus();
    try {
      detail.setSelected(true);
    } catch (Exception e) {
    }
  }

  /** Opens a buy order for the given contract, reusing an open order window if there is one */
  public final void openBuyOrder(java.lang.String contract, java.lang.String maturity) {
    // Order windows are reused in this order: a Buy window as it is, otherwise a Sell, Change or
    // Cancel window turned into a Buy, otherwise a new window. Every path ends in tradeapp().
    OrderEntryFrame order;
    if ((order = (OrderEntryFrame) find("Buy Order")) != null) {
      try {
        // An open Buy window keeps its title and its submitHandler. A value missing from an
        // uneditable combo box is ignored, and the current choice stays.
        order.sideCombo.setSelectedItem(contract);
        order.typeCombo.setSelectedItem(maturity);
        order.algorithmCombo.setSelectedItem("LIMIT");
        order.setSelected(true);
        order.volumeField.grabFocus();
        order.toFront();
      } catch (Exception e) {}
    } else {
      if ((order = (OrderEntryFrame) find("Sell Order")) == null) {
        order = (OrderEntryFrame) find("Change former order (not recommended)");
      }
      if (order == null) {
        order = (OrderEntryFrame) find("Cancel order");
      }
      if (order != null) {
        // The window keeps its position and contents and is only retitled. The side combo is
        // enabled again here.
        order.setTitle("Buy Order");
        // The order a cancel or change window was opened for is let go with its title.
        order.submitHandler = null;
        order.sideCombo.setSelectedItem(contract);
        order.typeCombo.setSelectedItem(maturity);
        order.algorithmCombo.setSelectedItem("LIMIT");
        order.sideCombo.setEnabled(true);
        order.toFront();
        try {
          order.setSelected(true);
          order.volumeField.grabFocus();
        } catch (Exception e) {}
      } else {
        (order = new OrderEntryFrame(this, "Buy"))
            .setBounds(orderBounds.x, orderBounds.y, 660, 195);
        // The new window takes x and y from orderBounds, with a fixed size of 660 by 195.
        desktop.add(order);
        try {
          order.sideCombo.setSelectedItem(contract);
          order.typeCombo.setSelectedItem(maturity);
          order.algorithmCombo.setSelectedItem("LIMIT");
          order.setSelected(true);
          order.volumeField.grabFocus();
        } catch (Exception e) {}
      }
    }
    // tradeapp() runs on every path, whether the window was reused, converted or newly made.
    order.tradeapp();
  }

    public final void showPanel() {
        // The strip stays visible until logout hides it.
        statusStrip.setVisible(true);
    }

    /**
     * Shows the quote of the selected index in the four labels. The code, text, label and language
     * fields appear as Current, Change, High and Low. For example, a change of "-12.5" colours
     * Current and Change red, and "0" colours them blue. If no quote exists for the selected
     * index, the labels show a single space.
     */
    public final void refreshQuote() {
        try {
            IndexQuote mkey;
            // Hashtable.get(null) throws NullPointerException, so an empty selection is caught
            // below and leaves the labels as they were. So does any value that fails to parse as a
            // number.
            if ((mkey = (IndexQuote) quotes.get((java.lang.String) indiceComboBox.getSelectedItem())) != null) {
                currentLabel.setText("Current: " + numberFormat.format(new Double(mkey.code).doubleValue()));
                changeLabel.setText("Change: " + numberFormat.format(new Double(mkey.text).doubleValue()));
                highLabel.setText("High: " + numberFormat.format(new Double(mkey.label).doubleValue()));
                lowLabel.setText("Low: " + numberFormat.format(new Double(mkey.language).doubleValue()));
                if (new Float(mkey.text).floatValue() > 0) {
                    currentLabel.setForeground(upColor);
                    changeLabel.setForeground(upColor);
                } else if (new Float(mkey.text).floatValue() < 0) {
                    currentLabel.setForeground(downColor);
                    changeLabel.setForeground(downColor);
                } else {
                    currentLabel.setForeground(neutralColor);
                    changeLabel.setForeground(neutralColor);
                }
            } else {
                currentLabel.setText(" ");
                changeLabel.setText(" ");
                highLabel.setText(" ");
                lowLabel.setText(" ");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Exchange statistics from Market Watch: the four counts, then a block of seven per index
     * (name, current, volume, value, high, low, change). Each block becomes the quote of its index,
     * and the status strip shows the selected one. A block keyPressed refuses is skipped.
     */
    public final void tradeapp(java.lang.String[] status) {
        // The blocks start at index 4, and a block is taken only when all seven of its entries
        // exist. With 18 entries, i is 4 and then 11, since 11 + 6 = 17 < 18, giving two blocks.
        // With 17 entries, only the first block is taken.
        for (int i = 4; i + 6 < status.length; i += 7) {
            try {
                // Exchange Statistics appends a space to every entry before this runs.
                quotes.put(status[i].trim(), new IndexQuote(status[i], status[i + 1], status[i + 2], status[i + 3], status[i + 4], status[i + 5], status[i + 6]));
            } catch (Exception e) {
            }
        }
        // The labels are refreshed even when no block was stored.
        refreshQuote();
    }

    /**
     * Order matters here. lang() saves bounds while the frames still exist, then _password closes
     * the session and disposes them. The column settings are saved last, and then the process ends
     * with status 0.
     */
    public final void confirmExit() {
        int cnf;
        if ((cnf = JOptionPane.showConfirmDialog(this, "Are you sure you want to exit?", "Exit Application", JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
            lang();
            _password();
            saveOutstandingColumns();
            saveDailyTradeColumns();
            System.exit(0);
        }
    }

    /**
     * Swing calls this for every window event because enableEvents was called. Only a closing
     * event leads to the exit question.
     */
    @Override
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            confirmExit();
        }
    }

    /**
     * Logging out this way saves neither the bounds nor the column settings.
     */
    final void confirmLogout() {
        int cnf;
        if ((cnf = JOptionPane.showConfirmDialog(this, "Do you really want to Log Out.", "Closing TradeXs", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE)) == JOptionPane.YES_OPTION) {
            _password();
        }
    }

    final void openBuyRegister() {
        // Passes "BUY" to sideCombo and "REG" to typeCombo.
        openBuyOrder("BUY", "REG");
    }

    /** Double-click on a Market Watch row: a Buy order filled from that row (openBuyOrder reads it). */
    final void crypto() {
        openBuyRegister();
    }

    final void openSellRegister() {
        // Passes "SELL" to sideCombo and "REG" to typeCombo.
        openSellOrder("SELL", "REG");
    }

    final void openBalance() {
        TradeMainFrame main = this;
        // An open Net Equity window only comes forward, and nothing is sent.
        if (lang("Net Equity / Exposure Equation"));
        else {
            NetEquityFrame lraBalanceFrame = new NetEquityFrame(main);
            lraBalanceFrame.setBounds(netEquityBounds);
            main.desktop.add(lraBalanceFrame);
            lraBalanceFrame.toFront();
            lraBalanceFrame.grabFocus();

            try {
                lraBalanceFrame.setSelected(true);
            } catch (PropertyVetoException e) {
            }
            try {
                // The encrypted P0 request is sent only for account types N and C and only when
                // _password is set. writeUTF adds a two-byte length before the text. Any failure,
                // such as d still being null, is dropped.
                if (accountType.equals("N") || accountType.equals("C")) {
                    if (!_password.equalsIgnoreCase("")) {
                        java.lang.String msg = "P0|" + _password;
                        d.writeUTF(cipher.encrypt(msg));
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    final void openPortfolio() {
        TradeMainFrame main = this;
        // An open Portfolio window only comes forward, and no request is sent.
        if (lang("Portfolio"));
        else {
            PortfolioFrame lraPortfolioFrame = new PortfolioFrame(main);
            lraPortfolioFrame.setBounds(portfolioBounds);
            main.desktop.add(lraPortfolioFrame);
            lraPortfolioFrame.toFront();
            lraPortfolioFrame.grabFocus();
            try {
                lraPortfolioFrame.setSelected(true);
            } catch (PropertyVetoException e) {
            }
            try {
                if (accountType.equals("N") || accountType.equals("C")) {
                    if (!_password.equalsIgnoreCase("")) {
                        // Built like the Net Equity request, but with the prefix S0 and under the
                        // same conditions.
                        java.lang.String msg = "S0|" + _password;
                        d.writeUTF(cipher.encrypt(msg));
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    final void openOutstanding() {
        TradeMainFrame main = this;
        if (lang("Outstanding Orders"));
        else {
            OutstandingOrdersFrame lraOutstandingOrdersFrame = new OutstandingOrdersFrame(main);
            lraOutstandingOrdersFrame.setBounds(outstandingBounds);
            OutstandingOrdersFrame lra = lraOutstandingOrdersFrame;
            // The scroll pane is 20 pixels narrower and 90 pixels shorter than the frame. With the
            // default 840 by 516 bounds, it becomes 820 by 426.
            lraOutstandingOrdersFrame.scrollPane.setSize(lra.getWidth() - 20, lra.getHeight() - 90);
            main.desktop.add(lraOutstandingOrdersFrame);
            lraOutstandingOrdersFrame.toFront();
            lraOutstandingOrdersFrame.grabFocus();
            try {
                lraOutstandingOrdersFrame.setSelected(true);
            } catch (Exception ex) {
            }
            try {
                java.lang.String msg = "~OUTSTANDING|ALL|||||||$";
                if (accountType.equals("C")) {
                    msg = "~OUTSTANDING|ALL|||||||$";
                }
                // The outstanding-orders request is sent plain through AES, with no cipher and no
                // length prefix, whatever the account type.
                AES(msg);
            } catch (Exception ex) {
            }
        }
    }

    final void openDailyLog() {
        TradeMainFrame main = this;
        if (lang("Daily Trade Log"));
        else {
            DailyTradeLogFrame lraDailyTradeLogFrame = new DailyTradeLogFrame(main);
            lraDailyTradeLogFrame.setBounds(dailyLogBounds);
            DailyTradeLogFrame lra = lraDailyTradeLogFrame;
            // Sized by the same margins as Outstanding Orders. With the default 860 by 520 bounds,
            // a becomes 840 by 430. No request is sent when this window opens.
            lraDailyTradeLogFrame.a.setSize(lra.getWidth() - 20, lra.getHeight() - 90);
            main.desktop.add(lraDailyTradeLogFrame);
            lraDailyTradeLogFrame.toFront();
            lraDailyTradeLogFrame.grabFocus();
            try {
                lraDailyTradeLogFrame.setSelected(true);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Opens a web address in the system browser. On Windows this uses BrowserLauncher. Elsewhere
     * it uses java.awt.Desktop when that is supported, and xdg-open otherwise. Any failure is
     * shown to the user as a message.
     */
    public final void openUrl(java.lang.String url) {
        try {
            switch (OsDetector.getPlatform()) {
                case WINDOWS:
                    ticker = new BrowserLauncher();
                    ticker.openURLinBrowser(url);
                    break;
                default:
                    if (Desktop.isDesktopSupported()) {
                        Desktop desktop = Desktop.getDesktop();
                        try {
                            desktop.browse(new URI(url));
                        } catch (Exception e) {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(this, e.toString());
                        }
                    } else {
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            // Runtime.exec(String) splits its command on whitespace, so a URL
                            // containing spaces reaches xdg-open as several arguments.
                            runtime.exec("xdg-open " + url);
                        } catch (IOException e) {
                            JOptionPane.showMessageDialog(this, e.toString());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.toString());
        }
    }
    /** Sends a request as it is written, on the trading connection. */
    static void AES(java.lang.String msg) {
        // Requests sent through this method carry no length prefix, so the receiver must find the
        // end of each one from its text. Failures are dropped without notice.
        try {
            byte[] bytes = msg.getBytes("UTF-8");
            d.write(bytes, 0, bytes.length);
        } catch (Exception e) {
        }
    }

    /** Writes the text into the named file of the client's settings folder, replacing what it held. */
    static void writeFile(java.lang.String file, java.lang.String text) {
        // setLength(0) empties the file first, so shorter text doesn't leave the tail of an older
        // version. writeBytes keeps only the low byte of each character, so characters beyond
        // Latin-1 lose their high bits.
        try (RandomAccessFile out = new RandomAccessFile(Vtrade.infDir + file, "rw")) {
            out.setLength(0);
            out.writeBytes(text);
        } catch (IOException e) {
        }
    }

    /** Adds the text as one line to the named file of the messages folder (Save Messages). */
    static void logToFile(java.lang.String file, java.lang.String text) {
        // Seeking to the end makes each call append, and "rw" mode creates the file if it is
        // missing.
        try (RandomAccessFile out = new RandomAccessFile(Vtrade.messagesDir + file, "rw")) {
            out.seek(out.length());
            out.write((text + "\r\n").getBytes("UTF-8")); // the lock alerts' arrows need more than one byte
        } catch (IOException e) {
        }
    }

    /** Remembers the title of the internal frame that was last deactivated. */
    public final void tradeapp(java.lang.String title) {
        // Only one title is kept, and each call replaces the previous one.
        pendingTitle = title;
    }

    /** Writes the remembered window bounds to Bounds.inf, one "x,y,width,height" line each. */
    final void applyBounds() {
        // The rectangles are written in a fixed order that b() reads back by position, for example
        // "600,355,420,335" for Net Equity first. Changing the order in one place and not the
        // other mixes up the windows.
        java.lang.String s = "";
        for (Rectangle r : new Rectangle[] {netEquityBounds, orderBounds, portfolioBounds, marketWatchBounds, messageWindowBounds, accountsBounds,
                outstandingBounds, dailyLogBounds, exchangeBounds, top25Bounds, marginBounds, atRiskBounds}) {
            s += r.x + "," + r.y + "," + r.width + "," + r.height + "\r\n";
        }
        writeFile("Bounds.inf", s);
    }

    /** Reads back the bounds that applyBounds wrote; a missing or short file keeps the defaults. */
    private void b() {
        // The new values are assigned only after all twelve lines parse. A missing line, where
        // readLine gives null and split throws, or a bad number, therefore keeps all the defaults,
        // not just the missing ones.
        try (RandomAccessFile file = new RandomAccessFile(Vtrade.infDir + "Bounds.inf", "rw")) {
            Rectangle[] r = new Rectangle[12];
            for (int i = 0; i < 12; i++) {
                java.lang.String[] v = split(file.readLine(), ",");
                r[i] = new Rectangle(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3]));
            }
            netEquityBounds = r[0]; orderBounds = r[1]; portfolioBounds = r[2]; marketWatchBounds = r[3]; messageWindowBounds = r[4]; accountsBounds = r[5];
            outstandingBounds = r[6]; dailyLogBounds = r[7]; exchangeBounds = r[8]; top25Bounds = r[9]; marginBounds = r[10]; atRiskBounds = r[11];
        } catch (Exception e) {
        }
    }

    /** Sets the Save Messages switch from Message.inf ("1" on). */
    private void encrypt() {
        // A missing or empty file gives null, which is read as off.
        Vtrade.checkBoxChecked = "1".equals(readSetting("Message.inf"));
        saveMessagesItem.setSelected(Vtrade.checkBoxChecked);
    }

    /** Sets the Show Locks switch from Lock.inf; only "0" turns off what Vtrade.spec starts as (on). */
    private void AESINTERFACE() {
        // A missing or empty file gives null, which keeps Show Locks on.
        Vtrade.spec = !"0".equals(readSetting("Lock.inf"));
        showLocksItem.setSelected(Vtrade.spec);
    }

    /**
     * Returns the first line of the file, or null when it is empty or cannot be read. "rw" mode
     * creates the file if it is missing.
     */
    private static java.lang.String readSetting(java.lang.String file) {
        try (RandomAccessFile in = new RandomAccessFile(Vtrade.infDir + file, "rw")) {
            return in.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    private static void _cipherDecrypt() {
        _cipherDecrypt = true;
    }

    private static void AgentClientData() {
        AgentClientData = "";
    }

    static void clientID() {
        clientID.clear();
    }

    static void clientCode() {
        clientCode.clear();
    }

    /** Opens a sell order for the given contract, reusing an open order window if there is one */
    public final void openSellOrder(java.lang.String contract, java.lang.String maturity) {
        // Order windows are reused in this order: Sell, then Buy, then Change, then Cancel. Unlike
        // openBuyOrder, every reused window is retitled and has submitHandler cleared, even one
        // that was already a Sell window. For example, with only a Buy window open, that window
        // becomes "Sell Order".
        OrderEntryFrame order;
        if ((order = (OrderEntryFrame) find("Sell Order")) == null
                && (order = (OrderEntryFrame) find("Buy Order")) == null
                && (order = (OrderEntryFrame) find("Change former order (not recommended)")) == null) {
            order = (OrderEntryFrame) find("Cancel order");
        }
        // A new window gets x and y from orderBounds and a fixed size of 660 by 195.
        if (order == null) {
            (order = new OrderEntryFrame(this, "Sell")).setBounds(orderBounds.x, orderBounds.y, 660, 195);
            desktop.add(order);
        }
        order.setTitle("Sell Order");
        order.submitHandler = null;
        order.sideCombo.setSelectedItem(contract);
        order.typeCombo.setSelectedItem(maturity);
        order.algorithmCombo.setSelectedItem("LIMIT");
        order.sideCombo.setEnabled(true);
        order.toFront();
        try {
            order.setSelected(true);
            order.volumeField.grabFocus();
        } catch (Exception e) {}
        // tradeapp() runs whether the window was reused or newly made.
        order.tradeapp();
    }

    /** Ends the session and puts the window back in its logged-out state. */
    final void _password() {
        // The client tables are emptied before anything is closed.
        clientID();
        clientCode();
        MarketWatchFrame watch = (MarketWatchFrame) find("Market Watch");
        if (watch != null) {
            // The Market Watch feed is closed before the frames are disposed below.
            watch.feed.close();
        }
        if (_cipher != null) {
            _cipher.AES();
        }
        // Every internal frame is disposed, whatever its kind.
        for (JInternalFrame frame : desktop.getAllFrames()) {
            frame.dispose();
        }
        _password = "";
        selectedAccount = "";
        accountsFilter = ""; // the next user's Accounts List starts empty until its ~CLIENTLIST
        clientData = ""; // and its Client Detail until its ~CLIENTDETAIL
        // The toolbar stays visible, with its trading buttons disabled. Menus are disabled rather
        // than hidden, and Login becomes available again.
        statusStrip.setVisible(false);
        backgroundLabel.setVisible(true);
        loginButton.setEnabled(true);
        logoutButton.setEnabled(false);
        buyButton.setEnabled(false);
        sellButton.setEnabled(false);
        executedButton.setEnabled(false);
        portfolioButton.setEnabled(false);
        outstandingButton.setEnabled(false);
        netEquityButton.setEnabled(false);
        tradingMenu.setEnabled(false);
        tradeMenu.setEnabled(false);
        loginItem.setEnabled(true);
        logoutItem.setVisible(false);
        // This undoes the hiding that a client's login applies to the Accounts List item.
        accountsListItem.setVisible(true); // a client's login hides it
        direction.setText("");
    }

    /**
     * These listener methods are all empty. Closing is handled in processWindowEvent.
     */
    public void windowOpened(WindowEvent e) {}

    public void windowClosing(WindowEvent e) {}

    public void windowClosed(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowActivated(WindowEvent e) {}

    public void windowDeactivated(WindowEvent e) {}
}
