package tradeapp;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.StringTokenizer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class main
extends JInternalFrame
implements InternalFrameListener {

    LinkedList rows;
    private JFileChooser fileChooser = new JFileChooser();
    private String fileName = null;
    private String exportValue;
    DefaultTableColumnModel columnModel;
    private JComboBox clientCode;
    JTextField accountField;
    JTextField symbolField;
    private JButton flag;
    private JCheckBox buyCheck;
    private JCheckBox sellCheck;
    private JButton clearButton;
    private JButton refreshButton;
    JTextField routeField;
    private JButton fill;
    private JButton size;
    private JCheckBox longBuyCheck;
    private JCheckBox shortCheck;

    // Builds one CSV line for every order that passes the current filters.
    private String buildOrderLines() {
        String orderlist = "";
        Enumeration e = Vtrade.orders.elements();
        while (e.hasMoreElements()) {
            btnSubmit o = (btnSubmit)e.nextElement();
            boolean buyChecked = this.buyCheck.isSelected();
            boolean sellChecked = this.sellCheck.isSelected();
            boolean longBuyChecked = this.longBuyCheck.isSelected();
            boolean shortChecked = this.shortCheck.isSelected();
            String symbolStr = this.symbolField.getText().trim();
            String accountStr = this.accountField.getText().trim();
            String brokerStr = this.brokerField.getText().trim();
            String exchangeStr = this.exchangeField.getText().trim();
            String routeStr = this.routeField.getText().trim();
            // An empty filter field matches every order; a non-empty one must equal the order's
            // value, ignoring case.
            if ((!o.side.equalsIgnoreCase("BUY") == buyChecked) && (!o.side.equalsIgnoreCase("LBUY") == longBuyChecked) && (!o.side.equalsIgnoreCase("SELL") == sellChecked) && (!o.side.equalsIgnoreCase("SHORT") == shortChecked) || !o.symbol.equalsIgnoreCase(symbolStr) && !symbolStr.equals("")) continue;
            if (!o.account.equalsIgnoreCase(accountStr) && !accountStr.equals("")) continue;
            if (!o.broker.equalsIgnoreCase(brokerStr) && !brokerStr.equals("")) continue;
            if (!o.exchange.equalsIgnoreCase(exchangeStr) && !exchangeStr.equals("")) continue;
            if (!o.route.equalsIgnoreCase(routeStr) && !routeStr.equals("")) continue;
            // The order's client must match the selected client, unless "ALL" is selected.
            if (!this.clientCode.getSelectedItem().toString().equalsIgnoreCase(o.client)) {
                if (!this.clientCode.getSelectedItem().equals("ALL")) continue;
            }
            // A non-blank route is exported as the symbol. Otherwise the text after the first "//"
            // is used: "X//ABC" gives "ABC", while "//ABC" has "//" at index 0 and stays whole.
            String symbol = !o.route.trim().equalsIgnoreCase("") ? o.route : (o.symbol.indexOf("//") > 0 ? o.symbol.substring(o.symbol.indexOf("//") + 2) : o.symbol);
            // The field order is fixed and each line ends in CRLF. The user name is written in two
            // positions.
            orderlist = String.valueOf(orderlist) + "\"\",\"" + o.orderTime + "\",\"Filled\",\"" + o.side + "\",\"" + o.account + "\",\"" + o.quantity + "\",\"\",\"\",\"" + o.price + "\",\"" + this.exportValue + "\",\"" + o.memo + "\",\"\",\"" + o.tradeId + "\",\"" + symbol + "\",\"Regular\",\"\",\"" + Vtrade.user + "\",\"\",\"\",\"REG\",\"" + Vtrade.user + "\",\",\"" + o.broker + "\",\"" + o.route + "\" \r\n";
        }
        return orderlist;
    }

    // Each saved state is "header,width,position,modelIndex".
    private void restoreColumns() {
        try {
            for (int i = 0; i < 13; ++i) {
                String[] states;
                // Only the first 13 saved states are read, and any state that does not split into
                // exactly four fields is skipped.
                if ((states = Comms.split(TRANSFORMATION.columnState[i], ",")).length != 4) continue;
                int width = new Integer(states[1]);
                int index = new Integer(states[2]);
                int value = new Integer(states[3]);
                for (int j = 0; j < this.columnModel.getColumnCount(); ++j) {
                    TableColumn tc = this.columnModel.getColumn(j);
                    if (tc.getModelIndex() != value) continue;
                    // Moving a column shifts the others, so states are applied in saved order.
                    this.columnModel.moveColumn(j, index);
                    tc.setPreferredWidth(width);
                    break;
                }
            }
        }
        catch (Exception e) {
            // A parse failure stops the restore; columns already moved keep their new place.
            return;
        }
    }

    public final void saveColumns() {
        try {
            int i = 0;
            Enumeration e = this.columnModel.getColumns();
            while (e.hasMoreElements()) {
                TableColumn tc = (TableColumn)e.nextElement();
                // The position is taken before the increment, so the first column is saved as 0.
                TRANSFORMATION.columnState[i] = String.valueOf(tc.getHeaderValue()) + "," + tc.getWidth() + "," + i++ + "," + tc.getModelIndex();
            }
        }
        catch (Exception e) {
            return;
        }
    }

    public final synchronized void setFieldsEnabled(boolean enable) {
        this.symbolField.setEnabled(enable);
        this.brokerField.setEnabled(enable);
        this.exchangeField.setEnabled(enable);
        this.routeField.setEnabled(enable);
        this.accountField.setEnabled(enable);
        this.clearButton.setEnabled(enable);
        this.refreshButton.setEnabled(enable);
        this.flag.setEnabled(enable);
        this.size.setEnabled(enable);
        this.fill.setEnabled(enable);
        this.clientCode.setEnabled(enable);
        this.grabFocus();
        // Focus ends in the symbol field.
        this.symbolField.grabFocus();
    }

    private static String formatDate(String dateFormat) {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // Style 3 is the short date style. The split below expects "month/day/yy": "3/7/24" gives
        // month "03", day "07" and year "2024".
        DateFormat df = DateFormat.getDateInstance(3);
        String strDate = df.format(date);
        StringTokenizer st = new StringTokenizer(strDate, "/");
        String month = st.nextToken();
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = st.nextToken();
        if (day.length() == 1) {
            day = "0" + day;
        }
        String year = st.nextToken();
        year = "20" + year;
        Integer iMonth = new Integer(month);
        Integer iDay = new Integer(day);
        Integer iYear = new Integer(year);
        // Any format other than the three listed returns the short date string unchanged.
        strDate = dateFormat.equalsIgnoreCase("mm-dd-yy") ? String.valueOf(month) + "-" + day + "-" + year.substring(2) : (dateFormat.equalsIgnoreCase("dd-mm-yy") ? String.valueOf(day) + "-" + month + "-" + year.substring(2) : (dateFormat.equalsIgnoreCase("dd/mm/yy") ? String.valueOf(day) + "/" + month + "/" + year.substring(2) : strDate));
        return strDate;
    }

    private static String currentTime() {
        GregorianCalendar gc = new GregorianCalendar();
        // Fields 11, 12 and 13 are hour of day, minute and second, with no zero padding: 9:05:03
        // prints as "9:5:3".
        int hours = gc.get(11);
        int minutes = gc.get(12);
        int seconds = gc.get(13);
        return String.valueOf(hours) + ":" + minutes + ":" + seconds;
    }

    private static String padOrTrim(String field, int len) {
        int flength;
        String retval = field;
        if ((flength = retval.length()) < len) {
            // The loop runs to len inclusive, so "AB" with len 5 becomes six characters.
            for (int z = flength; z <= len; ++z) {
                retval = String.valueOf(retval) + " ";
            }
        } else {
            // Input of length len or more is cut to exactly len.
            retval = retval.substring(0, len);
        }
        return retval;
    }

    final void clearLog() {
        this.size.setEnabled(false);
        Vtrade.orders.clear();
        // Local orders are cleared before the send; a failed send is swallowed and leaves them
        // cleared.
        this.AES();
        try {
            Comms.send("~TLOG|0|$");
            // The reply is reset to empty after the send.
            Comms.reply = "";
            return;
        }
        catch (Exception e) {
            return;
        }
    }
}
