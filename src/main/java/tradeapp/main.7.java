package tradeapp;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame that fills a table and a text history from order rows. It groups the rows by
 * item, code or key and keeps buy and sell totals in fields.
 */
public class main extends JInternalFrame implements InternalFrameListener {

    /**
     * History lines, one per displayed row, built as text. This method only ever appends to this
     * list.
     */
    java.util.LinkedList AES;
    /**
     * spec, SecretKeySpec and _password hold the item, code and key of the last row that was
     * displayed, not the last row read. Group breaks compare against them.
     */
    private java.lang.String spec = "";
    private java.lang.String SecretKeySpec = "";
    private java.lang.String _password = "";
    private int IvParameterSpec = 0; //total sold
    private float _IVParamSpec = 0.0F; //total buy value
    private float AESINTERFACE = 0.0F; //average buy price
    /**
     * b is set only in the sell branch: the sell value total divided by IvParameterSpec.
     */
    private float b = 0.0F;
    private lblOldPassword AgentClientData;
    /**
     * A selected item equal to "ALL" (exact case) lets every venue through. Any other selection is
     * matched against s.venue ignoring case. A null selection throws, and the row is skipped.
     */
    private JComboBox clientCode;
    javax.swing.JTextField lang;
    javax.swing.JTextField String_2;
    private JCheckBox BevelArrowIcon;
    private JCheckBox d;
    javax.swing.JTextField ALGORITHM;
    private JCheckBox direction;
    private JCheckBox paintIcon;

