/*
 * Shows a two-sided market-by-price window for one symbol and market type. Two fixed ten-row
 * tables sit side by side: the left one has orders, volume and price columns, and the right one
 * mirrors them as price, volume and orders, so both price columns meet in the middle. The
 * constructor builds the tables and escape bindings, and jbInit lays out the header fields, seeds
 * the symbol from the client's selected row, and calls the no-argument tradeapp, which normalizes
 * the market type and sends a feed request through the client. Incoming rows are written into the
 * existing JLabel cells by tradeapp(symbol, rows) and AES, and the four-argument tradeapp fills
 * the price and change fields. All of these share currentSymbol, which decides whether a new
 * request is sent and what is sent when the frame closes.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The frame listens to its own internal-frame events, registered near the end of jbInit; only
 * deactivation and closing do any work.
 */
public class MarketByPriceFrame extends JInternalFrame implements InternalFrameListener {
   private javax.swing.JTable table1;
   private DecimalFormat priceFormat;
   private javax.swing.JTable table2;
   /**
    * Ten rows by three null columns, used only to size both models; every cell loop and
    * row-blanking loop below relies on this fixed count of 10.
    */
   private static java.lang.String[][] emptyRows = new java.lang.String[10][3];
   /**
    * The market watch frame that supplies the selected row, the feed connection and the change
    * colors; it may be null, which jbInit checks before seeding the symbol.
    */
   private MarketWatchFrame client;
   /**
    * The last symbol key requested or received. It starts empty, so closing before any request
    * sends nothing, and the no-argument tradeapp compares against it, ignoring case, to decide
    * whether to send.
    */
   private java.lang.String currentSymbol = "";
   private DefaultTableModel model1 = null;
   private DefaultTableModel model2 = null;
   private DefaultTableColumnModel columnModel1 = null;
   private DefaultTableColumnModel columnModel2 = null;
   private Border border;
   private javax.swing.JPanel contentPanel = new javax.swing.JPanel();
   private javax.swing.JPanel tablePanel1;
   private javax.swing.JPanel tablePanel2;
   private JTextField symbolField;
   private JLabel ltpLabel;
   private JTextField priceField;
   /**
    * Receives this frame's title whenever the frame is deactivated.
    */
   TradeMainFrame parent;
   private JLabel floorLabel;
   private JLabel changeLabel;
   /**
    * Sits beside the CEIL label and is filled with the reference price plus margin.
    */
   private JTextField avgField;
   /**
    * Sits beside the FLOOR label and is filled with the reference price minus margin.
    */
   private JTextField valueField;
   private JLabel ceilLabel;
   /**
    * Market type codes offered in the combo; the no-argument tradeapp switches among REG, FUT,
    * SIF, IPO and CSF by symbol suffix and leaves the other codes as chosen.
    */
   private java.lang.Object[] marketTypes;
   private JComboBox typeCombo;
   private JTextField totalVolume2;
   private JTextField totalVolume1;
   private JTextField avgPrice1;
   private JTextField avgPrice2;
   private JTextField ordersField;
   private JTextField summaryField;
   private JTextField changeValueField;

