/*
 * Shows a delivery window with two fixed-layout tables. The left table lists per-symbol net and
 * marked quantities, with a text field for the quantity to mark. The right table lists marked
 * quantities, with a checkbox for cancelling. The constructor builds both table models and
 * fixed-width column models and binds Escape across the frame; jbInit then lays out the
 * components, applies account and permission rules, and shows the frame. resetTables empties both
 * tables, validates the typed account and sends an encrypted "M0|" request. updateDelivery and
 * updateCheck each take a token array keyed by the symbol in tokens[1] and add or update one row,
 * and closing the frame sends "M9" and calls client.lang().
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * The frame is also its own InternalFrameListener, registered in jbInit, and of the events it
 * handles only the closed event does any work.
 */
public class DeliveryFrame extends JInternalFrame implements InternalFrameListener {
    public DeliveryFrame(TradeMainFrame client) {
        super("Delivery", true, // resizable
                true, // closable
                false, // maximizable
                false);// iconifiable

        // The client object is kept for its cipher, client.d, account maps and permission flags,
        // which jbInit, resetTables and internalFrameClosed all read.
        this.client = client;
        SwingUtilities.updateComponentTreeUI(this);

        checkModel = new DeliveryCheckModel();
        checkColumns = new DefaultTableColumnModel();


        String checkTableColName[] = {"Symbol", "Marked Quantity", "Cancel"};
        String data[][] = new String[0][2];

        // The model starts with zero rows, and its headers come from checkTableColName, so it has
        // three columns: symbol, marked quantity and the cancel checkbox.
        checkModel.setDataVector(data, checkTableColName);

        // One TableColumn is built per model column, bound to model index i and given the model's
        // column name as its header, and the column model is filled before it is attached to the
        // table.
        int size = checkModel.getColumnCount();
        for (int i = 0; i < size; i++) {
            TableColumn col = new TableColumn(i);
            col.setHeaderValue(checkModel.getColumnName(i));
            checkColumns.addColumn(col);
        }



        // Auto resize is off and each column gets equal min, max and preferred widths, so the
        // widths cannot change: 80 + 100 + 50 = 230 pixels, which fits the 239-pixel-wide
        // checkScroll set in jbInit.
        checkTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn column = null;
        column = checkColumns.getColumn(0);
        column.setMinWidth(80);
        column.setMaxWidth(80);
        column.setPreferredWidth(80);

        TableColumn column1 = null;
        column1 = checkColumns.getColumn(1);
        column1.setMinWidth(100);
        column1.setMaxWidth(100);
        column1.setPreferredWidth(100);

        TableColumn column2 = null;
        column2 = checkColumns.getColumn(2);
        column2.setMinWidth(50);
        column2.setMaxWidth(50);
        column2.setPreferredWidth(50);

        checkTable.setRowHeight(21);
        checkTable.setEnabled(true);
        checkTable.setForeground(new Color(105, 59, 2));
        // setModel must come before setColumnModel, because setModel can rebuild columns from the
        // model; in the other order those rebuilt columns would replace the fixed widths set
        // above.
        checkTable.setModel(checkModel);
        checkTable.setColumnModel(checkColumns);
        checkTable.getTableHeader().setReorderingAllowed(false);
        // JTable looks up these renderers and editors by column class, so they apply to columns
        // whose class is JComponent or a subclass, matching the JCheckBox and JTextField values
        // the update methods store.
        checkTable.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
        checkTable.setDefaultEditor(JComponent.class, new ComponentCellEditor());

        deliveryModel = new DeliveryTableModel();
        deliveryColumns = new DefaultTableColumnModel();

        String deliveryTableColName[] = {"Symbol", "Net Quantity ", "Marked Quantity", "Mark Quantity"};
        String Deliverydata[][] = new String[0][3];
        deliveryModel.setDataVector(Deliverydata, deliveryTableColName);

        int size1 = deliveryModel.getColumnCount();
        for (int i = 0; i < size1; i++) {

            TableColumn col = new TableColumn(i);
            col.setHeaderValue(deliveryModel.getColumnName(i));
            deliveryColumns.addColumn(col);
        }

        // The four delivery columns total 100 + 80 + 100 + 100 = 380 pixels, which fits the
        // 399-pixel-wide leftScroll set in jbInit.
        deliveryTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn column3 = null;
        column3 = deliveryColumns.getColumn(0);
        column3.setMinWidth(100);
        column3.setMaxWidth(100);
        column3.setPreferredWidth(100);

        TableColumn column4 = null;
        column4 = deliveryColumns.getColumn(1);
        column4.setMinWidth(80);
        column4.setMaxWidth(80);
        column4.setPreferredWidth(80);

        TableColumn column5 = null;
        column5 = deliveryColumns.getColumn(2);
        column5.setMinWidth(100);
        column5.setMaxWidth(100);
        column5.setPreferredWidth(100);


        TableColumn column6 = null;
        column6 = deliveryColumns.getColumn(3);
        column6.setMinWidth(100);
        column6.setMaxWidth(100);
        column6.setPreferredWidth(100);


        deliveryTable.setRowHeight(21);
        deliveryTable.setEnabled(true);
        deliveryTable.setForeground(new Color(105, 59, 2));
        deliveryTable.setModel(deliveryModel);
        deliveryTable.setColumnModel(deliveryColumns);
        deliveryTable.getTableHeader().setReorderingAllowed(false);
        deliveryTable.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
        deliveryTable.setDefaultEditor(JComponent.class, new ComponentCellEditor());


        // Escape is bound under one action name on the frame and, with
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, on each child, so the same CloseAction fires
        // whichever of these components has focus.
        CloseAction panelEscAction = new CloseAction(this);
        this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        this.getActionMap().put("closemarkDelivery", panelEscAction);
        refreshButton.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        refreshButton.getActionMap()
                .put("closemarkDelivery", panelEscAction);

        // for the button
        markButton.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        markButton.getActionMap()
                .put("closemarkDelivery", panelEscAction);

        cancelButton.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        cancelButton.getActionMap().put("closemarkDelivery", panelEscAction);

        accountField.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        accountField.getActionMap().put("closemarkDelivery", panelEscAction);

        deliveryTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        deliveryTable.getActionMap()
                .put("closemarkDelivery", panelEscAction);


        checkTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke("ESCAPE"), "closemarkDelivery");
        checkTable.getActionMap()
                .put("closemarkDelivery", panelEscAction);

