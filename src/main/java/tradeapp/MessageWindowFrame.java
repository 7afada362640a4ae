/*
 * Shows trading messages as bold, colored JLabel rows in a one-column, read-only table inside an
 * internal frame, and acts on order and fill events while it formats them. Records arrive through
 * the tradeapp overloads: the String[] one takes fields the caller has already split, and the
 * (line, mode) one parses raw lines itself. Most paths end by adding a row at the bottom or the
 * top, chosen by appendRows, which the constructor reads from Scroll.inf. When
 * Vtrade.checkBoxChecked is set, the text is also appended to MessagesLog.txt. Along the way,
 * events replace or clear the shared session.currentOrder, write to the static Vtrade.trades and
 * Vtrade.orders maps, and hand fields to the Outstanding Orders and Daily Trade Log frames when
 * those are open.
 */
package tradeapp;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;

/**
 * Takes InternalFrameListener callbacks; only closing and closed do any work, and both call the
 * session's lang().
 */
public class MessageWindowFrame
        extends javax.swing.JInternalFrame
        implements InternalFrameListener {

    /**
     * Assigned only by the session constructor, and before that constructor calls setupUi, because
     * setupUi attaches the popup mouse listener to this table.
     */
    private javax.swing.JTable table;
    /**
     * Its viewport holds the table, and every add path moves the viewport's view position after a
     * row goes in.
     */
    private javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane();
    /**
     * Filled with one TableColumn for each column of tableModel, so that the table's columns come
     * from the model built in the constructor.
     */
    private javax.swing.table.DefaultTableColumnModel columnModel = null;
    /**
     * Holds one JLabel per row in its single column; rows are only added by addRow or insertRow(0,
     * ...), never removed here.
     */
    private javax.swing.table.DefaultTableModel tableModel = null;
    /**
     * Static, so every instance shares it, and each session constructor replaces it with an empty
     * 0-by-1 array before using it as the initial data vector.
     */
    private static java.lang.String[][] rows;
    /**
     * When true, new rows go at the bottom and the view follows them down; when false, new rows go
     * at row 0 and the view jumps to the top. Starts true and is set false only by the Scroll.inf
     * check in the constructor.
     */
    boolean appendRows = true;
    /**
     * Gives access to currentOrder, find(title) and lang(). It stays null when the no-argument
     * constructor is used.
     */
    private TradeMainFrame session;

    /**
     * setupUi gives the menu two check items, Scroll Up first and then Scroll Down, and the
     * constructor selects one of them to match appendRows.
     */
    javax.swing.JPopupMenu popupMenu = new javax.swing.JPopupMenu();
    javax.swing.JCheckBoxMenuItem scrollDownItem = new javax.swing.JCheckBoxMenuItem();
    javax.swing.JCheckBoxMenuItem scrollUpItem = new javax.swing.JCheckBoxMenuItem();

    /**
     * Leaves session, both models and table unset, then runs setupUi inside a try that prints any
     * exception and lets construction finish.
     */
    public MessageWindowFrame() {
        try {
            setupUi();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds an empty one-column model, wraps the table in the scroll pane, shows the frame, then
     * installs the icon and popup and restores the scroll direction from Scroll.inf.
     */
    public MessageWindowFrame(TradeMainFrame session) {
        // Title "Message Window"; the frame is resizable, but not closable, maximizable or
        // iconifiable.
        super("Message Window", true, false, false, false);
        this.session = session;
        javax.swing.table.TableColumn column;
        SwingUtilities.updateComponentTreeUI(this);
        this.tableModel = new javax.swing.table.DefaultTableModel();
        this.columnModel = new javax.swing.table.DefaultTableColumnModel();

        // The model has a single column whose header name is the empty string.
        java.lang.String[] strings = {
            ""
        };
        // Zero rows and one column, so the table starts out empty.
        rows = new java.lang.String[0][1];
        this.tableModel.setDataVector(rows, strings);
        int columnCount = this.tableModel.getColumnCount();
        // Copies each model column into a TableColumn with the same model index; with the one
        // column above, the loop runs once.
        for (int i = 0;
                i < columnCount;
                i++) {
            column = new javax.swing.table.TableColumn(i);
            column.setHeaderValue(this.tableModel.getColumnName(i));
            this.columnModel.addColumn(column);
        }

        // The renderer and editor are registered for the JComponent cell class, because every row
        // stores a JLabel rather than text.
        this.table = new MessageTable(this);
        this.table.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
        this.table.setDefaultEditor(JComponent.class, new ComponentCellEditor());
        // The add paths compute scroll positions as rows times 21, so they match this row height
        // only while it stays at 21.
        this.table.setRowHeight(21);
        // A disabled table takes no selection or editing input from the mouse, so the rows serve
        // only as display.
        this.table.setEnabled(false);
        // setModel comes first, and setColumnModel then replaces whatever columns the table built
        // from the model with the ones made above.
        this.table.setModel(this.tableModel);
        this.table.setColumnModel(this.columnModel);

        javax.swing.border.Border border = javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0), 1);
        this.table.setBorder(border);
        getContentPane().add(this.scrollPane, "Center");
        this.scrollPane.getViewport().add(this.table, null);
        // The frame is shown before setupUi runs, so at first it has no icon; setupUi then sets
        // the icon from Vtrade.innerFrameFile.
        show();
        setFrameIcon(null);
        try {
            setupUi();
            // A stored "0" means new messages are inserted at the top
            java.io.RandomAccessFile file = null;
            try {
                // Mode "rw" creates Scroll.inf if it is missing. An empty file makes readLine
                // return null, which keeps the scroll-down default.
                file = new java.io.RandomAccessFile(Vtrade.infDir + "Scroll.inf", "rw");
                java.lang.String setting = file.readLine();
                // Scroll Down is selected by default. Only a first line equal to "0" switches to
                // top insertion; "1", other text or an empty file all keep appending at the
                // bottom.
                this.scrollDownItem.setSelected(true);
                this.scrollUpItem.setSelected(false);
                if (setting != null && setting.equalsIgnoreCase("0")) {
                    this.appendRows = false;
                    this.scrollDownItem.setSelected(false);
                    this.scrollUpItem.setSelected(true);
                }
                file.close();
            } catch (java.io.IOException ex) {
                try {
                    file.close();
                } catch (java.io.IOException ex2) {}
            }
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps the text in an opaque label in bold Verdana 13 and logs it before adding the row. When
     * the rows, at 21 pixels each, are taller than the viewport, the view moves to rows times 21.
     * For example, 30 rows give 630 against a 400-pixel viewport, so the view moves to y=630,
     * while 10 rows (210) leave it still. When insertion is at the top, the view always goes back
     * to (1, 1).
     */
    private synchronized void addMessage(java.lang.String text, java.awt.Color foreground, java.awt.Color background) {

        java.lang.Object[] insert = new java.lang.Object[1];

        javax.swing.JLabel handle = new javax.swing.JLabel();

        handle.setText(text);
        handle.setForeground(foreground);
        handle.setBackground(background);
        handle.setFont(new java.awt.Font("Verdana", 1, 13));
        handle.setOpaque(true);

        insert[0] = handle;
        // The text is logged exactly as given, before the row is added, and only while
        // Vtrade.checkBoxChecked is set.
        if (Vtrade.checkBoxChecked) {
            TradeMainFrame.logToFile("MessagesLog.txt", text);
        }

        if (this.appendRows) {
            this.tableModel.addRow(insert);
            javax.swing.JViewport viewport = this.scrollPane.getViewport();
            if (this.tableModel.getRowCount() * 21 > viewport.getHeight()) {
                viewport.setViewPosition(new java.awt.Point(1, 21 * this.tableModel.getRowCount()));
            }
        } else {
            this.tableModel.insertRow(0, insert);
            javax.swing.JViewport viewport = this.scrollPane.getViewport();
            viewport.setViewPosition(new java.awt.Point(1, 1));
        }

    }

    /**
     * Same steps as addMessage, but public and in bold Arial. Mode 2 of the line parser sends its
     * messages here. Being synchronized, it cannot run at the same time as the other tradeapp
     * methods on this frame.
     */
    public final synchronized void tradeapp( java.lang.String text
                                           , java.awt.Color   foreground
                                           , java.awt.Color background   ) {

        java.lang.Object[] row = new java.lang.Object[1];
        javax.swing.JLabel handle = new javax.swing.JLabel();

        handle.setText(text);
        handle.setForeground(foreground);
        handle.setBackground(background);
        handle.setOpaque(true);
        handle.setFont(new java.awt.Font("Arial", 1, 13));

        row[0] = handle;

        if (Vtrade.checkBoxChecked) {
            TradeMainFrame.logToFile("MessagesLog.txt", text);
        }
        if (this.appendRows) {
            this.tableModel.addRow(row);
            javax.swing.JViewport viewport = this.scrollPane.getViewport();
            if (this.tableModel.getRowCount() * 21 > viewport.getHeight()) {
                viewport.setViewPosition(new java.awt.Point(1, 21 * this.tableModel.getRowCount()));
            }
        } else {
            this.tableModel.insertRow(0, row);
            javax.swing.JViewport viewport = this.scrollPane.getViewport();
            viewport.setViewPosition(new java.awt.Point(1, 1));
        }

    }

    public final synchronized void tradeapp(java.lang.String[] fields) {

        java.lang.String message = "";

        try {
            java.lang.String placeSLOrder = fields[0];
            java.lang.String franchise = fields[1];
            java.lang.String accountName2 = fields[2];
            java.lang.String settle = fields[3];
            java.lang.String createGtcOrder = fields[4];
            // fields[4] must parse as a number; text such as "abc" throws NumberFormatException,
            // which ends handling of this event.
            java.lang.String quantity = Vtrade.plainformat.format(new Double(fields[4]));
            java.lang.String unblockService = fields[5];
            java.lang.String command = fields[6];
            java.lang.String fullTradeID = fields[7];
            java.lang.String accountNumber1 = fields[8];
            java.lang.String data = fields[9];
            java.lang.String user = fields[10];
            java.lang.String fullOrderID = fields[11];
            java.lang.String dateTime = fields[12];
            java.lang.String timeCode = fields[13];
            java.lang.String channel = fields[14];
            java.lang.String baseOrderID = fields[15];
            // With 17 or more fields, fields[16] replaces fields[1] as the order number in the
            // text and in the currentOrder matches. The Daily Trade Log fallback below still reads
            // fields[1].
            if (fields.length > 16) {
                franchise = fields[16];
            }
            // Builds the suffix for the message. For example, account "A1", user "B2" and remark
            // "-" give " initiated by B2", while remark "X" with matching account and user gives "
            // - Remark: X".
            java.lang.String remarkText2 = "";
            if (!accountNumber1.equals(user)) {
                remarkText2 = remarkText2 + " initiated by " + user;
            }
            if (!fullOrderID.equals("-")) {
                remarkText2 = remarkText2 + " - Remark: " + fullOrderID;
            }
            // I, C and R go to the else branch. Here only E does any work; any other command adds
            // no row, and with logging on it still writes the empty message to the log.
            if (!command.equalsIgnoreCase("I")
                    && !command.equalsIgnoreCase("C")
                    && !command.equalsIgnoreCase("R")) {
                if (command.equalsIgnoreCase("E")) {

                    java.lang.String whichRemark = "";
                    java.lang.String ordQty = "";
                    // Only the exact text "0.0" shows as "Mkt"; "0" or "0.00" are printed as
                    // given.
                    if (unblockService.equalsIgnoreCase("0.0")) {
                        whichRemark = "Mkt";
                    } else {
                        whichRemark = unblockService;
                    }
                    // Sides other than BUY, LBUY, SELL and SHORT leave ordQty empty. The text then
                    // reads "  Order ...", and the label keeps its default colors.
                    if ((accountName2.equalsIgnoreCase("BUY")) || (accountName2.equalsIgnoreCase("LBUY"))) {
                        ordQty = "Bought";
                    } else if ((accountName2.equalsIgnoreCase("SELL")) || (accountName2.equalsIgnoreCase("SHORT"))) {
                        ordQty = "Sold";
                    }

                    message = timeCode + "  " + ordQty + " Order " + franchise + " " + quantity + " " + settle + " filled at " + whichRemark + " - remaining " + data + " for the Account # " + accountNumber1 + remarkText2;
                    // A fill for the current order stores the remaining quantity from fields[9] in
                    // it, and a remaining of exactly "0" clears currentOrder. Exceptions here are
                    // ignored, so a failed match cannot stop the fill from being shown.
                    if (this.session.currentOrder != null) {
                        try {
                            if (this.session.currentOrder.fifth.equals(franchise)) {
                                this.session.currentOrder.third = data;

                                if (this.session.currentOrder.third.equals("0")) {
                                    this.session.currentOrder = null;
                                }
                            }
                        } catch (Exception ex) {

                        }
                    }

                    // The row is shown only when void__2 is 'Y' or SecretKeySpec equals the user
                    // ignoring case. Otherwise the fill still updates currentOrder, the trade
                    // store and the offset order, and it is still logged.
                    if ((TradeMainFrame.void__2 == 'Y') || (TradeMainFrame.SecretKeySpec.equalsIgnoreCase(user))) {
                        java.lang.Object[] row = new java.lang.Object[1];
                        javax.swing.JLabel handle = new javax.swing.JLabel();
                        handle.setText(message);
                        handle.setOpaque(true);
                        handle.setFont(new java.awt.Font("Verdana", 1, 13));
                        if (ordQty.equalsIgnoreCase("Bought")) {
                            handle.setForeground(new java.awt.Color(13, 81, 115));
                            handle.setBackground(new java.awt.Color(167, 220, 246));
                        }
                        if (ordQty.equalsIgnoreCase("Sold")) {
                            handle.setForeground(new java.awt.Color(89, 75, 29));
                            handle.setBackground(new java.awt.Color(227, 211, 162));
                        }

                        row[0] = handle;

                        try {
                            // A beep sounds only for fills that are shown, and any failure to beep
                            // is ignored.
                            java.awt.Toolkit.getDefaultToolkit().beep();
                        } catch (Exception ex) { }

                        if (this.appendRows) {
                            this.tableModel.addRow(row);
                            javax.swing.JViewport viewport = this.scrollPane.getViewport();
                            if (this.tableModel.getRowCount() * 21 > viewport.getHeight()) {
                                viewport.setViewPosition(new java.awt.Point(1, 21 * this.tableModel.getRowCount()));
                            }
                        } else {
                            this.tableModel.insertRow(0, row);
                            javax.swing.JViewport viewport = this.scrollPane.getViewport();
                            viewport.setViewPosition(new java.awt.Point(1, 1));
                        }

                    }
                    // A record goes into Vtrade.trades only when no frame titled "Daily Trade Log"
                    // is open. Its key is fields[15] plus the first character of fields[2]: "X"
                    // with side "BUY" gives "XB". A later fill with the same key overwrites the
                    // earlier one, and an empty fields[2] throws, which skips the offset order and
                    // the log.
                    DailyTradeLogFrame dailyTradeLogWin = (DailyTradeLogFrame) this.session.find("Daily Trade Log");
                    if (dailyTradeLogWin == null) {
                        java.lang.String placeBuyOrder = fields[1];
                        java.lang.String placeStopLossBOrder = fields[2];
                        java.lang.String createOCOOrder = fields[3];
                        java.lang.String createBasketOrder = fields[4];
                        java.lang.String replacePositionSqParams = fields[5];
                        java.lang.String executePositionSqParams = fields[6];
                        java.lang.String orderID = fields[7];
                        java.lang.String toggleAutoReport = fields[10];
                        java.lang.String checkForTradeSnooping = fields[11];
                        java.lang.String remark = fields[12];
                        java.lang.String tradeTime = fields[13];
                        java.lang.String orderSide = fields[14];
                        java.lang.String venue = fields[15];

                        // Account type "N" blanks fields[12] in the stored record, and a "-" in
                        // fields[11] becomes a single space.
                        if (TradeMainFrame.accountType.equalsIgnoreCase("N")) {
                            remark = " ";
                        }
                        if (checkForTradeSnooping.equals("-")) {
                            checkForTradeSnooping = " ";
                        }
                        OrderRecord trade = new OrderRecord(createOCOOrder,
                                replacePositionSqParams,
                                createBasketOrder,
                                orderID,
                                placeBuyOrder,
                                placeStopLossBOrder,
                                executePositionSqParams,
                                toggleAutoReport,
                                checkForTradeSnooping,
                                remark,
                                tradeTime,
                                orderSide,
                                venue,
                                false);
                        java.lang.String tradeKey = venue + placeStopLossBOrder.charAt(0);
                        Vtrade.trades.put(tradeKey, trade);
                    }

                    // A stored offset for this fill places an opposite order at the fill price plus the offset
                    java.lang.String fillPrice = unblockService;
                    java.lang.String fillQty = createGtcOrder;
                    java.lang.String orderChannel = channel;
                    java.lang.String fillSide = accountName2;
                    java.lang.String fillSymbol = settle;
                    // The lookup key is fields[7], then fields[3], then fields[2], joined with no
                    // separator: "T1", "ABC" and "BUY" give "T1ABCBUY". No entry means no
                    // follow-up order.
                    java.lang.String offset = (java.lang.String) Vtrade.priceOffsets.get(fullTradeID + fillSymbol + fillSide);

                    if (offset != null) {
                        // Price plus offset is rounded through Vtrade.moneyFormat and parsed back;
                        // for example, 100.5 plus 0.25 gives 100.75. A non-numeric price or offset
                        // throws here, and the outer catch ends handling of the event.
                        float updateRate = new Float(fillPrice).floatValue() + new Float(offset).floatValue();
                        float sendSLOrder = new Float(Vtrade.moneyFormat.format(updateRate)).floatValue();

                        // Only a side of exactly "BUY" gives "SELL". Every other side, LBUY among
                        // them, gives "BUY".
                        java.lang.String getLanguage = fillSide.equals("BUY") ? "SELL" : "BUY";
                        // Fields are joined with "|": symbol, opposite side, channel, the filled
                        // quantity from fields[4] and the new price, followed by fixed "-", "NOR"
                        // and "*" parts.
                        java.lang.String order = "O00|" + TradeMainFrame._password + "|" + fillSymbol + "|" + getLanguage + "|" + orderChannel + "|" + fillQty + "|" + sendSLOrder + "|-" + "|NOR" + "|*";
                        try {
                            // The text goes through TradeMainFrame.cipher.encrypt and then
                            // writeUTF on TradeMainFrame.d; any failure is ignored, and no row
                            // reports it.
                            TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt(order));
                        } catch (Exception ex) {}
                    }
                }
            } else {
                // I, C and R share this path: a bold Verdana label on a light grey background. A
                // 'C' in fields[0] takes priority over the command, so such a record shows as
                // "Changed" even when the command is I, C or R.
                java.lang.String whichRemark = "";
                if (unblockService.equalsIgnoreCase("0.0")) {
                    whichRemark = "Mkt";
                } else {
                    whichRemark = unblockService;
                }
                javax.swing.JLabel boldFonts = new javax.swing.JLabel();
                boldFonts.setOpaque(true);
                boldFonts.setBackground(new java.awt.Color(225, 225, 225));
                boldFonts.setFont(new java.awt.Font("Verdana", 1, 13));
                // BUY(SL) and SELL(SL) are renamed before the currentOrder match, so for stop-loss
                // sides the match compares against the renamed text.
                if (placeSLOrder.charAt(0) == 'C') {
                    if ((accountName2.equalsIgnoreCase("BUY")) || (accountName2.equalsIgnoreCase("LBUY"))) {
                        boldFonts.setForeground(new java.awt.Color(99, 125, 206));
                    } else if ((accountName2.equalsIgnoreCase("SELL")) || (accountName2.equalsIgnoreCase("SHORT"))) {
                        boldFonts.setForeground(new java.awt.Color(214, 69, 0));
                    } else if (accountName2.equalsIgnoreCase("BUY(SL)")) {
                        accountName2 = "Stop Loss BUY";
                        boldFonts.setForeground(new java.awt.Color(99, 125, 206));
                    } else if (accountName2.equalsIgnoreCase("SELL(SL)")) {
                        accountName2 = "Stop Loss SELL";
                        boldFonts.setForeground(new java.awt.Color(165, 130, 14));
                    }
                    if ((this.session.currentOrder != null)
                            && (this.session.currentOrder.fourth.equals(accountNumber1))
                            && (this.session.currentOrder.first.equals(settle))
                            && (this.session.currentOrder.sixth.equals(accountName2))) {
                        // When account, symbol and side match the current order, currentOrder is
                        // replaced by a record built from this message, with "I" in the seventh
                        // position and true as the last argument.
                        this.session.currentOrder = new OrderRecord(settle,
                                whichRemark,
                                createGtcOrder,
                                accountNumber1,
                                franchise,
                                accountName2,
                                "I",
                                user,
                                fullOrderID,
                                dateTime,
                                timeCode,
                                channel,
                                baseOrderID,
                                true);
                    }
                    message = timeCode + "  " + accountName2 + " Order " + franchise + " " + quantity + " " + settle + " at " + whichRemark + " Changed for the Account # " + accountNumber1 + remarkText2;

                    boldFonts.setText(message);
                }
                else{
                    // Queued orders use the same side renaming and currentOrder replacement as
                    // changes, but with their own colors and the word "Queued".
                    if ((command.equalsIgnoreCase("I"))){
                        if ((accountName2.equalsIgnoreCase("BUY")) || (accountName2.equalsIgnoreCase("LBUY"))) {
                            boldFonts.setForeground(new java.awt.Color(13, 81, 115));
                        } else if ((accountName2.equalsIgnoreCase("SELL")) || (accountName2.equalsIgnoreCase("SHORT"))) {
                            boldFonts.setForeground(new java.awt.Color(165, 130, 14));
                        } else if (accountName2.equalsIgnoreCase("BUY(SL)")) {
                            accountName2 = "Stop Loss BUY";
                            boldFonts.setForeground(new java.awt.Color(13, 81, 115));
                        } else if (accountName2.equalsIgnoreCase("SELL(SL)")) {
                            accountName2 = "Stop Loss SELL";
                            boldFonts.setForeground(new java.awt.Color(165, 130, 14));
                        }
                        if ((this.session.currentOrder != null)  && (this.session.currentOrder.fourth.equals(accountNumber1))
                                && (this.session.currentOrder.first.equals(settle))
                                && (this.session.currentOrder.sixth.equals(accountName2))) {
                            this.session.currentOrder = new OrderRecord(settle,
                                    whichRemark,
                                    createGtcOrder,
                                    accountNumber1,
                                    franchise,
                                    accountName2,
                                    "I",
                                    user,
                                    fullOrderID,
                                    dateTime,
                                    timeCode,
                                    channel,
                                    baseOrderID,
                                    true);
                        }
                        message = timeCode + "  " + accountName2 + " Order " + franchise + " " + quantity + " " + settle + " at " + whichRemark + " Queued for the Account # " + accountNumber1 + remarkText2;

                        boldFonts.setText(message);
                    }

                    else if ( (command.equalsIgnoreCase("C"))){
                        if ((accountName2.equalsIgnoreCase("BUY")) || (accountName2.equalsIgnoreCase("LBUY"))) {
                            boldFonts.setForeground(new java.awt.Color(123, 114, 24));
                        } else if ((accountName2.equalsIgnoreCase("SELL")) || (accountName2.equalsIgnoreCase("SHORT"))) {
                            boldFonts.setForeground(new java.awt.Color(195, 93, 97));
                        } else if (accountName2.equalsIgnoreCase("BUY(SL)")) {
                            accountName2 = "Stop Loss BUY";
                            boldFonts.setForeground(new java.awt.Color(123, 114, 24));
                        } else if (accountName2.equalsIgnoreCase("SELL(SL)")) {
                            accountName2 = "Stop Loss SELL";
                            boldFonts.setForeground(new java.awt.Color(195, 93, 97));
                        }

                        if (this.session.currentOrder != null) {
                            try {
                                if (this.session.currentOrder.fifth.equals(franchise)) {
                                    this.session.currentOrder = null;
                                }
                            }
                            catch(Exception ex) {}
                        }

                        message = timeCode + "  " + accountName2 + " Order " + franchise + " " + quantity + " " + settle + " at " + whichRemark + " Cancelled for the Account # " + accountNumber1 + remarkText2;

                        boldFonts.setText(message);
                    }

                    else if ( command.equalsIgnoreCase("R")) {
                        if (!accountName2.equalsIgnoreCase("buy") && !accountName2.equalsIgnoreCase("sell")) {
                            if (accountName2.equalsIgnoreCase("buy(SL)")) {
                                accountName2 = "Stop Loss BUY";
                            } else if (accountName2.equalsIgnoreCase("sell(SL)")) {
                                accountName2 = "Stop Loss SELL";
                            }
                        }
                        if (this.session.currentOrder != null) {
                            try {
                                if (this.session.currentOrder.fifth.equals(franchise)) {
                                    this.session.currentOrder = null;
                                }
                            }
                            catch(Exception ex) {}
                        }
                        java.lang.String dashStr = "";
                        // fields[9] supplies the reason. "-" adds nothing, and "No margin" gives "
                        // - No margin". The remark suffix is left out of rejection text.
                        if (!data.equalsIgnoreCase("-")) {
                            dashStr = " - " + data;
                        }
                        message = timeCode + "  " + accountName2 + " Order " + franchise + " " + quantity + " " + settle + " at " + whichRemark + " Rejected for the Account # " + accountNumber1 + dashStr;

                        boldFonts.setText(message);
                    }
                }
                // The same gate as for fills decides whether the I, C or R label is shown.
                if ((TradeMainFrame.void__2 == 'Y') || (TradeMainFrame.SecretKeySpec.equalsIgnoreCase(user))) {
                    java.lang.Object[] row = new java.lang.Object[1];
                    row[0] = boldFonts;

                    if (this.appendRows) {
                        this.tableModel.addRow(row);
                        javax.swing.JViewport viewport = this.scrollPane.getViewport();
                        if (this.tableModel.getRowCount() * 21 > viewport.getHeight()) {
                            viewport.setViewPosition(new java.awt.Point(1, 21 * this.tableModel.getRowCount()));
                        }
                    } else {
                        this.tableModel.insertRow(0, row);
                        javax.swing.JViewport viewport = this.scrollPane.getViewport();
                        viewport.setViewPosition(new java.awt.Point(1, 1));
                    }
                }
            }

            // Logged whether or not a row was added; if no branch set the message, the empty
            // string is written.
            if (Vtrade.checkBoxChecked) {
                TradeMainFrame.logToFile("MessagesLog.txt", message);
            }
        } catch (Exception ex) {

        }
    }

    // Reads the time from a "date-HH:mm:ss.fraction" stamp and moves the hour five ahead
    private static java.lang.String shiftTime(java.lang.String timestamp) {
        // Any failure, such as a null stamp, no "-", fewer than three time parts or a non-numeric
        // hour, ends in the "00:00:00" fallback.
        try {
            java.lang.String[] dateParts = null;
            java.lang.String[] dateTimeParts = null;

            // Example: "d-09:30:15.250" becomes "d-09:30:15", then "09:30:15", giving "14:30:15".
            // The hour wraps at 24 and keeps two digits, so 20 gives 01 and 03 gives 08.
            dateParts = timestamp.split("\\.");

            // With more than one "-", only the second piece is used as the time; text after the
            // first "." is dropped before this split.
            dateTimeParts = dateParts[0].split("\\-");

            java.lang.String[] timeParts = dateTimeParts[1].split("\\:");

            java.lang.Integer hour = new java.lang.Integer(timeParts[0]);
            hour = new java.lang.Integer((hour.intValue() + 5) % 24);

            // Only the hour is padded; minutes and seconds are copied exactly as they appear in
            // the stamp.
            java.lang.String shifted = (hour.intValue() < 10 ? "0" : "") + hour.toString() + ":" + timeParts[1] + ":" + timeParts[2];

            return shifted;
        } catch (Exception ex) {}
        return "00:00:00";
    }

    /**
     * Mode 1 parses a server line after skipping its first 12 characters; mode 2 shows the line's
     * second pipe field with the current clock time; any other mode does nothing. There is no
     * catch here, so a bad index propagates to the caller.
     */
    public final synchronized void tradeapp(java.lang.String line, int mode) {
        if (mode == 1) {
            java.lang.String string_dailyTradeLogWin = "";
            java.awt.Color color_placeBuyOrder = null;
            java.awt.Color color_placeStopLossBOrder = null;
            java.lang.String timeCode = "";

            // For example, 12 characters of prefix followed by "A1|S|a|b|Hello" give parts
            // ["A1","S","a","b","Hello"]. Because parts[1] is "S", "Hello" is shown with a blank
            // time.
            java.lang.String[] parts = line.substring(12).split("\\|");

            if (parts[1].equalsIgnoreCase("S")) {
                java.text.DateFormat createBasketOrder = new java.text.SimpleDateFormat("HH:mm:ss");
                java.util.Date createGtcOrder = new java.util.Date();

                timeCode = " ";

                color_placeBuyOrder = new java.awt.Color(225, 225, 0);
                color_placeStopLossBOrder = new java.awt.Color(36, 83, 125);
                string_dailyTradeLogWin = parts[4];
            } else if (parts.length < 12) {
                timeCode = shiftTime(parts[6]);
                color_placeBuyOrder = new java.awt.Color(0, 0, 0);
                color_placeStopLossBOrder = new java.awt.Color(240, 248, 255);

                string_dailyTradeLogWin = " Order # " + parts[5] + " Due to (" + parts[7] + ")";
            } else {
                // Side text is renamed for display before the switch. Every comparison below uses
                // these new names, except the match with the last order, which keeps the side as sent.
                java.lang.String sentSide = parts[14];
                // Sides other than these four leave both colors null until a case below sets them,
                // and addMessage passes null through to the label.
                if (parts[14].equalsIgnoreCase("BUY")) {
                    parts[14] = "Buy";
                    color_placeBuyOrder = new java.awt.Color(13, 81, 115);
                    color_placeStopLossBOrder = new java.awt.Color(167, 220, 246);
                }
                if (parts[14].equalsIgnoreCase("LBUY")) {
                    parts[14] = "Leverage Buy";
                    color_placeBuyOrder = new java.awt.Color(13, 81, 115);
                    color_placeStopLossBOrder = new java.awt.Color(167, 220, 246);
                }
                if (parts[14].equalsIgnoreCase("SELL")) {
                    parts[14] = "Sell";
                    color_placeBuyOrder = new java.awt.Color(89, 75, 29);
                    color_placeStopLossBOrder = new java.awt.Color(227, 211, 162);
                }
                if (parts[14].equalsIgnoreCase("SHORT")) {
                    parts[14] = "Short Sell";
                    color_placeBuyOrder = new java.awt.Color(89, 75, 29);
                    color_placeStopLossBOrder = new java.awt.Color(227, 211, 162);
                }
                java.lang.String placeBuyOrder = "";
                // The check is on parts[36], but the text shown comes from parts[37]; both require
                // at least 38 parts.
                if ((parts.length > 37) && (parts[36].length() > 0)) {
                    placeBuyOrder = " Remark " + parts[37];
                }
                // A status time of "0" shows as "00:00:00", and any other value goes through
                // shiftTime.
                if ((parts[12] == "") || (parts[12].equalsIgnoreCase("0"))) {
                    timeCode = "00:00:00";
                } else {
                    timeCode = shiftTime(parts[12]);
                }
                // Dispatch uses only the first character of parts[1], so "CX", "RCX" and "RCH"
                // reach cases C and R as well.
                switch (parts[1].charAt(0)) {

                    // Clears currentOrder when its order number equals parts[10], then builds the
                    // cancel text from quantity parts[6], symbol parts[11] and price parts[5], and
                    // passes the parts to the Outstanding Orders frame's a method when that frame
                    // is open.
                    case 'C': {
                        if (this.session.currentOrder != null) {
                            try {
                                if (this.session.currentOrder.fifth.equals(parts[10])) {
                                    this.session.currentOrder = null;
                                }
                            }
                            catch(Exception ex) {

                            }
                        }

                        // Compared ignoring case, "BUY" also matches the renamed "Buy", so the
                        // first color covers both buy forms.
                        if ((parts[14].equalsIgnoreCase("BUY")) || (parts[14].equalsIgnoreCase("Leverage Buy"))) {
                            color_placeBuyOrder = new java.awt.Color(13, 81, 115);
                        } else {
                            color_placeBuyOrder = new java.awt.Color(89, 75, 29);
                        }
                        color_placeStopLossBOrder = new java.awt.Color(253, 208, 224);

                        string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[6]) + " " + parts[11] + " @ " + Vtrade.formatDecimal(parts[5]) + " has been canceled for account # " + parts[0];

                        OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                        if (outstandingOrdersWin != null) {
                            outstandingOrdersWin.a(parts);
                        }
                        break;
                    }
                    case 'E':
                    case 'I':
                    case 'P': {
                        if ((parts[1].charAt(0) == 'I')
                                || (parts[1].charAt(0) == 'P')) {
                            if ((this.session.currentOrder != null)
                                    && (this.session.currentOrder.fourth.equals(parts[0]))
                                    && (this.session.currentOrder.first.equals(parts[11]))
                                    && (this.session.currentOrder.sixth.equalsIgnoreCase(sentSide))) {
                                java.lang.String code = "NA";
                                // Order numbers shorter than 11 characters take characters 1 to 3:
                                // "XABC1234" gives "ABC", and "XSLF99" gives the account parts[0].
                                // Longer numbers keep "NA". A number shorter than 4 characters
                                // throws out of this method.
                                if (parts[10].length() < 11) {
                                    if (parts[10].substring(1, 4).equalsIgnoreCase("SLF")) {
                                        code = parts[0];
                                    } else {
                                        code = parts[10].substring(1, 4);
                                    }
                                }

                                this.session.currentOrder = new OrderRecord(parts[11],
                                        parts[5],
                                        parts[6],
                                        parts[0],
                                        parts[10],
                                        sentSide,
                                        "I",
                                        code,
                                        parts[20],
                                        parts[0],
                                        shiftTime(parts[12]),
                                        parts[16],
                                        parts[9],
                                        true);
                            }
                        } else {
                            if (this.session.currentOrder != null) {
                                try {
                                    if (this.session.currentOrder.fifth.equals(parts[10])) {
                                        this.session.currentOrder = null;
                                    }
                                }
                                catch(Exception ex) {}
                            }
                        }

                        // indexOf > 0 needs the word after the first character of parts[13]:
                        // "Order filled" matches, but "filled" at the very start does not. When
                        // several words match, the last check sets the text. The other frames get
                        // a fresh split of the original line, so they see the side as sent rather
                        // than the renamed one.
                        if ((parts[14].equalsIgnoreCase("BUY"))
                                || (parts[14].equalsIgnoreCase("Leverage Buy"))) {
                            parts[14] = "Buy";
                            color_placeBuyOrder = new java.awt.Color(13, 81, 115);
                            color_placeStopLossBOrder = new java.awt.Color(167, 220, 246);

                            // A fill's text uses parts[7] as the filled quantity, parts[8] as the
                            // price and parts[6] as the remaining quantity.
                            if (parts[13].indexOf("filled") > 0) {
                                string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[7]) + " " + parts[11] + " filled  @ " + Vtrade.formatDecimal(parts[8]) + " - Remaining " + Vtrade.formatWhole(parts[6]) + " for account # " + parts[0];

                                OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                                if (outstandingOrdersWin != null) {
                                    outstandingOrdersWin.tradeapp(line.substring(12).split("\\|"));
                                }
                                DailyTradeLogFrame dailyTradeLogWin = (DailyTradeLogFrame)this.session.find("Daily Trade Log");
                                if (dailyTradeLogWin != null) {
                                    dailyTradeLogWin.tradeapp(line.substring(12).split("\\|"));
                                }
                            }
                            // A queued order is passed to the Outstanding Orders frame's a method
                            // when that frame is open, and it is always stored through addOrder.
                            if (parts[13].indexOf("queued") > 0) {
                                color_placeBuyOrder = new java.awt.Color(10, 81, 115);
                                color_placeStopLossBOrder = new java.awt.Color(245, 245, 245);

                                string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[4]) + " " + parts[11] + " Queued @ " + Vtrade.formatDecimal(parts[5]) + " for account # " + parts[0] + " " + placeBuyOrder;

                                OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                                if (outstandingOrdersWin != null) {
                                    outstandingOrdersWin.a(line.substring(12).split("\\|"));
                                }
                                addOrder(line.substring(12).split("\\|"));
                            }

                            // Changes follow the same path as queued orders: forwarded when the
                            // frame is open and stored through addOrder, where the new entry
                            // replaces any earlier one under the same key.
                            if (parts[13].indexOf("changed") > 0) {
                                color_placeBuyOrder = new java.awt.Color(13, 81, 115);
                                color_placeStopLossBOrder = new java.awt.Color(192, 192, 192);

                                string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " has been changed to " + Vtrade.formatWhole(parts[4]) + " " + parts[11] + " @ " + Vtrade.formatDecimal(parts[5]) + " for account # " + parts[0];

                                OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                                if (outstandingOrdersWin != null) {
                                    outstandingOrdersWin.a(line.substring(12).split("\\|"));
                                }
                                addOrder(line.substring(12).split("\\|"));
                            }
                        }
                        // The buy branch has already rewritten parts[14] to "Buy", so one event
                        // never runs both branches.
                        if ((parts[14].equalsIgnoreCase("SELL"))
                                || (parts[14].equalsIgnoreCase("Short Sell"))) {
                            parts[14] = "Sell";
                            color_placeBuyOrder = new java.awt.Color(89, 75, 29);
                            color_placeStopLossBOrder = new java.awt.Color(227, 211, 162);
                            if (parts[13].indexOf("filled") > 0) {

                                string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[7]) + " " + parts[11] + " filled  @ " + Vtrade.formatDecimal(parts[8]) + " - Remaining " + Vtrade.formatWhole(parts[6]) + " for account # " + parts[0];

                                OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                                if (outstandingOrdersWin != null) {
                                    outstandingOrdersWin.tradeapp(line.substring(12).split("\\|"));
                                }
                                DailyTradeLogFrame dailyTradeLogWin = (DailyTradeLogFrame)this.session.find("Daily Trade Log");
                                if (dailyTradeLogWin != null) {
                                    dailyTradeLogWin.tradeapp(line.substring(12).split("\\|"));
                                }
                            }
                            if (parts[13].indexOf("queued") > 0) {

                                color_placeBuyOrder = new java.awt.Color(165, 130, 14);
                                color_placeStopLossBOrder = new java.awt.Color(245, 245, 245);

                                string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[4]) + " " + parts[11] + " Queued @ " + Vtrade.formatDecimal(parts[5]) + " for account # " + parts[0] + " " + placeBuyOrder;

                                OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                                if (outstandingOrdersWin != null) {
                                    outstandingOrdersWin.a(line.substring(12).split("\\|"));
                                }
                                addOrder(line.substring(12).split("\\|"));
                            }
                            if (parts[13].indexOf("changed") > 0) {
                                color_placeBuyOrder = new java.awt.Color(89, 75, 29);
                                color_placeStopLossBOrder = new java.awt.Color(192, 192, 192);

                                string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " has been changed to " + Vtrade.formatWhole(parts[4]) + " " + parts[11] + " @ " + Vtrade.formatDecimal(parts[5]) + " for account # " + parts[0];

                                OutstandingOrdersFrame outstandingOrdersWin = (OutstandingOrdersFrame)this.session.find("Outstanding Orders");
                                if (outstandingOrdersWin != null) {
                                    outstandingOrdersWin.a(line.substring(12).split("\\|"));
                                }
                                addOrder(line.substring(12).split("\\|"));
                            }
                        }

                        break;
                    }
                    // Plain rejections clear a matching currentOrder. RCX and RCH get a different
                    // color pair and leave currentOrder as it is.
                    case 'R': {
                        if (!parts[1].equalsIgnoreCase("RCX") && !parts[1].equalsIgnoreCase("RCH")) {
                            color_placeBuyOrder = new java.awt.Color(0, 0, 0);
                            color_placeStopLossBOrder = new java.awt.Color(240, 248, 255);

                            string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[4]) + " " + parts[11] + " @ " + Vtrade.formatDecimal(parts[5]) + " Rejected for account # " + parts[0] + "  Due to (" + parts[13] + ")";

                            if (this.session.currentOrder != null) {
                                try {
                                    if (this.session.currentOrder.fifth.equals(parts[10])) {
                                        this.session.currentOrder = null;
                                    }
                                }
                                catch(Exception ex) {

                                }
                            }
                            break;
                        }
                        color_placeBuyOrder = new java.awt.Color(255, 255, 255);
                        color_placeStopLossBOrder = new java.awt.Color(255, 0, 0);

                        string_dailyTradeLogWin = parts[14] + " Order # " + parts[10] + " of " + Vtrade.formatWhole(parts[4]) + " " + parts[11] + " @ " + Vtrade.formatDecimal(parts[5]) + " Rejected for account # " + parts[0] + "  Due to (" + parts[13] + ")";

                        break;
                    }
                    // Other status letters keep whatever colors the side renaming set and leave
                    // the text empty.
                    default:
                        break;
                }

            }
            // CX also passed through case 'C' above (when it had 12 or more parts). Here it sends
            // the "~OUTSTANDING|ALL|||||||$" request to TradeMainFrame.AES and returns without
            // adding a row.
            if (parts[1].equalsIgnoreCase("CX")) {
                TradeMainFrame.AES("~OUTSTANDING|ALL|||||||$");
                return;
            }
            // When there are more than 12 parts, a parts[13] containing "venue" after its first
            // character suppresses the row: "sent to venue" adds nothing. Shorter records are
            // always shown.
            if (parts.length > 12) {
                if (parts[13].indexOf("venue") <= 0) {
                    addMessage(timeCode + " " + string_dailyTradeLogWin, color_placeBuyOrder, color_placeStopLossBOrder);
                    return;
                }
            } else {
                addMessage(timeCode + " " + string_dailyTradeLogWin, color_placeBuyOrder, color_placeStopLossBOrder);
            }
        } else if (mode == 2) {
            // For example, "X|Server restart" at 10:15:02 becomes "10:15:02 Server restart", shown
            // in bold Arial. A line without "|" throws ArrayIndexOutOfBoundsException.
            java.lang.String[] placeBuyOrder = line.split("\\|");
            java.text.DateFormat createBasketOrder = new java.text.SimpleDateFormat("HH:mm:ss");
            java.util.Date createGtcOrder = new java.util.Date();

            tradeapp(createBasketOrder.format(createGtcOrder).toString() + " " + placeBuyOrder[1], new java.awt.Color(0, 0, 0), new java.awt.Color(240, 248, 255));
        }
    }

    /**
     * Builds an OrderRecord from a full status record and stores it in Vtrade.orders under
     * parts[9], replacing any earlier order with that key. The caller passes a fresh split of the
     * line, so parts[14] holds the side as sent.
     */
    private void addOrder(java.lang.String[] fields) {

        java.lang.String orderNumber = fields[10];
        java.lang.String orderId = fields[10];
        java.lang.String orderSide = fields[14];
        java.lang.String symbol = fields[11];
        java.lang.String quantity = fields[6];
        java.lang.String priceString = fields[5];
        java.lang.String tradeType = fields[1];
        java.lang.String userId = fields[0];
        java.lang.String clientCode = "NA";
        if (orderNumber.length() < 11) {
            if (
                    (orderNumber.substring(1, 4)
                    .equalsIgnoreCase("SLF"))) {
                clientCode = userId;
            } else {
                clientCode = orderNumber.substring(1, 4);
            }
        }
        java.lang.String remark = fields[20];
        java.lang.String clientName = userId;

        java.lang.String orderTime = fields[12];

        java.lang.String channel = fields[16];
        java.lang.String orderKey = fields[9];

        java.lang.String timeCode = shiftTime(orderTime);

        if (remark.equals("-")) {
            remark = " ";
        }

        // Account type "C" stores an empty client name; other types store the user id from
        // fields[0].
        if (TradeMainFrame.accountType.equalsIgnoreCase("C")) {
            clientName = "";
        }

        // Any price that parses to zero, such as "0" or "0.00", is stored as "Mkt"; a non-numeric
        // price throws out of addOrder.
        if (new java.lang.Float(priceString).floatValue() == 0.0F) {
            priceString = "Mkt";
        }

        OrderRecord order = new OrderRecord(symbol
                ,priceString
                ,quantity
                ,userId
                ,orderId
                ,orderSide
                ,tradeType
                ,clientCode
                ,remark
                ,clientName
                ,timeCode
                ,channel
                ,orderKey
                ,false);
        Vtrade.orders.put(orderKey, order);
    }

    /**
     * Both the closing and the closed event call this, so lang() may run twice for one
     * close.
     */
    public void internalFrameClosing(javax.swing.event.InternalFrameEvent event) {
        // lang() runs when the frame starts closing, and again once it has closed.
        this.session.lang();
    }

    public void internalFrameClosed(javax.swing.event.InternalFrameEvent event) {
        this.session.lang();
    }

    /**
     * The remaining frame events are ignored.
     */
    public void internalFrameOpened(javax.swing.event.InternalFrameEvent event) {}

    public void internalFrameIconified(javax.swing.event.InternalFrameEvent event) {}

    public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent event) {}

    public void internalFrameActivated(javax.swing.event.InternalFrameEvent event) {}

    public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent event) {}

    /**
     * Needs table to be set already, since it adds the popup listener to it. Each call adds
     * another listener and another pair of menu items, so the session constructor calls it once.
     */
    private void setupUi() {
        // The icon image is loaded from the classpath under /tradeapp/, using the file name held
        // in Vtrade.innerFrameFile.
        setFrameIcon(new javax.swing.ImageIcon(MessageWindowFrame.class
                .getResource("/tradeapp/" + Vtrade.innerFrameFile)));

        this.table.addMouseListener(new MessagePopupListener(this));

        this.scrollDownItem.setText("Scroll Down");
        this.scrollDownItem.addActionListener(new ScrollDownListener(this));

        this.scrollUpItem.setText("Scroll Up");
        this.scrollUpItem.addActionListener(new ScrollUpListener(this));
        // Scroll Up is added before Scroll Down, which fixes their order in the popup menu.
        this.popupMenu.add(this.scrollUpItem);
        this.popupMenu.add(this.scrollDownItem);
    }

    /**
     * The file name is prefixed with Vtrade.infDir, like the settings file the constructor
     * reads.
     */
    public static void tradeapp(java.lang.String fileName, java.lang.String text) {
        java.io.RandomAccessFile file = null;
        try {
            file = new java.io.RandomAccessFile(Vtrade.infDir + fileName, "rw");
            // Writing starts at offset 0 and the file is not truncated, so bytes past the new text
            // remain. Writing "0" over "10\r\n" leaves "0\r\n\n", whose first line still reads
            // "0". writeBytes keeps only the low byte of each character.
            file.seek(0L);
            file.writeBytes(text + "\r\n");
            file.close();
        } catch (java.lang.Exception ex) {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (java.io.IOException ex2) {}
            // Failures are printed to standard output after the file is closed, and are not passed
            // on to the caller.
            System.out.println(ex.toString());
        }
    }
}