   public MarketByPriceFrame(TradeMainFrame parent, MarketWatchFrame
     sock) {
      // Resizable and closable, but neither maximizable nor iconifiable.
      super("Market By Price", true, true, false, false);
      this.symbolField = new UpperCaseTextField();
      this.ltpLabel = new JLabel();
      this.priceField = new JTextField();
      this.floorLabel = new JLabel();
      this.avgField = new JTextField();
      this.valueField = new JTextField();
      this.ceilLabel = new JLabel();
      this.marketTypes = new java.lang.Object[]{"REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"};
      this.typeCombo = new JComboBox(this.marketTypes);
      this.totalVolume2 = new JTextField();
      this.totalVolume1 = new JTextField();
      this.avgPrice1 = new JTextField();
      this.avgPrice2 = new JTextField();
      this.ordersField = new JTextField();
      this.summaryField = new JTextField();
      this.tablePanel1 = new javax.swing.JPanel();
      this.tablePanel2 = new javax.swing.JPanel();
      this.parent = parent;
      SwingUtilities.updateComponentTreeUI(this);
      this.client = sock;
      this.model1 = new QuoteTableModel();
      this.model2 = new QuoteTableModel();
      this.columnModel1 = new DefaultTableColumnModel();
      this.columnModel2 = new DefaultTableColumnModel();
      java.lang.String[] columnNames1 = new java.lang.String[]{"Orders", "Volume", "Price"};
      // Both models start from the same 10x3 array, so each table always has exactly ten rows; the
      // cell loops below replace the nulls with JLabels.
      this.model1.setDataVector(emptyRows, columnNames1);
      int columnCount1 = this.model1.getColumnCount();

      // Columns are built by hand into a separate column model so their widths can be fixed before
      // the model is attached.
      for (int i = 0; i < columnCount1; i++) {
         TableColumn column = new TableColumn(i);
         column.setHeaderValue(this.model1.getColumnName(i));
         this.columnModel1.addColumn(column);
      }

      this.table1 = new MarketByPriceTable(this);
      // Cell values are JLabel components, so rendering and editing go through the component-aware
      // renderer and editor registered for JComponent.
      this.table1.setDefaultRenderer(JComponent.class, new ComponentRenderer());
      this.table1.setDefaultEditor(JComponent.class, new ComponentCellEditor());
      this.table1.setGridColor(Color.BLACK);
      this.table1.setBackground(Color.white);
      this.table1.setRowHeight(22);
      // Auto-resize is off, so the fixed widths hold: 30 + 70 + 60 = 160 pixels, which fits the
      // 161-pixel panel set in jbInit.
      this.table1.setAutoResizeMode(0);
      TableColumn ordersColumn1 = this.columnModel1.getColumn(0);
      ordersColumn1.setMinWidth(30);
      ordersColumn1.setMaxWidth(30);
      ordersColumn1.setPreferredWidth(30);
      TableColumn volumeColumn1 = this.columnModel1.getColumn(1);
      volumeColumn1.setMinWidth(70);
      volumeColumn1.setMaxWidth(70);
      volumeColumn1.setPreferredWidth(70);
      TableColumn priceColumn1 = this.columnModel1.getColumn(2);
      priceColumn1.setMinWidth(60);
      priceColumn1.setMaxWidth(60);
      priceColumn1.setPreferredWidth(60);
      this.table1.setModel(this.model1);
      // The column model is set after the model, so the fixed-width columns are the ones left in
      // place.
      this.table1.setColumnModel(this.columnModel1);
      this.border = BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1);

      // Each cell gets its own opaque, right-aligned, bold JLabel, with a background that lightens
      // toward the bottom: row 0 is (50,120,255) and row 9 is (185,228,255). The green term passes
      // 255 at row 12, so more rows here would make the Color constructor throw.
      for (int row = 0; row < 10; row++) {
         for (int col = 0; col < 3; col++) {
            JLabel cell = new JLabel("", 4);
            cell.setOpaque(true);
            cell.setBackground(new java.awt.Color(50 + row * 15, 120 + row * 12, 255));
            cell.setFont(new Font("SansSerif", 1, 12));
            // Written through the table, which forwards to model1 since it was just attached; the
            // data methods later fetch these same labels and only change their text.
            this.table1.setValueAt(cell, row, col);
            new StringBuilder(java.lang.String.valueOf(row))
         .append("|")
         .append(java.lang.String.valueOf(col))
         .toString();
         }
      }

      this.table1.setBackground(new java.awt.Color(222, 222, 239));
      this.table1.getTableHeader().setBackground(new java.awt.Color(212, 208, 200));
      this.table1.setBorder(this.border);
      // Single selection only.
      this.table1.setSelectionMode(0);
      // The header is added by hand because the table is not inside a scroll pane, which would
      // otherwise supply it.
      this.tablePanel1.add("North", this.table1.getTableHeader());
      this.tablePanel1.add("Center", this.table1);
      // Mirrored column order, with price first, so the two price columns sit next to each other
      // where the panels meet.
      java.lang.String[] columnNames2 = new java.lang.String[]{"Price", "Volume", "Orders"};
      this.model2.setDataVector(emptyRows, columnNames2);
      int columnCount2 = this.model2.getColumnCount();

      for (int i = 0; i < columnCount2; i++) {
         TableColumn column = new TableColumn(i);
         column.setHeaderValue(this.model2.getColumnName(i));
         this.columnModel2.addColumn(column);
      }

