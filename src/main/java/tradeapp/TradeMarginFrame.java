/*
 * Builds an internal frame that lists per-code account figures in a twelve-column table below a
 * row of absolutely positioned group-header labels. The constructor sets up the columns, the
 * Escape bindings and the frame listener, shows the frame, and then calls jbInit to place the
 * components. Rows are added one at a time through tradeapp(String[]), which parses string fields,
 * derives a ready and a future CM value, and appends the row. Closing calls lang() on the owning
 * TradeMainFrame.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class TradeMarginFrame extends JInternalFrame implements InternalFrameListener {
    private JPanel panel;
    JButton refreshButton;
    private JButton printButton;
    TradeMainFrame mainWindow;
    private JLabel codeLabel;
    private JLabel futureRsLabel;
    private JLabel readyLabel;
    private String[] columnNames;
    private String[] columnTypes;
    private int[] columnWidths;
    JTableComponent table;
    private JLabel readyRsLabel;
    private JLabel futureLabel;
    private JLabel accountLabel;

    public TradeMarginFrame(TradeMainFrame mainWindow) {
        super("Trade & Margin Equation", true, true, false, false);
        new BorderLayout();
        this.panel = new JPanel();
        this.refreshButton = new JButton();
        this.printButton = new JButton();
        this.codeLabel = new JLabel("", 0);
        this.futureRsLabel = new JLabel("", 0);
        this.readyLabel = new JLabel("", 0);
        // The three arrays are parallel, with one entry per column, so their lengths and order
        // must match each other and the twelve values built in tradeapp(String[]). The repeated
        // Trade Limit, Exposure, IM and CM names are told apart only by the labels above them.
        this.columnNames = new String[]{"Dealer", "Code", "Balance", "Security", "Trade Limit", "Exposure", "Trade Limit", "Exposure", "IM", "CM", "IM", "CM"};
        this.columnTypes = new String[]{"string", "string", "int", "int", "string", "string", "string", "string", "int", "int", "int", "int"};
        this.columnWidths = new int[]{60, 50, 80, 80, 80, 80, 80, 80, 40, 40, 40, 40};
        this.table = new JTableComponent(this.columnNames, this.columnWidths, this.columnTypes);
        this.readyRsLabel = new JLabel("", 0);
        this.futureLabel = new JLabel("", 0);
        this.accountLabel = new JLabel("", 0);
        this.mainWindow = mainWindow;
        SwingUtilities.updateComponentTreeUI(this);
        String de[] = {"Dealer", "Code", "Ready", "Future", "Position Taken", "IM", "MM", "CM"};
        MarginCloseAction closeAction = new MarginCloseAction(this);
        // Escape is bound to the same action name on the frame's input map and on the refresh
        // button's ancestor-of-focused map. As a result, MarginCloseAction runs whether focus is
        // on the frame or inside the button.
        this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeTradeAndMarginEquation");
        this.getActionMap().put("closeTradeAndMarginEquation", closeAction);
        this.refreshButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeTradeAndMarginEquation");
        this.refreshButton.getActionMap().put("closeTradeAndMarginEquation", closeAction);
        this.addInternalFrameListener(this);
        this.show();
        try {
            this.jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));
        // With a null layout, every component needs explicit bounds: the 58-pixel header panel
        // sits at the top, and the table starts at y 56 just below it.
        this.getContentPane().setLayout(null);
        this.panel.setBounds(new Rectangle(0, 0, 736, 58));
        this.panel.setLayout(null);
        this.refreshButton.setBounds(new Rectangle(306, 7, 95, 21));
        this.refreshButton.setAlignmentY(0.0F);
        this.refreshButton.setNextFocusableComponent(this.printButton);
        this.refreshButton.setActionCommand("Refresh");
        this.refreshButton.setIcon(new ImageIcon(TradeMarginFrame.class.getResource("refresh.PNG")));
        this.refreshButton.setMnemonic('0');
        this.refreshButton.setText("Refresh");
        this.refreshButton.addActionListener(new TradeMarginRefreshListener(this));
        this.printButton.setText("Print");
        this.printButton.setMnemonic('0');
        this.printButton.setIcon(new ImageIcon(TradeMarginFrame.class.getResource("Print.PNG")));
        this.printButton.setActionCommand("Refresh");
        this.printButton.setAlignmentY(0.0F);
        this.printButton.setBounds(new Rectangle(407, 7, 81, 21));
        this.printButton.setEnabled(false);
        this.codeLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.codeLabel.setOpaque(false);
        this.codeLabel.setText("Code");
        // Each header label at y 38 spans a pair of table columns. For example, Code runs from x 3
        // to 111 over Dealer and Code (60 + 50 = 110), and ACCOUNT covers the two 80-wide columns,
        // so changing columnWidths means moving these labels too.
        this.codeLabel.setBounds(new Rectangle(3, 38, 108, 19));
        this.futureRsLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.futureRsLabel.setText("FUTURE (Rs.)");
        this.futureRsLabel.setBounds(new Rectangle(420, 38, 155, 19));
        this.readyLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.readyLabel.setText("READY");
        this.readyLabel.setBounds(new Rectangle(574, 38, 79, 19));
        this.table.setBounds(new Rectangle(3, 56, 745, 391));
        this.readyRsLabel.setBounds(new Rectangle(267, 38, 154, 19));
        this.readyRsLabel.setText("READY (Rs.)");
        this.readyRsLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.futureLabel.setBounds(new Rectangle(652, 38, 81, 19));
        this.futureLabel.setText("FUTURE");
        this.futureLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.accountLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        this.accountLabel.setText("ACCOUNT");
        this.accountLabel.setBounds(new Rectangle(110, 38, 158, 19));
        this.panel.add(this.codeLabel, null);
        this.panel.add(this.printButton, null);
        this.panel.add(this.refreshButton, null);
        this.panel.add(this.readyLabel, null);
        this.panel.add(this.futureLabel, null);
        this.panel.add(this.readyRsLabel, null);
        this.panel.add(this.futureRsLabel, null);
        this.panel.add(this.accountLabel, null);
        this.getContentPane().add(this.table, null);
        this.getContentPane().add(this.panel, null);
        this.setFrameIcon(new ImageIcon(TradeMarginFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
        this.addFocusListener(new TradeMarginFocusListener(this));
    }

    public final void tradeapp(String[] row) {
        try {
            // Every numeric field goes through new Float(...).intValue(), which truncates
            // fractions, so "12.7" becomes 12. A non-numeric field throws NumberFormatException,
            // and the catch below logs it and skips the row.
            int readyExposure = (new Float(row[4])).intValue();
            int futureExposure = (new Float(row[5])).intValue();
            int readyCm = 0;
            int futureCm = 0;
            // CM = (IM-side sum + balance + security + position) / exposure, using integer division
            if (readyExposure != 0) {
                // The four truncated fields row[9], row[1], row[2] and row[6] are summed and
                // divided as ints before being wrapped in a Float, so the remainder is lost. For
                // example, 500 + 1000 + 200 + 400 = 2100, and dividing by an exposure of 400 gives
                // 5.
                readyCm = (new Float(((new Integer((new Float(row[9])).intValue())).intValue() + (new Integer((new Float(row[1])).intValue())).intValue() + (new Integer((new Float(row[2])).intValue())).intValue() + (new Integer((new Float(row[6])).intValue())).intValue()) / readyExposure)).intValue();
            }

            if (futureExposure != 0) {
                // Future CM uses row[10] and row[7] in place of row[9] and row[6], with the same
                // row[1] and row[2] terms.
                futureCm = (new Float(((new Integer((new Float(row[10])).intValue())).intValue() + (new Integer((new Float(row[1])).intValue())).intValue() + (new Integer((new Float(row[2])).intValue())).intValue() + (new Integer((new Float(row[7])).intValue())).intValue()) / futureExposure)).intValue();
            }

            // Values follow the order of columnNames. Dealer is the first three characters of
            // row[0]; Trade Limit and Exposure take row[16], row[4], row[17] and row[5] as raw
            // strings; the rest are Integers. The row needs at least 18 entries and row[0] at
            // least three characters, otherwise the exception is logged instead.
            Object[] rowData = new Object[]{row[0].substring(0, 3), row[0], new Integer((new Float(row[1])).intValue()), new Integer((new Float(row[8])).intValue()), row[16], row[4], row[17], row[5], new Integer((new Float(row[11])).intValue()), readyCm, new Integer((new Float(row[12])).intValue()), futureCm};
            this.table.tradeapp.addRow(rowData);
        } catch (Exception e) {
            System.out.println(row[0] + " | " + e.toString());
        }

    }

    /**
     * A frame close fires both closing and closed, so lang() can run more than once for a single
     * close.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        mainWindow.lang();
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        mainWindow.lang();
    }

    public void internalFrameOpened(InternalFrameEvent e) {
    }

    public void internalFrameIconified(InternalFrameEvent e) {
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {
    }

    public void internalFrameActivated(InternalFrameEvent e) {
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
    }
}
