/*
 * Shows outstanding orders in a 13-column Swing table inside an internal frame, with a filter
 * toolbar and a parallel list of fixed-width text lines. Order messages arrive as string arrays.
 * AES and a either update the row with the matching order number or add a new row and record, and
 * tradeapp(String[]) takes a filled volume off the Remain column. Every known order is kept in
 * submits, so sortByCode and sortByAccount can clear the table and rebuild it through addRows,
 * which also inserts subtotal rows from the running qty, amount and avg fields. reload clears the
 * rows and text lines before sending a fresh request. tradeapp() saves column order and widths in
 * the owner's Color_2 array, and loadColumnLayout restores them.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.String;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Internal frame listing outstanding orders in a 13-column table. submits holds one entry per
 * order and is the source for rebuilding rows when sorting, and lines holds the same orders as
 * fixed-width text. The frame is its own InternalFrameListener.
 */
public class OutstandingOrdersFrame extends JInternalFrame implements InternalFrameListener {
    /**
     * Maps the current order number to its OrderRecord. An entry's lang must always equal its key,
     * because keysOfSubmits reads keys from lang. AES and a re-key an entry when its order number
     * changes.
     */
    Hashtable submits = new Hashtable();
    public boolean AES;
    /**
     * Maps an order number to an OrderSelection holding that row's checkbox; open orders are always
     * added, and C or R updates can add one too. addRows clears and rebuilds it, and clearRows
     * unticks its checkboxes.
     */
    Hashtable txtPasswords = new Hashtable();
    /**
     * Text version of the table: four header lines, then one String per order. addHeaderLines must
     * run on a new or cleared list before any order line is added. reload, sortByCode and
     * sortByAccount clear it and re-add the headers. AES and a append a line even for orders the
     * filters keep out of the table.
     */
    LinkedList lines;
    /**
     * Scratch row of 13 cells shared by every row builder: AES, a, addRows and addTotalRow. Each
     * builder sets slot 0 to null, fills slots 1 to 12, and puts the checkbox into slot 0 only
     * just before model.addRow. A change that skipped a slot would carry the previous row's label
     * into the new row.
     */
    private java.lang.Object[] rowData;
    /**
     * Symbol and account of the last row addRows added, compared with the next record to decide
     * where a subtotal row goes. They keep their values from one rebuild to the next, which is why
     * addRows also requires an index other than 0 before adding a subtotal.
     */
    private String lastCode;
    private String lastAccount;
    /**
     * Running buy-side (1) and sell-side (2) totals for the current group. addRows adds to them,
     * and addTotalRow writes them out and zeroes them. For buys of 100 at 10.5 and 200 at 11, qty1
     * is 300, amount1 is 3250 and avg1 is about 10.83. A market order adds its quantity but no
     * amount, so 100 at Mkt plus 100 at 10 gives avg1 5.
     */
    private int qty1;
    private int qty2;
    private float amount1;
    private float amount2;
    private float avg1;
    private float avg2;
    JScrollPane scrollPane;
    private JTable table;
    /**
     * Zero-row, 13-column array whose only job is to give the model its column count. It is static
     * and is reassigned by each constructor call.
     */
    private static String[][] emptyData;
    ReportTableModel model;
    DefaultTableColumnModel columnModel;
    private javax.swing.JButton cancelButton;
    private JPanel toolPanel;
    private JLabel marketLabel;
    private JComboBox typeCombo;
    private JLabel symbolLabel;
    javax.swing.JTextField codeField;
    private JLabel accountLabel;
    javax.swing.JTextField accountField;
    private javax.swing.JButton refreshButton;
    private javax.swing.JButton printButton;
    private JCheckBox buyCheck;
    private JCheckBox sellCheck;
    TradeMainFrame owner;
    private JLabel remarkLabel;
    private JLabel dealerLabel;
    javax.swing.JTextField remarkField;
    javax.swing.JTextField dealerField;
    javax.swing.JTextField placerField;
    private JLabel placerLabel;
    