      this.table2 = new MarketByPriceTable(this);
      this.table2.setDefaultRenderer(JComponent.class, new ComponentRenderer());
      this.table2.setDefaultEditor(JComponent.class, new ComponentCellEditor());
      this.table2.setGridColor(Color.BLACK);
      this.table2.setBackground(Color.white);
      this.table2.setRowHeight(22);
      this.table2.setAutoResizeMode(0);
      TableColumn priceColumn2 = this.columnModel2.getColumn(0);
      priceColumn2.setMinWidth(60);
      priceColumn2.setMaxWidth(60);
      priceColumn2.setPreferredWidth(60);
      TableColumn volumeColumn2 = this.columnModel2.getColumn(1);
      volumeColumn2.setMinWidth(70);
      volumeColumn2.setMaxWidth(70);
      volumeColumn2.setPreferredWidth(70);
      TableColumn ordersColumn2 = this.columnModel2.getColumn(2);
      ordersColumn2.setMinWidth(30);
      ordersColumn2.setMaxWidth(30);
      ordersColumn2.setPreferredWidth(30);
      this.table2.setModel(this.model2);
      this.table2.setColumnModel(this.columnModel2);
      this.border = BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1);

      // Row colors darken downward: row 0 is (210,190,205) and row 9 is (156,100,70). The blue
      // term goes negative at row 14, where the Color constructor would throw.
      for (int row = 0; row < 10; row++) {
         for (int col = 0; col < 3; col++) {
            JLabel cell = new JLabel("", 4);
            cell.setOpaque(true);
            cell.setBackground(new java.awt.Color(210 - row * 6, 190 - row * 10, 205 - row * 15));
            cell.setFont(new Font("SansSerif", 1, 12));
            this.table2.setValueAt(cell, row, col);
            new StringBuilder(java.lang.String.valueOf(row))
         .append("|")
         .append(java.lang.String.valueOf(col))
         .toString();
         }
      }

      this.table2.setBackground(new java.awt.Color(222, 222, 239));
      this.table2.getTableHeader().setBackground(new java.awt.Color(212, 208, 200));
      this.table2.setBorder(this.border);
      this.table2.setSelectionMode(0);
      this.tablePanel2.add("North", this.table2.getTableHeader());
      this.tablePanel2.add("Center", this.table2);
      // One dispose action is shared by every escape binding below.
      DisposeAction closeAction =
         new DisposeAction(
            this
         );
      // The frame's default map only acts while the frame itself has focus, so each table gets its
      // own binding and the symbol field uses its ancestor-of-focused map (condition 1).
      this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
      this.getActionMap().put("closeMarketByOrder", closeAction);
      this.table2.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
      this.table2.getActionMap().put("closeMarketByOrder", closeAction);
      this.table1.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
      this.table1.getActionMap().put("closeMarketByOrder", closeAction);
      this.symbolField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
      this.symbolField.getActionMap().put("closeMarketByOrder", closeAction);
      // The frame is shown before jbInit builds its content. Any exception from jbInit is caught
      // and ignored, leaving whatever was laid out up to that point.
      this.show();

      try {
         this.jbInit();
      } catch (Exception e) {
      }
   }

   private void jbInit() throws Exception {
      // With three fraction digits fixed, 12.5 formats as "12.500".
      this.priceFormat = new DecimalFormat("#####.##");
      this.priceFormat.setMaximumFractionDigits(3);
      this.priceFormat.setMinimumFractionDigits(3);
      this.contentPanel.setBackground(new java.awt.Color(207, 207, 207));
      // Null layout: every child is placed by its own setBounds, inside a frame sized 343x385
      // further down.
      this.contentPanel.setLayout(null);
      this.tablePanel1.setBackground(new java.awt.Color(50, 120, 255));
      // The two table panels sit at x=1 and x=161, each 161 wide, starting at y=64 just below the
      // summary row at y=43.
      this.tablePanel1.setBounds(new Rectangle(1, 64, 161, 271));
      this.tablePanel2.setBackground(new java.awt.Color(150, 90, 55));
      this.tablePanel2.setBounds(new Rectangle(161, 64, 161, 271));
      // Symbol field and combo point at each other, so Tab cycles between just these two.
      this.symbolField.setNextFocusableComponent(this.typeCombo);
      this.symbolField.setText("");
      this.symbolField.setBounds(new Rectangle(58, 3, 76, 23));
      // Pressing Enter in the symbol field fires this listener.
      this.symbolField.addActionListener(new MarketByPriceSymbolListener(this));
      this.ltpLabel.setBounds(new Rectangle(242, 3, 25, 19));
      this.ltpLabel.setFont(new Font("Dialog", 1, 12));
      this.ltpLabel.setText("LTP");
      this.priceField.setBounds(new Rectangle(268, 3, 54, 19));
      this.priceField.setBackground(Color.lightGray);
      // Disabled so it cannot be edited; the disabled text color set below keeps the text black
      // and readable.
      this.priceField.setEnabled(false);
      this.priceField.setFont(new Font("Dialog", 1, 13));
      this.priceField.setBorder(BorderFactory.createLineBorder(Color.black));
      this.priceField.setDisabledTextColor(Color.black);
      this.priceField.setText("");
      this.priceField.setHorizontalAlignment(4);
      // If the named resource is missing, getResource returns null and building the icon throws,
      // which stops the rest of jbInit.
      this.setFrameIcon(
         new ImageIcon(
            MarketByPriceFrame.class
               .getResource(
                  "/tradeapp/"
                     + Vtrade.innerFrameFile
               )
         )
      );
      this.floorLabel.setFont(new Font("Dialog", 1, 12));
      this.floorLabel.setForeground(new java.awt.Color(0, 0, 150));
      this.floorLabel.setText("FLOOR");
      this.floorLabel.setBounds(new Rectangle(139, 23, 39, 19));
      this.avgField.setText("");
      this.avgField.setHorizontalAlignment(4);
      this.avgField.setBackground(Color.lightGray);
      // Enabled but not editable, unlike priceField, which is disabled; both show black text.
      this.avgField.setEnabled(true);
      this.avgField.setFont(new Font("Dialog", 1, 13));
      this.avgField.setBorder(BorderFactory.createLineBorder(Color.black));
      this.avgField.setDisabledTextColor(Color.black);
      this.avgField.setEditable(false);
      this.avgField.setBounds(new Rectangle(180, 3, 54, 19));
      this.valueField.setText("");
      this.valueField.setHorizontalAlignment(4);
      this.valueField.setBackground(Color.lightGray);
      this.valueField.setEnabled(true);
      this.valueField.setFont(new Font("Dialog", 1, 13));
      this.valueField.setBorder(BorderFactory.createLineBorder(Color.black));
      this.valueField.setDisabledTextColor(Color.black);
      this.valueField.setEditable(false);
      this.valueField.setBounds(new Rectangle(180, 23, 54, 19));
      this.ceilLabel.setFont(new Font("Dialog", 1, 12));
      this.ceilLabel.setForeground(new java.awt.Color(212, 85, 185));
      this.ceilLabel.setText("CEIL");
      this.ceilLabel.setBounds(new Rectangle(139, 3, 40, 19));
      this.typeCombo.setNextFocusableComponent(this.symbolField);
      this.typeCombo.setBounds(new Rectangle(1, 3, 54, 23));
      this.typeCombo.addActionListener(new MarketByPriceTypeListener(this));
      // The summary row mirrors the tables: orders, volume and average price on the left (x=1, 32,
      // 100), then average price, volume and orders on the right (x=161, 221, 290).
      this.totalVolume2.setBackground(new java.awt.Color(150, 90, 55));
      this.totalVolume2.setFont(new Font("SansSerif", 1, 13));
      this.totalVolume2.setBorder(BorderFactory.createLineBorder(Color.black));
      this.totalVolume2.setEditable(false);
      this.totalVolume2.setHorizontalAlignment(4);
      this.totalVolume2.setBounds(new Rectangle(221, 43, 71, 21));
      this.totalVolume1.setBackground(new java.awt.Color(50, 120, 255));
      this.totalVolume1.setFont(new Font("SansSerif", 1, 13));
      this.totalVolume1.setBorder(BorderFactory.createLineBorder(Color.black));
      this.totalVolume1.setEditable(false);
      this.totalVolume1.setText("");
      this.totalVolume1.setHorizontalAlignment(4);
      this.totalVolume1.setBounds(new Rectangle(32, 43, 69, 21));
      this.avgPrice1.setBackground(new java.awt.Color(50, 120, 255));
      this.avgPrice1.setFont(new Font("SansSerif", 1, 13));
      this.avgPrice1.setBorder(BorderFactory.createLineBorder(Color.black));
      this.avgPrice1.setEditable(false);
      this.avgPrice1.setHorizontalAlignment(4);
      this.avgPrice1.setBounds(new Rectangle(100, 43, 63, 21));
      this.avgPrice2.setBackground(new java.awt.Color(150, 90, 55));
      this.avgPrice2.setFont(new Font("SansSerif", 1, 13));
      this.avgPrice2.setBorder(BorderFactory.createLineBorder(Color.black));
      this.avgPrice2.setEditable(false);
      this.avgPrice2.setText("");
      this.avgPrice2.setHorizontalAlignment(4);
      this.avgPrice2.setBounds(new Rectangle(161, 43, 62, 21));
      this.ordersField.setBackground(new java.awt.Color(50, 120, 255));
      this.ordersField.setFont(new Font("Dialog", 1, 11));
      this.ordersField.setBorder(BorderFactory.createLineBorder(Color.black));
      this.ordersField.setEditable(false);
      this.ordersField.setText("");
      this.ordersField.setHorizontalAlignment(4);
      this.ordersField.setBounds(new Rectangle(1, 43, 32, 21));
      this.summaryField.setBackground(new java.awt.Color(150, 90, 55));
      this.summaryField.setFont(new Font("Dialog", 1, 11));
      this.summaryField.setBorder(BorderFactory.createLineBorder(Color.black));
      this.summaryField.setEditable(false);
      this.summaryField.setHorizontalAlignment(4);
      this.summaryField.setBounds(new Rectangle(290, 43, 32, 21));
      this.contentPanel.add(this.symbolField, null);
      this.contentPanel.add(this.typeCombo, null);
      this.contentPanel.add(this.ceilLabel, null);
      this.contentPanel.add(this.floorLabel, null);
      this.contentPanel.add(this.ltpLabel, null);
      this.contentPanel.add(this.valueField, null);
      this.contentPanel.add(this.priceField, null);
      this.contentPanel.add(this.avgField, null);
      this.contentPanel.add(this.ordersField);
      this.contentPanel.add(this.totalVolume2);
      this.contentPanel.add(this.summaryField);
      this.contentPanel.add(this.avgPrice2);
      this.contentPanel.add(this.avgPrice1);
      this.contentPanel.add(this.totalVolume1);
      this.contentPanel.add(this.tablePanel2, null);
      this.contentPanel.add(this.tablePanel1, null);
      // The frame opens at (650,335).
      this.setBounds(650, 335, 343, 385);
      this.getContentPane().add(this.contentPanel, "Center");
      this.changeLabel = new JLabel();
      this.changeLabel.setText("CHG");
      this.changeLabel.setFont(new Font("Dialog", 1, 12));
      this.changeLabel.setBounds(new Rectangle(242, 3, 25, 19));
      // The later setBounds wins, placing CHG at y=23 under the LTP label.
      this.changeLabel.setBounds(242, 23, 25, 19);
      this.contentPanel.add(this.changeLabel);
      this.changeValueField = new JTextField();
      this.changeValueField.setText("");
      this.changeValueField.setHorizontalAlignment(4);
      this.changeValueField.setFont(new Font("Dialog", 1, 13));
      this.changeValueField.setEnabled(false);
      this.changeValueField.setDisabledTextColor(java.awt.Color.BLACK);
      this.changeValueField.setBounds(new Rectangle(268, 3, 54, 19));
      this.changeValueField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
      this.changeValueField.setBackground(java.awt.Color.LIGHT_GRAY);
      // The final position is under the last-price field, beside the CHG label.
      this.changeValueField.setBounds(268, 23, 54, 19);
      this.contentPanel.add(this.changeValueField);
      this.addInternalFrameListener(this);
      // Start with the symbol and market type of the client's selected row
      if (this.client != null && this.client.selectedRow >= 0) {
         // Column 1 of the client's model holds the symbol in a JTextField and column 0 holds the
         // type in a JComboBox; the casts fail if those cells hold anything else.
         JTextField selectedSymbol = (JTextField)this.client.tableModel.getValueAt(this.client.selectedRow, 1);
         this.symbolField.setText(selectedSymbol.getText());
         JComboBox selectedType = (JComboBox)this.client.tableModel.getValueAt(this.client.selectedRow, 0);
         this.typeCombo.setSelectedItem(selectedType.getSelectedItem());
      }

      // Runs the normal selection path, so a seeded symbol is requested right away; with an empty
      // symbol field it does nothing.
      this.tradeapp();
   }

   public void internalFrameOpened(InternalFrameEvent event) {
   }

   public void internalFrameIconified(InternalFrameEvent event) {
   }

   public void internalFrameDeiconified(InternalFrameEvent event) {
   }

   public void internalFrameActivated(InternalFrameEvent event) {
   }

   public void internalFrameDeactivated(InternalFrameEvent event) {
      // Passes the current title, which after a selection carries the symbol key, to the parent
      // frame.
      this.parent.tradeapp(this.getTitle());
   }

   public void internalFrameClosing(InternalFrameEvent event) {
      try {
         // Nothing has been requested or received yet, so nothing is sent.
         if (this.currentSymbol.equals("")) {
            return;
         }

         // Sends the same request form the no-argument tradeapp uses, with currentSymbol as the
         // key; any failure, including a null client, is caught so closing continues.
         this.client.feed.send("~" + "O" + "N" + "E" + "S" + "Y" + "M" + "B" + "O" + "L" + "R" + "E" + "Q" + "M" + "B" + "O" + "|" + this.currentSymbol + "|" + "M" + "B" + "P" + "$");
      } catch (Exception e) {
      }
   }

   public void internalFrameClosed(InternalFrameEvent event) {
   }

   // Fills the first table from "orders,volume,price" rows and shows its total volume and average price
   public final void tradeapp(java.lang.String symbol, java.lang.String[] rows) {
      // Each row is split on commas into up to three fields, with volume at index 1 and price
      // at index 2; a two-field row is price then volume, and a one-field row counts 0. No more
      // than 10 rows may arrive, because the model has exactly 10 rows and a higher index throws.
      this.currentSymbol = symbol;
      // Volume is summed as a double and value as a float; each price * volume product is computed
      // in double and then narrowed back to float.
      double totalVolume = 0.0;
      float totalValue = 0.0F;

      for (int i = 0; i < rows.length; i++) {
         java.lang.String[] fields = TradeMainFrame.split(
            rows[i], ","
         );
         // A non-numeric volume or price throws NumberFormatException out of this method, leaving
         // rows before it already updated.
         double volume = fields.length > 1 ? new Double(fields[1]) : 0.0;
         totalVolume += volume;
         float price = fields.length > 2 ? Float.valueOf(fields[2]) : fields.length == 2 ? Float.valueOf(fields[0]) : 0.0F;
         totalValue = (float)(totalValue + price * volume);
         // A one-field row blanks the whole left table and its totals, including rows filled
         // earlier in this call; later rows then refill their own positions, and the totals are
         // rewritten at the end.
         if (fields.length == 1) {
            this.clearTable1();
         } else {
            JLabel cell;
            if (fields.length == 2) {
               // A two-field row has no order count, so the orders cell shows "dc".
               cell = (JLabel)this.model1.getValueAt(i, 0);
               cell.setText("dc");
               this.model1.setValueAt(cell, i, 0);
               cell = (JLabel)this.model1.getValueAt(i, 1);
               cell.setText(Vtrade.formatWhole(volume));
               this.model1.setValueAt(cell, i, 1);
               cell = (JLabel)this.model1.getValueAt(i, 2);
               cell.setText(Vtrade.formatDecimal(price));
               this.model1.setValueAt(cell, i, 2);
            } else if (fields.length == 3) {
               cell = (JLabel)this.model1.getValueAt(i, 0);
               cell.setText(fields[0]);
               this.model1.setValueAt(cell, i, 0);
               cell = (JLabel)this.model1.getValueAt(i, 1);
               cell.setText(Vtrade.formatWhole(volume));
               this.model1.setValueAt(cell, i, 1);
               cell = (JLabel)this.model1.getValueAt(i, 2);
               cell.setText(Vtrade.formatDecimal(price));
               this.model1.setValueAt(cell, i, 2);
            }
         }
      }

      // Rows past the last one received are blanked, so a shorter update leaves no stale levels;
      // an empty array blanks all ten rows, sets the total to formatted zero and leaves the
      // average blank.
      for (int row = rows.length; row < 10; row++) {
         JLabel cell = (JLabel)this.model1.getValueAt(row, 0);
         cell.setText("");
         this.model1.setValueAt(cell, row, 0);
         cell = (JLabel)this.model1.getValueAt(row, 1);
         cell.setText("");
         this.model1.setValueAt(cell, row, 1);
         cell = (JLabel)this.model1.getValueAt(row, 2);
         cell.setText("");
         this.model1.setValueAt(cell, row, 2);
      }

      this.totalVolume1.setText(Vtrade.formatWhole(totalVolume));
      // Average price is total value divided by total volume. For example, rows "3,100,10.5" and
      // "1,300,10.0" give 4050 / 400 = 10.125. With no volume the field is left blank.
      this.avgPrice1.setText(totalVolume == 0.0 ? "" : Vtrade.formatDecimal(totalValue / totalVolume));
      this.repaint();
   }

   // Fills the second table (columns price, volume, orders) from "orders,volume,price" rows
   public final void AES(java.lang.String symbol, java.lang.String[] rows) {
      // Parsing and totals match the first tradeapp, but the results go to model2 and the
      // right-hand summary fields, with column indices mirrored: orders go to column 2 and price
      // to column 0.
      this.currentSymbol = symbol;
      double totalVolume = 0.0;
      float totalValue = 0.0F;

      for (int i = 0; i < rows.length; i++) {
         java.lang.String[] fields = TradeMainFrame.split(
            rows[i], ","
         );
         double volume = fields.length > 1 ? new Double(fields[1]) : 0.0;
         totalVolume += volume;
         float price = fields.length > 2 ? Float.valueOf(fields[2]) : fields.length == 2 ? Float.valueOf(fields[0]) : 0.0F;
         totalValue = (float)(totalValue + price * volume);
         // A one-field row clears the whole right table and its totals, like the left-hand case.
         if (fields.length == 1) {
            this.clearTable2();
         } else {
            JLabel cell;
            if (fields.length == 2) {
               cell = (JLabel)this.model2.getValueAt(i, 2);
               cell.setText("dc");
               this.model2.setValueAt(cell, i, 2);
               cell = (JLabel)this.model2.getValueAt(i, 1);
               cell.setText(Vtrade.formatWhole(volume));
               this.model2.setValueAt(cell, i, 1);
               cell = (JLabel)this.model2.getValueAt(i, 0);
               // In the two-field case the price cell gets the raw field text, while the
               // three-field case below formats it with Vtrade.formatDecimal.
               cell.setText(fields[0]);
               this.model2.setValueAt(cell, i, 0);
            } else if (fields.length == 3) {
               cell = (JLabel)this.model2.getValueAt(i, 2);
               cell.setText(fields[0]);
               this.model2.setValueAt(cell, i, 2);
               cell = (JLabel)this.model2.getValueAt(i, 1);
               cell.setText(Vtrade.formatWhole(volume));
               this.model2.setValueAt(cell, i, 1);
               cell = (JLabel)this.model2.getValueAt(i, 0);
               cell.setText(Vtrade.formatDecimal(price));
               this.model2.setValueAt(cell, i, 0);
            }
         }
      }

      // Blanks rows beyond those received, so a shorter update leaves no stale levels on the right
      // side.
      for (int row = rows.length; row < 10; row++) {
         JLabel cell = (JLabel)this.model2.getValueAt(row, 0);
         cell.setText("");
         this.model2.setValueAt(cell, row, 0);
         cell = (JLabel)this.model2.getValueAt(row, 1);
         cell.setText("");
         this.model2.setValueAt(cell, row, 1);
         cell = (JLabel)this.model2.getValueAt(row, 2);
         cell.setText("");
         this.model2.setValueAt(cell, row, 2);
      }

      this.totalVolume2.setText(Vtrade.formatWhole(totalVolume));
      // For example, rows "2,200,11.0" and "5,600,11.5" give 9100 / 800 = 11.375; with zero volume
      // the field is blank.
      this.avgPrice2.setText(totalVolume == 0.0 ? "" : Vtrade.formatDecimal(totalValue / totalVolume));
      this.repaint();
   }

   /**
    * Blanks both tables' cells and both volume and average fields, keeping the same JLabel objects
    * so the data methods can still cast them; called when the symbol key changes.
    */
   private void clearAll() {
      this.avgPrice1.setText("");
      this.totalVolume1.setText("");
      this.avgPrice2.setText("");
      this.totalVolume2.setText("");

      for (int row = 0; row < 10; row++) {
         for (int col = 0; col < 3; col++) {
            JLabel cell = (JLabel)this.model1.getValueAt(row, col);
            cell.setText("");
            this.model1.setValueAt(cell, row, col);
            cell = (JLabel)this.model2.getValueAt(row, col);
            cell.setText("");
            this.model2.setValueAt(cell, row, col);
         }
      }
   }

   /**
    * Used when a one-field row arrives for the left table; leaves the right side untouched.
    */
   private void clearTable1() {
      this.avgPrice1.setText("");
      this.totalVolume1.setText("");

      for (int row = 0; row < 10; row++) {
         for (int col = 0; col < 3; col++) {
            JLabel cell = (JLabel)this.model1.getValueAt(row, col);
            cell.setText("");
            this.model1.setValueAt(cell, row, col);
         }
      }
   }

   /**
    * Used when a one-field row arrives for the right table; leaves the left side untouched.
    */
   private void clearTable2() {
      this.avgPrice2.setText("");
      this.totalVolume2.setText("");

      for (int row = 0; row < 10; row++) {
         for (int col = 0; col < 3; col++) {
            JLabel cell = (JLabel)this.model2.getValueAt(row, col);
            cell.setText("");
            this.model2.setValueAt(cell, row, col);
         }
      }
   }

   public final void tradeapp(java.lang.String symbol, java.lang.String lastPrice, java.lang.String referencePrice, java.lang.String change) {
      this.currentSymbol = symbol;
      // A malformed last or reference price throws here, before any later field is updated.
      this.priceField.setText(Vtrade.moneyFormat.format(new Float(lastPrice).floatValue()));
      float reference = new Float(referencePrice);
      // Margins depend on the type currently selected in the combo, not on the symbol passed in.
      java.lang.String marketType = this.typeCombo.getSelectedItem().toString();
      this.valueField.setText(Vtrade.minusMargin(reference, marketType));
      this.avgField.setText(Vtrade.plusMargin(reference, marketType));
      this.repaint();
      float changeValue = 0.0F;

      // Only the change value tolerates bad text: it falls back to 0, which shows as "0.0" in the
      // stable color.
      try {
         changeValue = new Float(change);
      } catch (NumberFormatException e) {
      }

      // Colors come from the client, so this part needs a non-null client.
      if (changeValue > 0.0F) {
         this.changeLabel.setForeground(this.client.plusColor);
         this.changeValueField
            .setDisabledTextColor(this.client.plusColor);
      } else if (changeValue < 0.0F) {
         this.changeLabel.setForeground(this.client.negativeColor);
         this.changeValueField.setDisabledTextColor(this.client.negativeColor);
      } else {
         this.changeLabel.setForeground(this.client.stableColor);
         this.changeValueField.setDisabledTextColor(this.client.stableColor);
      }

      // Float text form, for example -0.25 stays "-0.25" and 2 becomes "2.0".
      this.changeValueField.setText(new StringBuilder(java.lang.String.valueOf(changeValue)).toString());
   }

   // Picks the market type from the symbol suffix and requests market-by-price data when the selection changed
   final void tradeapp() {
      // Nothing happens while the symbol field is empty.
      if (!this.symbolField.getText().equalsIgnoreCase("")) {
         java.lang.String symbol = this.symbolField.getText().toUpperCase();
         // indexOf > 0 means a dash after the first character. "-PRO" is tested before "-C", so
         // "AB-PRO" becomes IPO, "AB-C1" becomes CSF, and any other dashed symbol becomes FUT
         // unless SIF is already chosen.
         if (symbol.indexOf("-") > 0) {
            if (symbol.indexOf("-PRO") > 0) {
               this.typeCombo.setSelectedItem("IPO");
            } else if (symbol.indexOf("-C") > 0) {
               this.typeCombo.setSelectedItem("CSF");
            } else if (!this.typeCombo.getSelectedItem().equals("SIF")) {
               this.typeCombo.setSelectedItem("FUT");
            }
         } else if (this.typeCombo.getSelectedItem().equals("FUT")
            || this.typeCombo.getSelectedItem().equals("CSF")
            || this.typeCombo.getSelectedItem().equals("IPO")) {
            this.typeCombo.setSelectedItem("REG");
         }

         // The key joins the trimmed symbol and the type, for example "ABC|REG", and the title
         // becomes "Market By Price (ABC|REG)".
         java.lang.String key = this.symbolField.getText().trim().toUpperCase() + "|" + this.typeCombo.getSelectedItem();
         this.setTitle("Market By Price (" + key + ")");

         try {
            // A request goes out only when the key differs from currentSymbol, ignoring case, so
            // pressing Enter again on the same selection sends nothing.
            if (!key.equalsIgnoreCase(this.currentSymbol) && !key.equals("")) {
               this.client.feed.send("~" + "O" + "N" + "E" + "S" + "Y" + "M" + "B" + "O" + "L" + "R" + "E" + "Q" + "M" + "B" + "O" + "|" + key + "|" + "M" + "B" + "P" + "$");
            }
         } catch (Exception e) {
         }

         // This runs even when the send failed, so currentSymbol still takes the new key and both
         // tables stay cleared until data arrives.
         if (!key.equalsIgnoreCase(this.currentSymbol)) {
            this.clearAll();
            this.currentSymbol = key;
         }
      }
   }
}
