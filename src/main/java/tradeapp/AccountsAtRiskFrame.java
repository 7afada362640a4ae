/*
 * Shows a table of accounts at risk, with Account, Margin% and MKT columns, and a search field
 * with a GO button below it. tradeapp fills the table from a flat string array and copies each
 * row's account and market values into context.tableData. Searching depends on that copy:
 * findClient prefix-matches against tableData, scrolls to and selects the matching row, and stores
 * the account in the static TradeMainFrame.selectedAccount. onSearch then passes that account to
 * context.selectAccount. Search stays disabled until tradeapp has filled the table, so it must run
 * before any search.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame listing accounts at risk with a prefix search; it calls context.lang() whenever
 * it is iconified or loses activation.
 */
public class AccountsAtRiskFrame extends JInternalFrame
                implements ActionListener, InternalFrameListener
{
    /**
     * Holds the Activate and De-Activate items; the constructor gives each item its own mouse
     * listener and makes this frame their action listener.
     */
    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem deactivateItem = new JMenuItem("De-Activate");
    private JMenuItem activateItem = new JMenuItem("Activate");
    /**
     * Set by findClient and again by onSearch, by looking up the matched account in
     * context.clientID; left unchanged when nothing matches.
     */
    ClientRecord selectedClient;

    private javax.swing.JTextField searchField;
    private javax.swing.JButton goButton;
    private javax.swing.border.Border etchedBorder;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.table.DefaultTableModel tableModel;
    /**
     * Owning main frame, which supplies tableData, clientID, selectAccount and lang to this frame.
     */
    TradeMainFrame context;
    private javax.swing.border.Border frameBorder;
    private javax.swing.JPanel cipherPanel;
    private BorderLayout cipherLayout;
    private javax.swing.JPanel southPanel;
    private BorderLayout specLayout;
    private BorderLayout contentLayout;
    javax.swing.JTable table;

    public AccountsAtRiskFrame(TradeMainFrame context)
    {
        // Title, then resizable true; closable, maximizable and iconifiable are all false.
        super("Account(s) at Risk", true, false, false, false);
        new DefaultListModel<>();
        searchField = new javax.swing.JTextField();
        goButton = new javax.swing.JButton();
        tableScroll = new javax.swing.JScrollPane();
        new DefaultListModel<>();
        new DefaultListModel<>();
        tableModel = new javax.swing.table.DefaultTableModel();
        cipherPanel = new javax.swing.JPanel();
        cipherLayout = new BorderLayout();
        southPanel = new javax.swing.JPanel();
        specLayout = new BorderLayout();
        contentLayout = new BorderLayout();
        table = new javax.swing.JTable();

        SwingUtilities.updateComponentTreeUI(this);
        this.context = context;

       this.setFrameIcon(null);
        try
        {
            this.tableModel.addColumn("Account");
            this.tableModel.addColumn("Margin%");
            this.tableModel.addColumn("MKT");
            // findClient assumes this 20-pixel row height when it turns a row index into a scroll
            // offset.
            this.table.setRowHeight(20);
            this.table.addMouseListener(new RiskRowMouseHandler(this));
            this.table.setBackground(UIManager.getColor("CheckBox.light"));
            this.table.setModel(this.tableModel);
            BorderFactory.createBevelBorder(1, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
            this.frameBorder = BorderFactory.createBevelBorder(1, new Color(212, 208, 200), Color.white, Color.darkGray, Color.gray);

            this.activateItem.addActionListener(this);
            this.activateItem.addMouseListener(new RiskActivateItemListener(this));
            this.deactivateItem.addMouseListener(new RiskDeactivateItemListener(this));
            // The icon is loaded as a class resource under /tradeapp/, using the name in
            // Vtrade.innerFrameFile.
            this.setFrameIcon(new ImageIcon(AccountsAtRiskFrame.class.getResource("/tradeapp/"+Vtrade.innerFrameFile)));
            this.setBorder(frameBorder);
            cipherPanel.setLayout(cipherLayout);
            southPanel.setLayout(specLayout);

            popupMenu.add(activateItem);
            deactivateItem.addActionListener(this);
            popupMenu.add(deactivateItem);

            BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
            etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
            BorderFactory.createBevelBorder(0, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
            BorderFactory.createBevelBorder(0, new Color(102, 102, 153), new Color(102, 102, 153), new Color(102, 102, 153), new Color(102, 102, 153));

            this.getContentPane().setLayout(contentLayout);
            this.getContentPane().setBackground(Color.lightGray);
            this.setFont(new Font("Dialog", 0, 13));
            this.addKeyListener(new RiskNoOpKeyListener(this));
            this.searchField.setBackground(new Color(255, 255, 255));
            this.searchField.setAlignmentX(0.5F);
            this.searchField.setText("");
            this.searchField.addKeyListener(new RiskSearchKeyListener(this));
            this.goButton.setBackground(new Color(228, 228, 228));
            this.goButton.setBorder(etchedBorder);
            this.goButton.setText("GO");
            this.goButton.addKeyListener(new RiskGoKeyListener(this));
            this.goButton.addActionListener(new RiskGoListener(this));
            this.getContentPane().add(cipherPanel, "Center");

            // The search field fills the south strip with GO on its east side, and the scrolling
            // table takes the centre.
            cipherPanel.add(southPanel, "South");
            southPanel.add(this.goButton, "East");
            southPanel.add(this.searchField, "Center");
            cipherPanel.add(this.tableScroll, "Center");
            this.tableScroll.getViewport().add(this.table, null);

            // search stays disabled until the table has been filled
            goButton.setEnabled(false);
            searchField.setEnabled(false);
            this.addInternalFrameListener(this);
            // setSelected can throw PropertyVetoException, which is why this block is wrapped. An
            // exception at any step is printed, and the frame is left built only up to that step.
            this.setSelected(true);
            this.show();
        } catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    // rows holds one leading entry followed by (account, margin, market) triples
    public final void tradeapp(java.lang.String rows[])
    {
        toFront();
        setVisible(true);
        table.selectAll();
        // Row 0 is removed j times because each removal shifts the remaining rows up by one.
        int j = tableModel.getRowCount();
        for(int k = 0; k < j; k++)
            tableModel.removeRow(0);

        try
        {
            java.lang.Thread.currentThread();
            java.lang.Thread.sleep(100L);
        }
        catch(InterruptedException _ex) { }
        // One tableData entry per triple after the leading element. For example, 7 strings give
        // (7-1)/3 = 2 entries, read from indices 1..3 and 4..6. An array of 0 or 1 strings gives 0
        // entries, since -1/3 is 0 in integer division. Any other length must be 1 plus a multiple
        // of 3.
        context.tableData = new java.lang.String[(rows.length - 1) / 3][2];
        // i walks the flat array three at a time from index 1, while l counts rows from 0.
        int i = 1;
        for(int l = 0; i < rows.length; l++)
        {
            java.lang.Object Rows[] = {
                rows[i], rows[i + 1], rows[i + 2]
            };
            tableModel.addRow(Rows);
            // Whichever branch runs, tableData[l] receives the account (rows[i]) and the MKT value
            // (rows[i+2]); the margin is not stored.
            if(!rows[i + 1].equalsIgnoreCase(""))
            {
                if(rows[i + 2].equals("M"))
                {
                    context.tableData[l][0] = rows[i];
                    context.tableData[l][1] = rows[i + 2];
                } else
                {
                    context.tableData[l][0] = rows[i];
                    context.tableData[l][1] = rows[i + 2];
                }
            } else
            {
                context.tableData[l][0] = rows[i];
                context.tableData[l][1] = rows[i + 2];
            }
            i += 3;
        }

        try
        {
            // Search is enabled only once tableData matches the table rows.
            goButton.setEnabled(true);
            searchField.setEnabled(true);
        }
        catch(java.lang.Exception _ex){}
        // keep the frame shown for five minutes, then hide it
        try
        {
            java.lang.Thread.currentThread();
            // The calling thread blocks for 300000 ms before the frame is hidden, and an interrupt
            // ends the wait early.
            java.lang.Thread.sleep(300000L);
        }
        catch(InterruptedException _ex) {}
        setVisible(false);
        return;
    }

    /**
     * Only reads the event source, so choosing either popup item has no effect here.
     */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        e.getSource();
    }

    private boolean findClient(java.lang.String spec1)
    {
        table.getSelectedRow();
        // j is the prefix length. For example, "ab" matches the account "ABC123" because its first
        // two characters, "AB", equal "ab" when case is ignored.
        int j = spec1.length();
        // Table row k and tableData[k] are taken to be the same account. The match is a
        // case-insensitive prefix match, and the first hit wins.
        for(int k = 0; k < table.getRowCount(); k++)
            if(context.tableData[k][0].length() >= j && context.tableData[k][0].substring(0, j).equalsIgnoreCase(spec1))
            {
                JViewport jviewport = tableScroll.getViewport();
                // The view scrolls only when all rows together are taller than the viewport. With
                // 10 rows (200 px) in a 150 px viewport, a match at k = 3 moves the view to y =
                // 60.
                if(tableModel.getRowCount() * 20 > jviewport.getHeight())
                    jviewport.setViewPosition(new Point(1, k * 20));
                // Selects row k at column 1, the Margin% cell, without extending the selection.
                table.changeSelection(k, 1, false, false);
                TradeMainFrame.selectedAccount = context.tableData[k][0];
                // The account string is the key into clientID, and the result is cast to
                // ClientRecord.
                selectedClient = (ClientRecord) context.clientID.get(new StringBuilder()
                                         .append(TradeMainFrame.selectedAccount)
                                         .toString());
                return true;
            }

        // Shown when no row matches; selectedAccount and selectedClient keep their earlier values.
        JOptionPane.showMessageDialog(this, "Sorry No Data Match Found.");
        return false;
    }

    public void internalFrameClosing(javax.swing.event.InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameClosed(javax.swing.event.InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameOpened(javax.swing.event.InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameIconified(javax.swing.event.InternalFrameEvent internalframeevent)
    {
        context.lang();
    }

    public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameActivated(javax.swing.event.InternalFrameEvent internalframeevent)
    {
    }

    public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent internalframeevent)
    {
        context.lang();
    }

    final void onSearch()
    {
        java.lang.String spec1 = searchField.getText();
        // An empty field gets an error dialog (message type 0) and focus returns to the field, so
        // findClient is never called with an empty prefix.
        if(spec1.equalsIgnoreCase(""))
        {
            JOptionPane.showMessageDialog(this, " No Client Name Entered",
                                    "Empty Client String", 0);
            searchField.grabFocus();
        } else
        if(findClient(spec1))
        {
            // Repeats findClient's lookup with the same key, then asks the main frame to select
            // that account.
            selectedClient = (ClientRecord) context.clientID.get(TradeMainFrame.selectedAccount);
            context.selectAccount(TradeMainFrame.selectedAccount);
        }
    }
}
