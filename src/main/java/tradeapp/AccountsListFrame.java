/*
 * Shows an internal frame that lists accounts in a three-column table and lets the user search it.
 * tradeapp(String) turns a '*'-separated list of '|'-separated records into ClientRecord entries
 * in the static clientID and clientCode tables of TradeMainFrame, sorts the rows by account, and
 * loads them into the table. Search is enabled only after that load and after
 * mainApp.showMainWindow() returns normally. tradeapp() then reads the text field and calls
 * findAccount, which prefix-matches each row, selects and scrolls to the hit, and writes the
 * account into TradeMainFrame.selectedAccount before mainApp.selectAccount is called with it.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

public class AccountsListFrame extends JInternalFrame implements ActionListener, InternalFrameListener {

    /**
     * Sorted rows as account, code and name, indexed exactly like the table rows. This is null
     * until tradeapp(String) has run.
     */
    private String[][] accountRows;
    /**
     * Scratch array sized to the number of '*' pieces. Only its first val rows are filled, because
     * rows that fail the field check are skipped.
     */
    private String[][] parsedFields;

    private javax.swing.ButtonGroup radioGroup = new javax.swing.ButtonGroup();
    private JTextField accountField = new JTextField();
    private JButton goButton = new JButton();
    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem deactivateItem = new JMenuItem("De-Activate");
    private JMenuItem activateItem = new JMenuItem("Activate");
    /**
     * Record of the row last matched by findAccount, looked up in TradeMainFrame.clientID by
     * account.
     */
    ClientRecord selectedAccount;
    private Border etchedBorder;
    TradeMainFrame mainApp;
    private JPanel tablePanel;
    private JPanel searchPanel;
    private BorderLayout tablePanelLayout;
    private BorderLayout searchPanelLayout;
    private BorderLayout contentLayout;
    private JScrollPane tableScroll;
    JTable accountTable;
    private DefaultTableModel tableModel;

    private JPanel bottomPanel;
    private BorderLayout bottomLayout;
    private JLabel messageLabel;
    JTextArea messageArea;
    private JButton sendButton;
    private JPanel langPanel;
    JRadioButton selectedRadio;
    private BorderLayout langLayout;
    JRadioButton allRadio;
    private JScrollPane messageScroll;

    /**
     * Builds and wires every component, then shows the frame selected. Any exception in the setup
     * is printed and the rest of the setup is skipped, so the frame can be left partly built.
     */
    public AccountsListFrame(TradeMainFrame mainApp) {
        // The arguments make the frame resizable and closable but neither maximizable nor
        // iconifiable.
        super("Accounts List", true, true, false, false);

        new DefaultListModel<Object>();
        new DefaultListModel<Object>();
        new DefaultListModel<Object>();
        tablePanel = new javax.swing.JPanel();
        searchPanel = new javax.swing.JPanel();
        tablePanelLayout = new java.awt.BorderLayout();
        searchPanelLayout = new java.awt.BorderLayout();
        contentLayout = new java.awt.BorderLayout();
        tableScroll = new javax.swing.JScrollPane();
        accountTable = new javax.swing.JTable();
        tableModel = new javax.swing.table.DefaultTableModel();
        bottomPanel = new javax.swing.JPanel();
        bottomLayout = new java.awt.BorderLayout();
        messageLabel = new javax.swing.JLabel();
        messageArea = new javax.swing.JTextArea();
        sendButton = new javax.swing.JButton();
        langPanel = new javax.swing.JPanel();
        selectedRadio = new javax.swing.JRadioButton();
        langLayout = new java.awt.BorderLayout();
        allRadio = new javax.swing.JRadioButton();
        messageScroll = new javax.swing.JScrollPane();

        SwingUtilities.updateComponentTreeUI(this);
        this.mainApp = mainApp;
        setFrameIcon(null);
        try {

            // The column order matches accountRows columns 0, 1 and 2, which findAccount relies
            // on.
            tableModel.addColumn("Account");
            tableModel.addColumn("KatsCode");
            tableModel.addColumn("Name");
            // findAccount's scroll arithmetic assumes this fixed 20-pixel row height.
            accountTable.setRowHeight(20);
            accountTable.setBackground(UIManager.getColor("CheckBox.background"));
            accountTable.setModel(tableModel);
            accountTable.addMouseListener(new AccountRowMouseHandler(this));

            BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED, java.awt.Color.white, java.awt.Color.white, new java.awt.Color(103, 101, 98), new java.awt.Color(148, 145, 140));
            BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED, new java.awt.Color(212, 208, 200), java.awt.Color.white, java.awt.Color.darkGray, java.awt.Color.gray);

            // Both popup items send actions to actionPerformed, which only reads the event source.
            // Their mouse listeners receive this frame.
            activateItem.addActionListener(this);
            activateItem.addMouseListener(new AccountsListActivateItemListener(this));
            deactivateItem.addMouseListener(new AccountsListDeactivateItemListener(this));

            setFrameIcon(new ImageIcon(AccountsListFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
            tablePanel.setLayout(tablePanelLayout);
            searchPanel.setLayout(searchPanelLayout);
            accountField.addActionListener(new AccountsListNoOpListener(this));
            bottomPanel.setLayout(bottomLayout);
            messageLabel.setFont(new Font("Dialog", 1, 11));
            messageLabel.setText("  Send Message");
            sendButton.setText("Send");
            sendButton.addActionListener(new AccountsListNoOpListener(this));
            selectedRadio.setText("Selected");
            langPanel.setLayout(langLayout);
            allRadio.setText("All");
            messageScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            messageArea.setText("");
            popupMenu.add(activateItem);
            deactivateItem.addActionListener(this);
            popupMenu.add(deactivateItem);

            etchedBorder = BorderFactory.createEtchedBorder(java.awt.Color.white, new java.awt.Color(148, 145, 140));
            BorderFactory.createEtchedBorder(java.awt.Color.white, new java.awt.Color(148, 145, 140));
            BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.white, java.awt.Color.white, new java.awt.Color(103, 101, 98), new java.awt.Color(148, 145, 140));
            BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(102, 102, 153), new java.awt.Color(102, 102, 153), new java.awt.Color(102, 102, 153), new java.awt.Color(102, 102, 153));
            accountField.setBackground(new java.awt.Color(255, 255, 255));
            // The Enter-key listener is attached to both the text field and the GO button, and it
            // receives this frame.
            accountField.addKeyListener(new AccountsEnterKeyListener(this));
            getContentPane().setLayout(contentLayout);
            goButton.setBackground(new java.awt.Color(228, 228, 228));
            goButton.setBorder(etchedBorder);
            goButton.setText("GO");
            goButton.addKeyListener(new AccountsEnterKeyListener(this));
            goButton.addActionListener(new AccountsListGoListener(this));
            getContentPane().setBackground(java.awt.Color.lightGray);
            setFont(new Font("Dialog", 0, 13));
            setNextFocusableComponent(accountField);
            addKeyListener(new AccountsListKeyAdapter(this));
            // The table, with the search row at its bottom, fills the centre. The message panel
            // sits to the south.
            getContentPane().add(tablePanel, "Center");

            tablePanel.add(searchPanel, "South");
            searchPanel.add(accountField, "Center");
            searchPanel.add(goButton, "East");
            tablePanel.add(tableScroll, "Center");

            getContentPane().add(bottomPanel, "South");
            bottomPanel.add(messageLabel, "North");
            bottomPanel.add(sendButton, "East");
            bottomPanel.add(langPanel, "West");
            langPanel.add(selectedRadio, "North");
            langPanel.add(allRadio, "Center");
            bottomPanel.add(messageScroll, "Center");

            // The send-message panel and its radio buttons are built but kept hidden.
            bottomPanel.setVisible(false);


            messageScroll.setViewportView(messageArea);

            tableScroll.setViewportView(accountTable);
            // Search stays off until tradeapp(String) has filled accountRows, so findAccount never
            // runs against a null array from these controls.
            goButton.setEnabled(false);
            accountField.setEnabled(false);
            // Grouping the radios makes "All" and "Selected" mutually exclusive.
            radioGroup.add(allRadio);
            radioGroup.add(selectedRadio);
            this.addInternalFrameListener(this);
            // setSelected can throw PropertyVetoException, which the surrounding try also covers.
            this.setSelected(true);
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the whole account list. The shared tables are cleared first, so afterwards they
     * hold only the records parsed from this string.
     */
    public final void tradeapp(String client) {

        TradeMainFrame.clientID.clear();
        TradeMainFrame.clientCode.clear();

        // '*' is escaped because split takes a regular expression.
        String[] clientListr = client.split("\\*");
        parsedFields = new String[clientListr.length][3];
        int r = 0;
        int val = 0;

        // The loop stops one short of the piece count, so the final '*' piece is never read as a
        // row.
        for( r = 0; r < clientListr.length-1; r++ ) {

            // Each piece is split on '|'. Field 0 is ignored, and fields 1 to 3 become account,
            // code and name.
            String values[] = Vtrade.splitTrimmed(clientListr[r], "|");



            // A record needs at least four fields. For example "x|A1|K1|Smith" yields account A1,
            // code K1 and name Smith, while "x|A1|K1" is skipped and val does not advance.
            if( values.length > 3 && values[1] != null && values[2] != null && values[3] != null ) {
                parsedFields[val][0] = values[1];
                parsedFields[val][1] = values[2];
                parsedFields[val][2] = values[3];

                ClientRecord accountClient = new ClientRecord(values[1], values[2], values[3], true);

                // One record object is reachable both by account in clientID and by code in
                // clientCode.
                TradeMainFrame.clientID.put(values[1], accountClient);
                TradeMainFrame.clientCode.put(values[2], accountClient);
                val++;
            }
        }

        // Copies the val accepted rows into an array of exact size, so the row count equals the
        // later table row count.
        accountRows = new String[val][3];

        for( r = 0; r < val; r++ ) {
            accountRows[r][0] = parsedFields[r][0];
            accountRows[r][1] = parsedFields[r][1];
            accountRows[r][2] = parsedFields[r][2];
        }

        int m;

        // Sort rows by account
        for( r = 0; r < val; r++ ) {

            // Exchange sort, ascending by account with case-sensitive compareTo. For example, with
            // rows "B2" then "A9", the comparison is positive and the two whole rows swap, so "A9"
            // comes first.
            for( m = r + 1; m < val; m++ ) {
                if( accountRows[r][0].compareTo(accountRows[m][0]) > 0 ) {
                    String tt = accountRows[r][0];
                    String ttt = accountRows[r][1];
                    String tttt = accountRows[r][2];



                    accountRows[r][0] = accountRows[m][0];
                    accountRows[r][1] = accountRows[m][1];
                    accountRows[r][2] = accountRows[m][2];
                    accountRows[m][0] = tt;
                    accountRows[m][1] = ttt;
                    accountRows[m][2] = tttt;
                }
            }
        }

        // findAccount reads accountRows by table row index, so the model must hold exactly these
        // rows in this order: the rows of an earlier list are cleared first.
        tableModel.setRowCount(0);
        for( r = 0; r < val; r++ ) {
            Object row[] =  new Object[]{accountRows[r][0], accountRows[r][1], accountRows[r][2]};
            tableModel.addRow(row);
        }
        // Search stays disabled unless mainApp.showMainWindow() returns normally. Any exception is
        // swallowed.
        try {
            mainApp.showMainWindow();
            goButton.setEnabled(true);
            accountField.setEnabled(true);
        } catch (Exception ignored) {}
    }

    /**
     * Receives the actions of both popup items but does nothing beyond reading the event source.
     */
    public void actionPerformed(ActionEvent e) {

        e.getSource();

    }

    /**
     * Search entry point. It reads the text field and, if it holds text, runs findAccount and then
     * pushes the resulting account to mainApp.
     */
    final void tradeapp() {
        java.lang.String searchIndex = accountField.getText();

        // Only an exactly empty field counts as empty. A field holding spaces goes on to the
        // search.
        if( searchIndex.equalsIgnoreCase("") ) {
            JOptionPane.showMessageDialog(this, " No Account Entered", "Empty Account", JOptionPane.ERROR_MESSAGE);
            accountField.grabFocus();
        } else {
            findAccount(searchIndex);
            // On a miss, findAccount leaves selectedAccount unchanged. The lookup here and the selectAccount
            // call then use whatever account was selected before.
            selectedAccount =  (ClientRecord) TradeMainFrame.clientID.get(TradeMainFrame.selectedAccount);

            // Sends the shared selectedAccount value, not the local record, to mainApp.
            mainApp.selectAccount(TradeMainFrame.selectedAccount);
        }

    }

    /**
     * Walks the rows in sorted order and, for each row, tests account, then code, then name as a
     * case-insensitive prefix of the search text. The first row with any matching column wins. For
     * example, "ab" matches account "AB12" before any later row's name is checked.
     */
    private boolean findAccount(String search) {
        accountTable.getSelectedRow();
        int len = search.length();
        // Bounded by the table row count, which equals the length of accountRows after
        // tradeapp(String).
        for( int r = 0; r < accountTable.getRowCount(); r++ ) {

            // The length check keeps substring from throwing when the search text is longer than
            // the cell.
            if( accountRows[r][0].length() >= len && accountRows[r][0].substring(0, len).equalsIgnoreCase(search) ) {
                JViewport scrollViewport = tableScroll.getViewport();

                // Scrolls only when the rows are taller than the viewport. The target y is r*20,
                // so row 7 is brought to y = 140.
                if( ( tableModel.getRowCount() * 20 ) > scrollViewport.getHeight() ) {
                    scrollViewport.setViewPosition(new Point(1, r * 20));
                }
                // The cell in column 1 is selected whichever column matched.
                accountTable.changeSelection(r, 1, false, false);
                // The account column is always recorded, even for a code or name match, because
                // clientID is keyed by account.
                TradeMainFrame.selectedAccount = accountRows[r][0];
                selectedAccount =  (ClientRecord) TradeMainFrame.clientID.get(accountRows[r][0]);

                return true;
            } else if( accountRows[r][1].length() >= len && accountRows[r][1].substring(0, len).equalsIgnoreCase(search) ) {
                JViewport scrollViewport = tableScroll.getViewport();

                if( ( tableModel.getRowCount() * 20 ) > scrollViewport.getHeight() ) {
                    scrollViewport.setViewPosition(new Point(1, r * 20));
                }
                accountTable.changeSelection(r, 1, false, false);
                TradeMainFrame.selectedAccount = accountRows[r][0];
                selectedAccount =  (ClientRecord) TradeMainFrame.clientID.get(accountRows[r][0]);
                return true;
            } else if( accountRows[r][2].length() >= len && accountRows[r][2].substring(0, len).equalsIgnoreCase(search) ) {
                JViewport scrollViewport = tableScroll.getViewport();
                if( ( tableModel.getRowCount() * 20 ) > scrollViewport.getHeight() ) {
                    scrollViewport.setViewPosition(new Point(1, r * 20));
                }
                accountTable.changeSelection(r, 1, false, false);
                TradeMainFrame.selectedAccount = accountRows[r][0];
                selectedAccount =  (ClientRecord) TradeMainFrame.clientID.get(accountRows[r][0]);
                return true;
            }
        }
        // Reached only when no row matches. The dialog is shown and focus goes back to the field
        // for a new entry.
        JOptionPane.showMessageDialog(this, "Sorry No Data Match Found.");
        accountField.grabFocus();
        return true;

    }

    public void internalFrameClosing(InternalFrameEvent e) {}

    public void internalFrameClosed(InternalFrameEvent e) {}

    /**
     * Puts the cursor in the search field as soon as the frame opens.
     */
    public void internalFrameOpened(InternalFrameEvent e) {
        accountField.requestFocus();
    }

    /**
     * Calls mainApp.lang() when the frame is iconified, the same as on deactivation.
     */
    public void internalFrameIconified(InternalFrameEvent e) {
        mainApp.lang();
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {}

    public void internalFrameActivated(InternalFrameEvent e) {}

    /**
     * Calls mainApp.lang() whenever another frame takes focus from this one.
     */
    public void internalFrameDeactivated(InternalFrameEvent e) {
        mainApp.lang();
    }

}
