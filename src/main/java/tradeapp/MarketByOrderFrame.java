/*
 * Shows a ten-level market-by-order book for one symbol in an internal frame: a buy table and a
 * sell table built from JLabel cells, with last price, floor, ceiling, change percent, and each
 * side's total volume and average price above them. refreshTitle turns the symbol field and type
 * box into a SYMBOL|TYPE key, sends a book request through the MarketWatchFrame's feed and clears
 * both books. showOrder, showBook and sellShowBook then write incoming price and depth data into
 * the fixed labels. Rows that hold one of the user's own orders in Vtrade.orders are highlighted
 * and keep that order's key. A double-click on such a row opens an order window preset to change
 * or cancel the order.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The frame listens to its own internal-frame events, so deactivation and closing reach the
 * handlers below.
 */
public class MarketByOrderFrame extends JInternalFrame implements InternalFrameListener
{
    /**
     * Built with three fixed decimals in the constructor, so 12.5 would format as "12.500".
     */
    private DecimalFormat priceFormat;
    private javax.swing.JTable buyTable;
    private javax.swing.JTable sellTable;
    /**
     * Ten rows by three columns of nulls give both models their size. setDataVector copies it into
     * each model's own vectors, so filling cells leaves this shared array unchanged.
     */
    private static String[][] emptyRows = new String[10][3];
    /**
     * Order key per buy row for rows holding one of the user's orders, null otherwise. Indexed by
     * table row and read by buyRowClicked.
     */
    private String[] buyIds = new String[10];
    /**
     * Order key per sell row, kept the same way as buyIds and read by sellRowClicked.
     */
    private String[] sellIds = new String[10];
    /**
     * Supplies the feed used for book requests, the colours for change and own orders, and the
     * selected market-watch row copied at construction.
     */
    private MarketWatchFrame sock;
    /**
     * Key of the book now shown. It starts empty, so closing sends nothing until a symbol has been
     * set. refreshTitle compares against it to decide whether to request and clear.
     */
    private String currentSymbol = "";
    private DefaultTableModel buyModel = null;
    private DefaultTableModel sellModel = null;
    private DefaultTableColumnModel buyColumns = null;
    private DefaultTableColumnModel sellColumns = null;
    private javax.swing.border.Border border;
    private JPanel contentPanel = new JPanel();
    private JPanel buyPanel = new JPanel();
    private JPanel sellPanel = new JPanel();
    private JTextField symbolField = new UpperCaseTextField();
    private JLabel ltpLabel = new JLabel();
    private JLabel chgLabel;
    private JTextField ltpField = new JTextField();
    TradeMainFrame tradeWindow;
    private JTextField floorField = new JTextField();
    private JTextField ceilField = new JTextField();
    private JLabel floorLabel = new JLabel();
    private JLabel ceilLabel = new JLabel();
    /**
     * The nine market types offered in typeBox. refreshTitle and openOrder select some of these by
     * their exact text.
     */
    private Object[] typeNames = {"REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"};
    private JComboBox typeBox = new JComboBox(typeNames);
    private JTextField sellAvgPriceField = new JTextField();
    private JTextField sellVolumeField = new JTextField();
    private JTextField totalVolumeField = new JTextField();
    private JTextField avgPriceField = new JTextField();
    private JTextField sellFlagField = new JTextField();
    private JTextField buyFlagField = new JTextField();

	/**
	 * Created late in the constructor, like chgLabel, so neither exists if an earlier step throws.
	 */
	private JTextField percentField;

