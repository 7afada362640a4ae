package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Internal frame showing the day's trades in a 13-column table, with input fields and buttons
 * above it. It registers itself as its own InternalFrameListener and also adds a ticker listener.
 * It fills the table and a text history from the trade rows, groups them by symbol, client or
 * remark, closes each group with a grey "Symbol Total", "Client Total" or "Grand Total" row, and
 * keeps buy and sell totals in fields.
 */
public class DailyTradeLogFrame
    extends JInternalFrame
    implements InternalFrameListener
{
  /**
   * Shared by every instance. While it is false, the next frame built sends a fresh log request.
   * Once it is set, later frames redraw what Vtrade.trades already holds, and nothing here sets it
   * back to false.
   */
  static boolean tradeapp_3 = false;

    /**
     * Default-locale formatter shared by all three total-row writers, which cap it at two fraction
     * digits before formatting. Integer totals also get the locale's grouping separators.
     */
    private NumberFormat crypto = NumberFormat.getInstance();
    /**
     * History lines, one per displayed row, built as text. Raw type with no initializer: null
     * until assigned, and element types are not checked.
     */
  java.util.LinkedList AES;
	/**
	 * A single chooser kept for the frame's lifetime, so each save dialog reopens in the folder
	 * used last, with a dated file name preselected.
	 */
	private JFileChooser Cipher = new JFileChooser();
  /**
   * Path from the last approved save dialog, and null until the first approval. AES(int) writes
   * straight to it when it is set and goes through the dialog while it is null.
   */
  private java.lang.String _cipher = null;
    /**
     * Every row writer, for data and totals alike, fills all 13 slots in header order before
     * calling addRow. A writer that skipped a slot would carry over the label from the previous
     * row.
     */
    private Object[] rowCells = new Object[13];
    /**
     * The first value of the last row drawn by tradeapp(Object[], int). When the next row's first
     * value differs, the open Symbol group is closed. AES() does not reset it between rebuilds,
     * which is why every break test also needs i != 0.
     */
    private java.lang.String spec = "";
    /**
     * The fourth value of the last drawn row. Under flag 2, a change in it closes both the Symbol
     * group and the Client group.
     */
    private java.lang.String SecretKeySpec = "";
    /**
     * The tenth value of the last drawn row. Under flag 3, a change in it ends the group with a
     * Symbol Total and a Grand Total.
     */
    private java.lang.String _password = "";
    /**
     * Starts as null like _cipher, while spec, SecretKeySpec and _password start empty, so
     * readers must handle null here.
     */
    private String cipherSchemeDecrypt;
  /**
   * Scroll pane around the table, placed at (4, 62) and sized 888 by 430. internalFrameActivated
   * stretches its height to follow the frame.
   */
  javax.swing.JScrollPane a = new javax.swing.JScrollPane();

  /**
   * The trade grid, a TypedTable built with this frame. Its cells hold JLabels, which the
   * component renderer and editor registered in the constructor draw and edit.
   */
  private javax.swing.JTable _cipherDecrypt;
  /**
   * Zero rows by 13 columns, so the model starts with the headers only.
   */
  private java.lang.String[][] EncryptForInterface;

  // Model for Table

  private    ReportTableModel AgentClientData = null;


 /**
  * Column model built by hand from the data model, so preferred widths can be set and saved
  * layouts matched by each column's model index.
  */
 javax.swing.table.DefaultTableColumnModel java_2 = null;

  // Panel
    private javax.swing.JPanel c = new javax.swing.JPanel();

    // Market

    private javax.swing.JLabel clientID = new javax.swing.JLabel();
    /**
     * A selected item equal to "ALL" (exact case) lets every venue through. Any other selection is
     * matched against the trade's market ignoring case. A null selection throws, and the row is
     * skipped.
     */
    private JComboBox clientCode = new JComboBox();

    // Symbol

    javax.swing.JLabel javax_2 = new javax.swing.JLabel();
    private javax.swing.JLabel clientName = new javax.swing.JLabel();
    /**
     * Symbol filter, matched ignoring case against each record's first value. An empty field lets
     * every record through.
     */
    javax.swing.JTextField lang= new UpperCaseTextField();

    // Account

    private javax.swing.JLabel boolean__2 = new javax.swing.JLabel();
    /**
     * Account filter, matched ignoring case against each record's fourth value. Pressing Enter in
     * it goes to TradeLogFilterListener, like the placer, remark and dealer fields.
     */
    javax.swing.JTextField String_2 = new javax.swing.JTextField();

    // Refresh Button
    private javax.swing.JButton flag = new javax.swing.JButton();
    /**
     * Buy checkbox, ticked at start. It lets through records whose side is "BUY", ignoring case.
     */
    private JCheckBox BevelArrowIcon = new JCheckBox();
    /**
     * Sell checkbox, ticked at start, for "SELL" sides. Of the four side boxes, it is the only one
     * given an action listener in the constructor.
     */
    private JCheckBox d = new JCheckBox();

    // Save Button

    private javax.swing.JButton awt = new javax.swing.JButton();
    /**
     * Button that saves the LSE-format export. The awt button above it saves the KSE format.
     */
    private javax.swing.JButton Color_2 = new javax.swing.JButton();



    private javax.swing.JLabel edge1 = new javax.swing.JLabel();

    private javax.swing.JLabel edge2 = new javax.swing.JLabel();
    /**
     * Remark filter, matched ignoring case against the tenth value. An empty field matches every
     * record.
     */
    javax.swing.JTextField ALGORITHM = new javax.swing.JTextField();
    // Order placer and dealer fields
    javax.swing.JTextField placerField;
    /**
     * Dealer filter, matched against the eleventh value. placerField above it is matched against
     * the ninth value.
     */
    javax.swing.JTextField dealerField;

    // Print Button

    private javax.swing.JButton fill = new javax.swing.JButton();

    //Dealer
    private javax.swing.JLabel int__2 = new javax.swing.JLabel();
    /**
     * Day-month-two-digit-year text taken once when the frame is built. File names and the date
     * column of the LSE export keep that day even if the frame stays open past midnight.
     */
    private java.lang.String _cipherEncrypt;
    /**
     * Reload button, which requestTradeLog disables before it sends a request.
     */
    private javax.swing.JButton size = new javax.swing.JButton();
    /**
     * Long-buy checkbox, ticked at start, for "LBUY" sides. It gets no listener and no Escape
     * binding, and it is outside the hand-built focus chain.
     */
    private JCheckBox direction = new JCheckBox();
    /**
     * Short checkbox, ticked at start, for "SHORT" sides. Like the long-buy box, it has no
     * listener and is not in the focus chain.
     */
    private JCheckBox paintIcon = new JCheckBox();
    /**
     * Main frame that holds the saved column strings and receives the close and deactivate
     * notices.
     */
    TradeMainFrame TRANSFORMATION; 

	/**
	 * The current-group totals start at zero; ALGORITHM() puts them in the total row, adds them to
	 * the running totals, then zeroes them again. Float totals keep about seven significant
	 * digits, so 12345678.9f is held as 12345679 before any formatting.
	 */
    private int symbolBuyQty = 0;
	/**
	 * ALGORITHM() shows this in column 2 of the Symbol Total and rolls it into keyBytes and
	 * clinit.
	 */
	private int 	IvParameterSpec = 0; //total sold
	/**
	 * Price times quantity, summed over the buys of the open Symbol group. For example, 100 at 2.5
	 * plus 200 at 3.0 gives 850.
	 */
	private float 	_IVParamSpec = 0; //total buy value
    /**
     * The same sum over sells. It is shown in column 4 of the Symbol Total and rolled into
     * vectorBytes and encrypt.
     */
    private float symbolSellValue = 0;
	/**
	 * Client-tier buy quantity. It gains symbolBuyQty at each Symbol Total, and
	 * addClientTotalRow() shows and zeroes it; javax() zeroes it as well.
	 */
	private int 	byte__2 = 0;
	/**
	 * Client-tier sell quantity, fed from IvParameterSpec in the same way.
	 */
	private int 	keyBytes = 0;
    /**
     * Client-tier buy value, fed from _IVParamSpec at each Symbol Total.
     */
    private float clientBuyValue = 0;
	/**
	 * Client-tier sell value, fed from symbolSellValue at each Symbol Total.
	 */
	private float 	vectorBytes = 0;
    /**
     * Rows drawn since the last Grand Total, shown after the "Trades" label. javax() and AES()
     * zero it, while Symbol and Client totals leave it alone.
     */
    private int tradeCount = 0;
	/**
	 * Grand-tier buy quantity. It is fed at every Symbol Total and shown in column 1 of the Grand
	 * Total.
	 */
	private int 	void__2 = 0;
	/**
	 * Grand-tier sell quantity, shown in column 2 of the Grand Total.
	 */
	private int 	clinit = 0;
	/**
	 * Grand-tier buy value, shown in column 3 of the Grand Total.
	 */
	private float 	init = 0;
	/**
	 * Grand-tier sell value, shown in column 4 of the Grand Total.
	 */
	private float 	encrypt = 0;
	/**
	 * Recomputed after each buy as _IVParamSpec divided by symbolBuyQty, so 850 over 300 gives
	 * about 2.8333, shown as 2.83. A total quantity of zero gives NaN. It is never rolled into a
	 * higher tier.
	 */
	private float 	AESINTERFACE = 0; //average buy price
	/**
	 * Average sell price of the open group, recomputed after each sell as symbolSellValue divided
	 * by IvParameterSpec. Like the buy average, it appears only in the Symbol Total, in column 7.
	 */
	private float 	b = 0;

    /**
     * Before the try block, this builds the model, the columns and the table, restores the saved
     * layout and binds Escape. Everything after that runs inside one try. An exception there, such
     * as an icon resource that getResource cannot find, prints a trace and leaves the remaining
     * controls and the first load undone.
     */
    public DailyTradeLogFrame(TradeMainFrame transformation)
  {
    // Sets the title, turns resizable and closable on, and turns maximizable and iconifiable off.
    super("Daily Trade Log", true, true, false, false);

    java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();

    AgentClientData = null;
    java_2 = null;

    // Order placer and dealer fields

    placerField = new javax.swing.JTextField();
    dealerField = new javax.swing.JTextField();

    TRANSFORMATION=transformation;
    SwingUtilities.updateComponentTreeUI(this);

    // Create table model and attach it to table

    AgentClientData = new ReportTableModel();
    java_2 = new javax.swing.table.DefaultTableColumnModel();

    java.lang.String[] headers = { "Symbol" , "Market", "Order#","Type","FillVol ","Price","Account#","Action", "Order Placer", "Remark","Dealer","Ticket", "Time" };

    EncryptForInterface = new java.lang.String[0][13];

    // Set table model data
    AgentClientData.setDataVector(EncryptForInterface, headers);

    // Add columns to the column model

    for ( int counter = 0,maxCounter = AgentClientData.getColumnCount();
          counter < maxCounter;
          ++counter )
    {
      // Each column is bound to model index counter. restoreColumns and TRANSFORMATION() use this
      // index to recognise a column after the user has moved it.
      javax.swing.table.TableColumn col = new javax.swing.table.TableColumn(counter);
      col.setHeaderValue(AgentClientData.getColumnName(counter));
      java_2.addColumn(col);
    }

    // Create the table

    _cipherDecrypt = new TypedTable(this);

    // Register the renderer for compoents inside table cells

    _cipherDecrypt.setDefaultRenderer(JComponent.class,new ComponentCellRenderer ());
    // The rows hold JLabels, so cells typed as JComponent are drawn and edited by these
    // component-aware classes.
    _cipherDecrypt.setDefaultEditor(JComponent.class,new ComponentCellEditor());
    // With auto-resize off, the table keeps the widths set below. They add up to 860 pixels, which
    // fits inside the 888-pixel scroll pane without a horizontal scroll bar.
    _cipherDecrypt.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

    // Widths are set by view index in header order: Symbol 80, Market 50, Order# 80, Type 80,
    // FillVol 60, Price 60, Account# 70, Action 40, Order Placer 70, Remark 80, Dealer 50, Ticket
    // 70 and Time 70. The local variable names are not the headers.
    javax.swing.table.TableColumn dominant = java_2.getColumn(0);
    dominant.setPreferredWidth(80);

    javax.swing.table.TableColumn securityId = java_2.getColumn(1);
    securityId.setPreferredWidth(50);

    javax.swing.table.TableColumn startTime = java_2.getColumn(2);
    startTime.setPreferredWidth(80);

    javax.swing.table.TableColumn endTime = java_2.getColumn(3);
    endTime.setPreferredWidth(80);

    javax.swing.table.TableColumn highPrice = java_2.getColumn(4);
    highPrice.setPreferredWidth(60);

    javax.swing.table.TableColumn lowPrice = java_2.getColumn(5);
    lowPrice.setPreferredWidth(60);

    javax.swing.table.TableColumn volumeSold = java_2.getColumn(6);
    volumeSold.setPreferredWidth(70);

    javax.swing.table.TableColumn highTime = java_2.getColumn(7);
    highTime.setPreferredWidth(40);

    javax.swing.table.TableColumn lowTime = java_2.getColumn(8);
    lowTime.setPreferredWidth(70);

    javax.swing.table.TableColumn closePrice = java_2.getColumn(9);
    closePrice.setPreferredWidth(80);

    javax.swing.table.TableColumn volumetraded = java_2.getColumn(10);
    volumetraded.setPreferredWidth(50);

    javax.swing.table.TableColumn firstLocalHigh = java_2.getColumn(11);
    firstLocalHigh.setPreferredWidth(70);

    javax.swing.table.TableColumn firstlocallowSold = java_2.getColumn(12);
    firstlocallowSold.setPreferredWidth(70);

    // All rows, data and totals alike, are 25 pixels high.
    _cipherDecrypt.setRowHeight(25);

    _cipherDecrypt.setEnabled(true);

    _cipherDecrypt.setForeground(new java.awt.Color(105,59,2));
    // set the model

    _cipherDecrypt.setModel(AgentClientData);

    // The column model is set after the data model, so the prepared columns and their widths are
    // the ones the table uses, whatever columns setModel created.
    _cipherDecrypt.setColumnModel(java_2);

    SortHeaderRenderer tableColumnhandler = new SortHeaderRenderer();
    JTableHeader head=_cipherDecrypt.getTableHeader();
    // Clicks on the header go to TradeLogHeaderListener, which is given the header, a
    // SortHeaderRenderer and this frame.
    head.addMouseListener(new TradeLogHeaderListener(head,tableColumnhandler,this));

     // This has to follow setColumnModel, because it moves and resizes columns in java_2.
     restoreColumns();

     // One action object serves the frame and every child bound below, all under the action key
     // "closeExecutedOrders".
     javax.swing.Action Escape = new TradeLogCloseAction(this);

   // The frame's own map reacts only while the frame itself has focus. The child bindings below
   // use WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, which fires both when the child is focused and when
   // one of its descendants is.
   getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   getActionMap().put("closeExecutedOrders", Escape);
   _cipherDecrypt.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   _cipherDecrypt.getActionMap().put("closeExecutedOrders", Escape);
   flag.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   flag.getActionMap().put("closeExecutedOrders", Escape);
   clientCode.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   clientCode.getActionMap().put("closeExecutedOrders", Escape);
   BevelArrowIcon.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   BevelArrowIcon.getActionMap().put("closeExecutedOrders", Escape);
   d.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   d.getActionMap().put("closeExecutedOrders", Escape);
   lang.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   lang.getActionMap().put("closeExecutedOrders", Escape);
   String_2.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   String_2.getActionMap().put("closeExecutedOrders", Escape);
   awt.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   awt.getActionMap().put("closeExecutedOrders", Escape);
   Color_2.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   Color_2.getActionMap().put("closeExecutedOrders", Escape);
   placerField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   placerField.getActionMap().put("closeExecutedOrders", Escape);
   dealerField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   dealerField.getActionMap().put("closeExecutedOrders", Escape);
   ALGORITHM.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   ALGORITHM.getActionMap().put("closeExecutedOrders", Escape);
   flag.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   flag.getActionMap().put("closeExecutedOrders", Escape);
   // Of the controls on the panel, direction, paintIcon and size get no Escape binding, so Escape
   // does nothing while one of them has focus.
   fill.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   fill.getActionMap().put("closeExecutedOrders", Escape);

    // The frame listens to its own internal-frame events; the handlers further down react to
    // closing, closed, activated and deactivated.
    this.addInternalFrameListener(this);
     // The frame is shown before its controls are placed and added, which happens in the try block
     // below.
     show();

    try
    {
      // The history list must exist before lang() writes its header lines into it.
      AES = new java.util.LinkedList();
      lang();
      BorderFactory.createEtchedBorder(new java.awt.Color(248, 254, 255), new java.awt.Color(121, 124, 136));
      a.setAutoscrolls(true);
      // The table area starts at y 62, below the 58-pixel-high control panel at y 0. It ends at y
      // 492, just above the hint label at y 496.
      a.setBounds(new Rectangle(4, 62, 888, 430));
      this.addInternalFrameListener(new TradeLogColumnsSaver(this));
      this.addComponentListener(new TradeLogResizeListener(this));
      // With a null layout, every child is positioned only by setBounds, so any control added
      // later needs explicit bounds.
      this.getContentPane().setLayout(null);
      a.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      a.getViewport().setBackground(new java.awt.Color(207, 207, 207));
      _cipherDecrypt.setBackground(java.awt.Color.white);
      _cipherDecrypt.setGridColor(java.awt.Color.black);
      c.setBounds(new Rectangle(5, 0, 896, 58));
      c.setLayout(null);

      clientID.setBackground(new java.awt.Color(212, 118, 140));
      clientID.setFont(new java.awt.Font("SansSerif", 1, 11));
      clientID.setAlignmentX( (float) 0.0);
      clientID.setText("MARKET");
      clientID.setBounds(new Rectangle(11, 6, 57, 22));

      // The market list filters on each record's crypto value, compared ignoring case, unless
      // "ALL" is selected.
      clientCode.setBounds(new Rectangle(75, 6, 63, 22));
      clientCode.addActionListener(new TradeLogMarketListener(this));
      // "ALL" is added first, so it becomes the selected item and the first load is not narrowed
      // by market.
      clientCode.addItem("ALL");
      clientCode.addItem("REG");
      clientCode.addItem("FUT");
      clientCode.addItem("IPO");
      clientCode.addItem("CSF");
      clientCode.addItem("KMT");
      clientCode.addItem("LMT");
      clientCode.addItem("IMT");
      clientCode.setBackground(new java.awt.Color(255, 255, 255));
      // Focus order is chained by hand: market, symbol, Buy, Sell, Reload, KSE save, LSE save,
      // account, placer, remark, dealer, Refresh, Print, and then back to market.
      clientCode.setNextFocusableComponent(lang);

      clientName.setBounds(new Rectangle(154, 7, 53, 22));
      clientName.setText("SYMBOL");
      clientName.setAlignmentX( (float) 0.0);
      clientName.setFont(new java.awt.Font("SansSerif", 1, 11));
      clientName.setBackground(new java.awt.Color(212, 118, 140));
      lang.setNextFocusableComponent(BevelArrowIcon);
      lang.setText("");
      lang.setBounds(new Rectangle(228, 7, 82, 22));
      // The symbol field gets its own focus handler and the shared symbol action listener.
      lang.addFocusListener(new TradeLogSymbolFocusListener(this));
      lang.addActionListener(new TradeLogSymbolListener(this));

      boolean__2.setBackground(new java.awt.Color(212, 118, 140));
      boolean__2.setFont(new java.awt.Font("SansSerif", 1, 11));
      boolean__2.setAlignmentX( (float) 0.0);
      boolean__2.setText("ACCOUNT");
      boolean__2.setBounds(new Rectangle(11, 29, 67, 26));

      String_2.setNextFocusableComponent(placerField);
      String_2.setText("");
      String_2.setBounds(new Rectangle(75, 31, 63, 22));
      // Focus on the account field goes to SelectAllFocusHandler. Enter goes to
      // TradeLogFilterListener, the same listener class used by the placer, remark and dealer
      // fields.
      String_2.addFocusListener(new SelectAllFocusHandler(this));
      String_2.addActionListener(new TradeLogFilterListener(this));

      flag.setBounds(new Rectangle(631, 28, 127, 26));
      flag.setAlignmentY( (float) 0.0);
      flag.setNextFocusableComponent(fill);
      flag.setActionCommand("Refresh");
      // A relative resource name resolves inside the class's package. If getResource finds
      // nothing, the ImageIcon constructor throws and the outer catch skips the rest of the setup.
      flag.setIcon(new ImageIcon(DailyTradeLogFrame.class.getResource(
          "refresh.PNG")));
      // Refresh and Print both use mnemonic '0'.
      flag.setMnemonic('0');
      flag.setText("Refresh");
      flag.addActionListener(new TradeLogRefreshListener(this));

      BevelArrowIcon.setBackground(java.awt.Color.white);
      BevelArrowIcon.setNextFocusableComponent(d);
      BevelArrowIcon.setOpaque(false);
      // All four side checkboxes start ticked, so every side passes on the first load.
      BevelArrowIcon.setSelected(true);
      BevelArrowIcon.setText("Buy");
      BevelArrowIcon.setBounds(new Rectangle(311, 7, 46, 20));

      d.setBackground(java.awt.Color.white);
      d.setNextFocusableComponent(size);
      d.setOpaque(false);
      d.setSelected(true);
      d.setText("Sell");
      d.setBounds(new Rectangle(408, 7, 42, 20));
      d.addActionListener(new TradeLogSellCheckListener(this));

      awt.setBounds(new Rectangle(631, 1, 127, 26));
      awt.setNextFocusableComponent(Color_2);
      awt.setText("Save (KSE format)");
      // Each export button has its own listener; the dialog and the writing are done by
      // tradeapp(int) and AES(int).
      awt.addActionListener(new SaveKseFormatListener(this));

      Color_2.setBounds(new Rectangle(758, 1, 127, 26));
      Color_2.setNextFocusableComponent(String_2);
      Color_2.setText("Save (LSE format)");
      Color_2.addActionListener(new SaveLseFormatListener(this));

      placerField.setNextFocusableComponent(ALGORITHM);
      placerField.setText("");
      placerField.setBounds(new Rectangle(228, 32, 82, 22));
      placerField.addFocusListener(new TradeLogPlacerFocusListener(this));
      placerField.addActionListener(new TradeLogFilterListener(this));

      edge1.setBackground(new java.awt.Color(212, 118, 140));
      edge1.setFont(new java.awt.Font("SansSerif", 1, 11));
      edge1.setAlignmentX( (float) 0.0);
      edge1.setText("ORDER PLACER");
      edge1.setBounds(new Rectangle(139, 31, 81, 22));

      edge2.setBounds(new Rectangle(314, 31, 53, 22));
      edge2.setText("REMARK");
      edge2.setAlignmentX( (float) 0.0);
      edge2.setFont(new java.awt.Font("SansSerif", 1, 11));
      edge2.setBackground(new java.awt.Color(212, 118, 140));

      ALGORITHM.setNextFocusableComponent(dealerField);
      ALGORITHM.setText("");
      ALGORITHM.setBounds(new Rectangle(368, 31, 82, 22));
      ALGORITHM.addFocusListener(new TradeLogRemarkFocusListener(this));
      ALGORITHM.addActionListener(new TradeLogFilterListener(this));

      fill.setText("Print");
      // Print is wired to TradeLogPrintAction with the frame passed in.
      fill.addActionListener(new TradeLogPrintAction(this));
      fill.setMnemonic('0');
      fill.setActionCommand("Refresh");
      fill.setIcon(new ImageIcon(DailyTradeLogFrame.class.getResource(
          "Print.PNG")));
      fill.setAlignmentY( (float) 0.0);
      fill.setNextFocusableComponent(clientCode);
      fill.setBounds(new Rectangle(758, 28, 127, 26));

      dealerField.setNextFocusableComponent(flag);
      dealerField.setBounds(new Rectangle(505, 31, 82, 22));
      dealerField.addFocusListener(new TradeLogDealerFocusListener(this));
      dealerField.addActionListener(new TradeLogFilterListener(this));

      int__2.setBackground(new java.awt.Color(212, 118, 140));
      int__2.setFont(new java.awt.Font("SansSerif", 1, 11));
      int__2.setAlignmentX( (float) 0.0);
      int__2.setText("DEALER");
      int__2.setBounds(new Rectangle(457, 31, 53, 22));

      size.setBounds(new Rectangle(504, 1, 127, 26));
      size.setNextFocusableComponent(awt);
      size.setText("Reload");
      // Reload goes to TradeLogReloadListener; requestTradeLog turns this button off while a
      // request is under way.
      size.addActionListener(new TradeLogReloadListener(this));

      javax_2.setForeground(new java.awt.Color(0, 0, 125));
      javax_2.setText("Use \u2018Reload Button\u2019 in case of missing Trades.");
      javax_2.setBounds(new Rectangle(8, 496, 448, 15));

      // The long-buy and short boxes sit between and after Buy and Sell on the first row of
      // controls.
      direction.setSelected(true);
      direction.setText("LBuy");
      direction.setBounds(new Rectangle(356, 7, 54, 20));
      paintIcon.setSelected(true);
      paintIcon.setText("Short");
      paintIcon.setBounds(new Rectangle(449, 7, 54, 20));
      c.add(boolean__2, null);
      c.add(clientCode, null);
      c.add(String_2, null);
      c.add(clientID, null);
      c.add(lang, null);
      c.add(placerField, null);
      c.add(edge1, null);
      c.add(ALGORITHM, null);
      c.add(edge2, null);
      c.add(BevelArrowIcon, null);
      c.add(clientName, null);
      c.add(int__2, null);
      c.add(dealerField, null);
      c.add(flag, null);
      c.add(Color_2, null);
      c.add(fill, null);
      c.add(size, null);
      c.add(awt, null);
      c.add(direction);
      c.add(paintIcon);
      c.add(d, null);
      // The hint label and the table's scroll pane go straight on the content pane, and the
      // control panel is added after them.
      this.getContentPane().add(javax_2, null);
      this.getContentPane().add(a, null);
      a.getViewport().add(_cipherDecrypt, null);
      this.getContentPane().add(c, null);

      // An absolute resource path built from Vtrade.innerFrameFile, resolved from the class path
      // root.
      setFrameIcon(new ImageIcon(DailyTradeLogFrame.class.getResource(
          "/tradeapp/"+Vtrade.innerFrameFile)));
      // The panel and the content pane take the same background from MarketWatchFrame.evenRowColor, so
      // the top controls and the frame body match.
      c.setBackground(MarketWatchFrame.evenRowColor);
      this.getContentPane().setBackground(MarketWatchFrame.evenRowColor);
      this.addFocusListener(new TradeLogFocusHandler(this));
      // Taken once here; see the field for what this means for saves made on a later day.
      _cipherEncrypt = tradeapp("dd-mm-yy");

      // The first frame ever opened asks for a fresh log, which empties Vtrade.trades and the
      // table and fills nothing by itself. Any later frame redraws what the map already holds.
      if(!(tradeapp_3 == true))
      {
     	 requestTradeLog();
     	 tradeapp_3 = true;
      }
      else
      {

        // Clearing here also drops the header lines that lang() wrote above, so in this path the
        // history starts straight with trade lines.
        AES.clear();
        // An ungrouped draw in map enumeration order, ending with one Symbol Total and one Grand
        // Total if anything was drawn.
        tradeapp(a(), 0);

      }
    }
    catch ( Exception e )
    {

      // The frame stays open but keeps only the parts set up before the exception.
      e.printStackTrace();


    }
  }

    /**
     * Handles one incoming trade record. A trade is processed only the first time its key and side
     * letter are seen. It is shown as a grid row only if it passes the filters and its side's
     * checkbox is ticked. Being synchronized, it keeps updates to the shared row array rowCells, AES and
     * Vtrade.trades from interleaving. The array must hold at least 39 entries, since index 38 is
     * read; a shorter one throws before anything is recorded.
     */
    public final  synchronized boolean      tradeapp(final java.lang.String[]         fields)
    {

        // Reads indexes 0, 7, 8, 10, 11, 12, 14, 16, 17, 37 and 38. Index 38 feeds both account
        // and tag.
        java.lang.String         price            = fields[10];
        java.lang.String         side             = fields[14];
        java.lang.String         ticker           = fields[11];
        java.lang.String         qty              = fields[7];
        java.lang.String         rate             = fields[8];
        // Every record from this path shows "E" in the Action column. AES(String[]) uses the same
        // letter.
        java.lang.String         mode             = "E";
        java.lang.String         id               = fields[0];
        java.lang.String         account          = fields[38];
        java.lang.String         fee              = fields[37];
        java.lang.String         tag              = fields[38];
        java.lang.String         code             = fields[12];
        java.lang.String         title            = fields[16];
        java.lang.String         key              = fields[17];

        // When the account type is "C", ignoring case, the tag column shows a single space.
        if(TradeMainFrame.accountType.equalsIgnoreCase("C"))
        {
            tag = " ";
        }
        // A fee of exactly "-" is shown as a blank.
        if(fee.equals("-"))
        {
            fee = " ";
        }
        // The record is built before the duplicate check, so a duplicate still costs one
        // OrderRecord that is then dropped.
        final OrderRecord newRow = new OrderRecord(ticker,rate,qty,id,price,side,mode,account,fee,tag,code,title,key,false);

        // The lookup key is the key text plus the first letter of the side, so "T100" with "BUY"
        // gives "T100B". "BUY" and "LBUY" give different letters, but "SELL" and "SHORT" both give
        // "S", so a SHORT arriving after a SELL with the same key counts as already seen. An empty
        // side throws StringIndexOutOfBoundsException.
        Object xvaluegg = Vtrade.trades.get(key + side.charAt(0));
        if(xvaluegg == null)
        {
            if (
               (String_2.getText().trim().equalsIgnoreCase(newRow.fourth) || String_2.getText().trim().equals(""))
               &&
               (lang.getText().trim().equalsIgnoreCase(newRow.first) || lang.getText().trim().equals(""))
               &&
               (ALGORITHM.getText().trim().equalsIgnoreCase(newRow.tenth) || ALGORITHM.getText().trim().equals(""))
               &&
               (dealerField.getText().trim().equalsIgnoreCase(newRow.eleventh) || dealerField.getText().trim().equals(""))
               &&
               (clientCode.getSelectedItem().toString().equalsIgnoreCase(newRow.crypto) || clientCode.getSelectedItem().equals("ALL"))
               &&
               (placerField.getText().trim().equalsIgnoreCase(newRow.ninth) || placerField.getText().trim().equals(""))
               )
            {
               // Side matching ignores case. A record that fails a filter, has another side, or
               // whose box is unticked draws nothing, but it still gets a history line and a map
               // entry below.
               if(
                  (side.equalsIgnoreCase("BUY")      &&  BevelArrowIcon.isSelected())  ||
                  (side.equalsIgnoreCase("LBUY")     &&  direction.isSelected())
                 )
               {

                   // Buy rows get a blue background with white text. The thirteen labels fill
                   // rowCells[0..12] in a fixed column order, so the array needs at least 13
                   // slots.
                   final javax.swing.JLabel color = new javax.swing.JLabel();
                     color.setText(ticker);
                     color.setForeground(new Color(255,255,255));
                     color.setOpaque(true);
                     color.setBackground(new Color(18, 117, 166));
                       color.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[0] = color;

                   final javax.swing.JLabel title2 = new javax.swing.JLabel(title);
                     title2.setForeground(new Color(255, 255, 255));
                     title2.setOpaque(true);
                     title2.setBackground(new Color(18, 117, 166));
                       title2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[1] = title2;

                   // The price is centred, the quantity and rate are right-aligned and the other
                   // cells are left-aligned, all in white 14-point SansSerif on a (18, 117, 166)
                   // background.
                   final javax.swing.JLabel price2 = new javax.swing.JLabel(price,SwingConstants.CENTER);
                     price2.setForeground(new Color(255, 255, 255));
                     price2.setOpaque(true);
                     price2.setBackground(new Color(18, 117, 166));
                       price2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[2] = price2;

                   // The side text carries a leading space here, as it does in rebuilt rows.
                   final javax.swing.JLabel side2 = new javax.swing.JLabel(" " + side);
                     side2.setForeground(new Color(255, 255, 255));
                     side2.setOpaque(true);
                     side2.setBackground(new Color(18, 117, 166));
                       side2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[3] = side2;

                   final javax.swing.JLabel qty2 = new javax.swing.JLabel(qty, SwingConstants.RIGHT);
                     qty2.setForeground(new Color(255, 255, 255));
                     qty2.setOpaque(true);
                     qty2.setBackground(new Color(18, 117, 166));
                       qty2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[4] = qty2;

                   // The rate is parsed as a float only for display. A non-numeric rate throws
                   // here, before AES and Vtrade.trades are updated, so the trade is not marked as
                   // seen.
                   final javax.swing.JLabel rate2 = new javax.swing.JLabel(Vtrade.moneyFormat.format(new Float(rate).floatValue()), SwingConstants.RIGHT);
                     rate2.setForeground(new Color(255, 255, 255));
                     rate2.setOpaque(true);
                     rate2.setBackground(new Color(18, 117, 166));
                      rate2.setFont(new java.awt.Font("SansSerif",0,14));
                   rowCells[5] = rate2;


                   // The id sits in column 6, under the "Account#" header, centred.
                   final javax.swing.JLabel id2 = new javax.swing.JLabel(id, SwingConstants.CENTER);
                     id2.setForeground(new Color(255, 255, 255));
                     id2.setOpaque(true);
                     id2.setBackground(new Color(18, 117, 166));
                       id2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[6] = id2;


                   final javax.swing.JLabel mode2 = new javax.swing.JLabel(mode, SwingConstants.CENTER);
                     mode2.setForeground(new Color(255, 255, 255));
                     mode2.setOpaque(true);
                     mode2.setBackground(new Color(18, 117, 166));
                       mode2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[7] = mode2;

                   final javax.swing.JLabel account2 = new javax.swing.JLabel(account);
                     account2.setForeground(new Color(255, 255, 255));
                     account2.setOpaque(true);
                     account2.setBackground(new Color(18, 117, 166));
                       account2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[8] = account2;

                   final javax.swing.JLabel fee2 = new javax.swing.JLabel(fee);
                     fee2.setForeground(new Color(255, 255, 255));
                     fee2.setOpaque(true);
                     fee2.setBackground(new Color(18, 117, 166));
                       fee2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[9] = fee2;

                   // The tag goes in column 10, under "Dealer", and becomes a single space for
                   // account type "C".
                   final javax.swing.JLabel tag2 = new javax.swing.JLabel(tag);
                     tag2.setForeground(new Color(255, 255, 255));
                     tag2.setOpaque(true);
                     tag2.setBackground(new Color(18, 117, 166));
                       tag2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[10] = tag2;

                   // The key is shown in column 11 ("Ticket") and the code in column 12 ("Time").
                   final javax.swing.JLabel zone = new javax.swing.JLabel(key);
                     zone.setForeground(new Color(255, 255, 255));
                     zone.setOpaque(true);
                     zone.setBackground(new Color(18, 117, 166));
                       zone.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[11] = zone;
                   final javax.swing.JLabel code2 = new javax.swing.JLabel(code);
                     code2.setForeground(new Color(255, 255, 255));
                     code2.setOpaque(true);
                     code2.setBackground(new Color(18, 117, 166));
                       code2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[12] = code2;

                   // rowCells is a shared field that is overwritten for each row before being
                   // handed to addRow.
                   this.AgentClientData.addRow(rowCells);

               }
               else if(
                       (side.equalsIgnoreCase("SELL")    &&  d.isSelected())    ||
                       (side.equalsIgnoreCase("SHORT")   &&  paintIcon.isSelected())
                      )
               {

                   // Sell and short records use the same 13-column layout as buys, with a (153,
                   // 128, 54) background.
                   final javax.swing.JLabel color2 = new javax.swing.JLabel();

                   color2.setForeground(new Color(255, 255, 255));
                   color2.setText(ticker);
                   color2.setOpaque(true);
                   color2.setBackground(new Color(153, 128, 54));
                   color2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[0] = color2;


                   final javax.swing.JLabel title2 = new javax.swing.JLabel(title);
                     title2.setForeground(new Color(255, 255, 255));
                     title2.setOpaque(true);
                     title2.setBackground(new Color(153, 128, 54));
                     title2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[1] = title2;

                   final javax.swing.JLabel price2 = new javax.swing.JLabel(price,SwingConstants.CENTER);
                     price2.setForeground(new Color(255, 255, 255));
                     price2.setFont(new java.awt.Font("SansSerif",0,14));
                     price2.setOpaque(true);
                     price2.setBackground(new Color(153, 128, 54));

                   rowCells[2] = price2;

                   final javax.swing.JLabel side2 = new javax.swing.JLabel(" " +side);
                     side2.setForeground(new Color(255, 255, 255));
                     side2.setOpaque(true);
                     side2.setBackground(new Color(153, 128, 54));
                       side2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[3] = side2;

                   final javax.swing.JLabel qty2 = new javax.swing.JLabel(qty, SwingConstants.RIGHT);
                     qty2.setForeground(new Color(255, 255, 255));
                     qty2.setOpaque(true);
                     qty2.setBackground(new Color(153, 128, 54));
                       qty2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[4] = qty2;

                   final javax.swing.JLabel rate2 = new javax.swing.JLabel(Vtrade.moneyFormat.format(new Float(rate).floatValue()),SwingConstants.RIGHT);
                     rate2.setForeground(new Color(255, 255, 255));
                     rate2.setOpaque(true);
                     rate2.setBackground(new Color(153, 128, 54));
                       rate2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[5] = rate2;

                   final javax.swing.JLabel id2 = new javax.swing.JLabel(id, SwingConstants.CENTER);
                     id2.setForeground(new Color(255, 255, 255));
                     id2.setFont(new java.awt.Font("SansSerif",0,14));
                     id2.setOpaque(true);
                     id2.setBackground(new Color(153, 128, 54));

                   rowCells[6] = id2;

                   final javax.swing.JLabel mode2 = new javax.swing.JLabel(mode, SwingConstants.CENTER);
                     mode2.setForeground(new Color(255, 255, 255));
                     mode2.setOpaque(true);
                     mode2.setBackground(new Color(153, 128, 54));
                       mode2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[7] = mode2;

                   final javax.swing.JLabel account2 = new javax.swing.JLabel(account);
                     account2.setForeground(new Color(255, 255, 255));
                     account2.setOpaque(true);
                     account2.setBackground(new Color(153, 128, 54));
                       account2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[8] = account2;

                   final javax.swing.JLabel fee2 = new javax.swing.JLabel(fee);
                     fee2.setForeground(new Color(255, 255, 255));
                     fee2.setOpaque(true);
                     fee2.setBackground(new Color(153, 128, 54));
                       fee2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[9] = fee2;

                   final javax.swing.JLabel tag2 = new javax.swing.JLabel(tag);
                   tag2.setForeground(new Color(255, 255, 255));
                   tag2.setOpaque(true);
                   tag2.setBackground(new Color(153, 128, 54));
                     tag2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[10] = tag2;

                   final javax.swing.JLabel zone = new javax.swing.JLabel(key);
                   zone.setForeground(new Color(255, 255, 255));
                   zone.setOpaque(true);
                   zone.setBackground(new Color(153, 128, 54));
                     zone.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[11] = zone;
                   final javax.swing.JLabel code2 = new javax.swing.JLabel(code);
                   code2.setForeground(new Color(255, 255, 255));
                   code2.setOpaque(true);
                   code2.setBackground(new Color(153, 128, 54));
                     code2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowCells[12] = code2;

                   this.AgentClientData.addRow(rowCells);

               }
            }




               // Fields are padded with tradeapp(String, int), so a ticker "ABC" at width 10
               // becomes 11 characters. "REG " is fixed and the fee goes on the end unpadded. The
               // map entry on the next line is stored last, so if anything above throws, the
               // record stays unseen and a later copy of it is handled again.
               AES.add(tradeapp(ticker,10) + "REG " + tradeapp(code,8) + " " + tradeapp(account,7) + tradeapp(price,9) + tradeapp(side,5) + tradeapp(qty,6) + tradeapp(rate,8) + tradeapp(id,8) + fee);



                    (Vtrade.trades).put(key + side.charAt(0), newRow);

        }
        // Returns true whenever it gets this far, whether the record was new or a duplicate.
        // Exceptions go to the caller.
        return true;

    }

	/**
	 * Stores a record in Vtrade.trades without drawing it or adding a history line, so it only
	 * shows after the next rebuild. det needs at least 13 entries because index 12 is read, and
	 * det[7] needs at least four characters or substring throws.
	 */
	public final synchronized boolean AES(String det[])
	{	String
		othercode, unique,
		key, sideCode = "E";

		// Each call overwrites this static with det[10], so the last record handled wins.
		TradeMainFrame._cipherEncrypt = det[10];

		// a "SLF" code falls back to the unique code
		if((othercode = det[7].substring(1,4)).equalsIgnoreCase("SLF")) othercode = det[0];
		// This is always empty at this point and goes in as the ninth OrderRecord argument.
		String oIssuecode = "";
		String
				tmpStr2 = det[12];

		// Same "C" rule as tradeapp(String[]): the tenth argument becomes a single space.
		if(TradeMainFrame.accountType.equalsIgnoreCase("C")) tmpStr2 = " ";
		if(oIssuecode.equals("-")) oIssuecode = " ";

		// det is not read in order: det[1], det[3], det[2], det[0], det[7] and det[4] fill the
		// first six slots. det[5], det[6] and det[11] fill the three slots before the final false.
		OrderRecord newRow = new OrderRecord(det[1], det[3], det[2], det[0], det[7]
					, det[4], sideCode
					, othercode, oIssuecode, tmpStr2
					, det[5]
					, det[6]
					, (key=det[11])
					, false);
		// The key has the same form as in tradeapp(String[]): det[11] plus the first letter of
		// det[4]. An empty det[4] throws.
		unique = key+det[4].charAt(0);
		// only fill an empty slot
		if(Vtrade.trades.get(unique)==null) Vtrade.trades.put(unique, newRow);
  return true;
	}


// Adds the total row to the table, then rolls the current totals into the running ones and resets them.
private void ALGORITHM()
{
	// Shares the formatter with the other total writers, so the two-digit cap stays in force for
	// them as well.
	crypto.setMaximumFractionDigits(2);
	JLabel j;

	(j = new JLabel("Symbol Total")).setOpaque(true);
	j.setBackground(new Color(197, 197, 197));

	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	// The caption keeps the default text colour on a lighter grey (197, 197, 197) than the Client
	// and Grand rows.
	rowCells[0] = j;
    (j = new JLabel(crypto.format(symbolBuyQty), JLabel.RIGHT)).setForeground(new Color(18, 117, 166));
    	// Columns 1 to 4 hold buy quantity, sell quantity, buy value and sell value. Buy figures
    	// are drawn in the buy-row blue and sell figures in the sell-row colour.
    	j.setOpaque(true);
    	 j.setBackground(new Color(197, 197, 197));
    j.setFont(new Font("SansSerif", Font.BOLD, 14));
    rowCells[1] = j;
	
	(j = new JLabel(crypto.format(IvParameterSpec),JLabel.RIGHT)).setForeground(new Color(153, 128, 54));
	// Sell quantity comes from IvParameterSpec, so a group with only buys shows 0 here.
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[2] = j;

	(j = new JLabel(crypto.format(_IVParamSpec),JLabel.RIGHT)).setForeground(new Color(18, 117, 166));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[3] = j;

	(j = new JLabel(crypto.format(symbolSellValue),JLabel.RIGHT)).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[4] = j;

	(j = new JLabel(crypto.format(AESINTERFACE),JLabel.RIGHT)).setForeground(new Color(18, 117, 166));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[5] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[6] = j;

	(j = new JLabel(crypto.format(b),JLabel.RIGHT)).setForeground(new Color(153, 128, 54));
	// The average sell price goes in column 7, next to the empty column 6. Column 5 holds the
	// average buy price.
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[7] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[8] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[9] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[10] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[11] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	rowCells[12] = j;

	// The row is added before any total is zeroed, so it shows the open group's figures.
	AgentClientData.addRow(rowCells);

	// The symbol figures go into the grand tier here and into the client tier below, so each tier
	// counts them once. javax() zeroes both tiers.
	void__2 += symbolBuyQty;
	clinit += IvParameterSpec;
	init += _IVParamSpec;
	encrypt += symbolSellValue;

	byte__2 += symbolBuyQty;
	keyBytes += IvParameterSpec;
	clientBuyValue += _IVParamSpec;
	vectorBytes += symbolSellValue;

	// The averages are zeroed along with the sums, so the next group's averages start from its own
	// rows only. tradeCount is not touched.
	symbolBuyQty = 0;
	IvParameterSpec = 0;
	_IVParamSpec = 0.0F;
	symbolSellValue = 0.0F;
	AESINTERFACE = 0.0F;
	b = 0.0F;

}

    // Appends the grey "Client Total" summary row to the client table and resets the running totals.
    private void addClientTotalRow() {
        // This changes the shared formatter, so every later use of crypto also rounds to two
        // decimals; in an English locale 1234.567f shows as "1,234.57".
        crypto.setMaximumFractionDigits(2);
        // The Client Total uses a darker grey (130, 130, 130) than the Symbol and Grand rows.
        JLabel clientLabel = new JLabel("Client Total");
        clientLabel.setOpaque(true);
        clientLabel.setBackground(new Color(130, 130, 130));
        clientLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[0] = clientLabel;

        // Columns 1 to 4 show the client-tier buy quantity, sell quantity, buy value and sell
        // value, in darker versions of the buy and sell colours.
        JLabel byteCountLabel = new JLabel(crypto.format(byte__2), SwingConstants.RIGHT);
        byteCountLabel.setForeground(new Color(15, 80, 110));
        byteCountLabel.setOpaque(true);
        byteCountLabel.setBackground(new Color(130, 130, 130));
        byteCountLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[1] = byteCountLabel;

        JLabel otherCountLabel = new JLabel(crypto.format(keyBytes), SwingConstants.RIGHT);
        otherCountLabel.setForeground(new Color(95, 80, 30));
        otherCountLabel.setOpaque(true);
        otherCountLabel.setBackground(new Color(130, 130, 130));
        otherCountLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[2] = otherCountLabel;

        JLabel clientTotalLabel = new JLabel(crypto.format(clientBuyValue), SwingConstants.RIGHT);
        clientTotalLabel.setForeground(new Color(15, 80, 110));
        clientTotalLabel.setOpaque(true);
        clientTotalLabel.setBackground(new Color(130, 130, 130));
        clientTotalLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[3] = clientTotalLabel;

        JLabel otherTotalLabel = new JLabel(crypto.format(vectorBytes), SwingConstants.RIGHT);
        otherTotalLabel.setForeground(new Color(95, 80, 30));
        otherTotalLabel.setOpaque(true);
        otherTotalLabel.setBackground(new Color(130, 130, 130));
        otherTotalLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[4] = otherTotalLabel;

        // Columns 5 to 12 are blank, so no average price appears at client level.
        JLabel spacer1 = new JLabel("");
        spacer1.setForeground(new Color(18, 117, 166));

        spacer1.setOpaque(true);
        spacer1.setBackground(new Color(130, 130, 130));
        spacer1.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[5] = spacer1;

        JLabel spacer2 = new JLabel("");
        spacer2.setForeground(new Color(153, 128, 54));
        spacer2.setOpaque(true);
        spacer2.setBackground(new Color(130, 130, 130));
        spacer2.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[6] = spacer2;

        JLabel spacer3 = new JLabel();
        spacer3.setForeground(new Color(153, 128, 54));
        spacer3.setOpaque(true);
        spacer3.setBackground(new Color(130, 130, 130));
        spacer3.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[7] = spacer3;

        JLabel spacer4 = new JLabel("");
        spacer4.setForeground(new Color(153, 128, 54));
        spacer4.setOpaque(true);
        spacer4.setBackground(new Color(130, 130, 130));
        spacer4.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[8] = spacer4;

        JLabel spacer5 = new JLabel("");
        spacer5.setForeground(new Color(153, 128, 54));
        spacer5.setOpaque(true);
        spacer5.setBackground(new Color(130, 130, 130));
        spacer5.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[9] = spacer5;

        JLabel spacer6 = new JLabel("");
        spacer6.setForeground(new Color(153, 128, 54));
        spacer6.setOpaque(true);
        spacer6.setBackground(new Color(130, 130, 130));
        spacer6.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[10] = spacer6;

        JLabel spacer7 = new JLabel("");
        spacer7.setForeground(new Color(153, 128, 54));
        spacer7.setOpaque(true);
        spacer7.setBackground(new Color(130, 130, 130));
        spacer7.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[11] = spacer7;

        JLabel spacer8 = new JLabel("");
        spacer8.setForeground(new Color(153, 128, 54));
        spacer8.setOpaque(true);
        spacer8.setBackground(new Color(130, 130, 130));
        spacer8.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[12] = spacer8;

        // Uses the same rowCells array as the data rows, with all 13 slots refilled above.
        AgentClientData.addRow(rowCells);

        // The client tier is zeroed. The grand tier and tradeCount are left alone, so the Grand
        // Total still includes this client.
        byte__2 = 0;
        keyBytes = 0;
        clientBuyValue = 0;
        vectorBytes = 0;
        // The symbol tier is already zero whenever ALGORITHM() runs just before this, as it does
        // at every call site here.
        symbolBuyQty = 0;
        IvParameterSpec = 0;
        _IVParamSpec = 0;
        symbolSellValue = 0;
        AESINTERFACE = 0;
        b = 0;
        
    }

    // Appends the grey "Grand Total" summary row to the table, then resets the running totals.
    private void javax(){
        // Sets the same two-digit cap as the other total writers on the shared formatter.
        crypto.setMaximumFractionDigits(2);

        JLabel label13 = new JLabel("Grand Total");
        label13.setOpaque(true);
        label13.setBackground(new Color(160, 160, 160));
        label13.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[0] = label13;
        
        // Columns 1 to 4 show the grand-tier buy quantity, sell quantity, buy value and sell
        // value, with no text colour set.
        JLabel jLabel14 = new JLabel(crypto.format(void__2), SwingConstants.RIGHT);
        jLabel14.setOpaque(true);
        jLabel14.setBackground(new Color(160, 160, 160));
        jLabel14.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[1] = jLabel14;
        
        JLabel eLabel15 = new JLabel(crypto.format(clinit), SwingConstants.RIGHT);
        eLabel15.setOpaque(true);
        eLabel15.setBackground(new Color(160, 160, 160));
        eLabel15.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[2] = eLabel15;
        
       
        JLabel jLabel16 = new JLabel(crypto.format(init), SwingConstants.RIGHT);
        jLabel16.setOpaque(true);
        jLabel16.setBackground(new Color(160, 160, 160));
        jLabel16.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[3] = jLabel16;
      
     
        JLabel jLabel17 = new JLabel(crypto.format(encrypt), SwingConstants.RIGHT);
        jLabel17.setOpaque(true);
        jLabel17.setBackground(new Color(160, 160, 160));
        jLabel17.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[4] = jLabel17;
      
      
        // Columns 5 to 10 stay blank.
        JLabel jLabel18 = new JLabel("");
        jLabel18.setOpaque(true);
        jLabel18.setBackground(new Color(160, 160, 160));
        jLabel18.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[5] = jLabel18;

       
        JLabel qLabel19 = new JLabel("");
        qLabel19.setOpaque(true);
        qLabel19.setBackground(new Color(160, 160, 160));
        qLabel19.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[6] = qLabel19;

        
        JLabel jLabel20 = new JLabel("");
        jLabel20.setOpaque(true);
        jLabel20.setBackground(new Color(160, 160, 160));
        jLabel20.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[7] = jLabel20;

        
        JLabel jLabel21 = new JLabel("");
        jLabel21.setOpaque(true);
        jLabel21.setBackground(new Color(160, 160, 160));
        jLabel21.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[8] = jLabel21;
    
        JLabel yLabel22 = new JLabel("");
        yLabel22.setOpaque(true);
        yLabel22.setBackground(new Color(160, 160, 160));
        yLabel22.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[9] = yLabel22;
       
        
        JLabel jLabel23 = new JLabel("");
        jLabel23.setOpaque(true);
        jLabel23.setBackground(new Color(160, 160, 160));
        jLabel23.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[10] = jLabel23;

       
        // Column 11 holds the caption and column 12 the row count, so the count sits under the
        // "Time" header.
        JLabel youLabel24 = new JLabel("Trades");
        youLabel24.setOpaque(true);
        youLabel24.setBackground(new Color(160, 160, 160));
        youLabel24.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[11] = youLabel24;

      
        // tradeCount goes through the shared formatter, so 1234 rows show as "  1,234" in an
        // English locale.
        JLabel jLabel25 = new JLabel("  " + crypto.format(tradeCount));
        jLabel25.setOpaque(true);
        jLabel25.setBackground(new Color(160, 160, 160));
        jLabel25.setFont(new Font("SansSerif", Font.BOLD, 14));
        rowCells[12] = jLabel25;
        
        // add new row to table
        AgentClientData.addRow(rowCells);
        
        // reset the totals to zero
        this.tradeCount = 0;
        // Every tier is zeroed, so under flag 3 each Grand Total covers only the rows since the
        // previous one.
        this.void__2 = 0;
        this.clinit = 0;
        this.init = 0.0f;
        this.encrypt = 0.0f;
        this.byte__2 = 0;
        this.keyBytes = 0;
        this.clientBuyValue = 0.0f;
        this.vectorBytes = 0.0f;
        this.symbolBuyQty = 0;
        this.IvParameterSpec = 0;
        this._IVParamSpec = 0.0f;
        this.symbolSellValue = 0.0f;
        this.AESINTERFACE = 0.0f;
        this.b = 0.0f;
    }
   

    /**
     * function to populate data from the
     * array into a table
     * @param rows of order entries
     * @param flag to tell which tag to group with
     */
    public final void tradeapp(Object[] rows, int flag) {

        // Flag 1 closes a Symbol group when first changes. Flag 2 also closes a Client group when
        // fourth changes. Flag 3 writes a Grand Total when tenth changes, and any other value
        // writes totals only at the end. An exception outside the per-row try ends the pass
        // without a message.
        try {
            new JLabel();

            //get the trade type from checkboxes
            boolean bFlag = this.BevelArrowIcon.isSelected();
            // The checkbox states and filter texts are read once per pass, so edits made during a
            // pass do not affect it.
            boolean lFlag = this.direction.isSelected();
            boolean sFlag = this.d.isSelected();
            boolean sdFlag = this.paintIcon.isSelected();
            // Filters are trimmed, and an empty one matches everything. String_2's text is matched
            // against s.fourth and lang's text against s.first. All filter matches ignore case.
            java.lang.String gItem = String_2.getText().trim();
            java.lang.String gCode = lang.getText().trim();
            java.lang.String gSym = placerField.getText().trim();
            java.lang.String gType = dealerField.getText().trim();
            java.lang.String gKey = ALGORITHM.getText().trim();

            // An empty array draws nothing and writes no totals.
            for(int i = 0; i < rows.length; i++) {
                try {
                    // A row that is not an OrderRecord throws ClassCastException here and is skipped
                    // by the inner catch.
                    OrderRecord s = (OrderRecord) rows[i];

                    //group items if flag set to 1
                    if(flag == 1) {
                        // i != 0 stops a break before anything has been read. The break runs
                        // before the current row is added, so the totals flushed belong to the
                        // group just ended. A null s.first never equals spec, so such a row always
                        // breaks.
                        if( (!spec.equalsIgnoreCase(s.first)) && (i != 0)) {
                            // The sum test skips a total when nothing was drawn in the group, such
                            // as after filtered rows. With flag 1 and rows A buy, A sell, B buy: i
                            // 0 draws A, i 1 stays in A, i 2 writes A's Symbol Total and draws B,
                            // and B, being last, gets its own Symbol Total and the Grand Total.
                            if( (symbolBuyQty + IvParameterSpec) != 0) {
                                ALGORITHM();
                            }
                        }
                    //group codes if flag set to 2
                    } else if(flag == 2) {
                        //if code changes, display totals
                        if( (!SecretKeySpec.equalsIgnoreCase(s.fourth)) && (i != 0)) {
                            // A change in fourth closes the Symbol group as well, even when first
                            // is unchanged. The Symbol Total has to come first so its figures
                            // reach the client tier before addClientTotalRow() shows and zeroes
                            // that tier.
                            if( (symbolBuyQty + IvParameterSpec) != 0) {
                                ALGORITHM();
                                addClientTotalRow();
                            }
                        //if item changes, display totals
                        } else if( (!spec.equalsIgnoreCase(s.first)) && (i != 0)) {
                            // Reached only when fourth is unchanged, so a change in first alone
                            // closes just the Symbol group.
                            if( (symbolBuyQty + IvParameterSpec) != 0) {
                                ALGORITHM();
                            }
                        }
                    //group keys if flag set to 3
                    } else if(flag == 3) {
                        //if key changes, display totals
                        if( (!_password.equalsIgnoreCase(s.tenth)) && (i != 0)) {
                            // javax() zeroes tradeCount and every tier, so each tenth-value group
                            // gets a Grand Total covering only its own rows.
                            if( (symbolBuyQty + IvParameterSpec) != 0) {
                                ALGORITHM();
                                javax();
                            }
                        //if item changes, display totals
                        } else if( (!spec.equalsIgnoreCase(s.first)) && (i != 0)) {
                            // When tenth is unchanged, a change in first closes only the Symbol
                            // group.
                            if( (symbolBuyQty + IvParameterSpec) != 0) {
                                ALGORITHM();
                            }
                        }
                    }

                    //check filters and add order to table if satisfied
                    if((gItem.equalsIgnoreCase(s.fourth) || gItem.equals("")) && (gCode.equalsIgnoreCase(s.first) || gCode.equals("")) && (gKey.equalsIgnoreCase(s.tenth) || gKey.equals("")) && (gType.equalsIgnoreCase(s.eleventh) || gType.equals("")) && (clientCode.getSelectedItem().toString().equalsIgnoreCase(s.crypto) || clientCode.getSelectedItem().equals("ALL")) && (gSym.equalsIgnoreCase(s.ninth) || gSym.equals(""))) {
                        //process/display if appropriate boxes are checked
                        if((s.sixth.equalsIgnoreCase("BUY") && bFlag) || (s.sixth.equalsIgnoreCase("LBUY") && lFlag)) {
                            // for buy orders add to table one by one and mark blue
                            JLabel label = new JLabel(s.first);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[0] = label;

                            //set all other columns
                            label = new JLabel(s.crypto);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[1] = label;
                            // Column sources: 0 first, 1 crypto, 2 fifth, 3 sixth, 4 third, 5
                            // second, 6 fourth, 7 seventh, 8 ninth, 9 tenth, 10 eleventh, 11
                            // Cipher, 12 eighth. The sell branch uses the same mapping.
                            label = new JLabel(s.fifth,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[2] = label;
                            // The side is shown with a leading space, the same as in incoming
                            // rows.
                            label = new JLabel(" " + s.sixth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[3] = label;
                            label = new JLabel(s.third, JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[4] = label;
                            // s.second is parsed before the row is added. A non-numeric price
                            // throws NumberFormatException, and the row never reaches the table or
                            // the history.
                            label = new JLabel(Vtrade.moneyFormat.format(new Float(new Float(s.second).floatValue()).floatValue()), JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[5] = label;
                            label = new JLabel(s.fourth,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[6] = label;
                            label = new JLabel(s.seventh,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[7] = label;
                            label = new JLabel(s.ninth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[8] = label;
                            label = new JLabel(s.tenth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[9] = label;
                            label = new JLabel(s.eleventh);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[10] = label;

                            // Cipher goes under the "Ticket" header and eighth under "Time".
                            label = new JLabel(s.Cipher);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[11] = label;

                            label = new JLabel(s.eighth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[12] = label;
                            //highlight blue
                            AgentClientData.addRow(rowCells);
                            // add new rows to history
                            AES.add(tradeapp(s.first,10) + "REG " + tradeapp(s.eighth,8) + " " + tradeapp(s.ninth,7) + tradeapp(s.fifth,9) + tradeapp(s.sixth,5) + tradeapp(s.third,6) + tradeapp(s.second,8) + tradeapp(s.fourth,8) + s.tenth);

                            // These are remembered only for drawn rows, so rows skipped by a
                            // filter or checkbox never open or close a group. The quantity parse
                            // below happens after the row is already in the table and history, so
                            // a value such as "1.5" throws and leaves the row shown but neither
                            // counted nor totalled.
                            spec = s.first;
                            SecretKeySpec = s.fourth;
                            _password = s.tenth;

                            //calculate total buys
                            symbolBuyQty += (new Integer(s.third).intValue());
                            // Counted only after the quantity has parsed, so a buy with a bad
                            // quantity is not counted.
                            tradeCount++;
                            // Price times quantity as a float, so "2.5" and "100" add 250.0.
                            _IVParamSpec += (new Float(s.second)*(new Integer(s.third).intValue()));
                            // Recomputed after every buy, so it reflects only the buys drawn so
                            // far in this group.
                            AESINTERFACE = _IVParamSpec / symbolBuyQty;

                            // When the last row is drawn, its totals are written here. Afterwards
                            // every tier is zero, so the check further down finds nothing to add.
                            if((i == (rows.length - 1)))
                            {
                                ALGORITHM();
                                // Client totals appear only under flag 2. Under the other flags,
                                // the Symbol Total is followed directly by the Grand Total.
                                if(flag == 2) {
                                    addClientTotalRow();
                                }
                                javax();
                            }

                        //negative orders
                        } else if((s.sixth.equalsIgnoreCase("SELL") && sFlag) || (s.sixth.equalsIgnoreCase("SHORT") && sdFlag)) {
                            // for sell orders add to table one by one and mark orange
                            JLabel label = new JLabel(s.first);
                            // Sells and shorts get the same columns as buys, but add to the
                            // sell-side totals.
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[0] = label;

                            //set all other columns
                            label = new JLabel(s.crypto);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[1] = label;
                            label = new JLabel(s.fifth,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            this.rowCells[2] = label;
                            label = new JLabel(" " + s.sixth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[3] = label;
                            label = new JLabel(s.third, JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[4] = label;

                            // The price is parsed before the row is added, so a non-numeric value
                            // skips the row completely.
                            label = new JLabel(Vtrade.moneyFormat.format(new Float(s.second).floatValue()), JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[5] = label;

                            label = new JLabel(s.fourth,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            this.rowCells[6] = label;
                            label = new JLabel(s.seventh,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[7] = label;
                            label = new JLabel(s.ninth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[8] = label;
                            label = new JLabel(s.tenth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[9] = label;
                            label = new JLabel(s.eleventh);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[10] = label;
                            label = new JLabel(s.Cipher);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[11] = label;

                            label = new JLabel(s.eighth);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.rowCells[12] = label;
                            //highlight orange

                            AgentClientData.addRow(rowCells);
                            // add new rows to history
                            AES.add(tradeapp(s.first,10) + "REG " + tradeapp(s.eighth,8) + " " + tradeapp(s.ninth,7) + tradeapp(s.fifth,9) + tradeapp(s.sixth,5) + tradeapp(s.third,6) + tradeapp(s.second,8) + tradeapp(s.fourth,8) + s.tenth);

                            // Group markers are updated exactly as in the buy branch, so sells and
                            // buys of the same first value share one Symbol group.
                            spec = s.first;
                            SecretKeySpec = s.fourth;
                            _password = s.tenth;

                            // Unlike the buy branch, the count goes up before the quantity parse,
                            // so a sell with a non-integer quantity is counted in Trades but left
                            // out of the totals.
                            tradeCount++;

                            //calculate total sells
                            IvParameterSpec += (new Integer(s.third).intValue());
                            // Sell value uses the same float arithmetic as the buy value.
                            symbolSellValue += (new Float(s.second)*(new Integer(s.third).intValue()));
                            // Recomputed after every sell as the running sell value divided by the
                            // running sell quantity.
                            b = symbolSellValue/IvParameterSpec;

                            // Same end-of-pass handling as the buy branch.
                            if((i == (rows.length - 1)))
                            {
                                ALGORITHM();
                                if(flag == 2) {
                                    addClientTotalRow();
                                }

                                javax();
                            }
                        }
                    }

                    // This covers a last row that was filtered out or not drawn, so the open
                    // groups still get their totals. If the last row throws, the catch skips this
                    // too, and the pass ends without any totals.
                    if((i == (rows.length - 1)) && ( (symbolBuyQty + IvParameterSpec) != 0))
                    {
                        ALGORITHM();
                        if(flag == 2) {
                            addClientTotalRow();
                        }
                        javax();
                    }

                } catch(Exception e) {
                    // A failing row is skipped, and the totals and group markers keep the values
                    // they had before it.
                    continue;
                }
            }

        } catch(Exception e) {
        }
    }


	/**
	 * Drops the table model when the frame closes. After this, any method that fills or clears the
	 * table of this frame would meet a null model.
	 */
	public void internalFrameClosing(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		AgentClientData = null;
		// This only asks the JVM to collect garbage; it does not force it.
		System.gc();
		// Tells the main frame about the close through its lang() method.
		TRANSFORMATION.lang();
	}

	/**
	 * Repeats the closing steps when the closed event arrives, so a normal close runs them once
	 * for each event.
	 */
	public void internalFrameClosed(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		AgentClientData = null;
		System.gc();
		TRANSFORMATION.lang();
	}

	public void internalFrameOpened(javax.swing.event.InternalFrameEvent internalFrameEvent) {
	}

	public void internalFrameIconified(javax.swing.event.InternalFrameEvent internalFrameEvent) {
	}

	public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent internalFrameEvent) {
	}

	public void internalFrameActivated(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		// Keeps the width and follows the frame height. A 600-pixel frame gives a 500-pixel table
		// area and puts the hint label at y 560.
		a.setSize(a.getWidth(), this.getHeight() - 100);
		javax_2.setBounds(new Rectangle(8, this.getHeight() - 40, 448, 15));
	}

	public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		// title is the field inherited from JInternalFrame, "Daily Trade Log" as set in the
		// constructor.
		TRANSFORMATION.tradeapp(title);
	}

	/**
	 * Empties the table and zeroes every total tier. The history list and Vtrade.trades are left
	 * alone, and spec, SecretKeySpec and _password keep their values.
	 */
	final void AES() {
		//  Reset the totals and clear all the rows in the table.
		tradeCount = 0;
		void__2 = 0;
		clinit = 0;
		init = 0f;
		encrypt = 0f;
		byte__2 = 0;
		keyBytes = 0;
		clientBuyValue = 0f;
		vectorBytes = 0f;
		symbolBuyQty = 0;
		IvParameterSpec = 0;
		_IVParamSpec = 0f;
		symbolSellValue = 0f;
		AESINTERFACE = 0f;
		b = 0f;

		// The count is taken once and row 0 is removed that many times, because each removal
		// shifts the remaining rows up. Removing by the loop index would skip every other row.
		int limit = AgentClientData.getRowCount();
		for (int i = 0; i < limit; i++) {
			AgentClientData.removeRow(0);
		}

		try {
			// sleep is static, so this pauses the calling thread for 10 ms. An interrupt ends the
			// pause early and is otherwise ignored.
			java.lang.Thread.currentThread().sleep(10);
		} catch (InterruptedException iee) {
		}
	}


	/**
	 * Arrays.sort on objects is stable, so the second comparator decides the final order, and
	 * records it treats as equal keep the order from the first sort.
	 */
	private static void tradeapp(java.lang.Object[] source) {
		Arrays.sort(source, new OrderIdComparator());
		Arrays.sort(source, new RemarkComparator());
	}

	/**
	 * Returns the map's values in enumeration order, ready for sorting.
	 */
	static java.lang.Object[] a() {
		// The array is sized before enumerating, so Vtrade.trades must not change while it is being
		// copied.
		java.lang.Object[] s = new java.lang.Object[Vtrade.trades.size()];
		Enumeration e = Vtrade.trades.elements();
		int index = 0;
		while (e.hasMoreElements()) {
			// Every element must be an OrderRecord, or the cast throws ClassCastException.
			s[index] = (OrderRecord) e.nextElement();
			index++;
		}
		return s;
	}

	/**
	 * Rebuilds without groups: a new history header, a cleared table and totals, then the sorted
	 * snapshot drawn with flag 0.
	 */
	final void java() {
		//  Clear the log lines and the table.
		AES.clear();

		// lang() has to follow the clear, or the new header would land after the old lines.
		lang();
		// Zeroing the totals and clearing the table before the draw means the end-of-pass totals
		// cover only this pass.
		AES();

		java.lang.Object[] s = a();
		tradeapp(s);
		// Flag 0 means a single Symbol Total and the Grand Total at the end.
		tradeapp(s, 0);
	}

	/**
	 * Appends six header lines: title, time, date, a ruler, column captions and a second ruler.
	 * Callers clear the history first when they start over.
	 */
	final void lang() {

		// Produces 31 spaces, because the padding helper pads short text to one past the width.
		AES.add(tradeapp(" ", 30) + "Trade History");
		// The time has no zero padding, for example "9:5:3".
		AES.add("Time: " + currentTimeText());
		// The date is written as day-month-two-digit year with dashes.
		AES.add("Date: " + tradeapp("dd-mm-yy"));
		AES.add("------------------------------------------------------------------------------");
		// The captions are padded with the same helper as the trade lines, so the columns line up.
		AES.add(tradeapp("Symbol", 8) + "Market Time   " + " " + tradeapp("Placer", 7) + tradeapp("OrderNo", 9) + tradeapp("Type", 5) + tradeapp("Volume", 6) + tradeapp(" Rate", 7) + tradeapp(" Account", 9) + "Remark");
		AES.add("------------------------------------------------------------------------------");
	}

	/**
	 * Symbol-grouped rebuild. The last of the three stable sorts decides the order. Flag 1 closes
	 * a group whenever first changes, so records sharing a first value must end up adjacent to get
	 * a single Symbol Total.
	 */
	final void String() {
		//  Clear the table.
		AES.clear();

		lang();
		AES();

		java.lang.Object[] s = a();
		Arrays.sort(s, new OrderIdComparator());
		Arrays.sort(s, new RemarkComparator());
		Arrays.sort(s, new SymbolComparator());
		// Flag 1 produces Symbol Totals at every change of first, plus the Grand Total at the end.
		tradeapp(s, 1);
	}

	/**
	 * Writes the export to the remembered path, or asks for a path first when none is set. Returns
	 * true only after the text has been written and the file closed.
	 */
	private boolean AES(int type) {
		if (_cipher == null) {
			return tradeapp(type);
		} else {
			try {
				java.lang.String path = _cipher;
				File oFile = new File(path);
				// Type 1 builds the KSE text with crypto() and type 2 the LSE text with
				// buildOrderLines(). Any other value writes this initial string as it stands.
				java.lang.String outputPath = "Ali";
				if (type == 1) {
					outputPath = crypto();
				} else if (type == 2) {
					outputPath = buildOrderLines();
				}
				// The text is built before the file is opened, so a parse failure in crypto()
				// leaves an existing file untouched. FileWriter replaces the old content and uses
				// the platform's default charset.
				FileWriter oFileWriter = new FileWriter(oFile);
				oFileWriter.write(outputPath);
				oFileWriter.close();
				return true;
			} catch (Exception eIO) {
				// Any failure returns false and nothing is shown to the user.
				return false;
			}
		}
	}

	/**
	 * Sends a fresh log request first, which empties Vtrade.trades and the table, and only then
	 * asks where to save. The export is built from whatever the map holds when AES(int) runs after
	 * the dialog.
	 */
	final boolean tradeapp(int type) {
		requestTradeLog();


		repaint();
		java.lang.String fileName = null;
		if (type == 1) {
			// The name is "KSEtradeLog" or "LSEtradeLog", plus the day-month-year text from
			// construction, plus ".txt".
			fileName = "KSEtradeLog" + _cipherEncrypt + ".txt";
		} else {
			fileName = "LSEtradeLog" + _cipherEncrypt + ".txt";
		}
		final File selectedFile = new File(fileName);
		// The chooser proposes this name in whatever folder it shows.
		Cipher.setSelectedFile(selectedFile);
		//  User has selected a path.
		if (Cipher.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			// Remembered for any later AES(int) call.
			_cipher = Cipher.getSelectedFile().getPath();
			//  Write the file.
			repaint();
			return AES(type);
		}
		// On cancel nothing is written and the method returns false.
		repaint();
		return false;
	}

	/**
	 * Produces the KSE text: one header line, then one line for each record that passes the side
	 * checkboxes, the five text filters and the market. The result is built by repeated string
	 * concatenation.
	 */
	private java.lang.String crypto() {

		java.lang.String logFile = "";

		// The header shows the date twice in dd/mm/yy form and the current time, and ends in CRLF.
		logFile = logFile + "Daily Trade Log for " + tradeapp("dd" + "/" + "mm" + "/" + "yy") + ", from 00:00:00 to 23:59:00 as per " + tradeapp("dd" + "/" + "mm" + "/" + "yy") + ", " + currentTimeText() + " \r\n";

		// Records come in map enumeration order, unsorted, unlike the table.
		Enumeration e = Vtrade.trades.elements();

		while (e.hasMoreElements()) {

			OrderRecord trade = (OrderRecord) e.nextElement();

			// The local symbol holds the ACCOUNT field's text and orderNumber holds the SYMBOL
			// field's text. They are matched against fourth and first, the same pairing the table
			// uses.
			boolean buySelected = BevelArrowIcon.isSelected();
			boolean sellSelected = d.isSelected();
			boolean lbuySelected = direction.isSelected();
			boolean shortSelected = paintIcon.isSelected();
			java.lang.String symbol = String_2.getText().trim();
			java.lang.String orderNumber = lang.getText().trim();
			java.lang.String placer = placerField.getText().trim();
			java.lang.String clientFilter = dealerField.getText().trim();
			java.lang.String remark = ALGORITHM.getText().trim();
			//  Only trades matching the selected type and the filled-in filters are logged.
			if ((((trade.sixth.equalsIgnoreCase("BUY")) && buySelected)
					|| ((trade.sixth.equalsIgnoreCase("LBUY")) && lbuySelected)
					|| ((trade.sixth.equalsIgnoreCase("SELL")) && sellSelected)
					|| ((trade.sixth.equalsIgnoreCase("SHORT")) && shortSelected))
					&& ((trade.fourth.equalsIgnoreCase(symbol)) || (symbol.equals("")))
					&& ((trade.first.equalsIgnoreCase(orderNumber)) || (orderNumber.equals("")))
					&& ((trade.ninth.equalsIgnoreCase(placer)) || (placer.equals("")))
					&& ((trade.eleventh.equalsIgnoreCase(clientFilter)) || (clientFilter.equals("")))
					&& ((trade.tenth.equalsIgnoreCase(remark)) || (remark.equals("")))
					&& ((clientCode.getSelectedItem().toString().equalsIgnoreCase(trade.crypto)) || (clientCode.getSelectedItem().equals("ALL")))) {
				// mktTime is never assigned, so its field is always empty quotes. In the amount
				// field, Float.toString switches to E-notation at ten million, so 100000 times 250
				// prints as 2.5E7.
				java.lang.String mktTime = "";
				java.lang.String customerD = "";
				// A non-blank value in this field wins. Otherwise the text after the first "//" in
				// trade.fourth is used, so "ABC//XYZ" gives "XYZ". A "//" at index 0 does not count,
				// so the whole value is kept.
				if (!trade.tenth.trim().equalsIgnoreCase("")) {
					customerD = trade.tenth;
				} else if (trade.fourth.indexOf("//") > 0) {
					customerD = trade.fourth.substring(trade.fourth.indexOf("//") + 2);
				} else {
					customerD = trade.fourth;
				}
				// Each matching trade becomes one line of double-quoted, comma-separated values
				// ending in CRLF. The amount is trade.third times trade.second parsed as floats, so "100"
				// and "2.5" give 250.0. Text that does not parse throws NumberFormatException,
				// which AES(int) catches and turns into false.
				logFile = logFile + "\"" + Vtrade.cipher + "\","
						+ "\"" + trade.crypto + "\","
						+ "\"" + trade.first + "\","
						+ "\"" + customerD + "\","
						+ "\"" + mktTime + "\","
						+ "\"" + trade.eighth + "\","
						+ "\"" + trade.fifth + "\","
						+ "\"Filled\","
						+ "\"" + trade.sixth + "\","
						+ "\"" + trade.third + "\","
						+ "\"" + trade.third + "\","
						+ "\"" + trade.third + "\","
						+ "\"" + trade.second + "\","
						+ "\"dc\","
						+ "\"" + trade.Cipher + "\","
						+ "\"" + "" + "\","
						+ "\"" + "" + "\","
						+ "\"" + (new Float(trade.third).floatValue() * new Float(trade.second).floatValue()) + "\","
						+ "\"" + trade.ninth + "\","
						+ "\"" + trade.tenth + "\" " + "\r\n";
			}
		}

		// If the map is empty or nothing passes the filters, the result is just the header line.
		return logFile;
	}


    // Builds one CSV line for every order that passes the current filters.
    private String buildOrderLines() {
        // Produces the LSE text: no header line, one line per passing record, and no numeric
        // parsing, so no NumberFormatException can come from here.
        String orderlist = "";
        Enumeration e = Vtrade.trades.elements();
        while (e.hasMoreElements()) {
            OrderRecord o = (OrderRecord)e.nextElement();
            boolean buyChecked = this.BevelArrowIcon.isSelected();
            boolean sellChecked = this.d.isSelected();
            boolean longBuyChecked = this.direction.isSelected();
            boolean shortChecked = this.paintIcon.isSelected();
            String symbolStr = this.String_2.getText().trim();
            String accountStr = this.lang.getText().trim();
            String brokerStr = this.placerField.getText().trim();
            String exchangeStr = this.dealerField.getText().trim();
            String routeStr = this.ALGORITHM.getText().trim();
            // && binds tighter than ||, so a record is skipped when its side is unticked, or when
            // the account text is non-empty and differs from fourth.
            if (!((o.sixth.equalsIgnoreCase("BUY") && buyChecked) || (o.sixth.equalsIgnoreCase("LBUY") && longBuyChecked) || (o.sixth.equalsIgnoreCase("SELL") && sellChecked) || (o.sixth.equalsIgnoreCase("SHORT") && shortChecked)) || !o.fourth.equalsIgnoreCase(symbolStr) && !symbolStr.equals("")) continue;
            // Each remaining filter is skipped only while its field is empty, matching the table's
            // rules.
            if (!o.first.equalsIgnoreCase(accountStr) && !accountStr.equals("")) continue;
            if (!o.ninth.equalsIgnoreCase(brokerStr) && !brokerStr.equals("")) continue;
            if (!o.eleventh.equalsIgnoreCase(exchangeStr) && !exchangeStr.equals("")) continue;
            if (!o.tenth.equalsIgnoreCase(routeStr) && !routeStr.equals("")) continue;
            // A record passes the market check when the selection matches crypto ignoring case, or
            // when the selection is "ALL".
            if (!this.clientCode.getSelectedItem().toString().equalsIgnoreCase(o.crypto)) {
                if (!this.clientCode.getSelectedItem().equals("ALL")) continue;
            }
            // Uses the same rule as the KSE export: a non-blank tenth wins, otherwise the text
            // after a "//" found past index 0, otherwise fourth.
            String symbol = !o.tenth.trim().equalsIgnoreCase("") ? o.tenth : (o.fourth.indexOf("//") > 0 ? o.fourth.substring(o.fourth.indexOf("//") + 2) : o.fourth);
            // Each line has 24 quoted fields, including the fixed "Filled", "Regular" and "REG",
            // Vtrade.cipher twice, and the construction-day date in field 10. It ends with a space
            // and CRLF.
            orderlist = String.valueOf(orderlist) + "\"\",\"" + o.eighth + "\",\"Filled\",\"" + o.sixth + "\",\"" + o.first + "\",\"" + o.third + "\",\"\",\"\",\"" + o.second + "\",\"" + this._cipherEncrypt + "\",\"" + o.fifth + "\",\"\",\"" + o.Cipher + "\",\"" + symbol + "\",\"Regular\",\"\",\"" + Vtrade.cipher + "\",\"\",\"\",\"REG\",\"" + Vtrade.cipher + "\",\"\",\"" + o.ninth + "\",\"" + o.tenth + "\" \r\n";
        }
        // An empty map gives an empty string, which AES(int) still writes out as an empty file.
        return orderlist;
    }

    // Each saved state is "header,width,position,modelIndex".
    private void restoreColumns() {
        // Applies the saved "header,width,position,modelIndex" strings from the main frame to
        // java_2.
        try {
            // Reads 13 slots, one for each column.
            for (int i = 0; i < 13; ++i) {
                String[] states;
                // Entries that do not split into exactly four parts are skipped.
                if ((states = TradeMainFrame.split(TRANSFORMATION.dailyTradeColumns[i], ",")).length != 4) continue;
                // "Symbol,80,0,0" gives width 80, target position 0 and model index 0. The header
                // text is not used.
                int width = new Integer(states[1]);
                int index = new Integer(states[2]);
                int value = new Integer(states[3]);
                // TRANSFORMATION() writes slot i with position i, so positions are applied in
                // ascending order. Each target column is then at or after its position, and
                // moveColumn only shifts columns that have not been placed yet.
                for (int j = 0; j < this.java_2.getColumnCount(); ++j) {
                    TableColumn tc = this.java_2.getColumn(j);
                    if (tc.getModelIndex() != value) continue;
                    // The saved width comes back as the preferred width.
                    this.java_2.moveColumn(j, index);
                    tc.setPreferredWidth(width);
                    break;
                }
            }
        }
        catch (Exception e) {
            // Any exception, such as a non-numeric part, stops the restore at that entry, and the
            // moves already made stay in place.
            return;
        }
    }

    /**
     * Saves the current view order. Slot i gets "header,width,i,modelIndex", for example
     * "Market,50,1,1" while Market is the second column. The actual width is saved, and
     * restoreColumns applies it as the preferred width.
     */
    public final void TRANSFORMATION() {
        try {
            int i = 0;
            Enumeration e = this.java_2.getColumns();
            while (e.hasMoreElements()) {
                TableColumn tc = (TableColumn)e.nextElement();
                // The slot index is evaluated before i++ runs, so the slot number and the saved
                // position are always equal.
                TRANSFORMATION.dailyTradeColumns[i] = String.valueOf(tc.getHeaderValue()) + "," + tc.getWidth() + "," + i++ + "," + tc.getModelIndex();
            }
        }
        catch (Exception e) {
            // An exception, for example from an array with too few slots, stops saving; the slots
            // already written keep their new values.
            return;
        }
    }

    /**
     * Turns the five text fields, five buttons and the market list on or off together. The four
     * side checkboxes keep their current state.
     */
    public final synchronized void setFieldsEnabled(boolean enable) {
        this.String_2.setEnabled(enable);
        this.placerField.setEnabled(enable);
        this.dealerField.setEnabled(enable);
        this.ALGORITHM.setEnabled(enable);
        this.lang.setEnabled(enable);
        this.awt.setEnabled(enable);
        this.Color_2.setEnabled(enable);
        this.flag.setEnabled(enable);
        this.size.setEnabled(enable);
        this.fill.setEnabled(enable);
        this.clientCode.setEnabled(enable);
        // Asks for focus on the frame and then on the account field. The later request targets the
        // account field.
        this.grabFocus();
        this.String_2.grabFocus();
    }

    /**
     * Returns today's date. "mm-dd-yy", "dd-mm-yy" and "dd/mm/yy", in any case, give month-day-yy,
     * day-month-yy and day/month/yy. Any other text returns the raw "MM/dd/yy" string.
     */
    private static String tradeapp(String dateFormat) {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // The pattern is fixed as "MM/dd/yy". The split below expects "month/day/yy": "3/7/24" gives
        // month "03", day "07" and year "2024".
        DateFormat df = new java.text.SimpleDateFormat("MM/dd/yy", java.util.Locale.US);
        String strDate = df.format(date);
        // Splits the formatted date into month, day and two-digit year.
        StringTokenizer st = new StringTokenizer(strDate, "/");
        String month = st.nextToken();
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = st.nextToken();
        if (day.length() == 1) {
            day = "0" + day;
        }
        String year = st.nextToken();
        // "20" is put in front of the year here, and each named format drops it again with
        // substring(2), so only two year digits are ever output.
        year = "20" + year;
        Integer iMonth = new Integer(month);
        Integer iDay = new Integer(day);
        Integer iYear = new Integer(year);
        strDate = dateFormat.equalsIgnoreCase("mm-dd-yy") ? String.valueOf(month) + "-" + day + "-" + year.substring(2) : (dateFormat.equalsIgnoreCase("dd-mm-yy") ? String.valueOf(day) + "-" + month + "-" + year.substring(2) : (dateFormat.equalsIgnoreCase("dd/mm/yy") ? String.valueOf(day) + "/" + month + "/" + year.substring(2) : strDate));
        return strDate;
    }

    /**
     * Hours come from the 24-hour clock, and no part is zero-padded, so nine hours, five minutes
     * and three seconds gives "9:5:3".
     */
    private static String currentTimeText() {
        GregorianCalendar gc = new GregorianCalendar();
        // Calendar field 11 is HOUR_OF_DAY, 12 is MINUTE and 13 is SECOND.
        int hours = gc.get(11);
        int minutes = gc.get(12);
        int seconds = gc.get(13);
        return String.valueOf(hours) + ":" + minutes + ":" + seconds;
    }

    /**
     * Fixed-width helper. Text shorter than len is padded to len + 1 characters, because the loop
     * includes len, while longer or equal text is cut to exactly len. "Symbol" at width 8 becomes
     * 9 characters and "ABCDEFGHIJ" becomes "ABCDEFGH", so only short fields keep a trailing
     * space. A null field throws.
     */
    private static String tradeapp(String field, int len) {
        int flength;
        String retval = field;
        if ((flength = retval.length()) < len) {
            // Adds len minus the current length plus one spaces.
            for (int z = flength; z <= len; ++z) {
                retval = String.valueOf(retval) + " ";
            }
        } else {
            // substring never gives an empty result here unless len is 0.
            retval = retval.substring(0, len);
        }
        return retval;
    }

    /**
     * Disables Reload, empties Vtrade.trades, then clears the table and zeroes the totals through
     * AES() before sending. This method does not turn Reload back on.
     */
    final void requestTradeLog() {
        this.size.setEnabled(false);
        Vtrade.trades.clear();
        // Local trades are cleared before the send; a failed send is swallowed and leaves them
        // cleared.
        this.AES();
        try {
            TradeMainFrame.AES("~TLOG|0|$");
            // Reached only after a successful send. If sending throws, reply keeps its old value.
            TradeMainFrame.reply = "";
            return;
        }
        catch (Exception e) {
            return;
        }
    }
}