    /**
     * Builds the table model and column model first, then restores any saved layout, binds Escape
     * and shows the frame. Only after that does it create the toolbar and place every component by
     * absolute bounds. The lines list is created inside the try block, so it exists before any
     * order message can be appended through AES or a.
     */
    public OutstandingOrdersFrame(final TradeMainFrame owner) {
        // Arguments in JInternalFrame's constructor order: title, resizable, closable, not
        // maximizable, not iconifiable.
        super("Outstanding Orders", true, true, false, false);
        this.AES = false;
        // 13 slots, one per table column; every row builder writes indexes 0 to 12.
        this.rowData = new java.lang.Object[13];
        this.lastCode = "";
        this.lastAccount = "";
        this.qty1 = 0;
        this.qty2 = 0;
        this.amount1 = 0.0f;
        this.amount2 = 0.0f;
        this.avg1 = 0.0f;
        this.avg2 = 0.0f;
        this.scrollPane = new JScrollPane();
        this.model = null;
        this.columnModel = null;
        this.cancelButton = new javax.swing.JButton();
        this.toolPanel = new JPanel();
        this.marketLabel = new JLabel();
        this.typeCombo = new JComboBox();
        this.symbolLabel = new JLabel();
        this.codeField = new UpperCaseTextField();
        this.accountLabel = new JLabel();
        this.accountField = new javax.swing.JTextField();
        this.refreshButton = new javax.swing.JButton();
        this.printButton = new javax.swing.JButton();
        this.buyCheck = new JCheckBox();
        this.sellCheck = new JCheckBox();
        this.remarkLabel = new JLabel();
        this.dealerLabel = new JLabel();
        this.remarkField = new javax.swing.JTextField();
        this.dealerField = new javax.swing.JTextField();
        this.placerField = new javax.swing.JTextField();
        this.placerLabel = new JLabel();
        this.owner = owner;
        SwingUtilities.updateComponentTreeUI(this);
        this.model = new ReportTableModel();
        this.columnModel = new DefaultTableColumnModel();
        final String[] columnNames = { "Select", "Symbol", "Market", "Price", "Remain", "Account#", "Order#", "Type", "Status", "Order Placer", "Remark", "Dealer", "Time" };
        emptyData = new String[0][13];
        // An empty data vector with the 13 names fixes the model's column count before the column
        // model is built from it.
        this.model.setDataVector(emptyData, columnNames);
        final int cnt = this.model.getColumnCount();
        // Builds one TableColumn per model column, each with model index equal to view index at
        // first. These columns go into columnModel, which replaces the table's own column model
        // further down, so the widths and moves made on columnModel are the ones the table shows.
        for (int j2 = 0; j2 < cnt; ++j2) {
            final TableColumn column = new TableColumn(j2);
            column.setHeaderValue(this.model.getColumnName(j2));
            this.columnModel.addColumn(column);
        }
        (this.table = new TypedTable(this)).setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
        this.table.setDefaultEditor(JComponent.class, new ComponentCellEditor());
        // 0 is AUTO_RESIZE_OFF: columns keep their preferred widths, and the scroll pane scrolls
        // sideways instead of squeezing them.
        this.table.setAutoResizeMode(0);
        // The default widths add up to 830 pixels, just under the 852-pixel scroll pane.
        // loadColumnLayout can replace any of them with a saved width.
        final TableColumn column0 = this.columnModel.getColumn(0);
        column0.setPreferredWidth(40);
        final TableColumn column1 = this.columnModel.getColumn(1);
        column1.setPreferredWidth(80);
        final TableColumn column2 = this.columnModel.getColumn(2);
        column2.setPreferredWidth(50);
        final TableColumn column3 = this.columnModel.getColumn(3);
        column3.setPreferredWidth(60);
        final TableColumn column4 = this.columnModel.getColumn(4);
        column4.setPreferredWidth(60);
        final TableColumn column5 = this.columnModel.getColumn(5);
        column5.setPreferredWidth(80);
        final TableColumn column6 = this.columnModel.getColumn(6);
        column6.setPreferredWidth(80);
        final TableColumn column7 = this.columnModel.getColumn(7);
        column7.setPreferredWidth(70);
        final TableColumn column8 = this.columnModel.getColumn(8);
        column8.setPreferredWidth(40);
        final TableColumn column9 = this.columnModel.getColumn(9);
        column9.setPreferredWidth(80);
        final TableColumn column10 = this.columnModel.getColumn(10);
        column10.setPreferredWidth(70);
        final TableColumn column11 = this.columnModel.getColumn(11);
        column11.setPreferredWidth(50);
        final TableColumn column12 = this.columnModel.getColumn(12);
        column12.setPreferredWidth(70);
        this.table.setRowHeight(25);
        this.table.setEnabled(true);
        this.table.setForeground(new Color(105, 59, 2));
        // setModel runs before setColumnModel, so the table is left with the explicit column model
        // rather than columns created from the model.
        this.table.setModel(this.model);
        this.table.setColumnModel(this.columnModel);
        // Dragging columns to new positions is allowed. tradeapp() records the resulting view
        // order so that loadColumnLayout can put it back.
        this.table.getTableHeader().setReorderingAllowed(true);
        final SortHeaderRenderer columnAdjuster1 = new SortHeaderRenderer();
        final JTableHeader header = this.table.getTableHeader();
        header.addMouseListener(new HeaderMouseHandler(header, columnAdjuster1, this));
        // Must run after all 13 columns exist, because it finds columns by model index before
        // moving and resizing them.
        this.loadColumnLayout();
        final OutstandingCloseAction closeAction = new OutstandingCloseAction(this);
        // Escape runs closeAction from anywhere in the frame. The frame gets a focused binding
        // here and an ancestor-of-focused binding (input map 1) further down. The table and each
        // toolbar control also get their own ancestor binding to the same action key.
        this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.getActionMap().put("closePendingOrders", closeAction);
        this.table.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.table.getActionMap().put("closePendingOrders", closeAction);
        this.cancelButton.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.cancelButton.getActionMap().put("closePendingOrders", closeAction);
        this.refreshButton.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.refreshButton.getActionMap().put("closePendingOrders", closeAction);
        this.typeCombo.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.typeCombo.getActionMap().put("closePendingOrders", closeAction);
        this.buyCheck.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.buyCheck.getActionMap().put("closePendingOrders", closeAction);
        this.sellCheck.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.sellCheck.getActionMap().put("closePendingOrders", closeAction);
        this.codeField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.codeField.getActionMap().put("closePendingOrders", closeAction);
        this.accountField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.accountField.getActionMap().put("closePendingOrders", closeAction);
        this.printButton.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.printButton.getActionMap().put("closePendingOrders", closeAction);
        this.dealerField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.dealerField.getActionMap().put("closePendingOrders", closeAction);
        this.placerField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.placerField.getActionMap().put("closePendingOrders", closeAction);
        this.remarkField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.remarkField.getActionMap().put("closePendingOrders", closeAction);
        this.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closePendingOrders");
        this.getActionMap().put("closePendingOrders", closeAction);
        this.addInternalFrameListener(this);
        // The frame is shown before the toolbar and table are added to the content pane by the
        // block below.
        this.show();
        try {
            final OutstandingOrdersFrame frame = this;
            // Created here, before any order message can arrive, because AES, a, addRows and
            // addHeaderLines all append to it without a null check.
            frame.lines = new LinkedList();
            frame.addHeaderLines();
            BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));
            frame.cancelButton.setOpaque(false);
            frame.cancelButton.setBounds(new Rectangle(9, 5, 99, 21));
            frame.cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
            // The Tab order forms a loop: Cancel, Print, Refresh, Buy, Sell, Market, Symbol,
            // Account, Placer, Remark, Dealer, then back to Cancel.
            frame.cancelButton.setNextFocusableComponent(frame.printButton);
            frame.cancelButton.setText("Cancel Orders");
            frame.cancelButton.addActionListener(new CancelCheckedOrdersListener(frame));
            frame.scrollPane.setAutoscrolls(true);
            frame.scrollPane.setBounds(new Rectangle(11, 61, 852, 430));
            // With a null layout, every component below is placed only by its setBounds rectangle,
            // so the toolbar does not reflow. The activation handler adjusts only the scroll pane
            // height.
            frame.getContentPane().setLayout(null);
            frame.scrollPane.getViewport().setBackground(new Color(207, 207, 207));
            frame.table.setBackground(Color.white);
            frame.table.addMouseListener(new OutstandingTableMouseListener(frame));
            frame.toolPanel.setBounds(new Rectangle(4, 0, 875, 61));
            frame.toolPanel.setLayout(null);
            frame.marketLabel.setBackground(new Color(212, 118, 140));
            frame.marketLabel.setFont(new Font("SansSerif", 1, 11));
            frame.marketLabel.setAlignmentX(0.0f);
            frame.marketLabel.setText("MARKET");
            frame.marketLabel.setBounds(new Rectangle(7, 31, 46, 22));
            frame.typeCombo.setBounds(new Rectangle(58, 35, 75, 19));
            frame.typeCombo.addActionListener(new OutstandingMarketListener(frame));
            // The market choice filters rows by the record's crypto field. ALL turns that filter
            // off, both in AES and a and in addRows.
            frame.typeCombo.addItem("ALL");
            frame.typeCombo.addItem("REG");
            frame.typeCombo.addItem("FUT");
            frame.typeCombo.addItem("IPO");
            frame.typeCombo.addItem("CSF");
            frame.typeCombo.addItem("KMT");
            frame.typeCombo.addItem("LMT");
            frame.typeCombo.addItem("IMT");
            frame.typeCombo.setBackground(new Color(255, 255, 255));
            frame.typeCombo.setNextFocusableComponent(frame.codeField);
            frame.symbolLabel.setBounds(new Rectangle(139, 35, 48, 17));
            frame.symbolLabel.setText("SYMBOL");
            frame.symbolLabel.setAlignmentX(0.0f);
            frame.symbolLabel.setFont(new Font("SansSerif", 1, 11));
            frame.symbolLabel.setBackground(new Color(212, 118, 140));
            frame.codeField.setNextFocusableComponent(frame.accountField);
            frame.codeField.setSelectionEnd(0);
            frame.codeField.setSelectionStart(10);
            frame.codeField.setText("");
            frame.codeField.setBounds(new Rectangle(189, 35, 70, 20));
            frame.codeField.addFocusListener(new OutstandingSymbolFocusListener(frame));
            frame.codeField.addActionListener(new OutstandingSymbolListener(frame));
            frame.accountLabel.setBackground(new Color(212, 118, 140));
            frame.accountLabel.setFont(new Font("SansSerif", 1, 11));
            frame.accountLabel.setAlignmentX(0.0f);
            frame.accountLabel.setText("ACCOUNT");
            frame.accountLabel.setBounds(new Rectangle(263, 35, 53, 17));
            // Starts disabled. tradeapp(boolean) is the shown method that enables it.
            frame.accountField.setEnabled(false);
            frame.accountField.setNextFocusableComponent(frame.placerField);
            frame.accountField.setText("");
            frame.accountField.setBounds(new Rectangle(316, 35, 71, 20));
            frame.accountField.addFocusListener(new OutstandingAccountFocusListener(frame));
            frame.accountField.addActionListener(new OutstandingAccountListener(frame));
            frame.accountField.addActionListener(new OutstandingAccountReloadListener(frame));
            frame.refreshButton.setBounds(new Rectangle(232, 5, 97, 21));
            frame.refreshButton.setAlignmentY(0.0f);
            frame.refreshButton.setNextFocusableComponent(frame.buyCheck);
            frame.refreshButton.setActionCommand("Refresh");
            // Icons are looked up next to this class. If refresh.PNG is missing, getResource
            // returns null and the ImageIcon constructor throws, so the catch at the end skips
            // every remaining setup step in this block.
            frame.refreshButton.setIcon(new ImageIcon(OutstandingOrdersFrame.class.getResource("refresh.PNG")));
            frame.refreshButton.setMnemonic('0');
            frame.refreshButton.setText("Refresh");
            frame.refreshButton.addActionListener(new OutstandingRefreshListener(frame));
            frame.refreshButton.grabFocus();
            frame.printButton.setText("Print");
            frame.printButton.addActionListener(new OutstandingPrintAction(frame));
            frame.printButton.setMnemonic('0');
            frame.printButton.setIcon(new ImageIcon(OutstandingOrdersFrame.class.getResource("Print.PNG")));
            frame.printButton.setActionCommand("Refresh");
            frame.printButton.setAlignmentY(0.0f);
            frame.printButton.setNextFocusableComponent(frame.refreshButton);
            frame.printButton.setBounds(new Rectangle(122, 5, 99, 21));
            frame.printButton.setEnabled(true);
            frame.buyCheck.setBackground(Color.white);
            frame.buyCheck.setNextFocusableComponent(frame.sellCheck);
            frame.buyCheck.setOpaque(false);
            // Buy and Sell both start ticked, so addRows shows both sides until one of them is
            // unticked.
            frame.buyCheck.setSelected(true);
            frame.buyCheck.setText("Buy");
            frame.buyCheck.setBounds(new Rectangle(343, 5, 52, 20));
            frame.sellCheck.setBackground(Color.white);
            frame.sellCheck.setNextFocusableComponent(frame.typeCombo);
            frame.sellCheck.setOpaque(false);
            frame.sellCheck.setSelected(true);
            frame.sellCheck.setText("Sell");
            frame.sellCheck.setBounds(new Rectangle(399, 5, 53, 20));
            frame.sellCheck.addActionListener(new OutstandingSellCheckListener(frame));
            frame.addComponentListener(new OutstandingResizeListener(frame));
            frame.remarkLabel.setBounds(new Rectangle(558, 35, 53, 16));
            frame.remarkLabel.setText("REMARK");
            frame.remarkLabel.setAlignmentX(0.0f);
            frame.remarkLabel.setFont(new Font("SansSerif", 1, 11));
            frame.remarkLabel.setBackground(new Color(212, 118, 140));
            frame.dealerLabel.setBackground(new Color(212, 118, 140));
            frame.dealerLabel.setFont(new Font("SansSerif", 1, 11));
            frame.dealerLabel.setAlignmentX(0.0f);
            frame.dealerLabel.setText("DEALER");
            frame.dealerLabel.setBounds(new Rectangle(682, 35, 53, 17));
            frame.remarkField.setNextFocusableComponent(frame.dealerField);
            frame.remarkField.setText("");
            frame.remarkField.setBounds(new Rectangle(605, 35, 74, 20));
            frame.remarkField.addFocusListener(new SelectAllOnFocus(frame));
            frame.remarkField.addActionListener(new OutstandingRemarkListener(frame));
            frame.dealerField.setNextFocusableComponent(frame.cancelButton);
            frame.dealerField.setBounds(new Rectangle(724, 35, 65, 20));
            frame.dealerField.addFocusListener(new OutstandingDealerFocusListener(frame));
            frame.dealerField.addActionListener(new OutstandingDealerListener(frame));
            frame.placerField.setNextFocusableComponent(frame.remarkField);
            frame.placerField.setText("");
            frame.placerField.setBounds(new Rectangle(472, 35, 82, 20));
            frame.placerField.addFocusListener(new SecondarySelectAllOnFocus(frame));
            frame.placerField.addActionListener(new OutstandingPlacerListener(frame));
            frame.placerLabel.setBackground(new Color(212, 118, 140));
            frame.placerLabel.setFont(new Font("SansSerif", 1, 11));
            frame.placerLabel.setAlignmentX(0.0f);
            frame.placerLabel.setText("ORDER PLACER");
            frame.placerLabel.setBounds(new Rectangle(389, 35, 81, 17));
            frame.addInternalFrameListener(new OutstandingColumnsSaver(frame));
            // The background comes from MarketWatchFrame's shared even-row colour.
            frame.getContentPane().setBackground(MarketWatchFrame.evenRowColor);
            frame.toolPanel.setBackground(MarketWatchFrame.evenRowColor);
            frame.toolPanel.add(frame.refreshButton, null);
            frame.toolPanel.add(frame.cancelButton, null);
            frame.toolPanel.add(frame.printButton, null);
            frame.toolPanel.add(frame.sellCheck, null);
            frame.toolPanel.add(frame.buyCheck, null);
            frame.toolPanel.add(frame.remarkField, null);
            frame.toolPanel.add(frame.typeCombo, null);
            frame.toolPanel.add(frame.symbolLabel, null);
            frame.toolPanel.add(frame.codeField, null);
            frame.toolPanel.add(frame.accountLabel, null);
            frame.toolPanel.add(frame.accountField, null);
            frame.toolPanel.add(frame.placerLabel, null);
            frame.toolPanel.add(frame.remarkLabel, null);
            frame.toolPanel.add(frame.placerField, null);
            frame.toolPanel.add(frame.dealerLabel, null);
            frame.toolPanel.add(frame.dealerField, null);
            frame.toolPanel.add(frame.marketLabel);
            frame.getContentPane().add(frame.scrollPane, null);
            frame.scrollPane.getViewport().add(frame.table, null);
            frame.getContentPane().add(frame.toolPanel, null);
            // The frame icon's file name comes from Vtrade.innerFrameFile under /tradeapp/. A
            // missing file fails here the same way a missing toolbar icon does.
            frame.setFrameIcon(new ImageIcon(OutstandingOrdersFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
            frame.addFocusListener(new OutstandingFocusListener(frame));
            // When TradeMainFrame.accountTypeV is set, the Cancel Orders button starts disabled.
            // tradeapp(boolean) later sets it from its own argument, whatever this flag says.
            if (TradeMainFrame.accountTypeV) {
                frame.cancelButton.setEnabled(false);
            }
            else {
                frame.cancelButton.setEnabled(true);
            }
        }
        catch (Exception e) {
            // A failure is printed and the constructor still returns, which can leave the frame
            // only partly laid out.
            e.printStackTrace();
        }
    }
    