	/**
	 * Builds both tables, binds Escape, lays out every field by absolute bounds, and finally
	 * copies the symbol and type of the market watch's selected row. The frame is shown before the
	 * layout block runs.
	 */
	public MarketByOrderFrame(TradeMainFrame window, MarketWatchFrame socket) {
        // title, resizable, closable, maximizable, iconifiable
        super("Market By Order", true, true, false, false);
        tradeWindow = window;
        // Applies the current look and feel to the frame before any children are added.
        SwingUtilities.updateComponentTreeUI(this);
        this.sock = socket;

        buyModel = new QuoteTableModel();
        sellModel = new QuoteTableModel();
        buyColumns = new DefaultTableColumnModel();
        sellColumns = new DefaultTableColumnModel();
        String[] columnNames = { "Flag", "Volume", "Price" };
        // The buy side runs Flag, Volume, Price from left to right, so price sits next to the sell
        // table's Price column.
        buyModel.setDataVector(emptyRows, columnNames);
        int size = buyModel.getColumnCount();
        for (int i = 0; i < size; i++) {
            TableColumn col;
            col = new TableColumn(i);
            col.setHeaderValue(buyModel.getColumnName(i));
            buyColumns.addColumn(col);
        }

        // The table keeps a reference to this frame. JComponent renderer and editor are registered
        // so that the label objects stored in cells are drawn as components.
        buyTable = new ClassAwareTable(MarketByOrderFrame.this);
        buyTable.setDefaultRenderer(JComponent.class, new ComponentRenderer());
        buyTable.setDefaultEditor(JComponent.class, new ComponentCellEditor());
        buyTable.setGridColor(Color.BLACK);
        buyTable.setBackground(Color.white);
        buyTable.setRowHeight(22);
        buyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The fixed widths 30 + 70 + 60 add up to 160 pixels, which fills the 161-pixel buy panel.
        TableColumn col;
        col = buyColumns.getColumn(0);
        col.setMinWidth(30);
        col.setMaxWidth(30);
        col.setPreferredWidth(30);
        col = buyColumns.getColumn(1);
        col.setMinWidth(70);
        col.setMaxWidth(70);
        col.setPreferredWidth(70);
        col = buyColumns.getColumn(2);
        col.setMinWidth(60);
        col.setMaxWidth(60);
        col.setPreferredWidth(60);

        buyTable.setModel(buyModel);
        // The column model is set after the model so that the fixed-width columns replace any
        // columns the table built from the model.
        buyTable.setColumnModel(buyColumns);
        border = BorderFactory.createLineBorder(new Color(0, 0, 0), 1);
        // Every cell gets its own opaque JLabel. Later updates cast cells to JLabel and change
        // them in place, so these objects must stay in the model.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 3; j++) {
                JLabel label;
                if (j == 0)
                    label = new JLabel("", JLabel.LEFT);
                else
                    label = new JLabel("", JLabel.RIGHT);

                label.setOpaque(true);
                // A per-row blue gradient: row 0 is (50,120,255) and row 9 is (185,228,255). The
                // same formula restores a row's colour after an own-order highlight.
                label.setBackground(new Color(50 + i * 15, 120 + i * 12, 255));
                label.setFont(new Font("SansSerif", Font.BOLD, 13));
                buyTable.setValueAt(label, i, j);
                String comp = new String(String.valueOf(i)).toString() + "|" + new String(String.valueOf(j)).toString();
            }
        }
        buyTable.setBackground(new Color(222, 222, 239));
        buyTable.getTableHeader().setBackground(new Color(212, 208, 200));
        buyTable.setBorder(border);
        buyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        buyPanel.add(BorderLayout.NORTH, buyTable.getTableHeader());
        buyPanel.add(BorderLayout.CENTER, buyTable);

        // Sell columns are the mirror image, Price, Volume, Flag, with widths 60 + 70 + 30 = 160.
        String columnNames2[] = { "Price", "Volume", "Flag" };
        sellModel.setDataVector(emptyRows, columnNames2);
        int size2 = sellModel.getColumnCount();
        for (int i = 0; i < size2; i++) {
            TableColumn col2;
            col2 = new TableColumn(i);
            col2.setHeaderValue(sellModel.getColumnName(i));
            sellColumns.addColumn(col2);
        }

        sellTable = new ClassAwareTable(MarketByOrderFrame.this);
        sellTable.setDefaultRenderer(JComponent.class, new ComponentRenderer());
        sellTable.setDefaultEditor(JComponent.class, new ComponentCellEditor());
        sellTable.setGridColor(Color.BLACK);
        sellTable.setBackground(Color.white);
        sellTable.setRowHeight(22);
        sellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn col2;
        col2 = sellColumns.getColumn(0);
        col2.setMinWidth(60);
        col2.setMaxWidth(60);
        col2.setPreferredWidth(60);
        col2 = sellColumns.getColumn(1);
        col2.setMinWidth(70);
        col2.setMaxWidth(70);
        col2.setPreferredWidth(70);
        col2 = sellColumns.getColumn(2);
        col2.setMinWidth(30);
        col2.setMaxWidth(30);
        col2.setPreferredWidth(30);

        sellTable.setModel(sellModel);
        sellTable.setColumnModel(sellColumns);
        border = BorderFactory.createLineBorder(new Color(0, 0, 0), 1);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 3; j++) {
                JLabel label;
                if (j == 2)
                    label = new JLabel("", JLabel.LEFT);
                else
                    label = new JLabel("", JLabel.RIGHT);

                label.setOpaque(true);
                // A per-row brown gradient: row 0 is (210,190,205) and row 9 is (156,100,70).
                // showBook's sell counterpart and clearBooks reuse this formula.
                label.setBackground(new Color(210 - i * 6, 190 - i * 10, 205 - i * 15));
                label.setFont(new Font("SansSerif", Font.BOLD, 13));
                sellTable.setValueAt(label, i, j);
                String comp = new String(String.valueOf(i)).toString() + "|" + new String(String.valueOf(j)).toString();
            }
        }
        sellTable.setBackground(new Color(222, 222, 239));
        sellTable.getTableHeader().setBackground(new Color(212, 208, 200));
        sellTable.setBorder(border);
        sellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        sellPanel.add(BorderLayout.NORTH, sellTable.getTableHeader());
        sellPanel.add(BorderLayout.CENTER, sellTable);

        // One action instance is shared by all four Escape bindings below.
        MboCloseAction panelChangeListener = new MboCloseAction(MarketByOrderFrame.this);

        // Escape is bound on the frame, on both tables and on the symbol field. Each of these
        // consumes keys when it has focus, so each needs its own binding.
        getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
        getActionMap().put("closeMarketByOrder", panelChangeListener);

        sellTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
        sellTable.getActionMap().put("closeMarketByOrder", panelChangeListener);

        buyTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
        buyTable.getActionMap().put("closeMarketByOrder", panelChangeListener);

        // The symbol field uses the ancestor-of-focused map, unlike the others, which use their
        // default maps.
        symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
        symbolField.getActionMap().put("closeMarketByOrder", panelChangeListener);

        show();
        try {
            // Three fraction digits are forced in both directions, so values always show exactly
            // three decimals.
            priceFormat = new DecimalFormat("#####.##");
            priceFormat.setMaximumFractionDigits(3);
            priceFormat.setMinimumFractionDigits(3);

            contentPanel.setBackground(new Color(207, 207, 207));
            // The null layout means every child below needs explicit bounds, or it will not
            // appear.
            contentPanel.setLayout(null);
            buyPanel.setBackground(new Color(50, 120, 255));
            buyPanel.setBounds(new java.awt.Rectangle(1, 64, 161, 271));
            sellPanel.setBackground(new Color(150, 90, 55));
            sellPanel.setBounds(new java.awt.Rectangle(161, 64, 161, 271));
            // Tab moves between only the symbol field and the type box, in both directions.
            symbolField.setNextFocusableComponent(typeBox);
            symbolField.setText("");
            symbolField.setBounds(new java.awt.Rectangle(58, 3, 76, 23));
            symbolField.addActionListener(new MboSymbolListener(MarketByOrderFrame.this));
            ltpLabel.setBounds(new java.awt.Rectangle(242, 3, 25, 19));
            ltpLabel.setFont(new java.awt.Font("Dialog", 1, 12));
            ltpLabel.setText("LTP");
            ltpField.setBounds(new java.awt.Rectangle(268, 3, 54, 19));
            ltpField.setBackground(java.awt.Color.lightGray);
            // Disabled but editable, with a black disabled text colour, so the value reads clearly
            // and cannot be typed into. floorField, ceilField and percentField follow the same
            // pattern.
            ltpField.setEnabled(false);
            ltpField.setFont(new java.awt.Font("Dialog", 1, 13));
            ltpField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            ltpField.setDisabledTextColor(java.awt.Color.black);
            ltpField.setEditable(true);
            ltpField.setText("");
            ltpField.setHorizontalAlignment(SwingConstants.RIGHT);
            // Loads the frame icon from /tradeapp/ followed by Vtrade.innerFrameFile on the
            // classpath.
            setFrameIcon(new ImageIcon(MarketByOrderFrame.class.getResource(new StringBuilder("/").append("tradeapp").append("/").append(Vtrade.innerFrameFile).toString())));
            setOpaque(false);
            floorField.setText("");
            floorField.setHorizontalAlignment(SwingConstants.RIGHT);
            floorField.setBackground(java.awt.Color.lightGray);
            floorField.setEnabled(false);
            floorField.setFont(new java.awt.Font("Dialog", 1, 13));
            floorField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            floorField.setDisabledTextColor(java.awt.Color.black);
            floorField.setEditable(true);
            floorField.setBounds(new java.awt.Rectangle(180, 23, 54, 19));
            ceilField.setText("");
            ceilField.setHorizontalAlignment(SwingConstants.RIGHT);
            ceilField.setBackground(java.awt.Color.lightGray);
            ceilField.setEnabled(false);
            ceilField.setFont(new java.awt.Font("Dialog", 1, 13));
            ceilField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            ceilField.setDisabledTextColor(java.awt.Color.black);
            ceilField.setEditable(true);
            ceilField.setBounds(new java.awt.Rectangle(180, 3, 54, 19));
            floorLabel.setFont(new java.awt.Font("Dialog", 1, 12));
            floorLabel.setForeground(new java.awt.Color(0, 0, 150));
            floorLabel.setText("FLOOR");
            floorLabel.setBounds(new java.awt.Rectangle(139, 23, 39, 19));
            ceilLabel.setFont(new java.awt.Font("Dialog", 1, 12));
            ceilLabel.setForeground(new java.awt.Color(212, 85, 185));
            ceilLabel.setText("CEIL");
            ceilLabel.setBounds(new java.awt.Rectangle(139, 3, 40, 19));
            typeBox.setNextFocusableComponent(symbolField);
            typeBox.setBounds(new java.awt.Rectangle(1, 3, 54, 23));
            // Changing the type hands the frame to MboTypeListener, just as Enter in the symbol
            // field hands it to MboSymbolListener.
            typeBox.addActionListener(new MboTypeListener(MarketByOrderFrame.this));
            sellAvgPriceField.setBackground(new java.awt.Color(150, 90, 55));
            sellAvgPriceField.setFont(new java.awt.Font("SansSerif", 1, 13));
            sellAvgPriceField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            sellAvgPriceField.setEditable(false);
            sellAvgPriceField.setHorizontalAlignment(SwingConstants.RIGHT);
            sellAvgPriceField.setBounds(new java.awt.Rectangle(161, 43, 61, 21));
            sellVolumeField.setBackground(new java.awt.Color(150, 90, 55));
            sellVolumeField.setFont(new java.awt.Font("SansSerif", 1, 13));
            sellVolumeField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            sellVolumeField.setEditable(false);
            sellVolumeField.setText("");
            sellVolumeField.setHorizontalAlignment(SwingConstants.RIGHT);
            sellVolumeField.setBounds(new java.awt.Rectangle(221, 43, 69, 21));
            totalVolumeField.setBackground(new java.awt.Color(50, 120, 255));
            totalVolumeField.setFont(new java.awt.Font("SansSerif", 1, 13));
            totalVolumeField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            totalVolumeField.setEditable(false);
            totalVolumeField.setHorizontalAlignment(SwingConstants.RIGHT);
            totalVolumeField.setBounds(new java.awt.Rectangle(30, 43, 71, 21));
            avgPriceField.setBackground(new java.awt.Color(50, 120, 255));
            avgPriceField.setFont(new java.awt.Font("SansSerif", 1, 13));
            avgPriceField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            avgPriceField.setEditable(false);
            avgPriceField.setText("");
            avgPriceField.setHorizontalAlignment(SwingConstants.RIGHT);
            avgPriceField.setBounds(new java.awt.Rectangle(100, 43, 62, 21));
            sellFlagField.setBackground(new java.awt.Color(150, 90, 55));
            sellFlagField.setFont(new java.awt.Font("Dialog", 1, 11));
            sellFlagField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            sellFlagField.setEditable(false);
            sellFlagField.setText("");
            sellFlagField.setHorizontalAlignment(SwingConstants.RIGHT);
            sellFlagField.setBounds(new java.awt.Rectangle(289, 43, 32, 21));
            buyFlagField.setBackground(new java.awt.Color(50, 120, 255));
            buyFlagField.setFont(new java.awt.Font("Dialog", 1, 11));
            buyFlagField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            buyFlagField.setEditable(false);
            buyFlagField.setHorizontalAlignment(SwingConstants.RIGHT);
            buyFlagField.setBounds(new java.awt.Rectangle(1, 43, 32, 21));
            // Mouse listeners on each table pass clicks on to the frame, where buyRowClicked and
            // sellRowClicked act only on double-clicks.
            buyTable.addMouseListener(new MboBuyRowListener(MarketByOrderFrame.this));
            sellTable.addMouseListener(new MboSellRowListener(MarketByOrderFrame.this));
            contentPanel.add(symbolField, null);
            contentPanel.add(typeBox, null);
            contentPanel.add(ceilLabel, null);
            contentPanel.add(ltpLabel, null);
            contentPanel.add(floorLabel, null);
            contentPanel.add(floorField, null);
            contentPanel.add(ceilField, null);
            contentPanel.add(ltpField, null);
            contentPanel.add(sellVolumeField);
            contentPanel.add(totalVolumeField);
            contentPanel.add(avgPriceField);
            contentPanel.add(sellAvgPriceField);
            contentPanel.add(sellPanel, null);
            contentPanel.add(buyPanel, null);
            contentPanel.add(sellFlagField);
            contentPanel.add(buyFlagField);
            // The frame is 340 by 365 pixels, wide enough for the two 161-pixel book panels side
            // by side.
            setBounds(650, 1, 340, 365);
            getContentPane().add(contentPanel, BorderLayout.CENTER);

            percentField = new JTextField();
            percentField.setText("");
            percentField.setHorizontalAlignment(SwingConstants.RIGHT);
            percentField.setFont(new Font("Dialog", Font.BOLD, 13));
            percentField.setEnabled(false);
            percentField.setEditable(true);
            percentField.setDisabledTextColor(Color.BLACK);
            percentField.setBounds(new java.awt.Rectangle(268, 3, 54, 19));
            percentField.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
            percentField.setBackground(Color.LIGHT_GRAY);
            // The second setBounds wins, placing the change field on the lower row at y 23, below
            // the LTP field.
            percentField.setBounds(268, 23, 54, 19);
            contentPanel.add(percentField);

            chgLabel = new JLabel();
            chgLabel.setText("CHG");
            chgLabel.setFont(new java.awt.Font("Dialog", 1, 12));
            chgLabel.setBounds(new java.awt.Rectangle(242, 3, 25, 19));
            // As with percentField, the later bounds put CHG on the lower row, beside the change
            // field.
            chgLabel.setBounds(242, 23, 25, 19);
            contentPanel.add(chgLabel);
            addInternalFrameListener(MarketByOrderFrame.this);
            // Take over the symbol and type of the row currently selected in the socket's table
            if (sock == null || sock.selectedRow < 0)
                return;
            // Market-watch cells hold components: column 1 is a text field holding the symbol, and
            // column 0 is a combo box holding the type.
            JTextField tempField = (JTextField) sock.tableModel.getValueAt(sock.selectedRow, 1);
            symbolField.setText(tempField.getText());
            JComboBox jcb = (JComboBox) sock.tableModel.getValueAt(sock.selectedRow, 0);
            typeBox.setSelectedItem(jcb.getSelectedItem());
        }
        catch (Exception err) {}
    }

    public void internalFrameOpened(InternalFrameEvent e) {}

    public void internalFrameIconified(InternalFrameEvent e) {}

    public void internalFrameDeiconified(InternalFrameEvent e) {}

    public void internalFrameActivated(InternalFrameEvent e) {}

    /**
     * Passes this frame's current title, which includes the symbol key once one is set, to the
     * main window.
     */
    public void internalFrameDeactivated(InternalFrameEvent e) {
        tradeWindow.tradeapp(getTitle());
    }

    /**
     * Sends the same request message refreshTitle sends for the key now shown, for example
     * ~ONESYMBOLREQMBO|ABC|REG|MBO$. Any failure while sending is ignored.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        try {
            if (currentSymbol.equals(""))
                return;
            sock.feed.send(new StringBuilder("~ONESYMBOLREQMBO|").append(currentSymbol).append("|MBO$").toString());
        }
        catch (Exception err) {}
    }

    public void internalFrameClosed(InternalFrameEvent e) {}

    /**
     * Fills the price header. ltp and referencePrice must parse as floats, or the
     * NumberFormatException leaves the method. floor and ceiling come from Vtrade margins that
     * depend on the selected type. A percent that does not parse counts as 0.
     */
    public final void showOrder(String symbol, String ltp, String referencePrice, String percent) {
        currentSymbol = symbol;
        ltpField.setText(Vtrade.moneyFormat.format((new Float(ltp)).floatValue()));
        float f = (new Float(referencePrice)).floatValue();
        String type = typeBox.getSelectedItem().toString();
        float price = f;
        MarketByOrderFrame self = this;

        self.floorField.setText(Vtrade.minusMargin(price, type));
        self.ceilField.setText(Vtrade.plusMargin(price, type));
        float changePct = 0;

        try {
            changePct = new Float(percent).floatValue();
        }
        catch (NumberFormatException e) {}

        // The sign picks the colour, so 1.5 uses plusColor, -0.25 uses negativeColor, and 0 or
        // unparsable text uses stableColor. The label and the field get the same colour.
        if (changePct > 0) {
            chgLabel.setForeground(sock.plusColor);
            percentField.setDisabledTextColor(sock.plusColor);
        } else if (changePct < 0) {
            chgLabel.setForeground(sock.negativeColor);
            percentField.setDisabledTextColor(sock.negativeColor);
        } else {
            chgLabel.setForeground(sock.stableColor);
            percentField.setDisabledTextColor(sock.stableColor);
        }

        // Float's string form is shown, so zero appears as "0.0".
        percentField.setText(new StringBuilder(String.valueOf(changePct)).toString());

        repaint();
    }

    /**
     * Redraws the buy side from comma-separated rows of price,volume[,flag[,key]], one row per
     * table row from the top. Volume-weighted totals give the summary fields. Example:
     * "10.50,300,AB,K1" and "10.40,200" give a total volume of 500 and an average of (3150 + 2080)
     * / 500 = 10.46.
     */
    public final void showBook(String symbol, String rows[]) {
        currentSymbol = symbol;
        double sum = 0;
        double depth = 0;
        // A float accumulator, so each compound addition narrows the double product back to float.
        float total = 0;

        int x = 0;
        for (; x < rows.length; x++) {
            String sTemp[] = TradeMainFrame.split(rows[x], ",");
            // Volume and price are added to the totals before the length check, so every row
            // counts in the summary even when its cells are not redrawn. A one-field row counts 0.
            depth = sTemp.length > 1 ? (new Double(sTemp[1])).doubleValue() : 0;
            sum += depth;
            Float price = sTemp.length > 1 ? Float.valueOf(sTemp[0]) : Float.valueOf(0f);
            total += depth * (double) price.floatValue();
            if (sTemp.length != 1) {
                // With three fields the lookup key is field 2. With four or more it is field 3,
                // e.g. "10.50,300,AB,K1" looks up "K1". A two-field row has none, so it is drawn
                // as no own order.
                String flag = sTemp.length < 3 ? "" : sTemp.length != 3 ? sTemp[3] : sTemp[2];

                // Rows that carry one of the user's own orders get the highlight colour
                Color rowColor;
                if (Vtrade.orders.get(flag) != null) {
                    rowColor = sock.blinkPlusColor;
                    // The looked-up key is stored as the row's id and later passed to openOrder by
                    // a double-click.
                    buyIds[x] = flag;
                } else {
                    rowColor = new Color(50 + x * 15, 120 + x * 12, 255);
                    buyIds[x] = null;
                }

                JLabel label;
                label = (JLabel) buyModel.getValueAt(x, 0);
                // Field 2 appears in the Flag column only when a row has exactly four fields. Any
                // other row shows "dc", including a three-field row whose field 2 is its lookup
                // key.
                label.setText(sTemp.length != 4 ? "dc" : sTemp[2]);
                label.setBackground(rowColor);
                buyModel.setValueAt(label, x, 0);

                label = (JLabel) buyModel.getValueAt(x, 1);
                label.setText(Vtrade.formatWhole(depth));
                label.setBackground(rowColor);
                buyModel.setValueAt(label, x, 1);

                label = (JLabel) buyModel.getValueAt(x, 2);
                label.setText(Vtrade.formatDecimal(price.floatValue()));
                label.setBackground(rowColor);
                buyModel.setValueAt(label, x, 2);
                continue;
            }

            // Reached only by one-field rows.
            clearBuyRows();
        }

        // Rows past the end of the new data are blanked, with no order and their own colour. Their
        // labels stay in place for the casts above.
        for (int i = rows.length; i < 10; i++) {
            JLabel label;
            buyIds[i] = null;
            label = (JLabel) buyModel.getValueAt(i, 0);
            label.setText("");
            label.setBackground(new Color(50 + i * 15, 120 + i * 12, 255));
            buyModel.setValueAt(label, i, 0);
            label = (JLabel) buyModel.getValueAt(i, 1);
            label.setText("");
            label.setBackground(new Color(50 + i * 15, 120 + i * 12, 255));
            buyModel.setValueAt(label, i, 1);
            label = (JLabel) buyModel.getValueAt(i, 2);
            label.setText("");
            label.setBackground(new Color(50 + i * 15, 120 + i * 12, 255));
            buyModel.setValueAt(label, i, 2);
        }

        // The total volume is formatted as a whole number by Vtrade.formatWhole.
        totalVolumeField.setText(Vtrade.formatWhole(sum));
        // With no volume the average is left blank.
        avgPriceField.setText(sum == 0 ? "" : Vtrade.formatDecimal(total / sum));

        //Refresh panel to display new data
        repaint();
    }

    /**
     * Mirrors showBook for the sell side, with Price in column 0 and Flag in column 2. Own orders
     * are highlighted with blinkNegativeColor instead of blinkPlusColor.
     */
    public final void sellShowBook(String symbol, String rows[]) {
        currentSymbol = symbol;

        double sum = 0;
        double depth = 0;
        float total = 0;

        int x = 0;
        for (; x < rows.length; x++) {
            String sTemp[] = TradeMainFrame.split(rows[x], ",");
			// A one-field row's volume is read as "0", so it adds nothing to sum or total.
			String request = sTemp.length > 1 ? sTemp[1] : "0";

			depth = (new Double(request)).doubleValue();

            sum += depth;
            Float price = sTemp.length > 1 ? Float.valueOf(sTemp[0]) : Float.valueOf(0f);
            total += depth * (double) price.floatValue();


            if (sTemp.length != 1) {
                // Rows that carry one of the user's own orders get the highlight colour
                String flag = sTemp.length < 3 ? "" : sTemp.length != 3 ? sTemp[3] : sTemp[2];
                Color rowColor;
				if (Vtrade.orders.get(flag) != null) {
					rowColor = sock.blinkNegativeColor;
                    sellIds[x] = flag;
                } else {
                    rowColor = new Color(210 - x * 6, 190 - x * 10, 205 - x * 15);
                    sellIds[x] = null;
                }
                JLabel label;
                label = (JLabel) sellModel.getValueAt(x, 2);
                // As on the buy side, field 2 is shown only for exactly four fields, and "dc"
                // otherwise.
                label.setText(sTemp.length != 4 ? "dc" : sTemp[2]);
                label.setBackground(rowColor);
                sellModel.setValueAt(label, x, 2);

                label = (JLabel) sellModel.getValueAt(x, 1);
                label.setText(Vtrade.formatWhole(depth));
                label.setBackground(rowColor);
                sellModel.setValueAt(label, x, 1);

                label = (JLabel) sellModel.getValueAt(x, 0);
                label.setText(Vtrade.formatDecimal(price.floatValue()));
                label.setBackground(rowColor);
                sellModel.setValueAt(label, x, 0);
                continue;
            }

            clearSellRows();
        }

        // Rows below the last one received are blanked and returned to their gradient colour, and
        // they lose any order key.
        for (int i = rows.length; i < 10; i++) {
            JLabel label;
            sellIds[i] = null;
            label = (JLabel) sellModel.getValueAt(i, 2);
            label.setText("");
            label.setBackground(new Color(210 - i * 6, 190 - i * 10, 205 - i * 15));
            sellModel.setValueAt(label, i, 2);
            label = (JLabel) sellModel.getValueAt(i, 1);
            label.setText("");
            label.setBackground(new Color(210 - i * 6, 190 - i * 10, 205 - i * 15));
            sellModel.setValueAt(label, i, 1);
            label = (JLabel) sellModel.getValueAt(i, 0);
            label.setText("");
            label.setBackground(new Color(210 - i * 6, 190 - i * 10, 205 - i * 15));
            sellModel.setValueAt(label, i, 0);
        }

        sellVolumeField.setText(Vtrade.formatWhole(sum));
        // When the sell volume is zero, the average price is left blank.
        sellAvgPriceField.setText(sum == 0 ? "" : Vtrade.formatDecimal(total / sum));
        repaint();
    }

    /**
     * Text, order ids and own-order colours are cleared. Cells must stay JLabels because every
     * update casts them.
     */
    private void clearBooks() {
        avgPriceField.setText("");
        totalVolumeField.setText("");
        sellAvgPriceField.setText("");
        sellVolumeField.setText("");

        for (int i = 0; i < 10; i++) {
            buyIds[i] = sellIds[i] = null;
            for (int j = 0; j < 3; j++) {
                JLabel label;
                label = (JLabel) buyModel.getValueAt(i, j);
                label.setText("");
                label.setBackground(new Color(50 + i * 15, 120 + i * 12, 255));
                buyModel.setValueAt(label, i, j);
                label = (JLabel) sellModel.getValueAt(i, j);
                label.setText("");
                label.setBackground(new Color(210 - i * 6, 190 - i * 10, 205 - i * 15));
                sellModel.setValueAt(label, i, j);
            }
        }
    }

    /**
     * Blanks only the text of the buy cells and the two buy summary fields. Unlike clearBooks, it
     * keeps the cell colours and the buyIds entries.
     */
    private void clearBuyRows() {
        avgPriceField.setText("");
        totalVolumeField.setText("");

        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 3; j++) {
                JLabel label;
                label = (JLabel) buyModel.getValueAt(i, j);
                label.setText("");
                buyModel.setValueAt(label, i, j);
            }
        }
    }

    /**
     * Sell-side counterpart of clearBuyRows. It also leaves colours and sellIds as they were.
     */
    private void clearSellRows() {
        sellAvgPriceField.setText("");
        sellVolumeField.setText("");

        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 3; j++) {
                JLabel label;
                label = (JLabel) sellModel.getValueAt(i, j);
                label.setText("");
                sellModel.setValueAt(label, i, j);
            }
        }
    }

    /**
     * Does nothing while the symbol field is empty. Otherwise it fixes the type from the symbol's
     * form, retitles the frame, and requests and clears the book only when the key changes.
     */
    final void refreshTitle() {
        if (!symbolField.getText().equalsIgnoreCase("")) {
            String name = symbolField.getText().toUpperCase();
            // A dash counts only after the first character. "ABC-PRO" selects IPO, "XYZ-C1"
            // selects CSF, and "ABC-1" selects FUT unless SIF is already chosen. A symbol with no
            // dash moves FUT, CSF or IPO back to REG and keeps the other types.
            if (name.indexOf("-") > 0) {
                if (name.indexOf("-PRO") > 0)
                    typeBox.setSelectedItem("IPO");
                else if (name.indexOf("-C") > 0)
                    typeBox.setSelectedItem("CSF");
                else if (!typeBox.getSelectedItem().equals("SIF"))
                    typeBox.setSelectedItem("FUT");
            } else if (typeBox.getSelectedItem().equals("FUT") || typeBox.getSelectedItem().equals("CSF") || typeBox.getSelectedItem().equals("IPO"))
                typeBox.setSelectedItem("REG");

            // The key is the trimmed, upper-cased symbol, a bar, and the type, so "abc " with REG
            // gives "ABC|REG".
            String symbolKey = new StringBuilder(String.valueOf(symbolField.getText().trim().toUpperCase())).append("|").append(typeBox.getSelectedItem()).toString();
            setTitle(new StringBuilder("Market By Order (").append(symbolKey).append(")").toString());

            try {
                // The comparison ignores case, so pressing Enter again on the same symbol and type
                // sends no second request. A failed send is ignored.
                if (!symbolKey.equalsIgnoreCase(currentSymbol) && !symbolKey.equals(""))
                    sock.feed.send(new StringBuilder("~ONESYMBOLREQMBO|").append(symbolKey).append("|MBO$").toString());

            }
            catch (Exception ex) {}

            // currentSymbol is updated only after the request, so the comparison above still sees
            // the previous key.
            if (!symbolKey.equalsIgnoreCase(currentSymbol)) {
                clearBooks();
                currentSymbol = symbolKey;
            }
        }
    }

    /**
     * Acts only on double-clicks over a row that holds one of the user's orders. A left
     * double-click opens a change, and a right double-click opens a cancel.
     */
    public final void buyRowClicked(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            int row = buyTable.rowAtPoint(e.getPoint());
            // Table row and array index match, because showBook stores each key at the index of
            // the row it fills.
            if (buyIds[row] != null) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    openOrder("buy", buyIds[row], "CHANGE");
                    return;
                }

                if (SwingUtilities.isRightMouseButton(e))
                    openOrder("buy", buyIds[row], "CANCEL");
            }
        }
    }

    /**
     * Sell-side counterpart of buyRowClicked, reading sellIds.
     */
    public final void sellRowClicked(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            int row = sellTable.rowAtPoint(e.getPoint());
            if (sellIds[row] != null) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    openOrder("sell", sellIds[row], "CHANGE");
                    return;
                }

                if (SwingUtilities.isRightMouseButton(e))
                    openOrder("sell", sellIds[row], "CANCEL");
            }
        }
    }

    /**
     * Fills an order window from the OrderRecord stored under id and locks the side, type, symbol
     * and volume, so only the remaining fields can be edited for the change or cancel.
     */
    private void openOrder(String type, String id, String function) {
        String symbol = symbolField.getText();
        OrderEntryFrame orderFrame = null;
        OrderRecord order = (OrderRecord) Vtrade.orders.get(id);
        if (type.equals("none"))
            return;

        // Reuse an open order window if there is one, otherwise open a new buy or sell window
        if ((orderFrame = (OrderEntryFrame) tradeWindow.find("Buy Order")) == null)
            orderFrame = (OrderEntryFrame) tradeWindow.find("Sell Order");
        if (orderFrame == null)
            orderFrame = (OrderEntryFrame) tradeWindow.find("Change former order (not recommended)");
        if (orderFrame == null)
            orderFrame = (OrderEntryFrame) tradeWindow.find("Cancel order");
        if (orderFrame == null) {
            if (type.equalsIgnoreCase("BUY")) {
                // A new window is opened with the record's sixth and crypto values and then looked
                // up by title.
                tradeWindow.openBuyOrder(order.sixth, order.crypto);
                orderFrame = (OrderEntryFrame) tradeWindow.find("Buy Order");
            } else if (type.equalsIgnoreCase("SELL")) {
                tradeWindow.openSellOrder(order.sixth, order.crypto);
                orderFrame = (OrderEntryFrame) tradeWindow.find("Sell Order");
            }
        } else if (type.equalsIgnoreCase("BUY"))
            orderFrame.sideCombo.setSelectedItem("BUY");
        else if (type.equalsIgnoreCase("SELL"))
            orderFrame.sideCombo.setSelectedItem("SELL");

        try {
            orderFrame.setSelected(true);
        }
        catch (Exception ex) {}

        // Here only "-PRO" selects IPO and any other dash selects FUT, so "XYZ-C1" gets FUT rather
        // than the CSF that refreshTitle picks.
        if (symbol.indexOf("-") > 0) {
            if (symbol.indexOf("-PRO") > 0)
                orderFrame.typeCombo.setSelectedItem("IPO");
            else
                orderFrame.typeCombo.setSelectedItem("FUT");
        } else {
            orderFrame.typeCombo.setSelectedItem("REG");
        }

        orderFrame.sideCombo.setEnabled(false);
        orderFrame.algorithmCombo.setEnabled(false);
        orderFrame.typeCombo.setEnabled(false);
        // The function passed in, "CHANGE" or "CANCEL", is selected in the algorithm combo.
        orderFrame.algorithmCombo.setSelectedItem(function);
        orderFrame.symbolField.setText(symbol);
        orderFrame.symbolField.setEnabled(false);
        // The account comes from the record's fourth field, the volume from its third, the price
        // from its second, and the order number from its fifth.
        orderFrame.accountField.setText(order.fourth);
        orderFrame.volumeField.setText(order.third);
        orderFrame.volumeField.setEnabled(false);
        orderFrame.priceField.setText(order.second);
        orderFrame.orderNumberField.setText(order.fifth);
        // The submit builds the cancel or change from this order, not from the last one placed
        orderFrame.submitHandler = order;
        orderFrame.toFront();

        // For a cancel, focus goes to the field named below. Otherwise the later requestFocus wins
        // and focus lands in the price field.
        try {
            orderFrame.setSelected(true);
            // The match ignores case, so the "CANCEL" passed by the click handlers counts as a
            // cancel.
            if (function.equalsIgnoreCase("Cancel"))
                orderFrame.submitButton.grabFocus();
            else {
                orderFrame.symbolField.grabFocus();
                orderFrame.priceField.requestFocus();
            }
        }
        catch (Exception ex) {}
    }
}