        // jbInit runs last, after both tables are configured, and any exception it throws is only
        // printed, so construction still completes.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call updates or adds one row, keyed by the symbol in tokens[1] with the marked quantity
     * in tokens[3], and it always returns true. For example, {_, "ABC", _, "5"} sets ABC's
     * quantity to 5 with an enabled, unchecked box, while "0" in place of "5" disables the box.
     */
    public final boolean updateCheck(String tokens[]) {

        int rowCount = checkTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {

            // Symbols are compared case-sensitively, and only the first matching row is updated.
            if (checkModel.getValueAt(i, 0).equals(tokens[1])) {
                if (!tokens[3].equalsIgnoreCase("0")) {
                    checkModel.setValueAt(tokens[3], i, 1);
                    JCheckBox check = (JCheckBox) checkModel.getValueAt(i, 2);
                    check.setEnabled(true);
                    check.setFocusable(true);
                    check.setSelected(false);

                } else {
                    JCheckBox check = (JCheckBox) checkModel.getValueAt(i, 2);
                    check.setEnabled(false);
                    check.setFocusable(false);
                    check.setSelected(false);
                    checkModel.setValueAt(tokens[3], i, 1);
                }
                return true;
            }
        }
        // An unknown symbol is added only when its quantity is nonzero, so a "0" for a symbol not
        // yet listed leaves the table unchanged.
        if (!tokens[3].equalsIgnoreCase("0")) {
            JCheckBox check = new JCheckBox();
            check.setEnabled(true);
            check.setFocusable(true);
            check.setSelected(false);
            check.setBackground(new Color(255, 255, 255));
            Object row[] = {tokens[1], tokens[3], check};
            checkModel.addRow(row);
        }
        return true;



    }