    // Restores saved column positions and widths; each entry reads "header,width,position,modelIndex".
    private void loadColumnLayout() {
        try {
            for (int i = 0; i < 13; ++i) {
                // Color_2 holds one entry per column, written by tradeapp() in view order, for
                // example "Symbol,80,1,1". An entry that does not split into exactly four parts is
                // skipped, and that column keeps its current place and width.
                final String[] colparam = TradeMainFrame.split(this.owner.Color_2[i], ",");
                if (colparam.length == 4) {
                    // new Integer throws on text that is not a number. The empty catch below then
                    // abandons this entry and every later one, not just the bad one.
                    final int width = new Integer(colparam[1]);
                    final int newIndex = new Integer(colparam[2]);
                    final int index = new Integer(colparam[3]);
                    // Entries are handled in saved-position order from 0 to 12, and each moves its
                    // column to that position. If the saved view starts with model column 6, entry
                    // 0 finds it at view index 6 and moves it to 0. Entry 1 then moves its column
                    // to index 1, right after the one just placed. Each move lands at or after the
                    // current index, so columns already placed stay put.
                    for (int j = 0; j < this.columnModel.getColumnCount(); ++j) {
                        final TableColumn col = this.columnModel.getColumn(j);
                        if (col.getModelIndex() == index) {
                            this.columnModel.moveColumn(j, newIndex);
                            col.setPreferredWidth(width);
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Writes the current view order back into the owner's Color_2 as one
     * "header,width,position,modelIndex" string per column, which is the format loadColumnLayout
     * reads. It stores the actual width, not the preferred width, so a width the user dragged
     * survives. If Color_2 is shorter than the column count, the index error is swallowed and the
     * remaining columns are not saved.
     */
    public final void tradeapp() {
        try {
            int i = 0;
            final Enumeration columns = this.columnModel.getColumns();
            while (columns.hasMoreElements()) {
                final TableColumn col = (TableColumn)columns.nextElement();
                this.owner.Color_2[i] = col.getHeaderValue() + "," + col.getWidth() + "," + i + "," + col.getModelIndex();
                ++i;
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Applies a fill to the table: row[10] names the order and row[7] is the traded volume taken
     * off the Remain column. Remain 500 with a fill of 200 leaves 300 on the row. Remain 200 with
     * a fill of 200 reaches 0, so the row and its submits entry are removed. A volume or remain
     * that is not a whole number makes new Integer throw out of this method, and an order number
     * that matches no row changes nothing.
     */
    public final void tradeapp(final String[] row) {
        final String orderNo = row[10];
        final int vol = new Integer(row[7]);
        final int cnt = this.model.getRowCount();
        for (int i = 0; i < cnt; ++i) {
            // model.getValueAt takes model column indexes, so columns the user dragged in the view
            // do not change which cell is read.
            final JLabel orderLabel = (JLabel)this.model.getValueAt(i, 6);
            final JLabel remainLabel = (JLabel)this.model.getValueAt(i, 4);
            // Rows are matched on the trimmed text of the Order# label, the same way AES and a
            // find their rows.
            if (orderLabel.getText().trim().equals(orderNo)) {
                final int intRemain = new Integer(remainLabel.getText().trim()).intValue();
                final int newRemain = intRemain - vol;
                // Returning right after removeRow keeps the loop from reading rows whose indexes
                // have shifted up.
                if (newRemain == 0) {
                    this.model.removeRow(i);
                    final Enumeration members = this.submits.elements();
                    while (members.hasMoreElements()) {
                        final OrderRecord submit = (OrderRecord)members.nextElement();
                        // The entry is removed under its fifth field, which works only while every
                        // key equals its record's fifth field.
                        if (submit.fifth.equals(orderLabel.getText().trim())) {
                            this.submits.remove(submit.fifth);
                            break;
                        }
                    }
                    return;
                }
                final OrderRecord existing;
                // An order already in submits is updated in place. Otherwise a new entry is built
                // and stored in Vtrade.orders under the message id, not in submits, so
                // sortByCode and sortByAccount do not rebuild a row for it.
                if ((existing = (OrderRecord)this.submits.get(orderNo)) != null) {
                    // Keeps the stored remain in step with the label set below, so a later
                    // sortByCode or sortByAccount rebuild shows 300, not the old 500.
                    existing.third = String.valueOf(newRemain);
                }
                else {
                    final String type = row[14];
                    final String symbol = row[11];
                    final String remain = String.valueOf(newRemain);
                    String price = row[5];
                    final String status = row[1];
                    final String account = row[0];
                    String placer = "NA";
                    // The placer comes from the order number. For a number shorter than 11
                    // characters, characters 1 to 3 are taken, so "XABC123" gives ABC; SLF in that
                    // spot, in any case, gives the account instead. Longer numbers keep NA, and a
                    // number shorter than 4 characters makes substring throw.
                    if (orderNo.length() < 11) {
                        if (orderNo.substring(1, 4).equalsIgnoreCase("SLF")) {
                            placer = account;
                        }
                        else {
                            placer = orderNo.substring(1, 4);
                        }
                    }
                    String remark = row[20];
                    String dealer = account;
                    final String rawTime = row[12];
                    final String market = row[16];
                    final String id = row[9];
                    final String time = formatTime(rawTime);
                    // A remark of "-" is shown as a single space.
                    if (remark.equals("-")) {
                        remark = " ";
                    }
                    // With TradeMainFrame.accountType C the dealer column is left empty; otherwise
                    // the account is also used as the dealer.
                    if (TradeMainFrame.accountType.equalsIgnoreCase("C")) {
                        dealer = "";
                    }
                    // A zero price becomes the text Mkt. Later code tests for this exact text to
                    // skip money formatting and to count no amount in the subtotals.
                    if (new Float(price).floatValue() == 0.0f) {
                        price = "Mkt";
                    }
                    final OrderRecord submitTemp = new OrderRecord(symbol, price, remain, account, orderNo, type, status, placer, remark, dealer, time, market, id, false);
                    Vtrade.orders.put(id, submitTemp);
                }
                // The same label is passed back through setValueAt so the model reports the cell
                // as changed. Changing the label's text alone does not tell the table to repaint
                // that cell.
                remainLabel.setText(String.valueOf(newRemain));
                this.model.setValueAt(remainLabel, i, 4);
            }
        }
    }
    
    public final synchronized boolean AES(final String[] row) {
        final String orderNo = row[5];
        String newOrderNo = row[5];
        final String type = row[6];
        final String symbol = row[0];
        final String remain = row[3];
        String price = row[2];
        final String status = "I";
        final String account = row[4];
        String placer = "NA";
        if (orderNo.length() < 11) {
            if (orderNo.substring(1, 4).equalsIgnoreCase("SLF")) {
                placer = account;
            }
            else {
                placer = orderNo.substring(1, 4);
            }
        }
        String remark = row[11];
        final String dealer = row[12];
        String time = row[7];
        final String market = row[1];
        final String id = row[10];
        // A row of at least 17 items carries a new order number. The matched row and its submits
        // key are moved to that number below.
        if (row.length > 16) {
            newOrderNo = row[16];
        }
        // Only the first 10 characters of the raw time are kept. This method does not pass the
        // time through formatTime, as a does.
        if (time.length() > 10) {
            time = time.substring(0, 10);
        }
        if (remark.equals("-")) {
            remark = " ";
        }
        if (new Float(price).floatValue() == 0.0f) {
            price = "Mkt";
        }
        // Scans every table row for the current order number. A match is updated in place and ends
        // the call, so a known order never gets a second row.
        final int cnt = this.model.getRowCount();
        for (int i = 0; i < cnt; ++i) {
            final JLabel orderLabel = (JLabel)this.model.getValueAt(i, 6);
            if (orderLabel.getText().trim().equals(orderNo)) {
                OrderRecord temp = null;
                final Enumeration members = this.submits.elements();
                // Finds the stored record by its fifth field and copies the new status, price and
                // remain into it. If the number changed, say from X100 to X101, the record is put
                // under X101 and X100 is removed, which keeps key and fifth equal. The break right
                // after stops the enumeration as soon as the table has changed.
                while (members.hasMoreElements()) {
                    temp = (OrderRecord)members.nextElement();
                    if (temp.fifth.equals(orderNo)) {
                        temp.seventh = status;
                        temp.second = price;
                        temp.third = remain;
                        temp.fifth = newOrderNo;
                        if (!orderNo.equals(newOrderNo)) {
                            this.submits.put(newOrderNo, temp);
                            this.submits.remove(orderNo);
                        }
                        break;
                    }
                }
                // An open order (status P or I) shows its new price, remain, number and status.
                // Its checkbox is enabled and cleared so it can be ticked, and txtPasswords gets
                // an entry for that checkbox under the new number.
                if (status.charAt(0) == 'P' || status.charAt(0) == 'I') {
                    final JLabel priceCol = (JLabel)this.model.getValueAt(i, 3);
                    // The price text is refreshed with the same rule used when a row is built: Mkt
                    // as is, anything else through moneyFormat.
                    priceCol.setText(price.equals("Mkt") ? price : Vtrade.moneyFormat.format(new Float(price).floatValue()));
                    this.model.setValueAt(priceCol, i, 3);
                    final JLabel remainCol = (JLabel)this.model.getValueAt(i, 4);
                    remainCol.setText(remain);
                    this.model.setValueAt(remainCol, i, 4);
                    final JLabel orderNoCol = (JLabel)this.model.getValueAt(i, 6);
                    orderNoCol.setText(newOrderNo);
                    this.model.setValueAt(orderNoCol, i, 6);
                    final JLabel statusCol = (JLabel)this.model.getValueAt(i, 8);
                    statusCol.setText(status);
                    this.model.setValueAt(statusCol, i, 8);
                    // The row's existing checkbox is reused, so the txtPasswords entry points at
                    // the same object the table shows.
                    final JCheckBox select = (JCheckBox)this.model.getValueAt(i, 0);
                    select.setEnabled(true);
                    select.setSelected(false);
                    this.txtPasswords.put(newOrderNo, new OrderSelection(account, newOrderNo, select));
                }
                else if (status.charAt(0) == 'C' || status.charAt(0) == 'R') {
                    final JLabel statusCol = (JLabel)this.model.getValueAt(i, 8);
                    statusCol.setText(status);
                    this.model.setValueAt(statusCol, i, 8);
                    final JCheckBox select = (JCheckBox)this.model.getValueAt(i, 0);
                    select.setEnabled(false);
                    select.setSelected(false);
                    this.txtPasswords.put(newOrderNo, new OrderSelection(account, newOrderNo, select));
                    if (temp != null) {
                        this.submits.remove(temp.fifth);
                    }
                }
                else {
                    final JLabel statusCol = (JLabel)this.model.getValueAt(i, 8);
                    statusCol.setText(status);
                    this.model.setValueAt(statusCol, i, 8);
                    final JCheckBox select = (JCheckBox)this.model.getValueAt(i, 0);
                    select.setEnabled(false);
                    select.setSelected(false);
                }
                return true;
            }
        }
        // No row matched, so the order is new. The record is always built and stored, but a row is
        // added only if the order passes the current filters.
        final JCheckBox cbout = new JCheckBox();
        final OrderRecord submitTemp = new OrderRecord(symbol, price, remain, account, newOrderNo, type, status, placer, remark, dealer, time, market, id, false);
        // Each text filter passes when it is empty or equals the record's field ignoring case. The
        // market filter passes on ALL or an equal market. With Account empty and Symbol ABC, an
        // order for abc passes. The Buy and Sell checkboxes play no part in this test; they only
        // take effect when addRows rebuilds the table.
        if ((this.accountField.getText().trim().equalsIgnoreCase(submitTemp.fourth) || this.accountField.getText().trim().equals("")) && (this.codeField.getText().trim().equalsIgnoreCase(submitTemp.first) || this.codeField.getText().trim().equals("")) && (this.remarkField.getText().trim().equalsIgnoreCase(submitTemp.tenth) || this.remarkField.getText().trim().equals("")) && (this.dealerField.getText().trim().equalsIgnoreCase(submitTemp.eleventh) || this.dealerField.getText().trim().equals("")) && (this.typeCombo.getSelectedItem().toString().equalsIgnoreCase(submitTemp.crypto) || this.typeCombo.getSelectedItem().equals("ALL")) && (this.placerField.getText().trim().equalsIgnoreCase(submitTemp.ninth) || this.placerField.getText().trim().equals(""))) {
            // Buy-side types (BUY, LBUY, BUY(SL)) get light blue cells with dark green text.
            // Sell-side types (SELL, SHORT, SELL(SL)) further down get tan cells with the default
            // text colour.
            if (type.equalsIgnoreCase("BUY") || type.equalsIgnoreCase("LBUY") || type.equalsIgnoreCase("BUY(SL)")) {
                final JLabel symbolCell = new JLabel();
                symbolCell.setText(symbol);
                symbolCell.setForeground(new Color(0, 65, 0));
                symbolCell.setOpaque(true);
                symbolCell.setBackground(new Color(167, 220, 246));
                symbolCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[0] = null;
                this.rowData[1] = symbolCell;
                final JLabel marketCell = new JLabel(market);
                marketCell.setForeground(new Color(0, 65, 0));
                marketCell.setOpaque(true);
                marketCell.setBackground(new Color(167, 220, 246));
                marketCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[2] = marketCell;
                // Alignment 4 is SwingConstants.RIGHT, used for price and remain; account, order
                // number and status use 0, which is CENTER. The price goes through
                // Vtrade.moneyFormat unless it is Mkt.
                final JLabel priceCell = new JLabel(price.equals("Mkt") ? price : Vtrade.moneyFormat.format(new Float(price).floatValue()), 4);
                priceCell.setForeground(new Color(0, 65, 0));
                priceCell.setOpaque(true);
                priceCell.setBackground(new Color(167, 220, 246));
                priceCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[3] = priceCell;
                final JLabel remainCell = new JLabel(remain, 4);
                remainCell.setForeground(new Color(0, 65, 0));
                remainCell.setOpaque(true);
                remainCell.setBackground(new Color(167, 220, 246));
                remainCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[4] = remainCell;
                final JLabel accountCell = new JLabel(account, 0);
                accountCell.setForeground(new Color(0, 65, 0));
                accountCell.setOpaque(true);
                accountCell.setBackground(new Color(167, 220, 246));
                accountCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[5] = accountCell;
                // The cell shows row[5], while the record stored further down carries the
                // replacement number from row[16] when there is one.
                final JLabel orderCell = new JLabel(orderNo, 0);
                orderCell.setForeground(new Color(0, 65, 0));
                orderCell.setOpaque(true);
                orderCell.setBackground(new Color(167, 220, 246));
                orderCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[6] = orderCell;
                final JLabel typeCell = new JLabel(type);
                typeCell.setForeground(new Color(0, 65, 0));
                typeCell.setOpaque(true);
                typeCell.setBackground(new Color(167, 220, 246));
                typeCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[7] = typeCell;
                final JLabel statusCell = new JLabel(status, 0);
                statusCell.setForeground(new Color(0, 65, 0));
                statusCell.setOpaque(true);
                statusCell.setBackground(new Color(167, 220, 246));
                statusCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[8] = statusCell;
                final JLabel placerCell = new JLabel(placer);
                placerCell.setForeground(new Color(0, 65, 0));
                placerCell.setOpaque(true);
                placerCell.setBackground(new Color(167, 220, 246));
                placerCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[9] = placerCell;
                final JLabel remarkCell = new JLabel(remark);
                remarkCell.setForeground(new Color(0, 65, 0));
                remarkCell.setOpaque(true);
                remarkCell.setBackground(new Color(167, 220, 246));
                remarkCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[10] = remarkCell;
                final JLabel dealerCell = new JLabel(dealer);
                dealerCell.setForeground(new Color(0, 65, 0));
                dealerCell.setOpaque(true);
                dealerCell.setBackground(new Color(167, 220, 246));
                dealerCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[11] = dealerCell;
                final JLabel timeCell = new JLabel(time);
                timeCell.setForeground(new Color(0, 65, 0));
                timeCell.setOpaque(true);
                timeCell.setBackground(new Color(167, 220, 246));
                timeCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[12] = timeCell;
                cbout.setBackground(new Color(167, 220, 246));
            }
            else if (type.equalsIgnoreCase("SELL") || type.equalsIgnoreCase("SHORT") || type.equalsIgnoreCase("SELL(SL)")) {
                final JLabel symbolCell = new JLabel();
                symbolCell.setText(symbol);
                symbolCell.setOpaque(true);
                symbolCell.setBackground(new Color(227, 211, 162));
                symbolCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[0] = null;
                this.rowData[1] = symbolCell;
                final JLabel marketCell = new JLabel(market);
                marketCell.setOpaque(true);
                marketCell.setBackground(new Color(227, 211, 162));
                marketCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[2] = marketCell;
                final JLabel priceCell = new JLabel(price.equals("Mkt") ? price : Vtrade.moneyFormat.format(new Float(price).floatValue()), 4);
                priceCell.setOpaque(true);
                priceCell.setBackground(new Color(227, 211, 162));
                priceCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[3] = priceCell;
                final JLabel remainCell = new JLabel(remain, 4);
                remainCell.setOpaque(true);
                remainCell.setBackground(new Color(227, 211, 162));
                remainCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[4] = remainCell;
                final JLabel accountCell = new JLabel(account, 0);
                accountCell.setOpaque(true);
                accountCell.setBackground(new Color(227, 211, 162));
                accountCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[5] = accountCell;
                final JLabel orderCell = new JLabel(orderNo, 0);
                orderCell.setFont(new Font("SansSerif", 0, 14));
                orderCell.setOpaque(true);
                orderCell.setBackground(new Color(227, 211, 162));
                this.rowData[6] = orderCell;
                final JLabel typeCell = new JLabel(type);
                typeCell.setFont(new Font("SansSerif", 0, 14));
                typeCell.setOpaque(true);
                typeCell.setBackground(new Color(227, 211, 162));
                this.rowData[7] = typeCell;
                final JLabel statusCell = new JLabel(status, 0);
                statusCell.setFont(new Font("SansSerif", 0, 14));
                statusCell.setOpaque(true);
                statusCell.setBackground(new Color(227, 211, 162));
                this.rowData[8] = statusCell;
                final JLabel placerCell = new JLabel(placer);
                placerCell.setFont(new Font("SansSerif", 0, 14));
                placerCell.setOpaque(true);
                placerCell.setBackground(new Color(227, 211, 162));
                this.rowData[9] = placerCell;
                final JLabel remarkCell = new JLabel(remark);
                remarkCell.setFont(new Font("SansSerif", 0, 14));
                remarkCell.setOpaque(true);
                remarkCell.setBackground(new Color(227, 211, 162));
                this.rowData[10] = remarkCell;
                final JLabel dealerCell = new JLabel(dealer);
                dealerCell.setFont(new Font("SansSerif", 0, 14));
                dealerCell.setOpaque(true);
                dealerCell.setBackground(new Color(227, 211, 162));
                this.rowData[11] = dealerCell;
                final JLabel timeCell = new JLabel(time);
                timeCell.setFont(new Font("SansSerif", 0, 14));
                timeCell.setOpaque(true);
                timeCell.setBackground(new Color(227, 211, 162));
                this.rowData[12] = timeCell;
                cbout.setBackground(new Color(227, 211, 162));
            }
            // Only open orders (P or I) get an enabled checkbox and a txtPasswords entry, keyed
            // here by the order number shown in the row.
            if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("I")) {
                this.txtPasswords.put(orderNo, new OrderSelection(account, orderNo, cbout));
                cbout.setEnabled(true);
                cbout.setSelected(false);
            }
            else {
                cbout.setEnabled(false);
                cbout.setSelected(false);
            }
            // The checkbox goes into slot 0 last, after the branch above set that slot to null.
            this.rowData[0] = cbout;
            this.model.addRow(this.rowData);
        }
        // The text line is added whether or not the filters let the row into the table.
        this.lines.add(padRight(symbol, 10) + "REG " + padRight(time, 8) + " " + padRight(placer, 7) + padRight(orderNo, 9) + padRight(type, 5) + padRight(remain, 6) + padRight(price, 8) + padRight(account, 7) + remark);
        // The record is stored under the current order number even when it is filtered out, so a
        // later rebuild with other filters can show it. An existing entry under the same key is
        // replaced.
        this.submits.put(newOrderNo, submitTemp);
        return true;
    }
    
    /**
     * Handles an order row in the long layout: 0 account, 1 status, 5 price, 6 remain, 9 id, 10
     * order number, 11 symbol, 12 time, 14 type, 16 market, 20 remark. It works like AES, but it
     * takes the status from the row. It also finds the existing table row through the stored
     * record with the same id, so an order whose number changed is still matched. Returns true on
     * every path that does not throw.
     */
    public final synchronized boolean a(final String[] row) {
        String orderNo = row[10];
        final String newOrderNo = row[10];
        final String type = row[14];
        final String symbol = row[11];
        final String remain = row[6];
        String price = row[5];
        final String status = row[1];
        final String account = row[0];
        String placer;
        // Same placer rule as in tradeapp(String[]): characters 1 to 3 of a short order number,
        // the account for SLF, and NA for numbers of 11 or more characters.
        if (orderNo.length() < 11) {
            if (orderNo.substring(1, 4).equalsIgnoreCase("SLF")) {
                placer = account;
            }
            else {
                placer = orderNo.substring(1, 4);
            }
        }
        else {
            placer = "NA";
        }
        String remark = row[20];
        String dealer = account;
        final String rawTime = row[12];
        final String market = row[16];
        final String id = row[9];
        // formatTime turns the raw timestamp into hh:mm:ss, or 00:00:00 when it cannot be parsed.
        final String time = formatTime(rawTime);
        if (remark.equals("-")) {
            remark = " ";
        }
        if (TradeMainFrame.accountType.equalsIgnoreCase("C")) {
            dealer = "";
        }
        if (new Float(price).floatValue() == 0.0f) {
            price = "Mkt";
        }
        final int cnt = this.model.getRowCount();
        // Looks for a stored record whose Cipher equals this row's id. If one is found, orderNo
        // becomes that record's current number, so the table is searched under the old number
        // while newOrderNo keeps row[10]. For example, a record X100 with id 77 and an incoming
        // row with id 77 and number X101 finds row X100 and renames it X101.
        final Enumeration members = this.submits.elements();
        while (members.hasMoreElements()) {
            final OrderRecord temp = (OrderRecord)members.nextElement();
            if (temp.Cipher.equals(id)) {
                orderNo = temp.fifth;
                break;
            }
        }
        for (int i = 0; i < cnt; ++i) {
            final JLabel orderLabel = (JLabel)this.model.getValueAt(i, 6);
            if (orderLabel.getText().trim().equals(orderNo)) {
                // temp stays null unless a record with this number is found, so the C or R branch
                // removes nothing when no record is stored.
                OrderRecord temp = null;
                final Enumeration members2 = this.submits.elements();
                while (members2.hasMoreElements()) {
                    final OrderRecord candidate = (OrderRecord)members2.nextElement();
                    if (candidate.fifth.equals(orderNo)) {
                        temp = candidate;
                        temp.seventh = status;
                        temp.second = price;
                        temp.third = remain;
                        temp.fifth = newOrderNo;
                        if (!orderNo.equals(newOrderNo)) {
                            this.submits.put(newOrderNo, temp);
                            this.submits.remove(orderNo);
                        }
                        break;
                    }
                }
                // The same three status branches as in AES. Here C or R can actually arrive,
                // because the status comes from row[1].
                if (status.charAt(0) == 'P' || status.charAt(0) == 'I') {
                    final JLabel priceCol = (JLabel)this.model.getValueAt(i, 3);
                    priceCol.setText(price.equals("Mkt") ? price : Vtrade.moneyFormat.format(new Float(price).floatValue()));
                    this.model.setValueAt(priceCol, i, 3);
                    final JLabel remainCol = (JLabel)this.model.getValueAt(i, 4);
                    remainCol.setText(remain);
                    this.model.setValueAt(remainCol, i, 4);
                    final JLabel orderNoCol = (JLabel)this.model.getValueAt(i, 6);
                    orderNoCol.setText(newOrderNo);
                    this.model.setValueAt(orderNoCol, i, 6);
                    final JLabel statusCol = (JLabel)this.model.getValueAt(i, 8);
                    statusCol.setText(status);
                    this.model.setValueAt(statusCol, i, 8);
                    final JCheckBox select = (JCheckBox)this.model.getValueAt(i, 0);
                    select.setEnabled(true);
                    select.setSelected(false);
                    this.txtPasswords.put(newOrderNo, new OrderSelection(account, newOrderNo, select));
                }
                else if (status.charAt(0) == 'C' || status.charAt(0) == 'R') {
                    final JLabel statusCol = (JLabel)this.model.getValueAt(i, 8);
                    statusCol.setText(status);
                    this.model.setValueAt(statusCol, i, 8);
                    final JCheckBox select = (JCheckBox)this.model.getValueAt(i, 0);
                    select.setEnabled(false);
                    select.setSelected(false);
                    this.txtPasswords.put(newOrderNo, new OrderSelection(account, newOrderNo, select));
                    if (temp != null) {
                        this.submits.remove(temp.fifth);
                    }
                }
                else {
                    final JLabel statusCol = (JLabel)this.model.getValueAt(i, 8);
                    statusCol.setText(status);
                    this.model.setValueAt(statusCol, i, 8);
                    final JCheckBox select = (JCheckBox)this.model.getValueAt(i, 0);
                    select.setEnabled(false);
                    select.setSelected(false);
                }
                return true;
            }
        }
        // New order: the record, filter test and row building are the same as in AES, with the
        // dealer set by the account rules above.
        final JCheckBox cbout = new JCheckBox();
        final OrderRecord submitTemp = new OrderRecord(symbol, price, remain, account, newOrderNo, type, status, placer, remark, dealer, time, market, id, false);
        if ((this.accountField.getText().trim().equalsIgnoreCase(submitTemp.fourth) || this.accountField.getText().trim().equals("")) && (this.codeField.getText().trim().equalsIgnoreCase(submitTemp.first) || this.codeField.getText().trim().equals("")) && (this.remarkField.getText().trim().equalsIgnoreCase(submitTemp.tenth) || this.remarkField.getText().trim().equals("")) && (this.dealerField.getText().trim().equalsIgnoreCase(submitTemp.eleventh) || this.dealerField.getText().trim().equals("")) && (this.typeCombo.getSelectedItem().toString().equalsIgnoreCase(submitTemp.crypto) || this.typeCombo.getSelectedItem().equals("ALL")) && (this.placerField.getText().trim().equalsIgnoreCase(submitTemp.ninth) || this.placerField.getText().trim().equals(""))) {
            if (type.equalsIgnoreCase("BUY") || type.equalsIgnoreCase("LBUY") || type.equalsIgnoreCase("BUY(SL)")) {
                final JLabel symbolCell = new JLabel();
                symbolCell.setText(symbol);
                symbolCell.setForeground(new Color(0, 65, 0));
                symbolCell.setOpaque(true);
                symbolCell.setBackground(new Color(167, 220, 246));
                symbolCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[0] = null;
                this.rowData[1] = symbolCell;
                final JLabel marketCell = new JLabel(market);
                marketCell.setForeground(new Color(0, 65, 0));
                marketCell.setOpaque(true);
                marketCell.setBackground(new Color(167, 220, 246));
                marketCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[2] = marketCell;
                final JLabel priceCell = new JLabel(price.equals("Mkt") ? price : Vtrade.moneyFormat.format(new Float(price).floatValue()), 4);
                priceCell.setForeground(new Color(0, 65, 0));
                priceCell.setOpaque(true);
                priceCell.setBackground(new Color(167, 220, 246));
                priceCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[3] = priceCell;
                final JLabel remainCell = new JLabel(remain, 4);
                remainCell.setForeground(new Color(0, 65, 0));
                remainCell.setOpaque(true);
                remainCell.setBackground(new Color(167, 220, 246));
                remainCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[4] = remainCell;
                final JLabel accountCell = new JLabel(account, 0);
                accountCell.setForeground(new Color(0, 65, 0));
                accountCell.setOpaque(true);
                accountCell.setBackground(new Color(167, 220, 246));
                accountCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[5] = accountCell;
                // orderNo is row[10] here, unless a record with the same id was found above, in
                // which case it is that record's stored number.
                final JLabel orderCell = new JLabel(orderNo, 0);
                orderCell.setForeground(new Color(0, 65, 0));
                orderCell.setOpaque(true);
                orderCell.setBackground(new Color(167, 220, 246));
                orderCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[6] = orderCell;
                final JLabel typeCell = new JLabel(type);
                typeCell.setForeground(new Color(0, 65, 0));
                typeCell.setOpaque(true);
                typeCell.setBackground(new Color(167, 220, 246));
                typeCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[7] = typeCell;
                final JLabel statusCell = new JLabel(status, 0);
                statusCell.setForeground(new Color(0, 65, 0));
                statusCell.setOpaque(true);
                statusCell.setBackground(new Color(167, 220, 246));
                statusCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[8] = statusCell;
                final JLabel placerCell = new JLabel(placer);
                placerCell.setForeground(new Color(0, 65, 0));
                placerCell.setOpaque(true);
                placerCell.setBackground(new Color(167, 220, 246));
                placerCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[9] = placerCell;
                final JLabel remarkCell = new JLabel(remark);
                remarkCell.setForeground(new Color(0, 65, 0));
                remarkCell.setOpaque(true);
                remarkCell.setBackground(new Color(167, 220, 246));
                remarkCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[10] = remarkCell;
                final JLabel dealerCell = new JLabel(dealer);
                dealerCell.setForeground(new Color(0, 65, 0));
                dealerCell.setOpaque(true);
                dealerCell.setBackground(new Color(167, 220, 246));
                dealerCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[11] = dealerCell;
                final JLabel timeCell = new JLabel(time);
                timeCell.setForeground(new Color(0, 65, 0));
                timeCell.setOpaque(true);
                timeCell.setBackground(new Color(167, 220, 246));
                timeCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[12] = timeCell;
                cbout.setBackground(new Color(167, 220, 246));
            }
            else if (type.equalsIgnoreCase("SELL") || type.equalsIgnoreCase("SHORT") || type.equalsIgnoreCase("SELL(SL)")) {
                final JLabel symbolCell = new JLabel();
                symbolCell.setText(symbol);
                symbolCell.setOpaque(true);
                symbolCell.setBackground(new Color(227, 211, 162));
                symbolCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[0] = null;
                this.rowData[1] = symbolCell;
                final JLabel marketCell = new JLabel(market);
                marketCell.setOpaque(true);
                marketCell.setBackground(new Color(227, 211, 162));
                marketCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[2] = marketCell;
                final JLabel priceCell = new JLabel(price.equals("Mkt") ? price : Vtrade.moneyFormat.format(new Float(price).floatValue()), 4);
                priceCell.setOpaque(true);
                priceCell.setBackground(new Color(227, 211, 162));
                priceCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[3] = priceCell;
                final JLabel remainCell = new JLabel(remain, 4);
                remainCell.setOpaque(true);
                remainCell.setBackground(new Color(227, 211, 162));
                remainCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[4] = remainCell;
                final JLabel accountCell = new JLabel(account, 0);
                accountCell.setOpaque(true);
                accountCell.setBackground(new Color(227, 211, 162));
                accountCell.setFont(new Font("SansSerif", 0, 14));
                this.rowData[5] = accountCell;
                final JLabel orderCell = new JLabel(orderNo, 0);
                orderCell.setFont(new Font("SansSerif", 0, 14));
                orderCell.setOpaque(true);
                orderCell.setBackground(new Color(227, 211, 162));
                this.rowData[6] = orderCell;
                final JLabel typeCell = new JLabel(type);
                typeCell.setFont(new Font("SansSerif", 0, 14));
                typeCell.setOpaque(true);
                typeCell.setBackground(new Color(227, 211, 162));
                this.rowData[7] = typeCell;
                final JLabel statusCell = new JLabel(status, 0);
                statusCell.setFont(new Font("SansSerif", 0, 14));
                statusCell.setOpaque(true);
                statusCell.setBackground(new Color(227, 211, 162));
                this.rowData[8] = statusCell;
                final JLabel placerCell = new JLabel(placer);
                placerCell.setFont(new Font("SansSerif", 0, 14));
                placerCell.setOpaque(true);
                placerCell.setBackground(new Color(227, 211, 162));
                this.rowData[9] = placerCell;
                final JLabel remarkCell = new JLabel(remark);
                remarkCell.setFont(new Font("SansSerif", 0, 14));
                remarkCell.setOpaque(true);
                remarkCell.setBackground(new Color(227, 211, 162));
                this.rowData[10] = remarkCell;
                final JLabel dealerCell = new JLabel(dealer);
                dealerCell.setFont(new Font("SansSerif", 0, 14));
                dealerCell.setOpaque(true);
                dealerCell.setBackground(new Color(227, 211, 162));
                this.rowData[11] = dealerCell;
                final JLabel timeCell = new JLabel(time);
                timeCell.setFont(new Font("SansSerif", 0, 14));
                timeCell.setOpaque(true);
                timeCell.setBackground(new Color(227, 211, 162));
                this.rowData[12] = timeCell;
                cbout.setBackground(new Color(227, 211, 162));
            }
            if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("I")) {
                this.txtPasswords.put(orderNo, new OrderSelection(account, orderNo, cbout));
                cbout.setEnabled(true);
                cbout.setSelected(false);
            }
            else {
                cbout.setEnabled(false);
                cbout.setSelected(false);
            }
            this.rowData[0] = cbout;
            this.model.addRow(this.rowData);
        }
        // As in AES, the text line and the stored record are added even for a filtered-out order.
        this.lines.add(padRight(symbol, 10) + "REG " + padRight(time, 8) + " " + padRight(placer, 7) + padRight(orderNo, 9) + padRight(type, 5) + padRight(remain, 6) + padRight(price, 8) + padRight(account, 7) + remark);
        this.submits.put(newOrderNo, submitTemp);
        return true;
    }
    
    // Appends spaces to strings shorter than n, ending one character past n.
    private static String padRight(String s, final int n) {
        // Example: padRight("BUY", 5). The length 3 is under 5, so the loop runs for 3, 4 and 5
        // and returns BUY followed by three spaces, 6 characters in all. A string of 5 or more
        // characters comes back unchanged with no trailing space, so the next field in a text line
        // follows it directly.
        int i = 0;
        if ((i = s.length()) < n) {
            for (int j = i; j <= n; ++j) {
                s = String.valueOf(s) + " ";
            }
            return s;
        }
        return s;
    }
    
    // Takes the hh:mm:ss part of a timestamp and shifts the hour by five, wrapping at 24.
    private static String formatTime(final String inTime) {
        // Drops everything from the first dot, takes the second dash-separated piece and splits it
        // on colons. For "D-09:15:30.5" the pieces are 09, 15 and 30, the hour becomes 14 and the
        // result is 14:15:30. An hour of 21 wraps to 02. Input with no dash, too few colons or a
        // non-numeric hour ends in the catch.
        try {
            final String[] part = inTime.split("\\.");
            final String[] temp = part[0].split("\\-");
            final String[] temp2 = temp[1].split("\\:");
            final Integer time = new Integer(temp2[0]);
            final Integer time2 = new Integer((time.intValue() + 5) % 24);
            // Hours under 10 get a leading zero, so the hour part always has two digits. This lets
            // sortByCode and sortByAccount compare these times as plain strings.
            return String.valueOf((time2 < 10 ? "0" : "") + time2.toString()) + ":" + temp2[1] + ":" + temp2[2];
        }
        catch (Exception ex) {
            return "00:00:00";
        }
    }
    
    /**
     * Adds a grey subtotal row for the group just finished and zeroes the six totals so the next
     * group starts from nothing. The row reuses the table's columns: S.Total under Symbol, then
     * buy and sell quantity, buy and sell amount, and buy and sell average in columns 2 to 7, with
     * 8 to 12 blank. Its checkbox is disabled, and no txtPasswords, submits or text-line entry is
     * made, so the row exists only in the table.
     */
    private void addTotalRow() {
        final JLabel totalLabel = new JLabel("S.Total");
        totalLabel.setOpaque(true);
        totalLabel.setBackground(new Color(197, 197, 197));
        this.rowData[0] = null;
        this.rowData[1] = totalLabel;
        // Numbers are written with StringBuilder.append, so floats appear unformatted, for example
        // 3250.0 and 10.833333.
        final JLabel buyQtyLabel = new JLabel(new StringBuilder().append(this.qty1).toString());
        buyQtyLabel.setForeground(new Color(18, 117, 166));
        buyQtyLabel.setOpaque(true);
        buyQtyLabel.setBackground(new Color(197, 197, 197));
        this.rowData[2] = buyQtyLabel;
        final JLabel sellQtyLabel = new JLabel(new StringBuilder().append(this.qty2).toString());
        sellQtyLabel.setForeground(new Color(153, 128, 54));
        sellQtyLabel.setOpaque(true);
        sellQtyLabel.setBackground(new Color(197, 197, 197));
        this.rowData[3] = sellQtyLabel;
        final JLabel buyAmountLabel = new JLabel(new StringBuilder().append(this.amount1).toString());
        buyAmountLabel.setForeground(new Color(18, 117, 166));
        buyAmountLabel.setOpaque(true);
        buyAmountLabel.setBackground(new Color(197, 197, 197));
        this.rowData[4] = buyAmountLabel;
        final JLabel sellAmountLabel = new JLabel(new StringBuilder().append(this.amount2).toString());
        sellAmountLabel.setForeground(new Color(153, 128, 54));
        sellAmountLabel.setOpaque(true);
        sellAmountLabel.setBackground(new Color(197, 197, 197));
        this.rowData[5] = sellAmountLabel;
        final JLabel buyAvgLabel = new JLabel(new StringBuilder().append(this.avg1).toString());
        buyAvgLabel.setForeground(new Color(18, 117, 166));
        buyAvgLabel.setOpaque(true);
        buyAvgLabel.setBackground(new Color(197, 197, 197));
        this.rowData[6] = buyAvgLabel;
        final JLabel sellAvgLabel = new JLabel(new StringBuilder().append(this.avg2).toString());
        sellAvgLabel.setForeground(new Color(153, 128, 54));
        sellAvgLabel.setOpaque(true);
        sellAvgLabel.setBackground(new Color(197, 197, 197));
        this.rowData[7] = sellAvgLabel;
        final JLabel blank8 = new JLabel("");
        blank8.setForeground(new Color(153, 128, 54));
        blank8.setOpaque(true);
        blank8.setBackground(new Color(197, 197, 197));
        this.rowData[8] = blank8;
        final JLabel blank9 = new JLabel("");
        blank9.setForeground(new Color(153, 128, 54));
        blank9.setOpaque(true);
        blank9.setBackground(new Color(197, 197, 197));
        this.rowData[9] = blank9;
        final JLabel blank10 = new JLabel("");
        blank10.setForeground(new Color(153, 128, 54));
        blank10.setOpaque(true);
        blank10.setBackground(new Color(197, 197, 197));
        this.rowData[10] = blank10;
        final JLabel blank11 = new JLabel("");
        blank11.setForeground(new Color(153, 128, 54));
        blank11.setOpaque(true);
        blank11.setBackground(new Color(197, 197, 197));
        this.rowData[11] = blank11;
        final JLabel blank12 = new JLabel("");
        blank12.setForeground(new Color(153, 128, 54));
        blank12.setOpaque(true);
        blank12.setBackground(new Color(197, 197, 197));
        this.rowData[12] = blank12;
        final JCheckBox cbout = new JCheckBox();
        cbout.setBackground(new Color(197, 197, 197));
        cbout.setEnabled(false);
        cbout.setSelected(false);
        this.rowData[0] = cbout;
        this.model.addRow(this.rowData);
        // Zeroing here is what separates groups, because addRows adds the next group's orders onto
        // these fields.
        this.qty1 = 0;
        this.qty2 = 0;
        this.amount1 = 0.0f;
        this.amount2 = 0.0f;
        this.avg1 = 0.0f;
        this.avg2 = 0.0f;
    }
    
    // groupMode 1 adds a subtotal row whenever the symbol changes, 2 whenever the account changes.
    private void addRows(final String[] keys, final int groupMode) {
        // Reads the Buy and Sell checkboxes and the filter fields once, then walks keys in the
        // given order. For each key it may first close the previous group with a subtotal. It then
        // adds the row if the record passes the filters and its side is ticked, appends a text
        // line and adds to that side's totals. txtPasswords is cleared first because the old rows'
        // checkboxes are gone; each open order shown gets a new entry.
        final boolean containsB = this.buyCheck.isSelected();
        final boolean containsS = this.sellCheck.isSelected();
        final String accountFilter = this.accountField.getText().trim();
        final String symbolFilter = this.codeField.getText().trim();
        final String dealerFilter = this.dealerField.getText().trim();
        final String remarkFilter = this.remarkField.getText().trim();
        this.txtPasswords.clear();
        for (int i = 0; i < keys.length; ++i) {
            // Every key must be present in submits; a missing key leaves submit null, and reading
            // its fields below throws.
            final OrderRecord submit = (OrderRecord)this.submits.get(keys[i]);
            if (groupMode == 1) {
                // A subtotal goes in before this key's row when the symbol differs from the last
                // shown row, the key is not the first, and the group has a non-zero total. Sorted
                // buys AAA, AAA, BBB give rows AAA, AAA, S.Total, BBB, S.Total. The test runs
                // before the filters, so it compares against the last row that was actually shown.
                if (!this.lastCode.equalsIgnoreCase(submit.first) && i != 0 && this.qty1 + this.qty2 != 0) {
                    this.addTotalRow();
                }
            }
            else if (groupMode == 2 && !this.lastAccount.equalsIgnoreCase(submit.fourth) && i != 0 && this.qty1 + this.qty2 != 0) {
                this.addTotalRow();
            }
            // The same six-part filter as in AES and a: each field is empty or matches ignoring
            // case.
            if ((accountFilter.equalsIgnoreCase(submit.fourth) || accountFilter.equals("")) && (symbolFilter.equalsIgnoreCase(submit.first) || symbolFilter.equals("")) && (remarkFilter.equalsIgnoreCase(submit.tenth) || remarkFilter.equals("")) && (this.typeCombo.getSelectedItem().toString().equalsIgnoreCase(submit.crypto) || this.typeCombo.getSelectedItem().equals("ALL")) && (this.placerField.getText().trim().equalsIgnoreCase(submit.ninth) || this.placerField.getText().trim().equals("")) && (dealerFilter.equalsIgnoreCase(submit.eleventh) || dealerFilter.equals(""))) {
                if (submit.sixth.equalsIgnoreCase("BUY") || submit.sixth.equalsIgnoreCase("LBUY") || submit.sixth.equalsIgnoreCase("BUY(SL)")) {
                    if (containsB) {
                        final JLabel symbolCell = new JLabel();
                        symbolCell.setText(submit.first);
                        symbolCell.setForeground(new Color(0, 65, 0));
                        symbolCell.setOpaque(true);
                        symbolCell.setBackground(new Color(167, 220, 246));
                        symbolCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[0] = null;
                        this.rowData[1] = symbolCell;
                        final JLabel marketCell = new JLabel(submit.crypto);
                        marketCell.setForeground(new Color(0, 65, 0));
                        marketCell.setOpaque(true);
                        marketCell.setBackground(new Color(167, 220, 246));
                        marketCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[2] = marketCell;
                        final JLabel priceCell = new JLabel(submit.second.equals("Mkt") ? submit.second : Vtrade.moneyFormat.format(new Float(submit.second).floatValue()), 4);
                        priceCell.setForeground(new Color(0, 65, 0));
                        priceCell.setOpaque(true);
                        priceCell.setBackground(new Color(167, 220, 246));
                        priceCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[3] = priceCell;
                        final JLabel remainCell = new JLabel(submit.third, 4);
                        remainCell.setForeground(new Color(0, 65, 0));
                        remainCell.setOpaque(true);
                        remainCell.setBackground(new Color(167, 220, 246));
                        remainCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[4] = remainCell;
                        final JLabel accountCell = new JLabel(submit.fourth, 0);
                        accountCell.setForeground(new Color(0, 65, 0));
                        accountCell.setOpaque(true);
                        accountCell.setBackground(new Color(167, 220, 246));
                        accountCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[5] = accountCell;
                        final JLabel orderCell = new JLabel(submit.fifth, 0);
                        orderCell.setForeground(new Color(0, 65, 0));
                        orderCell.setOpaque(true);
                        orderCell.setBackground(new Color(167, 220, 246));
                        orderCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[6] = orderCell;
                        final JLabel typeCell = new JLabel(submit.sixth);
                        typeCell.setForeground(new Color(0, 65, 0));
                        typeCell.setOpaque(true);
                        typeCell.setBackground(new Color(167, 220, 246));
                        typeCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[7] = typeCell;
                        final JLabel statusCell = new JLabel(submit.seventh, 0);
                        statusCell.setForeground(new Color(0, 65, 0));
                        statusCell.setOpaque(true);
                        statusCell.setBackground(new Color(167, 220, 246));
                        statusCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[8] = statusCell;
                        final JLabel placerCell = new JLabel(submit.ninth);
                        placerCell.setForeground(new Color(0, 65, 0));
                        placerCell.setOpaque(true);
                        placerCell.setBackground(new Color(167, 220, 246));
                        placerCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[9] = placerCell;
                        final JLabel remarkCell = new JLabel(submit.tenth);
                        remarkCell.setForeground(new Color(0, 65, 0));
                        remarkCell.setOpaque(true);
                        remarkCell.setBackground(new Color(167, 220, 246));
                        remarkCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[10] = remarkCell;
                        final JLabel dealerCell = new JLabel(submit.eleventh);
                        dealerCell.setForeground(new Color(0, 65, 0));
                        dealerCell.setOpaque(true);
                        dealerCell.setBackground(new Color(167, 220, 246));
                        dealerCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[11] = dealerCell;
                        final JLabel timeCell = new JLabel(submit.eighth);
                        timeCell.setForeground(new Color(0, 65, 0));
                        timeCell.setOpaque(true);
                        timeCell.setBackground(new Color(167, 220, 246));
                        timeCell.setFont(new Font("SansSerif", 0, 14));
                        this.rowData[12] = timeCell;
                        final JCheckBox cbout = new JCheckBox();
                        cbout.setBackground(new Color(167, 220, 246));
                        // Only open orders (P or I) get an enabled checkbox and a txtPasswords
                        // entry, so only those rows can be ticked and looked up by order number.
                        if (submit.seventh.equalsIgnoreCase("P") || submit.seventh.equalsIgnoreCase("I")) {
                            cbout.setEnabled(true);
                            cbout.setSelected(false);
                            this.txtPasswords.put(submit.fifth, new OrderSelection(submit.fourth, submit.fifth, cbout));
                        }
                        else {
                            cbout.setEnabled(false);
                            cbout.setSelected(false);
                        }
                        this.rowData[0] = cbout;
                        this.model.addRow(this.rowData);
                        // Text lines from a rebuild pad the time to 10 and the account to 8
                        // characters, a little wider than the lines AES and a write.
                        this.lines.add(padRight(submit.first, 10) + "REG " + padRight(submit.eighth, 10) + " " + padRight(submit.ninth, 7) + padRight(submit.fifth, 9) + padRight(submit.sixth, 5) + padRight(submit.third, 6) + padRight(submit.second, 8) + padRight(submit.fourth, 8) + submit.tenth);
                        this.lastCode = submit.first;
                        this.lastAccount = submit.fourth;
                        // Cancelled or rejected orders (C or R) are shown but left out of the
                        // totals.
                        if (!submit.seventh.equalsIgnoreCase("C") && !submit.seventh.equalsIgnoreCase("R")) {
                            this.qty1 += new Integer(submit.third).intValue();
                            // Adds price times remain, with Mkt counted as 0. The average is
                            // recomputed after each order, so it always reflects the group so far.
                            this.amount1 += (submit.second.equals("Mkt") ? 0.0f : new Float(submit.second).floatValue()) * new Integer(submit.third).intValue();
                            this.avg1 = this.amount1 / this.qty1;
                        }
                        // On the last key, the open group is closed at once. addTotalRow zeroes
                        // the totals, so the check at the end of the loop body then adds no second
                        // row.
                        if (i == keys.length - 1) {
                            this.addTotalRow();
                        }
                    }
                }
                else if ((submit.sixth.equalsIgnoreCase("SELL") || submit.sixth.equalsIgnoreCase("SHORT") || submit.sixth.equalsIgnoreCase("SELL(SL)")) && containsS) {
                    final JLabel symbolCell = new JLabel();
                    symbolCell.setText(submit.first);
                    symbolCell.setOpaque(true);
                    symbolCell.setBackground(new Color(227, 211, 162));
                    symbolCell.setFont(new Font("SansSerif", 0, 14));
                    this.rowData[0] = null;
                    this.rowData[1] = symbolCell;
                    final JLabel marketCell = new JLabel(submit.crypto);
                    marketCell.setOpaque(true);
                    marketCell.setBackground(new Color(227, 211, 162));
                    marketCell.setFont(new Font("SansSerif", 0, 14));
                    this.rowData[2] = marketCell;
                    final JLabel priceCell = new JLabel(submit.second.equals("Mkt") ? submit.second : Vtrade.moneyFormat.format(new Float(submit.second).floatValue()), 4);
                    priceCell.setOpaque(true);
                    priceCell.setBackground(new Color(227, 211, 162));
                    priceCell.setFont(new Font("SansSerif", 0, 14));
                    this.rowData[3] = priceCell;
                    final JLabel remainCell = new JLabel(submit.third, 4);
                    remainCell.setOpaque(true);
                    remainCell.setBackground(new Color(227, 211, 162));
                    remainCell.setFont(new Font("SansSerif", 0, 14));
                    this.rowData[4] = remainCell;
                    final JLabel accountCell = new JLabel(submit.fourth, 0);
                    accountCell.setOpaque(true);
                    accountCell.setBackground(new Color(227, 211, 162));
                    accountCell.setFont(new Font("SansSerif", 0, 14));
                    this.rowData[5] = accountCell;
                    final JLabel orderCell = new JLabel(submit.fifth, 0);
                    orderCell.setFont(new Font("SansSerif", 0, 14));
                    orderCell.setOpaque(true);
                    orderCell.setBackground(new Color(227, 211, 162));
                    this.rowData[6] = orderCell;
                    final JLabel typeCell = new JLabel(submit.sixth);
                    typeCell.setFont(new Font("SansSerif", 0, 14));
                    typeCell.setOpaque(true);
                    typeCell.setBackground(new Color(227, 211, 162));
                    this.rowData[7] = typeCell;
                    final JLabel statusCell = new JLabel(submit.seventh, 0);
                    statusCell.setFont(new Font("SansSerif", 0, 14));
                    statusCell.setOpaque(true);
                    statusCell.setBackground(new Color(227, 211, 162));
                    this.rowData[8] = statusCell;
                    final JLabel placerCell = new JLabel(submit.ninth);
                    placerCell.setFont(new Font("SansSerif", 0, 14));
                    placerCell.setOpaque(true);
                    placerCell.setBackground(new Color(227, 211, 162));
                    this.rowData[9] = placerCell;
                    final JLabel remarkCell = new JLabel(submit.tenth);
                    remarkCell.setFont(new Font("SansSerif", 0, 14));
                    remarkCell.setOpaque(true);
                    remarkCell.setBackground(new Color(227, 211, 162));
                    this.rowData[10] = remarkCell;
                    final JLabel dealerCell = new JLabel(submit.eleventh);
                    dealerCell.setFont(new Font("SansSerif", 0, 14));
                    dealerCell.setOpaque(true);
                    dealerCell.setBackground(new Color(227, 211, 162));
                    this.rowData[11] = dealerCell;
                    final JLabel timeCell = new JLabel(submit.eighth);
                    timeCell.setFont(new Font("SansSerif", 0, 14));
                    timeCell.setOpaque(true);
                    timeCell.setBackground(new Color(227, 211, 162));
                    this.rowData[12] = timeCell;
                    final JCheckBox cbout = new JCheckBox();
                    cbout.setBackground(new Color(227, 211, 162));
                    if (submit.seventh.equalsIgnoreCase("P") || submit.seventh.equalsIgnoreCase("I")) {
                        cbout.setEnabled(true);
                        cbout.setSelected(false);
                        this.txtPasswords.put(submit.fifth, new OrderSelection(submit.fourth, submit.fifth, cbout));
                    }
                    else {
                        cbout.setEnabled(false);
                        cbout.setSelected(false);
                    }
                    this.rowData[0] = cbout;
                    this.model.addRow(this.rowData);
                    this.lines.add(padRight(submit.first, 10) + "REG " + padRight(submit.eighth, 10) + " " + padRight(submit.ninth, 7) + padRight(submit.fifth, 9) + padRight(submit.sixth, 5) + padRight(submit.third, 6) + padRight(submit.second, 8) + padRight(submit.fourth, 8) + submit.tenth);
                    this.lastCode = submit.first;
                    this.lastAccount = submit.fourth;
                    if (!submit.seventh.equalsIgnoreCase("C") && !submit.seventh.equalsIgnoreCase("R")) {
                        this.qty2 += new Integer(submit.third).intValue();
                        this.amount2 += (submit.second.equals("Mkt") ? 0.0f : new Float(submit.second).floatValue()) * new Integer(submit.third).intValue();
                        this.avg2 = this.amount2 / this.qty2;
                    }
                    if (i == keys.length - 1) {
                        this.addTotalRow();
                    }
                }
            }
            // Covers a last key that was filtered out, unticked or on the other side: a group
            // still holding totals is closed on the loop's final pass.
            if (i == keys.length - 1 && this.qty1 + this.qty2 != 0) {
                this.addTotalRow();
            }
        }
    }
    
    @Override
    public void internalFrameClosing(final javax.swing.event.InternalFrameEvent event) {
        // Closing empties submits, so the stored orders are gone and any later rebuild starts from
        // nothing. owner.lang() is then called.
        this.submits.clear();
        this.owner.lang();
    }
    
    @Override
    public void internalFrameClosed(final javax.swing.event.InternalFrameEvent event) {
        this.submits.clear();
        this.owner.lang();
    }
    
    @Override
    public void internalFrameOpened(final javax.swing.event.InternalFrameEvent event) {
    }
    
    @Override
    public void internalFrameIconified(final javax.swing.event.InternalFrameEvent event) {
    }
    
    @Override
    public void internalFrameDeiconified(final javax.swing.event.InternalFrameEvent event) {
    }
    
    @Override
    public void internalFrameActivated(final javax.swing.event.InternalFrameEvent event) {
        // Keeps the current width and sets the scroll pane height to the frame height less 90; a
        // 560-pixel frame gives a 470-pixel table area.
        this.scrollPane.setSize(this.scrollPane.getWidth(), this.getHeight() - 90);
    }
    
    @Override
    public void internalFrameDeactivated(final javax.swing.event.InternalFrameEvent event) {
        // On deactivation the frame title, Outstanding Orders, is passed to owner.tradeapp.
        this.owner.tradeapp(this.title);
    }
    
    /**
     * Unticks every checkbox known to txtPasswords, then empties the model. Row 0 is removed cnt
     * times because each removal shifts the remaining rows up; removing by a rising index would
     * skip every other row. An interrupt during the 10 ms pause is caught and dropped.
     */
    private void clearRows() {
        final Enumeration passwords = this.txtPasswords.elements();
        while (passwords.hasMoreElements()) {
            final OrderSelection password = (OrderSelection)passwords.nextElement();
            if (password.AES.isSelected()) {
                password.AES.setSelected(false);
            }
        }
        this.table.selectAll();
        final int cnt = this.model.getRowCount();
        for (int i = 0; i < cnt; ++i) {
            this.model.removeRow(0);
        }
        try {
            java.lang.Thread.currentThread();
            java.lang.Thread.sleep(10L);
        }
        catch (InterruptedException ex) {}
    }
    
    /**
     * Returns the order numbers of all stored records in Hashtable enumeration order, which is
     * arbitrary; the sort methods then put them in order. The numbers are read from each record's
     * fifth field, so they are valid submits keys only while key and fifth stay equal. The first
     * pass only counts the records, to size the array.
     */
    private String[] keysOfSubmits() {
        int cnt = 0;
        final Enumeration counter = this.submits.elements();
        while (counter.hasMoreElements()) {
            counter.nextElement();
            ++cnt;
        }
        final String[] keys = new String[cnt];
        int index = 0;
        final Enumeration members = this.submits.elements();
        while (members.hasMoreElements()) {
            final OrderRecord submit = (OrderRecord)members.nextElement();
            keys[index++] = submit.fifth;
        }
        return keys;
    }
    
    /**
     * Clears the text lines and table rows and sends the outstanding-orders request string through
     * TradeMainFrame.AES. submits is not cleared: records that come back are stored under the same
     * order numbers and replace the old ones, while records for orders that do not come back stay
     * stored.
     */
    final void reload() {
        this.lines.clear();
        this.addHeaderLines();
        this.clearRows();
        TradeMainFrame.AES("~OUTSTANDING|ALL|||||||$");
    }
    
    /**
     * Writes the four header lines: a title indented by 31 spaces (padRight of a single space to
     * 30 gives 31 characters), a dashed rule, the column captions and another rule.
     */
    private void addHeaderLines() {
        this.lines.add(padRight(" ", 30) + "Outstanding Orders");
        this.lines.add("------------------------------------------------------------------------------");
        this.lines.add(padRight("Symbol", 8) + "Market Time   " + " " + padRight("Placer", 7) + padRight("OrderNo", 9) + padRight("Type", 5) + padRight("Volume", 6) + padRight(" Rate", 7) + padRight(" Account", 9) + "Remark");
        this.lines.add("------------------------------------------------------------------------------");
    }
    
    // Orders by symbol, then by time within the same symbol.
    final void sortByCode() {
        // Each pass compares keys[i] with every later key and swaps whenever the later one should
        // come first, so position i ends up holding the smallest. Trace: B at 10:00, A at 11:00
        // and A at 09:00 become A 09:00, A 11:00, B 10:00. compareTo is case-sensitive, and times
        // compare correctly as strings only while they all have the hh:mm:ss shape.
        this.lines.clear();
        this.addHeaderLines();
        this.clearRows();
        final String[] keys = this.keysOfSubmits();
        for (int i = 0; i < keys.length; ++i) {
            OrderRecord first = (OrderRecord)this.submits.get(keys[i]);
            for (int j = i + 1; j < keys.length; ++j) {
                final OrderRecord second = (OrderRecord)this.submits.get(keys[j]);
                if (first.first.compareTo(second.first) > 0) {
                    final String saveKey = keys[i];
                    keys[i] = keys[j];
                    keys[j] = saveKey;
                    first = (OrderRecord)this.submits.get(keys[i]);
                }
                else if (first.eighth.compareTo(second.eighth) > 0 && first.first.equals(second.first)) {
                    final String saveKey = keys[i];
                    keys[i] = keys[j];
                    keys[j] = saveKey;
                    first = (OrderRecord)this.submits.get(keys[i]);
                }
            }
        }
        // groupMode 1 places a subtotal after each symbol.
        this.addRows(keys, 1);
    }
    
    // Orders by account, then by time within the same account.
    final void sortByAccount() {
        // The same exchange sort as sortByCode, with account as the first key and time as the
        // second; groupMode 2 then places a subtotal after each account.
        this.lines.clear();
        this.addHeaderLines();
        this.clearRows();
        final String[] keys = this.keysOfSubmits();
        for (int i = 0; i < keys.length; ++i) {
            OrderRecord first = (OrderRecord)this.submits.get(keys[i]);
            for (int j = i + 1; j < keys.length; ++j) {
                final OrderRecord second = (OrderRecord)this.submits.get(keys[j]);
                if (first.fourth.compareTo(second.fourth) > 0) {
                    final String saveKey = keys[i];
                    keys[i] = keys[j];
                    keys[j] = saveKey;
                    first = (OrderRecord)this.submits.get(keys[i]);
                }
                else if (first.eighth.compareTo(second.eighth) > 0 && first.fourth.equals(second.fourth)) {
                    final String saveKey = keys[i];
                    keys[i] = keys[j];
                    keys[j] = saveKey;
                    first = (OrderRecord)this.submits.get(keys[i]);
                }
            }
        }
        this.addRows(keys, 2);
    }
    
    /**
     * Highlights the clicked row by turning the text of every label cell black and then the
     * selected row's text white; this also replaces the dark green text of buy rows. A
     * right-button double click on an open order then loads that order into an order window in
     * cancel mode.
     */
    final void onTableClick(final MouseEvent evt) {
        final int rowAll = this.table.getSelectedRow();
        final int cnt = this.table.getRowCount();
        if (rowAll >= 0) {
            for (int i = 0; i < cnt; ++i) {
                // Column 0 is skipped because it holds the checkbox. Columns 1 to 12 hold JLabels
                // in both order rows and subtotal rows, so the casts hold.
                for (int j = 1; j <= 12; ++j) {
                    final JLabel tt = (JLabel)this.model.getValueAt(i, j);
                    tt.setForeground(new Color(0, 0, 0));
                    this.model.setValueAt(tt, i, j);
                }
            }
            for (int j = 1; j <= 12; ++j) {
                final JLabel tt = (JLabel)this.model.getValueAt(rowAll, j);
                tt.setForeground(new Color(255, 255, 255));
                this.model.setValueAt(tt, rowAll, j);
            }
        }
        this.repaint();
        if (evt.getClickCount() >= 2) {
            final String status = ((JLabel)this.model.getValueAt(this.table.getSelectedRow(), 8)).getText().trim();
            final String trnType = ((JLabel)this.model.getValueAt(this.table.getSelectedRow(), 7)).getText().trim();
            final String market = ((JLabel)this.model.getValueAt(this.table.getSelectedRow(), 2)).getText().trim();
            if (status.length() > 0 && (status.charAt(0) == 'P' || status.charAt(0) == 'I')) {
                if (SwingUtilities.isRightMouseButton(evt)) {
                    // An order window already open under any of the four titles is reused, checked
                    // in this order.
                    OrderEntryFrame deiconified = (OrderEntryFrame)this.owner.find("Buy Order");
                    if (deiconified == null) {
                        deiconified = (OrderEntryFrame)this.owner.find("Sell Order");
                    }
                    if (deiconified == null) {
                        deiconified = (OrderEntryFrame)this.owner.find("Change former order (not recommended)");
                    }
                    if (deiconified == null) {
                        deiconified = (OrderEntryFrame)this.owner.find("Cancel order");
                    }
                    // When no window is open, a buy-side order opens the Buy Order window and a
                    // sell-side one the Sell Order window.
                    if (deiconified == null) {
                        // Only BUY and LBUY open a buy window, and only SELL and SHORT open a sell
                        // window. For BUY(SL) or SELL(SL) nothing opens and the method returns
                        // below.
                        if (trnType.equalsIgnoreCase("BUY") || trnType.equalsIgnoreCase("LBUY")) {
                            this.owner.openBuyOrder(trnType, market);
                            deiconified = (OrderEntryFrame)this.owner.find("Buy Order");
                        }
                        else if (trnType.equalsIgnoreCase("SELL") || trnType.equalsIgnoreCase("SHORT")) {
                            this.owner.openSellOrder(trnType, market);
                            deiconified = (OrderEntryFrame)this.owner.find("Sell Order");
                        }
                    }
                    else if (trnType.equalsIgnoreCase("BUY")) {
                        deiconified.sideCombo.setSelectedItem("BUY");
                    }
                    else {
                        deiconified.sideCombo.setSelectedItem("SELL");
                    }
                    if (deiconified == null) {
                        return;
                    }
                    try {
                        deiconified.setSelected(true);
                    }
                    catch (Exception ex) {}
                    // Switches the window to cancel mode and renames it Cancel order, so the next
                    // right double click finds it under that title. Its fields are filled from
                    // this row: symbol, account, price text (which may be Mkt), remain as volume,
                    // remark and order number. Symbol, account, side and type are locked.
                    deiconified.algorithmCombo.setSelectedItem("CANCEL");
                    deiconified.setTitle("Cancel order");
                    deiconified.panel.setBackground(new Color(255, 255, 255));
                    deiconified.sideCombo.setEnabled(false);
                    deiconified.sideCombo.setEnabled(false);
                    deiconified.typeCombo.setEnabled(false);
                    // Cells are read by model column index, so the fields stay correct even if the
                    // user has reordered the columns in the view.
                    JLabel tt = (JLabel)this.model.getValueAt(this.table.getSelectedRow(), 1);
                    deiconified.symbolField.setEnabled(false);
                    deiconified.symbolField.setText(tt.getText());
                    tt = (JLabel)this.model.getValueAt(this.table.getSelectedRow(), 5);
                    deiconified.accountField.setEnabled(false);
                    deiconified.accountField.setText(tt.getText());
                    tt = (JLabel)this.model.getValueAt(this.table.getSelectedRow(), 3);
                    deiconified.priceField.setText(tt.getText());
                    tt = (JLabel)this.model.getValueAt(this.table.getSelectedRow(), 4);
                    deiconified.volumeField.setText(tt.getText());
                    tt = (JLabel)this.model.getValueAt(this.table.getSelectedRow(), 10);
                    deiconified.remarkField.setText(tt.getText());
                    tt = (JLabel)this.model.getValueAt(this.table.getSelectedRow(), 6);
                    deiconified.orderNumberField.setText("");
                    deiconified.orderNumberField.setText(tt.getText());
                    // The submit cancels this row's order, not the last one placed
                    deiconified.submitHandler = (OrderRecord)this.submits.get(tt.getText());
                    deiconified.toFront();
                    try {
                        deiconified.setSelected(true);
                        // Focus ends on the order number field of the window brought to the front.
                        deiconified.orderNumberField.grabFocus();
                    }
                    catch (Exception ex2) {}
                }
            }
        }
    }
    
    /**
     * Enables or disables the filter fields and the Print, Refresh and Cancel Orders buttons
     * together, then moves focus to the Account field. The Buy and Sell checkboxes are not
     * touched. Enabling turns Cancel Orders on even when the constructor left it off for
     * TradeMainFrame.accountTypeV.
     */
    public final synchronized void tradeapp(final boolean enabled) {
        this.placerField.setEnabled(enabled);
        this.printButton.setEnabled(enabled);
        this.accountField.setEnabled(enabled);
        this.codeField.setEnabled(enabled);
        this.cancelButton.setEnabled(enabled);
        this.refreshButton.setEnabled(enabled);
        this.dealerField.setEnabled(enabled);
        this.remarkField.setEnabled(enabled);
        this.typeCombo.setEnabled(enabled);
        this.grabFocus();
        this.accountField.grabFocus();
    }
    
    /**
     * Refresh and every handler below just call reload.
     */
    final void onRefresh(final ActionEvent evt) {
        this.reload();
    }
    
    /**
     * Print also calls reload, which leaves lines holding only the header until order messages
     * arrive.
     */
    final void onPrint(final ActionEvent evt) {
        this.reload();
    }
    
    final void onReloadA(final ActionEvent evt) {
        this.reload();
    }
    
    final void onReloadB(final ActionEvent evt) {
        this.reload();
    }
    
    final void onReloadC(final ActionEvent evt) {
        this.reload();
    }
    
    final void onReloadD(final ActionEvent evt) {
        this.reload();
    }
}
