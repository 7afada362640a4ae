/*
 * Shows a 30-row live quote grid in an internal frame. In each row, cell 0 is an editable type
 * combo, cell 1 is a symbol field, and cells 2–16 are labels that the feed fills. Three pages of
 * symbols are loaded from MarketSymbols.inf into static hashtables keyed "row|SYMBOL|TYPE".
 * Committing a symbol edit updates the current page's table, sends request strings through
 * FeedConnection and rewrites the file. Sector/market mode instead clears the grid and asks the
 * feed for a filtered list. Colours and font size come from MarketSetting.inf and column layout
 * from MarketColumnSetting.inf. selectedRow holds the highlighted row, which the mouse and
 * arrow-key handlers share.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ChoiceFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.TableColumn;

public class MarketWatchFrame extends JInternalFrame implements KeyListener, InternalFrameListener {

   /**
    * Page 1 symbols, keyed "row|SYMBOL|TYPE" with a MarketWatchRow value. It is static, so every
    * frame shares it, and saveSymbols writes it as page 1.
    */
   static Hashtable indexSymbols = new Hashtable();
   static Hashtable page2Symbols = new Hashtable();
   static Hashtable page3Symbols = new Hashtable();
   /**
    * This class only clears it, in loadSymbols and requestFilter.
    */
   static Hashtable pendingSymbols = new Hashtable();
   private JTable table;
   /**
    * Comma-terminated list built by the last request, such as "ABC,XYZ,". symbolTypes holds the
    * matching types in the same order, such as "REG,FUT,".
    */
   public java.lang.String symbols = "";
   public java.lang.String symbolTypes = "";
   /**
    * Number of grid rows. It also sizes rowData, symbolFields and typeCombos and bounds the
    * arrow-key wrap.
    */
   static int ROW_COUNT = 30;
   /**
    * Set to true while commitSymbol, requestSymbols and clearRows change row fields and combos
    * from code.
    */
   static boolean updating = false;
   /**
    * Seventeen headers. A header's position here is its model index, and the rest of the class
    * addresses cells by it: 0 is the type combo, 1 is the symbol field, and 2–16 are labels.
    */
   private java.lang.String[] columnNames = {"Market", "Symbol",
      "Prev Close", "Last Price", "Buy Vol", "Buy", "Sell", "Sell Vol",
      "Total Vol", "Dir", "Trade Time", "Avg", "High", "Low", "Change", "Flag", "Last Vol"};
   /**
    * Only twelve entries per row. DefaultTableModel.setDataVector pads each row to the number of
    * headers, and the constructor then puts a component into every one of the 17 cells.
    */
   private static java.lang.String[][] rowData = new java.lang.String[ROW_COUNT][12];
   /**
    * The same field and combo objects are stored as the model values of columns 1 and 0, so
    * changing them changes what the grid shows.
    */
   static JTextField symbolFields[];
   static JComboBox typeCombos[];
   private java.lang.String requestText;
   private ButtonGroup pageGroup = new ButtonGroup();
   /**
    * Name of the filter whose sub-choices are currently loaded in subFilterCombo. requestFilter
    * reloads the sub-choices only when the filter differs from this, so the sub selection survives
    * repeated requests.
    */
   java.lang.String lastFilter = "";
   /**
    * Model row painted with selectionColor, or -1 for none. resetRowColors repaints this row in
    * its stripe colour before a new one is highlighted.
    */
   int selectedRow = -1;
   /**
    * Placed at the bottom with a 1-point font and a caret in its own background colour. It takes
    * focus after cell clicks so that MarketWatchKeyListener receives arrow keys.
    */
   JTextField inputField = new JTextField();
   public FeedConnection feed;
   private int fontSize;
   /**
    * Stripe colours: odd row indexes use oddRowColor and even ones use evenRowColor. They are
    * static, so loadSettings and refreshColors change them for every frame.
    */
   static Color oddRowColor, evenRowColor;
   private Color foregroundColor;
   /**
    * refreshColors uses buyColor for columns 3–4 and sellColor for 5–6. It colours column 14 by
    * the sign of its number with plusColor, negativeColor or stableColor.
    */
   public Color buyColor, sellColor, plusColor, negativeColor, stableColor;
   private Color selectionColor;
   public Color blinkPlusColor, blinkNegativeColor;
   javax.swing.table.DefaultTableModel tableModel = null;
   javax.swing.table.DefaultTableColumnModel columnModel = null;
   private Border  tableBorder;
   private Calendar calendar = new GregorianCalendar();
   TradeMainFrame mainFrame;
   private JPanel centerPanel = new JPanel();
   private BorderLayout mainLayout = new BorderLayout();
   private JScrollPane tableScroll = new JScrollPane();
   private JPanel tablePanel = new JPanel();
   private BorderLayout tableLayout = new BorderLayout();
   private JPopupMenu popupMenu = new JPopupMenu();
   private JMenuItem intraDayItem = new JMenuItem("Graph - IntraDay");
   private JMenuItem mboItem = new JMenuItem("MBO");
   javax.swing.JRadioButton page1Button = new javax.swing.JRadioButton("Page 1");
   javax.swing.JRadioButton page2Button = new javax.swing.JRadioButton("Page 2");
   javax.swing.JRadioButton page3Button = new javax.swing.JRadioButton("Page 3");
   private JMenuItem mbpItem = new JMenuItem("MBP");
   private JMenuItem historyItem = new JMenuItem("Graph - History");
   private JMenuItem pointsFiguresItem = new JMenuItem("Points & Figures");
   private JMenuItem priceHistoryItem = new JMenuItem("Price History");
   javax.swing.JRadioButton sectorRadio = new javax.swing.JRadioButton("Sector / Market");
   JComboBox filterCombo = new JComboBox();
   JComboBox subFilterCombo = new JComboBox();
   private JCheckBoxMenuItem statsItem = new JCheckBoxMenuItem("Show Statistics");
   private final JPanel topPanel = new JPanel();
   private final JPanel pagePanel = new JPanel();
   private final JPanel filterPanel = new JPanel();

   /**
    * The order of steps matters. Settings load before any cell is built because each component
    * copies the colour and font at creation. Symbols load before requestSymbols(1) fills page 1,
    * and the feed starts only after every widget exists. The super call gives a resizable frame
    * that is not closable, maximizable or iconifiable.
    */
   public MarketWatchFrame(TradeMainFrame mainFrame) {
      super("Market Watch", true, false, false, false);
      new DecimalFormat();
      new ChoiceFormat("0.00");
      java.lang.Object indexNames[] = {"KSE100", "ALLSHR", "KSE30", "KMI30", "BKTi", "OGTi"};
      java.lang.Object sectorNames[] = {
         "AUTOMOBILE ASSEMBLER", "AUTOMOBILE PARTS & ACCESSORIES",
         "CABLE & ELECTRICAL GOODS", "CASH-SETTLED FUTURE CONTRACT",
         "CEMENT", "CHEMICALS", "CLOSED-END-MUTUAL FUNDS", "COMMERCIAL BANKS",
         "DELIVERABLE FUTURE CONTRACT", "ENGINEERING", "FERTILIZER",
         "FOOD & PERSONAL CARE-PRUDUCTS", "GLASS & CERAMICS", "INSURANCE",
         "INVESTMENT BANKS/COS./SECURITIES", "JUTE", "LEASING COMPANIES",
         "LEATHER & TANNERIES", "MISCELLANEOUS", "MODARABAS", "MUTUAL FUND",
         "OIL & GAS EXPLORATION COMPANIES", "OIL & GAS MARKETING COMPANIES",
         "PAPER & BOARD", "PHARMACEUTICALS", "POWER GENERATION & DISTRIBUTION",
         "PROVISIONAL LISTED COMPANIES", "REFINERY", "SUGAR & ALLIED INDUSTRIES",
         "SYNTHETIC & RAYON", "TECHNOLOGY & COMMUNICATION", "TEXTILE COMPOSITE",
         "TEXTILE SPINNING", "TEXTILE WEAVING", "TOBACCO", "TRANSPORT",
         "VANASPATI & ALLIED INDUSTRIES", "WOOLEN"
      };
      this.mainFrame = mainFrame;
      fontSize = 12;
      oddRowColor = new Color(188, 188, 188);
      evenRowColor = new Color(208, 208, 208);
      this.foregroundColor = new Color(0, 0, 0);
      this.buyColor = new Color(0, 0, 150);
      this.sellColor = new Color(212, 85, 185);
      this.plusColor = new Color(0, 70, 0);
      this.negativeColor = new Color(223, 0, 0);
      this.stableColor = new Color(0, 0, 255);
      this.selectionColor = new Color(148, 174, 198);
      this.blinkPlusColor = new Color(255, 255, 200);
      this.blinkNegativeColor = new Color(255, 255, 200);
      this.loadSettings();
      loadSymbols();
      // The table model and the column model are built separately. Each TableColumn keeps model
      // index i, so later moves in loadColumnSettings change only the view order, never which data
      // a column shows.
      tableModel = new QuoteTableModel();
      columnModel = new javax.swing.table.DefaultTableColumnModel();
      tableModel.setDataVector(rowData, columnNames);
      final int numberOfColumns = tableModel.getColumnCount();
      for (int i = 0; i < numberOfColumns; i++) {
         TableColumn tableColumn = new TableColumn(i);
         tableColumn.setHeaderValue(tableModel.getColumnName(i));
         columnModel.addColumn(tableColumn);
      }
      // Set up the table
      table = new ClassAwareTable(this);
      // The renderer and editor are registered for JComponent, the class of the objects stored in
      // every cell.
      table.setDefaultRenderer(JComponent.class, new ComponentRenderer());
      table.setDefaultEditor(JComponent.class, new tradeapp.ComponentCellEditor());
      table.setGridColor(new Color(118, 124, 126));
      // Row height is 1.5 times the font size up to 13 points and 1.35 times above. A font of 12
      // gives 18 px, and a font of 14 gives (int) 18.9 = 18 px.
      table.setRowHeight(fontSize > 13 ? (int)(fontSize * 1.35) : (int)(fontSize * 1.5));
      // With AUTO_RESIZE_OFF, columns keep the preferred widths set below instead of being
      // squeezed to the table's width.
      table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      table.setFocusable(false);
      // Widths are fractions of the main frame's width when this frame is built. For a width of
      // 1285, column 0 gets 1285/12.85 = 100 px, column 1 gets (int) 87.5 = 87 px and column 8
      // gets (int) 37.5 = 37 px. Columns 15 and 16 keep the TableColumn default unless
      // loadColumnSettings gives them a width.
      int width = mainFrame.getWidth();
      TableColumn column = columnModel.getColumn(0);
      column.setResizable(true);
      column.setPreferredWidth((int)(width/12.85));
      column = columnModel.getColumn(1);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(2);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(3);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(4);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(5);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(6);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(7);
      column.setPreferredWidth((int)(width/12.85));
      column = columnModel.getColumn(8);
      column.setPreferredWidth((int)(width/34.26));
      column = columnModel.getColumn(9);
      column.setPreferredWidth(width/15);
      column = columnModel.getColumn(10);
      column.setPreferredWidth(width/15);
      column = columnModel.getColumn(11);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(12);
      column.setPreferredWidth((int)(width/14.68));
      column = columnModel.getColumn(13);
      column.setPreferredWidth((int)(width/17.13));
      column = columnModel.getColumn(14);
      column.setPreferredWidth((int)(width/20.56));
      column = columnModel.getColumn(14);
      column.setPreferredWidth((int)(width/20.56));
      table.setModel(tableModel);
      table.setColumnModel(columnModel);
      symbolFields = new JTextField[ROW_COUNT];
      typeCombos = new JComboBox[ROW_COUNT];
      // Types offered in every row's combo. The blank first entry is what clearRows selects.
      java.lang.Object typeNames[] = {
         "", "REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"
      };
      // Each row gets its own field and combo in its stripe colour. The field reports focus, mouse
      // and key events, and keyPressed commits the row on Enter or Tab.
      for (int row = 0; row < ROW_COUNT; row++) {
         symbolFields[row] = new UpperCaseTextField();
         symbolFields[row].setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize - 1));
         symbolFields[row].setBackground(
            row % 2 == 1 ? oddRowColor : evenRowColor);
         symbolFields[row].setForeground(this.foregroundColor);
         symbolFields[row].setCursor(new Cursor(Cursor.TEXT_CURSOR));
         symbolFields[row].addFocusListener(new SymbolFieldFocusListener(this));
         symbolFields[row].addKeyListener(this);
         symbolFields[row].addMouseListener(new MarketWatchSymbolMouseListener(this));
         typeCombos[row] = new JComboBox(typeNames);
         typeCombos[row].setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize - 1));
         typeCombos[row].setBackground(
            row % 2 == 1 ? oddRowColor
            : evenRowColor);
         typeCombos[row].setForeground(this.foregroundColor);
         typeCombos[row].addActionListener(new MarketWatchTypeListener(this));
         // setValueAt takes view columns. Here view and model order still match because
         // loadColumnSettings has not yet moved anything.
         table.setValueAt(typeCombos[row], row, 0);
         table.setValueAt(symbolFields[row], row, 1);
      }
      JLabel component = null;
      // Columns 2–16 of every row hold labels: 9 and 15 are centred and the rest right-aligned.
      // Each label is opaque so that its stripe background is painted.
      for (int cell = 0; cell < ROW_COUNT; cell++) {
         for (int j = 2; j < columnNames.length; j++) {
            component = (j == 9 || j == 15) ? new JLabel("", JLabel.CENTER) : new JLabel("", JLabel.RIGHT);
            component.setOpaque(true);
            component.setBackground(cell % 2 == 1 ? oddRowColor : evenRowColor);
            component.setForeground(this.foregroundColor);
            component.setFont(new Font("SansSerif", Font.BOLD, fontSize));
            table.setValueAt(component, cell, j);
            java.lang.String key = new java.lang.String(new java.lang.String(new java.lang.String("" + cell).toString())).toString() + "|" + new java.lang.String(new java.lang.String(("" + j)).toString()).toString();
            int second = calendar.get(Calendar.SECOND);
         }
      }

      table.setBackground(new Color(222, 222, 239));
      table.getTableHeader().setBackground(new Color(198, 195, 198));
      tableBorder = BorderFactory.createLineBorder(new Color(115, 125, 123), 2);
      table.setBorder(tableBorder);
      table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
      // Saved column order and widths are applied only after all cells are filled, so the
      // setValueAt calls above used the original order.
      loadColumnSettings();
      setVisible(true);
      // Fills page 1's fields and combos from the loaded table. setStatus repeats this request
      // once the feed has logged in.
      requestSymbols(1);
      show();
      // The rest of the setup shares one try block. Any exception is printed, and the steps after
      // it, including the feed start, do not run.
      try {
         addInternalFrameListener(this);
         table.setBackground(SystemColor.control);
         table.setCellSelectionEnabled(true);
         table.addKeyListener(new MarketWatchKeyListener(this));
         table.addMouseListener(new MarketWatchTableMouseHandler(this));
         // Frame icon is the class-path resource "/tradeapp/" followed by Vtrade.innerFrameFile.
         this.setFrameIcon(new ImageIcon(MarketWatchFrame.class.getResource(new java.lang.StringBuilder("/tradeapp/").append(Vtrade.innerFrameFile).toString())));
         this.setIcon(false);
         this.getContentPane().setBackground(Color.white);
         centerPanel.setBackground(new Color(189, 198, 128));
         centerPanel.setLayout(mainLayout);
         inputField.setBackground(new Color(206, 206, 206));
         // The tiny font, missing border and caret in the background colour keep this focus holder
         // almost invisible.
         inputField.setFont(new Font("Dialog", Font.PLAIN, 1));
         inputField.setBorder(null);
         inputField.setOpaque(true);
         inputField.setCaretColor(new Color(206, 206, 206));
         inputField.addKeyListener(new MarketWatchKeyListener(this));
         tableScroll.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
         tablePanel.setBackground(oddRowColor);
         tablePanel.setInputVerifier(null);
         tablePanel.setLayout(tableLayout);
         mboItem.setText("MBO");
         mboItem.addActionListener(new MarketByOrderItemListener(this));
         intraDayItem.setText("Graph - IntraDay");
         intraDayItem.addActionListener(new IntraDayGraphItemListener(this));

         mbpItem.setText("MBP");
         mbpItem.addActionListener(new MarketByPriceItemListener(this));

         historyItem.setText("Graph - History");
         historyItem.addActionListener(new HistoryGraphItemListener(this));

         pointsFiguresItem.setText("Points & Figures");
         pointsFiguresItem.addActionListener(new PointsAndFiguresItemListener(this));

         priceHistoryItem.setText("Price History");
         priceHistoryItem.addActionListener(new PriceHistoryItemListener(this));

         statsItem.addActionListener(new ShowStatisticsListener(this));
         statsItem.setSelected(true);
         // Top bar split into two equal halves: page radios on the left and filter controls on the
         // right.
         topPanel.setLayout(new GridLayout(1, 2));

         getContentPane().add(topPanel, BorderLayout.NORTH);

         ((FlowLayout) pagePanel.getLayout()).setAlignment(FlowLayout.LEFT);
         topPanel.add(pagePanel);


         pagePanel.add(page1Button);
         page1Button.setFont(new Font("Dialog", Font.BOLD, 11));
         // Page 1 starts selected to match the requestSymbols(1) call above.
         page1Button.setSelected(true);
         page1Button.setOpaque(false);
         page1Button.setText("Page 1");
         page1Button.addActionListener(new MarketWatchPage1Listener(this));
         pageGroup.add(page1Button);

         pagePanel.add(page2Button);
         page2Button.setFont(new Font("Dialog", Font.BOLD, 11));
         page2Button.setText("Page 2");
         page2Button.setOpaque(false);
         page2Button.addActionListener(new MarketWatchPage2Listener(this));
         pageGroup.add(page2Button);

         pagePanel.add(page3Button);
         page3Button.setFont(new Font("Dialog", Font.BOLD, 11));
         page3Button.setText("Page 3");
         page3Button.setOpaque(false);
         page3Button.addActionListener(new MarketWatchPage3Listener(this));
         pageGroup.add(page3Button);

         topPanel.add(filterPanel);

         ((FlowLayout) filterPanel.getLayout()).setAlignment(FlowLayout.RIGHT);

         filterPanel.add(sectorRadio);
         sectorRadio.setText("Sector / Market");
         sectorRadio.setOpaque(false);
         sectorRadio.addActionListener(new MarketWatchSectorListener(this));
         // sectorRadio shares the page buttons' group, so at most one of the four is selected.
         // commitSymbol and requestFilter test sectorRadio to tell filter mode from page mode.
         pageGroup.add(sectorRadio);

         filterPanel.add(filterCombo);
         // These start disabled. requestFilter enables subFilterCombo for the filters that have
         // sub-choices and disables it for the others.
         filterCombo.setEnabled(false);
         filterCombo.setFont(new Font("Dialog", Font.BOLD, 11));
         filterCombo.setMaximumSize(new Dimension(90, 21));
         filterCombo.setOpaque(false);
         subFilterCombo.setModel(new DefaultComboBoxModel(new java.lang.String[]{"KSE100", "KSE30", "KMI30", "KMIALL"}));
         filterPanel.add(subFilterCombo);
         subFilterCombo.setEnabled(false);
         subFilterCombo.setFont(new Font("Dialog", Font.BOLD, 11));
         subFilterCombo.setMaximumSize(new Dimension(60, 21));
         subFilterCombo.setOpaque(false);
         subFilterCombo.addActionListener(new MarketWatchSubFilterListener(this));
         filterCombo.addMouseListener(new MarketWatchFilterClickListener(this));
         filterCombo.addActionListener(new MarketWatchFilterListener(this));
         sectorRadio.setVisible(true);
         
         getContentPane().add(centerPanel, BorderLayout.CENTER);
         centerPanel.add(tableScroll, BorderLayout.CENTER);
         // The header is placed in tablePanel above the table rather than in the scroll pane's
         // column header, so it scrolls together with the rows.
         tableScroll.setViewportView(tablePanel);
         tablePanel.add(table.getTableHeader(), BorderLayout.NORTH);
         tablePanel.add(table, BorderLayout.CENTER);
         getContentPane().add(inputField, BorderLayout.SOUTH);

         // Popup order is graphs and history, a separator, the MBO and MBP views, a separator,
         // then the statistics toggle.
         popupMenu.add(intraDayItem);
         popupMenu.add(historyItem);
         popupMenu.add(pointsFiguresItem);
         popupMenu.add(priceHistoryItem);
         popupMenu.addSeparator();

         popupMenu.add(mboItem);
         popupMenu.add(mbpItem);

         popupMenu.addSeparator();
         popupMenu.add(statsItem);

         initFilters();
         // Created and started last because the feed calls back into this frame, for example
         // through setStatus. FeedConnection.connected is static and is tested before every send.
         feed = new FeedConnection(mainFrame, this,
            TradeMainFrame.boolean__2, new Integer(TradeMainFrame.flag));
         feed.thread = new java.lang.Thread(feed);
         feed.thread.start();
      } catch (Exception e) {
         System.out.println(e.toString());
      }
   }

   /**
    * Reads eleven lines in a fixed order. The first is "fontSize,n" and each other is
    * "name,r,g,b". A line is applied only if its name matches the expected slot, but it is
    * consumed either way, so later lines keep their slots. Each colour is also copied into a
    * Vtrade static. The "rw" mode creates an empty file if none exists. The first failure, such as
    * a null line at end of file or a non-numeric part, stops reading, and the remaining settings
    * keep their current values.
    */
   private void loadSettings() {
      RandomAccessFile inputFile = null;
      try {
         inputFile = new RandomAccessFile(Vtrade.infDir + "MarketSetting.inf", "rw");
         java.lang.String readLine = inputFile.readLine();
         // split drops empty tokens. A line such as "fontSize,,14" therefore yields
         // ["fontSize","14"], not an empty second part.
         java.lang.String[] sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("fontSize")) {
            this.fontSize = (new Integer(sSplitLine[1])).intValue();
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("marketBackgroundColor")) {
            this.oddRowColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.panelColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            // The even-row stripe is the read colour plus 15 per channel, capped at 255. For
            // example, 188,188,188 becomes 203,203,203, and a channel of 250 becomes 255.
            this.evenRowColor = new Color(
               new Integer(sSplitLine[1]).intValue() + 15 > 255 ? 255 : new Integer(sSplitLine[1]).intValue() + 15,
               new Integer(sSplitLine[2]).intValue() + 15 > 255 ? 255 : new Integer(sSplitLine[2]).intValue() + 15,
               new Integer(sSplitLine[3]).intValue() + 15 > 255 ? 255 : new Integer(sSplitLine[3]).intValue() + 15);
            Vtrade.flagColor = new Color(
               new Integer(sSplitLine[1]).intValue() + 15 > 255 ? 255 : new Integer(sSplitLine[1]).intValue() + 15,
               new Integer(sSplitLine[2]).intValue() + 15 > 255 ? 255 : new Integer(sSplitLine[2]).intValue() + 15,
               new Integer(sSplitLine[3]).intValue() + 15 > 255 ? 255 : new Integer(sSplitLine[3]).intValue() + 15);
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("marketForegroundColor")) {
            this.foregroundColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.arrowColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("buyerColumsColor")) {
            this.buyColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.dimColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("sellerColumnsColor")) {
            this.sellColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.textColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("changePlusColor")) {
            this.plusColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.accentColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("changeNegativeColor")) {
            this.negativeColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.edgeColor1 = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("changeStableColor")) {
            this.stableColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.edgeColor2 = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("rowSelectionColor")) {
            this.selectionColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.fillColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("blinkLightPlusColor")) {
            this.blinkPlusColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.highlightColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());

         }
         readLine = inputFile.readLine();
         sSplitLine = split(readLine, ",");
         if (sSplitLine[0].equalsIgnoreCase("blinkLightNegativeColor")) {
            this.blinkNegativeColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
            Vtrade.sizeColor = new Color(
               new Integer(sSplitLine[1]).intValue(),
               new Integer(sSplitLine[2]).intValue(),
               new Integer(sSplitLine[3]).intValue());
         }
         inputFile.close();
         inputFile = null;
      } catch (Exception e) {
         try {
            inputFile.close();
            inputFile = null;
         } catch (Exception l_e) {
         }
      }
   }

   /**
    * Clears all four tables, then reads one line of entries separated by '*'. Each entry is
    * "symbol|row|page|type". For "abc|0|1|REG*xyz|3|2|FUT*", page 1 gets key "0|ABC|REG" and page
    * 2 gets "3|XYZ|FUT". Symbols are upper-cased both in the key and in the MarketWatchRow.
    * Entries whose page is not 1, 2 or 3 are dropped. An exception ends the load, and entries
    * added before it stay.
    */
   private static void loadSymbols() {
      indexSymbols.clear();
      page2Symbols.clear();
      page3Symbols.clear();
      pendingSymbols.clear();
      java.lang.String symbolRaw = "";
      java.lang.String key = "";
      java.lang.String symbolType = "REG";
      int indexPage = 0;
      RandomAccessFile inputFile = null;
      try {
         inputFile = new RandomAccessFile(Vtrade.infDir+"MarketSymbols.inf", "rw");
         java.lang.String readLine = inputFile.readLine();
         if (readLine != null) {
            java.lang.String[] savedSymbols = split(readLine, "*");
            for (int i = 0; i < savedSymbols.length; i++) {
               java.lang.String[] raw_symbol = split(savedSymbols[i], "|");
               try {
                  symbolRaw = raw_symbol[0];
                  key = raw_symbol[1];
                  indexPage = (new Integer(raw_symbol[2])).intValue();
                  symbolType = raw_symbol[3];
               } catch (Exception e) {
               }
               MarketWatchRow symbolInitial = new MarketWatchRow((new Integer(key)).intValue(), symbolRaw.toUpperCase(), symbolRaw.toUpperCase(), symbolType);
               if (indexPage == 1) {
                  indexSymbols.put(new StringBuilder(key).append("|").append(symbolRaw.toUpperCase()).append("|").append(symbolType).toString(), symbolInitial);
               } else if (indexPage == 2) {
                  page2Symbols.put(new StringBuilder(key).append("|").append(symbolRaw.toUpperCase()).append("|").append(symbolType).toString(), symbolInitial);
               } else if (indexPage == 3) {
                  page3Symbols.put(new StringBuilder(key).append("|").append(symbolRaw.toUpperCase()).append("|").append(symbolType).toString(), symbolInitial);
               }
            }
         }
         inputFile.close();
         inputFile = null;
      } catch (Exception e) {
         try {
            inputFile.close();
            inputFile = null;
         } catch (Exception l_e) {
         }
      }
   }

   /**
    * Resets the font size and every colour to the constructor defaults before reloading. A setting
    * missing from the file therefore falls back to its default, not to the previous value. Then
    * reloads the symbols and the selected page and restyles every row.
    */
   public final void refreshColors() {
      float change = 0;
      fontSize = 12;
      oddRowColor = new Color(188, 188, 188);
      evenRowColor = new Color(208, 208, 208);
      this.foregroundColor = new Color(0, 0, 0);
      this.buyColor = new Color(0, 0, 150);
      this.sellColor = new Color(212, 85, 185);
      this.plusColor = new Color(0, 70, 0);
      this.negativeColor = new Color(223, 0, 0);
      this.stableColor = new Color(0, 0, 255);
      this.selectionColor = new Color(148, 174, 198);
      this.blinkPlusColor = new Color(255, 255, 200);
      this.blinkNegativeColor = new Color(255, 255, 200);
      Vtrade.panelColor = new Color(188, 188, 188);
      Vtrade.flagColor = new Color(208, 208, 208);
      Vtrade.arrowColor = new Color(0, 0, 0);
      Vtrade.dimColor = new Color(0, 0, 150);
      Vtrade.textColor = new Color(212, 85, 185);
      Vtrade.accentColor = new Color(0, 70, 0);
      Vtrade.edgeColor1 = new Color(223, 0, 0);
      Vtrade.edgeColor2 = new Color(0, 0, 255);
      Vtrade.fillColor = new Color(148, 174, 198);
      Vtrade.highlightColor = new Color(255, 255, 200);
      Vtrade.sizeColor = new Color(255, 255, 200);
      loadSettings();
      loadSymbols();
      if (sectorRadio.isSelected()) {
         // loadSymbols emptied pendingSymbols: the filter is asked for again so its rows refill
         requestFilter();
      } else {
         requestSymbols(page3Button.isSelected() ? 3 : page2Button.isSelected() ? 2 : 1);
      }
      table.setRowHeight(fontSize > 13 ? (int)(fontSize * 1.35) : (int)(fontSize * 1.5));
      Color color = (Color) null;
      // Restyles every row in its stripe colour with the new font. Columns 3–4 use buyColor and
      // 5–6 use sellColor.
      for (int i = 0; i < ROW_COUNT; i++) {
         color = i % 2 == 1 ? oddRowColor : evenRowColor;
         javax.swing.JComboBox combo = (javax.swing.JComboBox) tableModel.getValueAt(i, 0);
         combo.setBackground(color);
         combo.setForeground(this.foregroundColor);
         combo.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize - 1));
         combo = null;
         javax.swing.JTextField text = (javax.swing.JTextField) tableModel.getValueAt(i, 1);
         text.setBackground(color);
         text.setForeground(this.foregroundColor);
         text.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize - 1));
         text = null;
         JLabel component = (JLabel) tableModel.getValueAt(i, 2);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 3);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.buyColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 4);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.buyColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 5);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.sellColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 6);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.sellColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 7);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 8);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 9);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 10);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 11);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 12);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 13);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 14);
         component.setBackground(color);
         component.setForeground(this.foregroundColor);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         try {
            // The change column is coloured by the parsed sign of its text: "1.50" gives
            // plusColor, "-0.25" gives negativeColor and "0" gives stableColor.
            change = (new Float(component.getText().trim())).floatValue();
         } catch (Exception e) {
         }
         if (change > 0) {
            component.setForeground(this.plusColor);
         } else if (change < 0) {
            component.setForeground(this.negativeColor);
         } else {
            component.setForeground(this.stableColor);
         }
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 14);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(change > 0 ? this.plusColor : change < 0 ? this.negativeColor : this.stableColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 15);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         component = (JLabel) tableModel.getValueAt(i, 16);
         component.setBackground(color);
         component.setFont(new Font("Ms Sans Serif", Font.BOLD, fontSize));
         component.setForeground(this.foregroundColor);
         component = null;
         this.repaint();
      }
      try {
         // The top bar takes the even stripe colour.
         topPanel.setBackground(evenRowColor);

      } catch (Exception e) {
      }

   }

   /**
    * Each line is "name,width,position,modelIndex", and lines without exactly four parts are
    * skipped. For each line, the view column showing that model index is moved to the position and
    * given the width. For example, "Symbol,120,0,1" puts model column 1 first at 120 px. Lines
    * apply in file order, and each move shifts columns placed earlier, so order in the file
    * matters.
    */
   private void loadColumnSettings() {
      RandomAccessFile inputFile = null;
      try {
         inputFile = new RandomAccessFile(Vtrade.infDir+"MarketColumnSetting.inf", "rw");
         java.lang.String readLine;
         while ((readLine = inputFile.readLine()) != null) {
            java.lang.String[] sSplitLine = split(readLine, ",");
            if (sSplitLine.length != 4) {
               continue;
            }
            int width = new Integer(sSplitLine[1]);
            int pos = new Integer(sSplitLine[2]);
            int index = new Integer(sSplitLine[3]);
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
               javax.swing.table.TableColumn tableColumn = (javax.swing.table.TableColumn) columnModel.getColumn(i);
               if (tableColumn.getModelIndex() == index) {
                  columnModel.moveColumn(i, pos);
                  tableColumn.setPreferredWidth(width);
                  break;
               }
            }
         }
         inputFile.close();
         inputFile = null;
      } catch (IOException e) {
         try {
            inputFile.close();
            inputFile = null;
         } catch (Exception ex) {
         }
      }
   }

   /**
    * Resets both combos to the index sub-choices and the filter list. This matches what
    * requestFilter sends for each filter name.
    */
   private void initFilters() {
      subFilterCombo.removeAllItems();
      subFilterCombo.addItem("KSE100");
      subFilterCombo.addItem("KSE30");
      subFilterCombo.addItem("KMI30");
      subFilterCombo.addItem("KMIALL");
      filterCombo.removeAllItems();
      filterCombo.addItem("INDEX WISE");
      filterCombo.addItem("SECTOR WISE");
      filterCombo.addItem("VOLUME LEADERS");
      filterCombo.addItem("GAINERS");
      filterCombo.addItem("LOSERS");
      filterCombo.addItem("SPOT");
      filterCombo.addItem("UPPER LOCK");
      filterCombo.addItem("LOWER LOCK");
      int i = 0;
      // Copies the string values of Vtrade.ALGORITHM into names and orders them ascending with a
      // pairwise swap sort. The table's enumeration order is unspecified.
      Enumeration e1 = Vtrade.ALGORITHM.elements();

      java.lang.String[] names = new java.lang.String[Vtrade.ALGORITHM.size()];
      while (e1.hasMoreElements()) {
         names[i++] = (java.lang.String) e1.nextElement();
      }
      for (int j = 0; j < i; j++) {
         for (int l = j + 1; l < i; l++) {
            if (names[j].compareTo(names[l]) > 0) {
               java.lang.String temp = names[j];
               names[j] = names[l];
               names[l] = temp;
            }
         }
      }
   }

   /**
    * StringTokenizer treats every character of delim as a separator and returns no empty tokens,
    * and each token is trimmed. For example, split(" a || b ", "|") gives ["a","b"]. A null target
    * throws NullPointerException from the StringTokenizer constructor.
    */
   public static java.lang.String[] split(java.lang.String target, java.lang.String delim) {
      StringTokenizer st = new StringTokenizer(target, delim);
      java.lang.String[] __retobj = new java.lang.String[st.countTokens()];
      int i = 0;
      while (st.hasMoreElements()) {
         __retobj[i] = st.nextToken().trim();
         i++;
      }
      return __retobj;
   }

   /**
    * Commits the symbol typed in row index of the current page. Sector mode has no editable
    * symbols, so it returns at once. updating stays true while fields and combos are changed here.
    */
   final public void commitSymbol(int index) {
      if (this.sectorRadio.isSelected()) {
         return;
      }
      updating = true;
      java.lang.String symbol = symbolFields[index].getText().trim().toUpperCase();
      java.lang.String type = (java.lang.String) typeCombos[index].getSelectedItem();
      // The type is derived from the symbol. A hyphen after the first character makes the type
      // "IPO" if "-PRO" follows, "CSF" if "-C" follows, "SIF" if already chosen, and otherwise
      // "FUT". For example, "abc-c" entered as REG becomes "ABC-C"/CSF. Without a hyphen, the
      // types FUT, CSF, IPO and blank fall back to REG. setSelectedItem fires the combo's action
      // listener, which is why updating is set.
      int pIndex = symbol.indexOf("-");
      if (pIndex > 0) {
         if (symbol.indexOf("-PRO") > 0) {
            typeCombos[index].setSelectedItem("IPO");
            type = "IPO";
         } else if (symbol.indexOf("-C") > 0) {
            typeCombos[index].setSelectedItem("CSF");
            type = "CSF";
         } else if (typeCombos[index].getSelectedItem().equals("SIF")) {
            type = "SIF";
         } else {
            typeCombos[index].setSelectedItem("FUT");
            type = "FUT";
         }
      } else if (type.equals("FUT") || type.equals("CSF") || type.equals("IPO") || type.equals("")) {
         typeCombos[index].setSelectedItem("REG");
         type = "REG";
      }

      symbolFields[index].setText(symbol);
      // Non-empty symbol: the row's existing entry is updated or a new one added. An empty symbol
      // takes the else branch and clears the row.
      if (!symbol.equalsIgnoreCase("")) {
         MarketWatchRow symbolInitial;
         symbolInitial = new MarketWatchRow(index, symbol, symbol, (java.lang.String) typeCombos[index].getSelectedItem());
         java.lang.String namee = " |";
         Enumeration symbolss = null;
         // Sector mode returned early, so one page button is selected and symbolss is always set
         // here.
         if (page1Button.isSelected()) {
            symbolss = indexSymbols.elements();
         } else if (page2Button.isSelected()) {
            symbolss = page2Symbols.elements();
         } else if (page3Button.isSelected()) {
            symbolss = page3Symbols.elements();
         }
         this.symbols = "";
         symbolTypes = "";
         while (symbolss.hasMoreElements()) {
            MarketWatchRow last_symbol = (MarketWatchRow) symbolss.nextElement();
            this.symbols = new StringBuilder(this.symbols).append(last_symbol.symbol).append(",").toString();
            symbolTypes = new StringBuilder(symbolTypes).append(last_symbol.exchange).append(",").toString();
            // Entries are matched by row, not by key. namee records the old "SYMBOL|TYPE" for the
            // key removal below, and the entry object is updated in place.
            if (last_symbol.row == index) {
               namee = new StringBuilder(last_symbol.symbol).append("|").append(last_symbol.exchange).toString();
               last_symbol.symbol = symbol;
               last_symbol.exchange = type;
            }
         }
         try {
            requestText = new java.lang.StringBuilder("ONESYMBOLREQ|").append(symbol).append("|").append(type).append("|$").toString();
            requestText += new java.lang.StringBuilder("SYMBOLREQ|").append(this.symbols).append("|").append(symbolTypes).append("|$").toString();
            // Sent only while FeedConnection.connected is true and the symbol or type really changed. namee
            // stays " |" when the row had no entry, so a newly filled row always counts as changed.
            // The row's data labels are blanked so old figures do not show under the new symbol.
            if (FeedConnection.connected && !namee.equalsIgnoreCase(symbol + "|" + type)) {
               feed.send(requestText);
               for (int i = 2; i <= 16; i++) {
                  JLabel label = (JLabel) tableModel.getValueAt(index, i);
                  label.setText("");
                  tableModel.setValueAt(label, index, i);
                  label = null;
               }
            }
         } catch (Exception e) {
         }
         // The key is swapped only on a real change. Changing row 4 from ABC/REG to XYZ/FUT
         // removes "4|ABC|REG" and puts "4|XYZ|FUT". For a newly filled row, namee is " |", so the
         // removal finds no key.
         if (!namee.equalsIgnoreCase(symbol + "|" + type)) {
            if (page1Button.isSelected()) {
               indexSymbols.remove(new StringBuilder().append(index).append("|").append(namee).toString());
               indexSymbols.put(new StringBuilder().append(index).append("|").append(symbol).append("|").append(type).toString(), symbolInitial);
            } else if (page2Button.isSelected()) {
               page2Symbols.remove(new StringBuilder().append(index).append("|").append(namee).toString());
               page2Symbols.put(new StringBuilder().append(index).append("|").append(symbol).append("|").append(type).toString(), symbolInitial);
            } else if (page3Button.isSelected()) {
               page3Symbols.remove(new StringBuilder().append(index).append("|").append(namee).toString());
               page3Symbols.put(new StringBuilder().append(index).append("|").append(symbol).append("|").append(type).toString(), symbolInitial);
            }
         }
      } else {
         Enumeration symbolss = null;
         if (page1Button.isSelected()) {
            symbolss = indexSymbols.elements();
         } else if (page2Button.isSelected()) {
            symbolss = page2Symbols.elements();
         } else if (page3Button.isSelected()) {
            symbolss = page3Symbols.elements();
         }
         // nameww stays " | " when the row had no entry, which both the send test and the key
         // removal below depend on.
         java.lang.String nameww = " | ";
         while (symbolss.hasMoreElements()) {
            MarketWatchRow last_symbol = (MarketWatchRow) symbolss.nextElement();
            if (last_symbol.row == index) {
               nameww = new StringBuilder(last_symbol.symbol).append("|").append(last_symbol.exchange).toString();
               last_symbol.symbol = symbol;
               last_symbol.exchange = type;
               break;
            }
         }

         try {
            // Clearing row 4 that held ABC/REG, with the combo on REG, builds "C| ABC|REG | |REG
            // |4*".
            requestText = new java.lang.StringBuilder("C| ").append(nameww).append(" |").append(symbol).append(" |").append(type).append(" |").append(index).append("*").toString();
            // Sent only while FeedConnection.connected is true, when something changed, and when the row
            // actually had an entry. With an empty symbol and nameww still " | ", the last test fails.
            if (FeedConnection.connected
               && !nameww.equalsIgnoreCase(symbol + "|" + type)
               && (!nameww.equalsIgnoreCase(" | ") || !symbol.equals(""))) {
               feed.send(requestText);
            }
         } catch (Exception e) {
         }
         // Removes "index|OLD|TYPE" from the current page. For a row that had no entry, the key
         // "4| | " matches nothing.
         if (page1Button.isSelected()) {
            indexSymbols.remove(new StringBuilder().append(index).append("|").append(nameww).toString());
         } else if (page2Button.isSelected()) {
            page2Symbols.remove(new StringBuilder().append(index).append("|").append(nameww).toString());
         } else if (page3Button.isSelected()) {
            page3Symbols.remove(new StringBuilder().append(index).append("|").append(nameww).toString());
         }
         JLabel combo = null;
         // The field and labels 2–16 are blanked so that the emptied row shows no old figures.
         symbolFields[index].setText("");
         tableModel.setValueAt(symbolFields[index], index, 1);
         for (int i = 2; i <= 16; i++) {
            combo = (JLabel) tableModel.getValueAt(index, i);
            combo.setText("");
            tableModel.setValueAt(combo, index, i);
            combo = null;
         }
      }
      // The file is rewritten after every commit, even when nothing changed.
      saveSymbols();
      updating = false;
   }

   /**
    * Writes the three pages to this client's MarketSymbols.inf in the form loadSymbols reads: one
    * line of "symbol|row|page|type" entries, each ended by '*'.
    */
   private static void saveSymbols() {
      java.lang.String line = "";
      // A table's position in this array gives the page number written. Row 4 holding ABC/REG on
      // page 2 is written as "ABC|4|2|REG*". Hashtable order is unspecified, but loadSymbols keys
      // entries by their row field, so the order in the file does not affect where they land.
      Hashtable[] pages = {indexSymbols, page2Symbols, page3Symbols};
      for (int page = 0; page < pages.length; page++) {
         Enumeration rows = pages[page].elements();
         while (rows.hasMoreElements()) {
            MarketWatchRow row = (MarketWatchRow) rows.nextElement();
            line += row.symbol + "|" + row.row + "|" + (page + 1) + "|" + row.exchange + "*";
         }
      }
      TradeMainFrame.writeFile("MarketSymbols.inf", line);
   }

   public void keyTyped(KeyEvent e) {
   }

   public void keyReleased(KeyEvent e) {
   }

   /**
    * Enter or Tab in a symbol field commits that field's row. The source is found by identity
    * among symbolFields, and all other keys are ignored here.
    */
   public void keyPressed(KeyEvent e) {

      if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB) {
         for (int i = 0; i < ROW_COUNT; i++) {
            if (e.getSource() == symbolFields[i]) {
               commitSymbol(i);
               break;
            }
         }
         return;
      }

   }

   /**
    * Paints model columns 2–16 and the symbol field of rowIndex with selectionColor; the type
    * combo keeps its stripe colour. A negative index, which getSelectedRow returns when no row is
    * selected, highlights row 0. The previous highlight is not cleared here, so callers run
    * resetRowColors first.
    */
   private void highlightRow(int rowIndex) {
      selectedRow = rowIndex;
      javax.swing.JLabel comp;
      if (selectedRow < 0) {
         selectedRow = 0;
      }
      for (int i = 1; i < 16; i++) {
         comp = (javax.swing.JLabel) tableModel.getValueAt(selectedRow, i + 1);
         comp.setBackground(selectionColor);
         comp = null;
      }
      javax.swing.JTextField mySymbol = (javax.swing.JTextField) tableModel.getValueAt(selectedRow, 1);
      mySymbol.setBackground(selectionColor);
      mySymbol = null;

      table.repaint();
   }

   /**
    * Repaints selectedRow's field and labels in its stripe colour but leaves selectedRow
    * unchanged. Odd rows use oddRowColor. It does nothing while selectedRow is -1.
    */
   private void resetRowColors() {
      javax.swing.JLabel comp;
      if (selectedRow >= 0) {
         Color color = selectedRow % 2 == 1 ? oddRowColor : evenRowColor;
         for (int i = 1; i < 16; i++) {
            comp = (javax.swing.JLabel) tableModel.getValueAt(selectedRow, i + 1);
            comp.setBackground(color);
            tableModel.setValueAt(comp, selectedRow, i + 1);
            comp = null;
         }
         javax.swing.JTextField mySymbol = (javax.swing.JTextField) tableModel.getValueAt(selectedRow, 1);
         mySymbol.setBackground(color);
         mySymbol = null;
      }
      this.repaint();
   }

   /**
    * Right click highlights the row and shows the popup. A double click highlights it and calls
    * mainFrame.crypto(). A single click outside the symbol column (model column 1, wherever it is
    * shown) highlights the row and moves focus to the hidden input field.
    */
   final void handleMouse(java.awt.event.MouseEvent e) {
      Vtrade.direction = 0;
      if (SwingUtilities.isRightMouseButton(e)) {
         resetRowColors();
         highlightRow(table.getSelectedRow());
         if (!e.isPopupTrigger()) {
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
         }
         return;
      } else {
         if (e.getClickCount() >= 2) {
            resetRowColors();
            highlightRow(table.getSelectedRow());
            mainFrame.crypto();
            return;
         }

         // columnAtPoint gives a view column, so it is converted to compare against model column 1
         // even after the columns have been reordered.
         if (table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint())) != 1) {
            resetRowColors();
            highlightRow(table.getSelectedRow());
            inputField.grabFocus();
         }
      }
   }

   /**
    * Moves the highlight one row with wrap-around: Down from row 29 goes to 0, and Up from 0 goes
    * to 29. Escape only sets selectedRow to -1, after the old row has been reset, so nothing stays
    * highlighted.
    */
   final void handleArrowKeys(java.awt.event.KeyEvent e) {
      resetRowColors();
      if (e.getKeyCode() == KeyEvent.VK_DOWN) {
         selectedRow++;
         if (selectedRow > ROW_COUNT - 1 || selectedRow < 0) {
            selectedRow = 0;
         }
         javax.swing.JViewport vp = tableScroll.getViewport();
         // The view is scrolled to ((row + 5) - (frameHeight - 29) / rowHeight) * 29, clamped at
         // 0. With a 400 px frame and 18 px rows, (400 - 29) / 18 = 20, so row 20 gives (25 - 20)
         // * 29 = 145 px. Row 10 gives -145, which is clamped to 0.
         int pos = ((selectedRow + 5) - (getHeight() - (ROW_COUNT - 1)) / table.getRowHeight()) * (ROW_COUNT - 1);
         if (pos < 0) {
            pos = 0;
         }
         vp.setViewPosition(new Point(0, pos));
         javax.swing.JLabel comp;
         for (int i = 1; i < 16; i++) {
            comp = (javax.swing.JLabel) tableModel.getValueAt(selectedRow, i + 1);
            comp.setBackground(selectionColor);
            comp = null;
         }
         javax.swing.JTextField mySymbol = (javax.swing.JTextField) tableModel.getValueAt(selectedRow, 1);
         mySymbol.setBackground(selectionColor);
      } else if (e.getKeyCode() == KeyEvent.VK_UP) {
         selectedRow--;
         if (selectedRow < 0) {
            selectedRow = ROW_COUNT - 1;
         }
         javax.swing.JViewport vp = tableScroll.getViewport();
         // Same offset formula as the Down branch. Stepping up from row 0 wraps to row 29, which
         // gives (34 - 20) * 29 = 406 px for the same 400 px frame.
         int pos = ((selectedRow + 5) - (getHeight() - (ROW_COUNT - 1)) / table.getRowHeight()) * (ROW_COUNT - 1);
         if (pos < 0) {
            pos = 0;
         }
         vp.setViewPosition(new Point(0, pos));
         javax.swing.JLabel comp;
         for (int i = 1; i < 16; i++) {
            comp = (javax.swing.JLabel) tableModel.getValueAt(selectedRow, i + 1);
            comp.setBackground(selectionColor);
            tableModel.setValueAt(comp, selectedRow, i + 1);
            comp = null;
         }
         javax.swing.JTextField mySymbol = (javax.swing.JTextField) tableModel.getValueAt(selectedRow, 1);
         mySymbol.setBackground(selectionColor);
         tableModel.setValueAt(mySymbol, selectedRow, 1);
         mySymbol = null;
      } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
         selectedRow = -1;
      }
      this.repaint();
      try {
         java.lang.Thread.currentThread().sleep(5);
      } catch (InterruptedException ie) {
      }
   }

   public void internalFrameOpened(InternalFrameEvent e) {
   }

   public void internalFrameClosing(InternalFrameEvent e) {
   }

   public void internalFrameClosed(InternalFrameEvent e) {
   }

   public void internalFrameIconified(InternalFrameEvent e) {
   }

   public void internalFrameDeiconified(InternalFrameEvent e) {
   }

   public void internalFrameActivated(InternalFrameEvent e) {
      // Activation brings this frame in front of the other internal frames.
      this.toFront();
   }

   public void internalFrameDeactivated(InternalFrameEvent e) {
      mainFrame.tradeapp(this.title);
   }

   /**
    * Mouse press on a symbol field: that row becomes selectedRow and is highlighted, and the
    * field's whole text is selected so typing replaces it. If the source is not a symbol field,
    * selectedRow keeps its old value (or row 0 is highlighted when it was -1), and the failed cast
    * is ignored. Returns whether a symbol field was the source.
    */
   final boolean selectFromMouse(java.awt.event.MouseEvent e) {
      boolean found = false;
      resetRowColors();
      for (int i = 0; i < ROW_COUNT; i++) {
         if (e.getSource() == symbolFields[i]) {
            selectedRow = i;
            found = true;
            break;
         }
      }
      highlightRow(selectedRow);
      try {
         javax.swing.JTextField comp = (javax.swing.JTextField) e.getSource();
         int length = comp.getText().length();
         comp.setSelectionStart(0);
         comp.setSelectionEnd(length);
         comp = null;
         this.repaint();
      } catch (Exception ex) {
      }
      return found;
   }

   /**
    * Forwards to handleMouse only when the event's x coordinate exceeds the current width of view
    * column 1.
    */
   final void handleCellMouse(java.awt.event.MouseEvent e) {
      TableColumn column = columnModel.getColumn(1);
      if (column.getWidth() < e.getX()) {
         handleMouse(e);
      }
   }

   /**
    * Clears the input field so the characters it catches do not pile up, then applies the
    * arrow-key move.
    */
   public final void handleKeyInput(java.awt.event.KeyEvent e) {
      inputField.setText("");
      handleArrowKeys(e);
   }

   public final void sendValues(java.lang.String[] symbols) {
      NumberFormat form = NumberFormat.getInstance();
      form.setMaximumFractionDigits(2);
      // Passes the symbol array to mainFrame.tradeapp.
      mainFrame.tradeapp(symbols);
   }

   /**
    * Called by the feed once its login is written. The page's symbols were asked for before the
    * feed was up, when nothing could be sent, so they are requested again.
    */
   final void setStatus(int page) {
      requestSymbols(page);
   }

   /**
    * Rebuilds symbols and symbolTypes from the given page. For ABC/REG and XYZ/FUT it sends
    * "SYMBOLREQ|ABC,XYZ,|REG,FUT,|$ONESYMBOLREQ|ABC|REG|$ONESYMBOLREQ|XYZ|FUT|$~INDEXREQUEST|$".
    * Returns true when nothing was sent (FeedConnection.connected false or no symbols), and false after sending
    * or when sending threw.
    */
   final boolean requestSymbols(int page) {
      Enumeration symbolss = null;
      java.lang.String requestText = "";
      if (page == 1) {
         symbolss = indexSymbols.elements();
      } else if (page == 2) {
         symbolss = page2Symbols.elements();
      } else if (page == 3) {
         symbolss = page3Symbols.elements();
      }
      // Only pages 1, 2 and 3 select a table. Each entry adds its symbol and type to the lists and
      // one ONESYMBOLREQ part to the message.
      updating = true;
      this.symbols = "";
      symbolTypes = "";
      while (symbolss.hasMoreElements()) {
         MarketWatchRow last_symbol = (MarketWatchRow) symbolss.nextElement();
         this.symbols = new StringBuilder(this.symbols).append(last_symbol.symbol).append(",").toString();
         symbolTypes = new StringBuilder(symbolTypes).append(last_symbol.exchange).append(",").toString();
         requestText += new StringBuilder("ONESYMBOLREQ|").append(last_symbol.symbol).append("|").append(last_symbol.exchange).append("|$").toString();
         try {
            // Puts the entry's type and symbol into the row named by its row field. An entry whose
            // row lies outside 0–29 makes getValueAt throw, and only that entry is skipped. Rows
            // with no entry are not cleared here.
            JComboBox combo = (JComboBox) tableModel.getValueAt(last_symbol.row, 0);
            combo.setSelectedItem(new StringBuilder().append(last_symbol.exchange).toString());
            tableModel.setValueAt(combo, last_symbol.row, 0);
            combo = null;
            javax.swing.JTextField text = (javax.swing.JTextField) tableModel.getValueAt(last_symbol.row, 1);
            text.setText(new StringBuilder().append(last_symbol.symbol).toString());
            tableModel.setValueAt(text, last_symbol.row, 1);
            text = null;
         } catch (Exception e) {
         }
      }
      updating = false;
      try {
         if (FeedConnection.connected && !this.symbols.equals(""))
         {
            feed.send(
               new StringBuilder("SYMBOLREQ|").append(this.symbols).append("|").append(symbolTypes).append("|$").toString() + requestText + "~INDEXREQUEST|$");
         } else {
            return true;
         }
      } catch (Exception e) {
         return false;
      }
      return false;
   }

   /**
    * Blanks labels 2–16, the symbol field and the type combo of every row. Selecting "" fires the
    * combo's action listener, so updating is true around that call.
    */
   final void clearRows() {
      for (int i = 0; i < ROW_COUNT; i++) {
         JLabel component = null;
         for (int j = 1; j < 16; j++) {
            component = (JLabel) tableModel.getValueAt(i, j + 1);
            component.setText("");
            tableModel.setValueAt(component, i, j + 1);
            component = null;
         }
         component = null;
         javax.swing.JTextField text = (javax.swing.JTextField) tableModel.getValueAt(i, 1);
         text.setText("");
         tableModel.setValueAt(text, i, 1);
         text = null;
         updating = true;
         javax.swing.JComboBox combo = (javax.swing.JComboBox) tableModel.getValueAt(i, 0);
         combo.setSelectedItem("");
         tableModel.setValueAt(combo, i, 0);
         combo = null;
         updating = false;
      }
   }

   /**
    * Runs only in sector mode. It empties the grid and pendingSymbols, then sends one
    * "~SYMBOLS|..." request for the chosen filter. Any exception is swallowed, including the one
    * raised when no filter or sub-choice is selected, and then nothing is sent.
    */
   final void requestFilter() {
         try {
            if (!sectorRadio.isSelected()) {
               return;
            }
               this.clearRows();
            pendingSymbols.clear();
            if (filterCombo.getSelectedItem().toString().equalsIgnoreCase("INDEX WISE")) {
               // Sub-choices are reloaded only when the filter changes, and reloading returns the
               // selection to the first item. With sub-choice "KSE30" selected, this branch sends
               // "~SYMBOLS|INDEX|KSE30$".
               if (!lastFilter.equalsIgnoreCase(filterCombo.getSelectedItem().toString())) {
                  lastFilter = filterCombo.getSelectedItem().toString();
                  subFilterCombo.removeAllItems();
                  subFilterCombo.addItem("KSE100");
                  subFilterCombo.addItem("KSE30");
                  subFilterCombo.addItem("KMI30");
                  subFilterCombo.addItem("KMIALL");
               }
               subFilterCombo.setEnabled(true);
               feed.send("~SYMBOLS|INDEX|" + subFilterCombo.getSelectedItem().toString() + "$");
            } else if (filterCombo.getSelectedItem().toString().equalsIgnoreCase("SECTOR WISE")) {
               if (!lastFilter.equalsIgnoreCase(filterCombo.getSelectedItem().toString())) {
                  lastFilter = filterCombo.getSelectedItem().toString();
                  subFilterCombo.removeAllItems();
                  subFilterCombo.addItem("AUTOMOBILE ASSEMBLER");
                  subFilterCombo.addItem("AUTOMOBILE PARTS & ACCESSORIES");
                  subFilterCombo.addItem("CABLE & ELECTRICAL GOODS");
                  subFilterCombo.addItem("CASH-SETTLED FUTURE CONTRACT");
                  subFilterCombo.addItem("CEMENT");
                  subFilterCombo.addItem("CHEMICALS");
                  subFilterCombo.addItem("CLOSED-END-MUTUAL FUNDS");
                  subFilterCombo.addItem("COMMERCIAL BANKS");
                  subFilterCombo.addItem("DELIVERABLE FUTURE CONTRACT");
                  subFilterCombo.addItem("ENGINEERING");
                  subFilterCombo.addItem("FERTILIZER");
                  subFilterCombo.addItem("FOOD & PERSONAL CARE-PRUDUCTS");
                  subFilterCombo.addItem("GLASS & CERAMICS");
                  subFilterCombo.addItem("INSURANCE");
                  subFilterCombo.addItem("INVESTMENT BANKS/COS./SECURITIES");
                  subFilterCombo.addItem("JUTE");
                  subFilterCombo.addItem("LEASING COMPANIES");
                  subFilterCombo.addItem("LEATHER & TANNERIES");
                  subFilterCombo.addItem("MISCELLANEOUS");
                  subFilterCombo.addItem("MODARABAS");
                  subFilterCombo.addItem("MUTUAL FUND");
                  subFilterCombo.addItem("OIL & GAS EXPLORATION COMPANIES");
                  subFilterCombo.addItem("OIL & GAS MARKETING COMPANIES");
                  subFilterCombo.addItem("PAPER & BOARD");
                  subFilterCombo.addItem("PHARMACEUTICALS");
                  subFilterCombo.addItem("POWER GENERATION & DISTRIBUTION");
                  subFilterCombo.addItem("PROVISIONAL LISTED COMPANIES");
                  subFilterCombo.addItem("REFINERY");
                  subFilterCombo.addItem("SUGAR & ALLIED INDUSTRIES");
                  subFilterCombo.addItem("SYNTHETIC & RAYON");
                  subFilterCombo.addItem("TECHNOLOGY & COMMUNICATION");
                  subFilterCombo.addItem("TEXTILE COMPOSITE");
                  subFilterCombo.addItem("TEXTILE SPINNING");
                  subFilterCombo.addItem("TEXTILE WEAVING");
                  subFilterCombo.addItem("TOBACCO");
                  subFilterCombo.addItem("TRANSPORT");
                  subFilterCombo.addItem("VANASPATI & ALLIED INDUSTRIES");
                  subFilterCombo.addItem("WOOLEN");
               }
               subFilterCombo.setEnabled(true);
               // Sends the selected sector name as it appears in the list, for example
               // "~SYMBOLS|SECTOR|CEMENT$".
               feed.send("~SYMBOLS|SECTOR|" + subFilterCombo.getSelectedItem().toString() + "$");
            } else if (filterCombo.getSelectedItem().toString().equalsIgnoreCase("GAINERS")) {
               if (!lastFilter.equalsIgnoreCase(filterCombo.getSelectedItem().toString())) {
                  lastFilter = filterCombo.getSelectedItem().toString();
                  subFilterCombo.removeAllItems();
                  subFilterCombo.addItem("BY PRICE");
                  subFilterCombo.addItem("BY PERCENT");
               }
               subFilterCombo.setEnabled(true);
               // "BY PRICE" sends the price request, and any other sub-choice, here "BY PERCENT",
               // sends the percentage request.
               if (subFilterCombo.getSelectedItem().toString().equalsIgnoreCase("BY PRICE")) {
                  feed.send("~SYMBOLS|Gainers|By Price|$");
               } else {
                  feed.send("~SYMBOLS|Gainers|By Percentage|$");
               }
            } else if (filterCombo.getSelectedItem().toString().equalsIgnoreCase("LOSERS")) {
               if (!lastFilter.equalsIgnoreCase(filterCombo.getSelectedItem().toString())) {
                  lastFilter = filterCombo.getSelectedItem().toString();
                  subFilterCombo.removeAllItems();
                  subFilterCombo.addItem("BY PRICE");
                  subFilterCombo.addItem("BY PERCENT");
               }
               subFilterCombo.setEnabled(true);
               if (subFilterCombo.getSelectedItem().toString().equalsIgnoreCase("BY PRICE")) {
                  feed.send("~SYMBOLS|Losers|By Price|$");
               } else {
                  feed.send("~SYMBOLS|Losers|By Percentage|$");
               }
            } else {
               // The remaining filters have no sub-choices, so subFilterCombo is disabled. Each
               // filter sends a fixed message, for example "~SYMBOLS|VOLUMELEADERS|0|99999$" for
               // volume leaders and "~SYMBOLS|Cap||$" for upper lock.
               subFilterCombo.setEnabled(false);
               java.lang.String filter = filterCombo.getSelectedItem().toString().toUpperCase();
               if (filter.equalsIgnoreCase("VOLUME LEADERS")) {
                  feed.send("~SYMBOLS|" + new StringBuilder("VOLUMELEADERS").toString() + "|0|99999$");
               } else if (filter.equalsIgnoreCase("SPOT")) {
                  feed.send("~SYMBOLS|" + new StringBuilder("Spot").toString() + "||$");
               } else if (filter.equalsIgnoreCase("UPPER LOCK")) {
                  feed.send("~SYMBOLS|" + new StringBuilder("Cap").toString() + "||$");
               } else if (filter.equalsIgnoreCase("LOWER LOCK")) {
                  feed.send("~SYMBOLS|" + new StringBuilder("Floor").toString() + "||$");
               }
            }
         } catch (Exception e) {
         }
      
   }
   
   public static void checkLeftClick(MouseEvent e){
      if(SwingUtilities.isLeftMouseButton(e)){
         
      }
   }

   /**
    * Shows the top bar with the page and filter controls when "Show Statistics" is checked and
    * hides it otherwise. The item starts checked, so the bar is visible at first.
    */
   public final void updateStatsVisibility() {
      if (statsItem.isSelected()) {
         topPanel.setVisible(true);
      } else {
         topPanel.setVisible(false);
      }
   }

}