    /**
     * function to populate data from the
     * array into a table
     * @param rows of order entries
     * @param flag to tell which tag to group with
     */
    public final void tradeapp(Object[] rows, int flag) {

        // Anything thrown before the loop, such as a null text field or checkbox, ends the method
        // with nothing drawn. Exceptions inside the loop are caught per row instead.
        try {
            new JLabel();

            //get the trade type from checkboxes
            boolean bFlag = this.BevelArrowIcon.isSelected();
            // Each action needs its own box: BevelArrowIcon for BUY, direction for LBUY, d for
            // SELL and paintIcon for SHORT. A row whose action matches none of these, or whose box
            // is clear, is neither shown nor counted.
            boolean lFlag = this.direction.isSelected();
            boolean sFlag = this.d.isSelected();
            boolean sdFlag = this.paintIcon.isSelected();
            // Filters are trimmed, and an empty one matches everything. String_2's text is matched
            // against s.code and lang's text against s.item. All filter matches ignore case.
            java.lang.String gItem = String_2.getText().trim();
            java.lang.String gCode = lang.getText().trim();
            java.lang.String gSym = IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.getText().trim();
            java.lang.String gType = IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.getText().trim();
            java.lang.String gKey = ALGORITHM.getText().trim();

            // Group breaks only look at the previous displayed row, so rows must arrive sorted by
            // the grouping field. An unsorted array gives a break at every change. Values that
            // differ only in case stay in one group.
            for(int i = 0; i < rows.length; i++) {
                try {
                    // A row that is not a btnSubmit throws ClassCastException here and is skipped
                    // by the inner catch.
                    btnSubmit s = (btnSubmit) rows[i];

                    //group items if flag set to 1
                    if(flag == 1) {
                        // i != 0 stops a break before anything has been read. The break runs
                        // before the current row is added, so the totals flushed belong to the
                        // group just ended. A null s.item never equals spec, so such a row always
                        // breaks.
                        if( (!spec.equalsIgnoreCase(s.item)) && (i != 0)) {
                            // Flush only when some units have been counted. The sum of the
                            // buy-unit total and IvParameterSpec stays zero while nothing has
                            // accumulated.
                            if( (IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll + IvParameterSpec) != 0) {
                                ALGORITHM();
                            }
                        }
                    //group codes if flag set to 2
                    } else if(flag == 2) {
                        //if code changes, display totals
                        if( (!SecretKeySpec.equalsIgnoreCase(s.code)) && (i != 0)) {
                            // With flag 2 a code change takes priority. It calls ALGORITHM() and
                            // then the extra code-level step, and the item check below is skipped
                            // for that row.
                            if( (IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll + IvParameterSpec) != 0) {
                                ALGORITHM();
                                IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll();
                            }
                        //if item changes, display totals
                        } else if( (!spec.equalsIgnoreCase(s.item)) && (i != 0)) {
                            if( (IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll + IvParameterSpec) != 0) {
                                ALGORITHM();
                            }
                        }
                    //group keys if flag set to 3
                    } else if(flag == 3) {
                        //if key changes, display totals
                        if( (!_password.equalsIgnoreCase(s.key)) && (i != 0)) {
                            // With flag 3 a key change calls ALGORITHM() and then javax(). An item
                            // change calls ALGORITHM() alone, and only when the key is unchanged.
                            // A flag other than 1, 2 or 3 never breaks groups inside the list.
                            if( (IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll + IvParameterSpec) != 0) {
                                ALGORITHM();
                                javax();
                            }
                        //if item changes, display totals
                        } else if( (!spec.equalsIgnoreCase(s.item)) && (i != 0)) {
                            if( (IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll + IvParameterSpec) != 0) {
                                ALGORITHM();
                            }
                        }
                    }

                    //check filters and add order to table if satisfied
                    if((gItem.equalsIgnoreCase(s.code) || gItem.equals("")) && (gCode.equalsIgnoreCase(s.item) || gCode.equals("")) && (gKey.equalsIgnoreCase(s.key) || gKey.equals("")) && (gType.equalsIgnoreCase(s.type) || gType.equals("")) && (clientCode.getSelectedItem().toString().equalsIgnoreCase(s.venue) || clientCode.getSelectedItem().equals("ALL")) && (gSym.equalsIgnoreCase(s.symbol) || gSym.equals(""))) {
                        //process/display if appropriate boxes are checked
                        if((s.action.equalsIgnoreCase("BUY") && bFlag) || (s.action.equalsIgnoreCase("LBUY") && lFlag)) {
                            // for buy orders add to table one by one and mark blue
                            JLabel label = new JLabel(s.item);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            // Font style 0 is Font.PLAIN. Every cell of a buy row uses the same
                            // white-on-blue 14 point style so the row reads as one band.
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[0] = label;

                            //set all other columns
                            label = new JLabel(s.venue);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[1] = label;
                            label = new JLabel(s.qty,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[2] = label;
                            label = new JLabel(" " + s.action);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[3] = label;
                            label = new JLabel(s.units, JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[4] = label;
                            // s.price is parsed before the row is added. A non-numeric price
                            // throws NumberFormatException, and the row never reaches the table or
                            // the history.
                            label = new JLabel(Vtrade.priceFormat.format(new Float(new Float(s.price).floatValue()).floatValue()), JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[5] = label;
                            label = new JLabel(s.code,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[6] = label;
                            label = new JLabel(s.status,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[7] = label;
                            label = new JLabel(s.symbol);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[8] = label;
                            label = new JLabel(s.key);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[9] = label;
                            label = new JLabel(s.type);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[10] = label;

                            label = new JLabel(s.note);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[11] = label;

                            label = new JLabel(s.account);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(18,117,166));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[12] = label;
                            //highlight blue
                            AgentClientData.addRow(IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll);
                            // add new rows to history
                            AES.add(tradeapp(s.item,10) + "REG " + tradeapp(s.account,8) + " " + tradeapp(s.symbol,7) + tradeapp(s.qty,9) + tradeapp(s.action,5) + tradeapp(s.units,6) + tradeapp(s.price,8) + tradeapp(s.code,8) + s.key);

                            // Group keys are recorded before units are parsed. A row with
                            // non-numeric units is therefore shown and its keys kept, but its
                            // totals are not added and the last-row flush below does not run.
                            spec = s.item;
                            SecretKeySpec = s.code;
                            _password = s.key;

                            //calculate total buys
                            IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll += (new Integer(s.units).intValue());
                            // Counts every displayed row, buy and sell alike.
                            IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll++;
                            // Adds price times units. Starting from zero, 100 units at 2.50 and
                            // then 300 at 3.00 give 250 + 900 = 1150.
                            _IVParamSpec += (new Float(s.price)*(new Integer(s.units).intValue()));
                            // This is float division because _IVParamSpec is a float. With the
                            // numbers above it gives 1150 / 400 = 2.875. If the unit total is
                            // zero, the result is Infinity or NaN rather than an exception.
                            AESINTERFACE = _IVParamSpec / IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll;

                            // When the last row is a displayed buy, the open group is flushed
                            // here. Flag 2 adds the code-level step before javax().
                            if((i == (rows.length - 1)))
                            {
                                ALGORITHM();
                                if(flag == 2) {
                                    IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll();
                                }
                                javax();
                            }

                        //negative orders
                        } else if((s.action.equalsIgnoreCase("SELL") && sFlag) || (s.action.equalsIgnoreCase("SHORT") && sdFlag)) {
                            // for sell orders add to table one by one and mark orange
                            JLabel label = new JLabel(s.item);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[0] = label;

                            //set all other columns
                            label = new JLabel(s.venue);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[1] = label;
                            label = new JLabel(s.qty,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[2] = label;
                            label = new JLabel(" " + s.action);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[3] = label;
                            label = new JLabel(s.units, JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[4] = label;

                            // Same rule as the buy side: a non-numeric price drops the whole row
                            // before it is added.
                            label = new JLabel(Vtrade.priceFormat.format(new Float(s.price).floatValue()), JLabel.RIGHT);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[5] = label;

                            label = new JLabel(s.code,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[6] = label;
                            label = new JLabel(s.status,JLabel.CENTER);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[7] = label;
                            label = new JLabel(s.symbol);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[8] = label;
                            label = new JLabel(s.key);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[9] = label;
                            label = new JLabel(s.type);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[10] = label;
                            label = new JLabel(s.note);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[11] = label;

                            label = new JLabel(s.account);
                            label.setForeground(java.awt.Color.WHITE);
                            label.setOpaque(true);
                            label.setBackground(new java.awt.Color(153,128,54));
                            label.setFont(new java.awt.Font("SansSerif", 0, 14));
                            this.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[12] = label;
                            //highlight orange

                            AgentClientData.addRow(IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll);
                            // add new rows to history
                            AES.add(tradeapp(s.item,10) + "REG " + tradeapp(s.account,8) + " " + tradeapp(s.symbol,7) + tradeapp(s.qty,9) + tradeapp(s.action,5) + tradeapp(s.units,6) + tradeapp(s.price,8) + tradeapp(s.code,8) + s.key);

                            spec = s.item;
                            SecretKeySpec = s.code;
                            _password = s.key;

                            // Here the counter is incremented before the units are parsed. A sell
                            // row with non-numeric units still counts, while on the buy side the
                            // increment comes after parsing.
                            IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll++;

                            //calculate total sells
                            IvParameterSpec += (new Integer(s.units).intValue());
                            // Sell value total, price times units, built the same way as the buy
                            // value.
                            IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll += (new Float(s.price)*(new Integer(s.units).intValue()));
                            // Recomputed after every displayed sell row from the two running sell
                            // totals.
                            b = IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll/IvParameterSpec;

                            if((i == (rows.length - 1)))
                            {
                                ALGORITHM();
                                if(flag == 2) {
                                    IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll();
                                }

                                javax();
                            }
                        }
                    }

                    // Runs on the last row even when that row was filtered out or its action box
                    // was clear, so a trailing group still gets flushed. It also runs after the
                    // flushes above when the last row was displayed.
                    if((i == (rows.length - 1)) && ( (IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll + IvParameterSpec) != 0))
                    {
                        ALGORITHM();
                        if(flag == 2) {
                            IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll();
                        }
                        javax();
                    }

                } catch(Exception e) {
                    // Skips only the failing row. Group keys, counters and totals already changed
                    // for it stay changed.
                    continue;
                }
            }

        } catch(Exception e) {
        }
    }

}
