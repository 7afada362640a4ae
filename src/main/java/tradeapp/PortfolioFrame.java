/*
 * Shows a portfolio window with two tables and a header row holding an account field and Refresh
 * and Print buttons. leftTable is a 12-column grid of bought, sold, net, settled and pending
 * figures per symbol, and rightTable is a 9-column holdings grid. AES() loads an account: it
 * empties both tables and summaryLines, builds the summary header, looks up the typed account in
 * TradeMainFrame.clientCode or clientID, and sends a "~HOLDING|account$" request through
 * TradeMainFrame.AES. tradeapp(String[]) and AES(String[]) take per-symbol records already split
 * into field arrays and update, add or remove the row whose column 0 matches the symbol. Closing
 * and deactivating the window are reported to the host.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class PortfolioFrame extends JInternalFrame
    implements InternalFrameListener {
    /**
     * Text lines for the summary header, filled by buildClientHeader and cleared at the start of
     * each AES() load.
     */
    LinkedList summaryLines = new LinkedList();
    private JLabel sessionLabel = new JLabel();
    private Border etchedBorder;
    JTextField accountField = new JTextField("", 10);
    private JButton refreshButton = new JButton();
    private JLabel accountLabel = new JLabel();
    TradeMainFrame host;
    /**
     * Headings, cell types and pixel widths for rightTable; the three arrays are index-aligned, so
     * each has 9 entries.
     */
    private String[] leftColumns = { "Symbol", "Qty", "Avg", "Sold", "S-Rate",
                                     "Pend Lmts", "Unreal P/L", "Mkt Value",
                                     "Margin Val"};
    private String[] leftTypes = { "string", "int", "float", "int", "float",
                                   "int", "float", "float", "float"};

    private int[] leftWidths = { 55, 40, 40, 40, 40, 40, 60, 60, 60};
    JTableComponentGrpHeaderSec rightTable = new JTableComponentGrpHeaderSec(
        leftColumns, leftWidths, leftTypes, true);
    /**
     * Headings, cell types and pixel widths for leftTable, index-aligned with 12 entries each,
     * matching the 12 cells that tradeapp(String[]) writes per row.
     */
    private String[] rightColumns = { "Symbol", "Qty ", "Rate", "Qty", "Rate",
                                      "Qty", "Rate", "Settled", "Unsettled",
                                      "Total", "Buy", "Sell"};
    private String[] rightTypes = { "string", "int", "float", "int", "float",
                                    "int", "float",
                                    "float", "float", "float", "int", "int"};

    private int[] rightWidths = { 80, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,
                                  60};
    JTableComponentGrpHeader leftTable = new JTableComponentGrpHeader(
        rightColumns,
        rightWidths,
        rightTypes);
    private JButton printButton = new JButton();
    private JButton holdingButton = new JButton();
    private JButton boughtButton = new JButton();
    private JButton soldButton = new JButton();
    private JButton pendingButton = new JButton();
    private JButton profitLossButton = new JButton();
    private JButton netButton = new JButton();
    private final JPanel tablesPanel = new JPanel();
    private final JPanel headerPanel = new JPanel();
    private final JPanel leftPanel = new JPanel();
    private final JPanel rightPanel = new JPanel();

    public PortfolioFrame(TradeMainFrame host1) {
        // The flags make the frame resizable and closable but not maximizable or iconifiable.
        super("Portfolio", true, true, false, false);
        Object[] os = { "SYMBOL", "QTY", "RATE", "QTY", "RATE", "QTY",
                        "RATE", "SETTLED", "UNSETTLED", "TOTAL", "BUY",
                        "SELL"};
        host = host1;
        SwingUtilities.updateComponentTreeUI(this);
        // Clicks on either table go to row adapters that receive the table, a mode string and this
        // frame, so they can call back into it.
        leftTable.AES.addMouseListener(new RowClickAdapter(leftTable.AES, "session",
                                                   leftTable, this));
        rightTable.AES.addMouseListener(new HoldingRowClickAdapter(rightTable.AES, "security",   rightTable,
                                                            this));
        CloseAction im = new CloseAction(this);
        // ESCAPE maps to one shared CloseAction on the frame, both tables, the account
        // field and the refresh button. The frame and tables use the default map, which fires only
        // while that component has focus; the field and button use
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT.
        this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),
                               "closeHolding");
        this.getActionMap().put("closeHolding", im);

        leftTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),
                                     "closeHolding");
        leftTable.getActionMap().put("closeHolding", im);

        rightTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),
                                    "closeHolding");
        rightTable.getActionMap().put("closeHolding", im);

        accountField.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(
            "ESCAPE"),
            "closeHolding");
        accountField.getActionMap().put("closeHolding", im);


        refreshButton.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(
            "ESCAPE"),
            "closeHolding");
        refreshButton.getActionMap().put("closeHolding", im);

        // show() comes after jbInit, so if setup throws, the stack trace is printed and the frame
        // is never shown.
        try {
            jbInit();
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        BorderFactory.createRaisedBevelBorder();
        etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
        new TitledBorder("");
        new TitledBorder("");
        // The label spans y 32 to 49 (32 + 17), and the buttons below it start at y 49 with height
        // 20, so the button row sits directly under the label.
        sessionLabel.setBackground(new Color(198, 195, 198));
        sessionLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        sessionLabel.setToolTipText("");
        sessionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sessionLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        sessionLabel.setText("Current Session");
        sessionLabel.setBounds(new Rectangle(13, 32, 613, 17));
        sessionLabel.setBorder(etchedBorder);
        sessionLabel.setOpaque(true);
        sessionLabel.setRequestFocusEnabled(true);
        // The frame listens to its own internal-frame events. Because this runs inside jbInit, the
        // close and deactivate handlers are not registered if jbInit throws before this line.
        this.addInternalFrameListener(this);
        holdingButton.setBounds(new Rectangle(14, 49, 65, 20));
        holdingButton.setBorder(BorderFactory.createLineBorder(Color.black));
        holdingButton.setBorderPainted(true);
        holdingButton.setText("");
        boughtButton.setText("Bought");
        boughtButton.setBorderPainted(true);
        boughtButton.setBorder(BorderFactory.createLineBorder(Color.black));
        boughtButton.setBounds(new Rectangle(78, 49, 100, 20));
        boughtButton.setEnabled(true);
        soldButton.setBounds(new Rectangle(177, 49, 100, 20));
        soldButton.setBorder(BorderFactory.createLineBorder(Color.black));
        soldButton.setBorderPainted(true);
        soldButton.setText("Sold");
        pendingButton.setBounds(new Rectangle(520, 49, 105, 20));
        pendingButton.setBorder(BorderFactory.createLineBorder(Color.black));
        pendingButton.setBorderPainted(true);
        pendingButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        pendingButton.setText("Pending Orders");
        profitLossButton.setText("Profit / Loss (Rs.)");
        profitLossButton.setBorderPainted(true);
        profitLossButton.setBorder(BorderFactory.createLineBorder(Color.black));
        profitLossButton.setBounds(new Rectangle(371, 49, 150, 20));
        netButton.setText("Net");
        netButton.setBorderPainted(true);
        netButton.setBorder(BorderFactory.createLineBorder(Color.black));
        netButton.setBounds(new Rectangle(275, 49, 97, 20));
        // A user code starting with 'C' is tied to one fixed account
        if (TradeMainFrame.accountType.charAt(0)
            == 'C') {
            accountField.setText(TradeMainFrame.SecretKeySpec);
            accountField.setEditable(false);
            refreshButton.setVisible(false);
            // AES() runs here and reads the fixed account just set.
            AES();
        } else {
            accountField.setText(TradeMainFrame.selectedAccount);
            try {
                if (!TradeMainFrame.selectedAccount.equals("")) {
                    // The request has the form "~HOLDING|" + selectedAccount + "$". It is only sent when selectedAccount
                    // is not empty, and a failure to send is ignored.
                    String str = "~HOLDING|" + TradeMainFrame.selectedAccount + "$";
                    TradeMainFrame.AES(str);
                }
            } catch (Exception e) {
            }
        }
        // Two equal-height rows: leftPanel with leftTable on top and rightPanel with rightTable
        // below. Each table fills its panel through BorderLayout.
        tablesPanel.setLayout(new GridLayout(2, 1));
        tablesPanel.add(leftPanel);
        leftPanel.setLayout(new BorderLayout(0, 0));
        leftPanel.add(leftTable);
        rightTable.setBackground(Color.white);
        tablesPanel.add(rightPanel);
        rightPanel.setLayout(new BorderLayout(0, 0));
        rightPanel.add(rightTable);
        leftTable.setOpaque(false);
        this.getContentPane().setBackground(MarketWatchFrame.evenRowColor);
        this.getContentPane().setLayout(new BorderLayout(0, 0));
        // A JPanel's default layout is FlowLayout, so the cast holds and left alignment keeps the
        // label, field and buttons packed from the left edge.
        FlowLayout flowLayout = (FlowLayout) headerPanel.getLayout();
        flowLayout.setAlignment(FlowLayout.LEFT);
        this.getContentPane().add(headerPanel, BorderLayout.NORTH);
        headerPanel.add(accountLabel);
        accountLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        accountLabel.setHorizontalAlignment(SwingConstants.CENTER);
        accountLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        accountLabel.setText("Account");
        headerPanel.add(accountField);
        accountField.addActionListener(new PortfolioRefreshListener(this));
        // Clears the account the else branch above put in the field. For the 'C' case the fixed
        // account stays in the field so it can be reloaded.
        if (TradeMainFrame.accountType.charAt(0) != 'C') {
            accountField.setText("");
        }
        headerPanel.add(refreshButton);
        refreshButton.setOpaque(false);
        refreshButton.setText("Refresh");
        headerPanel.add(printButton);
        printButton.setOpaque(false);
        printButton.setIcon(new ImageIcon(PortfolioFrame.class.getResource("Print.PNG")));
        printButton.setText("Print");
        printButton.addActionListener(new PortfolioPrintListener(this));
        refreshButton.addActionListener(new PortfolioRefreshListener(this));
        FlowLayout flowLayout1 = (FlowLayout) headerPanel.getLayout();
        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.getContentPane().add(tablesPanel);
        this.setOpaque(false);
        this.setFrameIcon(new ImageIcon(PortfolioFrame.class.getResource(
            "/tradeapp/" + Vtrade.innerFrameFile)));
        this.addFocusListener(new FieldFocusHandler(this));
    }


    /**
     * Fields 1 to 9 are read: symbol, bought qty and rate, sold qty and rate, pending buy and
     * sell, then settled and unsettled. Field 0 is not read. A non-numeric field throws
     * NumberFormatException before the table is touched.
     */
    public final boolean tradeapp(String[] fieldNames) {
        int rows = this.leftTable.tradeapp.getRowCount();
        String symbol = fieldNames[1];
        Integer boughtQty = new Integer(fieldNames[2]);
        Float boughtRate = new Float(fieldNames[3]);
        Integer soldQty = new Integer(fieldNames[4]);
        Float soldRate = new Float(fieldNames[5]);
        Integer
                pendingBuy = new Integer(fieldNames[6]);
        Integer pendingSell = new Integer(fieldNames[7]);
        Float
                settled = new Float(fieldNames[8]);
        Float unsettled = new Float(fieldNames[9]);
        // Total is settled plus unsettled. For example, settled 250.0 and unsettled 50.0 give
        // 300.0.
        Float total = new Float(unsettled.floatValue() +
                                          settled.floatValue());
        // Net rate is the cost of the open quantity per share, or 0 when bought equals sold, which
        // avoids dividing by zero. For example, bought 100 at 10.0 and sold 40 at 12.0 give (1000
        // - 480) / 60 = 8.67, and netQty is 60.
        Float netRate = new Float( (boughtQty.intValue() -
                                    soldQty.floatValue()) ==
                                  0 ? 0 :
                                  ( (boughtQty.intValue() * boughtRate.floatValue()) -
                                   (
                                       soldQty.intValue() *
                                       soldRate.floatValue())) /
                                  (
                                      boughtQty.intValue() -
                                      soldQty.floatValue()));
        Integer netQty = new Integer(boughtQty.intValue() -
                                         soldQty.intValue());
        // Linear scan on column 0. Only the first row whose symbol equals the record's symbol is
        // touched.
        for (int i = 0; i < rows; i++)
            if (leftTable.tradeapp.getValueAt(i, 0).equals(symbol)) {
                // A record with zero bought and sold quantities and rates and zero pending orders
                // deletes the row. Settled and unsettled values are not part of this test.
                if (boughtQty.intValue() == 0 && boughtRate.floatValue() == 0 &&
                    soldQty.intValue() == 0.0f &&
                    soldRate.floatValue() == 0 &&
                    pendingBuy.intValue() == 0 &&
                    pendingSell.intValue() == 0) {
                    leftTable.tradeapp.removeRow(i);
                    return true;
                }
                // Column layout: 0 symbol, 1-2 bought, 3-4 sold, 5-6 net qty and net rate, 7-9
                // settled, unsettled and total, 10-11 pending buy and sell. New rows follow the
                // same order. The cells keep numbers, which the table's renderers and the
                // double-click read.
                leftTable.tradeapp.setValueAt(symbol, i, 0);
                leftTable.tradeapp.setValueAt(boughtQty, i, 1);
                leftTable.tradeapp.setValueAt(boughtRate, i, 2);
                leftTable.tradeapp.setValueAt(soldQty, i, 3);
                leftTable.tradeapp.setValueAt(soldRate, i, 4);
                leftTable.tradeapp.setValueAt(netQty, i, 5);
                leftTable.tradeapp.setValueAt(netRate, i, 6);
                leftTable.tradeapp.setValueAt(settled, i, 7);
                leftTable.tradeapp.setValueAt(unsettled, i, 8);
                leftTable.tradeapp.setValueAt(total, i, 9);
                leftTable.tradeapp.setValueAt(pendingBuy, i, 10);
                leftTable.tradeapp.setValueAt(pendingSell, i, 11);
                return true;
            }
        // A symbol with no existing row is added only if the all-zero test fails. An all-zero
        // record for an unknown symbol is dropped. The method returns true on every path.
        if (boughtQty.intValue() != 0 || boughtRate.floatValue() != 0 ||
            soldQty.intValue() != 0.0f ||
            soldRate.floatValue() != 0 ||
            pendingBuy.intValue() != 0 ||
            pendingSell.intValue() != 0) {
            Object rowData[] = { symbol,
                                 boughtQty,
                                 boughtRate, soldQty,
                                 soldRate, netQty, netRate,
                                 settled,
                                 unsettled, total,
                                 pendingBuy, pendingSell};
            leftTable.tradeapp.addRow(rowData);
        }

        return true;
    }


    /**
     * Zero tests on fields 2 to 4 compare text with "0", so a value like "0.0" counts as non-zero.
     * Numbers are parsed only when a row is updated or added.
     */
    public final boolean AES(String[] fieldNames) {
        // The row count comes from rightTable.AES, while the cells are read and changed through
        // rightTable.tradeapp.
        int rows = this.rightTable.AES.getRowCount();
        for (int i = 0; i < rows; i++)
            if (rightTable.tradeapp.getValueAt(i, 0).equals(fieldNames[1])) {
                if (fieldNames[2].equalsIgnoreCase("0") &&
                    fieldNames[3].equalsIgnoreCase("0") &&
                    fieldNames[4].equalsIgnoreCase("0")) {
                    rightTable.tradeapp.removeRow(i);
                    return true;
                }
                // An update writes columns 1 to 5 from fields 2 to 6. Columns 6 to 8 keep the
                // values they got when the row was added.
                rightTable.tradeapp.setValueAt(new
                    Integer(fieldNames[2]), i, 1);
                rightTable.tradeapp.setValueAt(new
                    Float(fieldNames[3]), i, 2);
                rightTable.tradeapp.setValueAt(new
                    Integer(fieldNames[4]), i, 3);
                rightTable.tradeapp.setValueAt(new
                    Float(fieldNames[5]), i, 4);
                rightTable.tradeapp.setValueAt(new
                    Integer(fieldNames[6]), i, 5);

                return true;
            }
        if (!fieldNames[2].equalsIgnoreCase("0") ||
            !fieldNames[3].equalsIgnoreCase("0") ||
            !fieldNames[4].equalsIgnoreCase("0")) {
            // A new row takes fields 9, 8 and 7, in that order, for columns 6, 7 and 8 (Unreal
            // P/L, Mkt Value, Margin Val). Fields 1 to 9 must all be present.
            Object[] rowData = { fieldNames[1], new Integer(fieldNames[2]),
                                 new Float(fieldNames[3]),
                                 new Integer(fieldNames[4]),
                                 new Float(fieldNames[5]),
                                 new Integer(fieldNames[6]),
                                 new Float(fieldNames[9]),
                                 new Float(fieldNames[8]),
                                 new Float(fieldNames[7])};
            rightTable.tradeapp.addRow(rowData);
        }


        return true;
    }


    /**
     * Removes index 0 as many times as there were rows at the start, since each removal shifts the
     * rest up. Exceptions are swallowed, and a 10 ms pause follows.
     */
    private void clearTables() {
        try {
            int cnt = leftTable.tradeapp.getRowCount();
            for (int i = 0; i < cnt; i++)
                leftTable.tradeapp.removeRow(0);

            cnt = rightTable.tradeapp.getRowCount();
            for (int i = 0; i < cnt; i++)
                rightTable.tradeapp.removeRow(0);

        } catch (Exception e) {
        }
        try {
            Thread.currentThread().sleep(10);
        } catch (InterruptedException e) {
        }

    }

    /**
     * Only repaints the frame; the table models are not changed.
     */
    public final void tradeapp() {
        this.repaint();
    }


    /**
     * host.lang() runs on closing and again in internalFrameClosed, so a normal close calls it
     * twice.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        this.host.lang();
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        try {
            // Sends "S9", passed through TradeMainFrame.cipher.encrypt, on the stream
            // TradeMainFrame.d. Any failure is ignored so that host.lang() still runs.
            TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt("S9"));
        } catch (Exception d) {
        }
        this.host.lang();
    }

    public void internalFrameOpened(InternalFrameEvent e) {}

    public void internalFrameIconified(InternalFrameEvent e) {}

    public void internalFrameDeiconified(InternalFrameEvent e) {}

    public void internalFrameActivated(InternalFrameEvent e) {}

    /**
     * Passes the frame title to host.tradeapp each time this frame loses activation.
     */
    public void internalFrameDeactivated(InternalFrameEvent e) {
        this.host.tradeapp(this.title);
    }

    /**
     * The tables are cleared before the request is sent, so rows from the previous account never
     * mix with the new ones.
     */
    public final void AES() {
        this.clearTables();
        summaryLines.clear();

        // The header is built before host.selectAccount runs, so its "client:" line shows whatever
        // TradeMainFrame.selectedAccount held at that moment.
        buildClientHeader();

        String account = accountField.getText().trim();
        ClientRecord hoderDet;

        // The account text is looked up first in clientCode, then in clientID. When neither holds
        // it, host.selectAccount is not called.
        hoderDet = (ClientRecord) TradeMainFrame.clientCode.get(account);
        if (hoderDet != null) {
            host.selectAccount(hoderDet.tradeapp);
        } else {
            hoderDet = (ClientRecord) TradeMainFrame.
                clientID.get(account);
            if (hoderDet != null) {
                host.selectAccount(hoderDet.
                                      tradeapp);
            }
        }
        try {
            // The request is built from selectedAccount, not from the typed account, and nothing is sent when
            // selectedAccount is empty. Any exception while sending is ignored.
            if (TradeMainFrame.selectedAccount.equals(""))
                return;
            String str = "~HOLDING|" + TradeMainFrame.selectedAccount + "$";

            TradeMainFrame.AES(str);
        } catch (Exception e) {
        }
    }

    /**
     * Rejects an empty field, then rejects a code found in neither clientCode nor clientID. 'C'
     * accounts skip the lookup check, so their fixed account always reaches AES().
     */
    final void validateAndLoad() {
        String str = accountField.getText().trim();
        if (str.equalsIgnoreCase("")) {
            // The alert icon is loaded by relative file name from the working directory, not from
            // the classpath.
            JOptionPane.showMessageDialog(this,
                                          "Please enter Account Code ",
                                          "Empty Account Code Field",
                                          JOptionPane.ERROR_MESSAGE,
                                          new ImageIcon("Alert.gif"));
            accountField.grabFocus();
        } else if (TradeMainFrame.clientCode.get(str) == null &&
                   TradeMainFrame.clientID.
                   get(str)
                   == null &&
                   TradeMainFrame.accountType.
                   charAt(0)
                   != 'C') {
            JOptionPane.showMessageDialog(this,
                                          "Invalid Kats Code or Account Code ",
                                          "Invalid Code ",
                                          JOptionPane.ERROR_MESSAGE,
                                          new ImageIcon("Alert.gif"));
            accountField.grabFocus();
        } else {
            AES();
        }
    }

    /**
     * Takes the seventh "|"-separated field of TradeMainFrame.init and keeps its text before the
     * first "-". init needs at least seven fields, or an ArrayIndexOutOfBoundsException is thrown.
     * Three lines are then added after any already in summaryLines.
     */
    final void buildClientHeader() {

        String[] recs = TradeMainFrame.split(TradeMainFrame.init,
            "|");

        String[] titleParts = TradeMainFrame.split(recs[
                                                      6], "-");

        summaryLines.add(titleParts[0]);
        summaryLines.add("CLIENTS AVAILABLE POSITION");
        summaryLines.add("client: " + TradeMainFrame.selectedAccount);

    }


    // Pads or truncates to 11 characters; the width argument is not used
    public static String tradeapp(String p1, int p2) {


        // A string shorter than 11 gets 11 - length spaces, so "ABC" comes back 11 characters
        // long. A string of 11 or more is cut to its first 11. A null p1 throws
        // NullPointerException.
        int l = p1.length();
        if (l < 11) {
            for (int i = l; i < 11; i++) {
                p1 = p1 + " ";
            }

            return p1;
        }
        return p1.substring(0, 11);
    }

    /**
     * With p2 = 0 the result is an empty string. A negative p2 makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String AES(String p1, int p2) {

        // Right-aligns p1 by prepending p2 - length spaces, so "12.5" with p2 = 8 becomes 8
        // characters. A string of p2 or more keeps only its first p2 characters. A null p1 throws
        // NullPointerException.
        int l = p1.length();
        if (l < p2) {
            for (int i = l; i < p2; i++) {
                p1 = " " + p1;

            }
            return p1;
        }

        return p1.substring(0, p2);
    }


}