    /**
     * Each call updates or adds one row, with tokens[1] as the symbol, tokens[2] as the net
     * quantity and tokens[3] as the marked quantity, and it always returns true. For a new row
     * with net "100" and marked "40" the mark field is enabled and empty; with net "100" and
     * marked "100" it is disabled.
     */
    public final boolean updateDelivery(String tokens[]) {

        int rowCount = deliveryTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (deliveryModel.getValueAt(i, 0).equals(tokens[1])) {

                deliveryModel.setValueAt(tokens[2], i, 1);
                deliveryModel.setValueAt(tokens[3], i, 2);
                JTextField field = (JTextField) deliveryModel.getValueAt(i, 3);

                // The two quantities are compared as strings. When they differ the field is
                // cleared and re-enabled; when they are equal the field keeps whatever state it
                // already had.
                if (!tokens[2].equalsIgnoreCase(tokens[3]))
                {
                    field.setText("");
                    field.setEnabled(true);
                    field.setEditable(true);
                    field.repaint();
                }
                return true;


            }
        }
        // rowCount is read from the table before addRow, and it is used as the index of the
        // appended row when the field is stored in column 3; with 4 rows, for example, the field
        // goes to row 4.
        Object row[] = {tokens[1], tokens[2], tokens[3]};
        deliveryModel.addRow(row);
        JTextField field = new JTextField();
        if (!tokens[2].equalsIgnoreCase("0")) {
            if (!tokens[2].equalsIgnoreCase(tokens[3])) {
                field.setText("");
                field.setEnabled(true);
                field.setEditable(true);

            } else {
                field.setEnabled(false);
                field.setEditable(false);

            }
            // The field is stored only after the row exists, since setValueAt needs the row that
            // addRow created.
            deliveryModel.setValueAt(field, rowCount, 3);
            return true;
        }
        // A zero net quantity has nothing to mark: its field is there, disabled.
        field.setEnabled(false);
        field.setEditable(false);
        deliveryModel.setValueAt(field, rowCount, 3);
        return true;
    }

    public void internalFrameClosing(InternalFrameEvent e) {
    }

    /**
     * The "M9" request is encrypted and written with writeUTF on client.d. Any exception is
     * ignored, and client.lang() runs either way.
     */
    public void internalFrameClosed(InternalFrameEvent e) {

        try {

            String defHandShake = client.cipher.encrypt("M9");
            client.d.writeUTF(defHandShake);
        } catch (Exception ne) {
        }
        client.lang();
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

    //Component initialization
    private void jbInit() throws Exception {

        // Etched borders for the mark and cancel buttons
        markBorder = BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));
        cancelBorder = BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));


        // With a null layout every component is placed with setBounds, and the frame itself is
        // fixed at 675 by 315.
        getContentPane().setLayout(null);

        leftScroll.getViewport().setBackground(SystemColor.menu);
        leftScroll.setBounds(new Rectangle(6, 85, 399, 165));
        markButton.setBackground(new Color(228, 228, 228));
        markButton.setBounds(new Rectangle(140, 263, 124, 19));
        markButton.setBorder(markBorder);
        markButton.setToolTipText("");
        markButton.setContentAreaFilled(true);
        markButton.setText("Mark Delivery");
        markButton.addActionListener(new MarkDeliveryListener(this));

        getContentPane().setBackground(Color.lightGray);
        checkScroll.getViewport().setBackground(SystemColor.menu);
        checkScroll.setBounds(new Rectangle(416, 85, 239, 165));
        cancelButton.setBackground(new Color(228, 228, 228));
        cancelButton.setBounds(new Rectangle(483, 260, 124, 19));
        cancelButton.setBorder(cancelBorder);
        cancelButton.setText("Cancel Delivery");
        cancelButton.addActionListener(new CancelDeliveryListener(this));
        deliveryTable.setBackground(SystemColor.menu);
        deliveryTable.setOpaque(true);
        deliveryTable.setRowMargin(1);
        checkTable.setBackground(SystemColor.menu);
        accountField.setText("");
        // accountType must be non-empty. When it starts with 'N', the account is fixed to
        // client.SecretKeySpec, the field is locked and Refresh is hidden.
        if (client.accountType.charAt(0) == 'N') {
            accountField.setText(client.SecretKeySpec);
            accountField.setEnabled(false);
            refreshButton.setVisible(false);

        }

        accountField.setBounds(new Rectangle(107, 15, 66, 25));
        // Pressing Enter in the account field and clicking Refresh both attach a
        // DeliveryRefreshListener.
        accountField.addActionListener(new DeliveryRefreshListener(this));

        refreshButton.setBounds(new Rectangle(178, 15, 73, 26));
        refreshButton.setText("Refresh");
        refreshButton.addActionListener(new DeliveryRefreshListener(this));

        accountLabel.setText("Account");
        accountLabel.setBounds(new Rectangle(60, 16, 50, 18));

        markHeader.setBackground(Color.gray);
        markHeader.setFont(new java.awt.Font("Dialog", 1, 11));
        markHeader.setForeground(Color.white);
        markHeader.setToolTipText("");
        markHeader.setText("                                                      Mark Delivery");
        markHeader.setBounds(new Rectangle(6, 67, 399, 17));
        markHeader.setOpaque(true);
        cancelHeader.setOpaque(true);
        cancelHeader.setBounds(new Rectangle(416, 67, 239, 17));
        cancelHeader.setText("                        Cancel Delivery");
        cancelHeader.setToolTipText("");
        cancelHeader.setForeground(Color.white);
        cancelHeader.setFont(new java.awt.Font("Dialog", 1, 11));
        cancelHeader.setBackground(Color.gray);
        getContentPane().add(leftScroll, null);
        getContentPane().add(checkScroll, null);
        getContentPane().add(cancelHeader, null);
        getContentPane().add(markButton, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(markHeader, null);
        getContentPane().add(accountLabel, null);
        getContentPane().add(accountField, null);
        getContentPane().add(refreshButton, null);
        checkScroll.getViewport().add(checkTable, null);
        leftScroll.getViewport().add(deliveryTable, null);
        addInternalFrameListener(this);
        this.setBounds(new Rectangle(100, 100, 675, 315));

        // Mark and Cancel are enabled only when neither the byte__2 rule nor the view-only (V) flag applies.
        lang = (ClientRecord) client.clientID.get(client._password + "");
        // lang is the record stored in client.clientID under the string form of client._password.
        // Its java flag exempts the user from the byte__2 rule, but the accountTypeV check still
        // applies.
        if ((client.byte__2) && (!lang.java)) {
            markButton.setEnabled(false);
            cancelButton.setEnabled(false);
        } else if (client.accountTypeV) {
            markButton.setEnabled(false);
            cancelButton.setEnabled(false);
        } else {
            markButton.setEnabled(true);
            cancelButton.setEnabled(true);

        }
        // The icon is loaded from the classpath under /tradeapp/, using the file name held in
        // Vtrade.innerFrameFile.
        this.setFrameIcon(new ImageIcon(DeliveryFrame.class
                .getResource("/tradeapp/" + Vtrade.innerFrameFile)));
        this.addFocusListener(new DeliveryFocusListener(this));

        // show() runs inside the constructor, through jbInit, so the frame is visible once
        // construction returns.
        this.show();

    }

    /**
     * Clears both tables, checks the typed account, then sends an "M0" request for client.selectedAccount.
     * The tables are cleared even when validation fails.
     */
    final void resetTables() {
        int i;

        deliveryTable.selectAll();
        checkTable.selectAll();

        // The count is read first and row 0 is removed each time, because every removal shifts the
        // remaining rows up; removing by the loop index would skip every other row.
        int rowCount = deliveryModel.getRowCount();
        for (i = 0; i < rowCount; i++) {
            deliveryModel.removeRow(0);
        }
        rowCount = checkModel.getRowCount();
        for (i = 0; i < rowCount; i++) {
            checkModel.removeRow(0);
        }
        try {
            Thread.currentThread().sleep(10);
        } catch (InterruptedException err) {
        }
        // The typed text is trimmed first, so input made only of spaces counts as empty.
        String word = accountField.getText().trim();
        
        // Check if the field is empty

        if (word.equalsIgnoreCase("")) {
            // Display an alert message and set the focus back to the account field.
            JOptionPane.showMessageDialog(this, "Please enter Account Code ", "Empty Account Code Field", JOptionPane.OK_OPTION,
                    new ImageIcon("Alert.gif"));
            accountField.grabFocus();
            return;
        }
        // The code is accepted if it is a key in either client.clientCode or client.clientID;
        // otherwise an alert is shown and focus returns to the field.
        if (client.clientCode.get(word) == null && client.clientID.get(word) == null) {
            JOptionPane.showMessageDialog(this, "Invalid Kats Code or Account Code ", "Invalid Code ", JOptionPane.OK_OPTION,
                    new ImageIcon("Alert.gif"));
            accountField.grabFocus();
            return;

        }
        ClientRecord temp_a = null;
        // clientCode is checked before clientID, so when a code is a key in both maps, the
        // clientCode record decides the selected account.
        if ((temp_a = (ClientRecord) client.clientCode.get(word)) != null) {

            client.selectAccount(temp_a.tradeapp);

        } else if ((temp_a = (ClientRecord) client.clientID.get(word)) != null) {
            client.selectAccount(temp_a.tradeapp);
        }


        try {
            // The request is the string "M0|" followed by client.selectedAccount as it stands
            // after selectAccount, encrypted and then written with writeUTF. A failure here is
            // dropped silently, and the tables stay empty.
            String reqString = "M0|" + client.selectedAccount;
            String defHandShake = client.cipher.encrypt(reqString);
            client.d.writeUTF(defHandShake);
        } catch (Exception ex) {
            return;
        }

    }
    /**
     * Holds the ClientRecord found in jbInit, whose java flag decides the button state there.
     */
    private ClientRecord lang;
    private JScrollPane leftScroll = new JScrollPane();
    /**
     * Columns are symbol, net quantity, marked quantity and a JTextField for the quantity to mark,
     * which updateDelivery places in column 3.
     */
    private JTable deliveryTable = new TypeAwareTable(this);
    private JButton markButton = new JButton();
    DeliveryTableModel deliveryModel;
    private javax.swing.table.DefaultTableColumnModel deliveryColumns;
    private JScrollPane checkScroll = new JScrollPane();
    /**
     * Columns are symbol, marked quantity and a JCheckBox in column 2, which updateCheck enables
     * only for nonzero quantities.
     */
    JTable checkTable = new TypeAwareTable(this);
    private JButton cancelButton = new JButton();
    DeliveryCheckModel checkModel;
    private javax.swing.table.DefaultTableColumnModel checkColumns;
    private Border markBorder;
    private Border cancelBorder;
    /**
     * Holds the account or code that resetTables validates. For accounts whose type starts with
     * 'N', jbInit fixes it to client.SecretKeySpec and disables it.
     */
    JTextField accountField = new JTextField();
    private JButton refreshButton = new JButton();
    private JLabel accountLabel = new JLabel();
    private JLabel markHeader = new JLabel();
    private JLabel cancelHeader = new JLabel();
    private TradeMainFrame client;
}
