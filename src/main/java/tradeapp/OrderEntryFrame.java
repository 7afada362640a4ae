/*
 * Builds one order-entry internal window: a null-layout panel of inputs for side, market, order
 * type, volume, symbol, price, account, remark, PIN, order number, disclosed volume and limit
 * price, above a row of quote labels. The two-argument constructor lays out the components, shows
 * the window, prefills PIN and account from the parent TradeMainFrame and binds Escape on every
 * input to one shared OrderCloseAction. Listeners attached in initComponents call back into
 * validateInput, validateOrder, a and tradeapp(int), while the other tradeapp overloads copy
 * Market Watch and live quote data into the labels. validateOrder writes parent.selectedAccount,
 * so the main window shares that state.
 */
package tradeapp;

import java.awt.Font;
import java.awt.Rectangle;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameListener;

/**
 *    Order Entry window
 */
public class OrderEntryFrame extends JInternalFrame implements InternalFrameListener   {

    //Reference to its parent
    TradeMainFrame        parent ;
    /**
     * Set in initComponents to exactly three decimals, so 12.5 formats as "12.500" whatever the
     * two-decimal pattern says.
     */
    private DecimalFormat priceFormat ;
    /**
     * Package-private so the listener classes can use it; initComponents gives it two to four
     * decimals, so 12.5 becomes "12.50" and 1.23456 becomes "1.2346".
     */
    DecimalFormat quantityFormat ;
    java.lang.String caption ;
    java.lang.String mode;
    OrderRecord submitHandler = null ;

    /**
     ************************************************************************************************
     *  Component initialization
     */
    private java.awt.BorderLayout layout = new java.awt.BorderLayout();

    javax.swing.JPanel panel = new javax.swing.JPanel();
    /**
     * The title and colour logic in java() splits these four values into two groups: BUY and LBUY
     * give the buy look, and SELL and SHORT give the sell look.
     */
    private java.lang.Object[] sideItems = {"BUY", "SELL", "LBUY", "SHORT" };
    JComboBox sideCombo = new JComboBox(sideItems);

    /**
     * tradeapp() copies the Market Watch row's market into this combo, and that market is then
     * part of the key used to find the row's record.
     */
    private java.lang.Object[] typeItems = {"REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT" };
    JComboBox typeCombo = new JComboBox(typeItems);

    private java.lang.Object[] allOrderTypes = {"LIMIT", "STOPLOSS", "MARKET",
                                        "MIT", "CANCEL", "CHANGE", "IOC", "FOK"};
    /**
     * The validation methods compare against these exact strings, for example "CANCEL", "STOPLOSS"
     * and "MIT". The combo itself is built from this array inside initComponents, not here.
     */
    private java.lang.Object[] algorithmItems = {"LIMIT", "STOPLOSS", "MARKET", "MIT", "CANCEL", "CHANGE", "IOC", "FOK"};
    /**
     * Stays null until initComponents runs. For that reason the constructor may bind Escape on
     * this combo only after initComponents has returned.
     */
    JComboBox algorithmCombo;

    javax.swing.JTextField volumeField = new javax.swing.JTextField();
    /**
     * Its text is matched, trimmed and ignoring case, against the symbol passed to the quote
     * update overloads. A different symbol here stops those updates from reaching the labels.
     */
    UpperCaseTextField symbolField = new UpperCaseTextField(10);
    javax.swing.JTextField priceField = new javax.swing.JTextField();
    /**
     * The constructor prefills it, and OrderAccountFocusListener looks it up when focus leaves.
     * Whether it is editable depends on the parent's accountTypeV, byte__2 and keyBytes flags.
     */
    javax.swing.JTextField accountField = new javax.swing.JTextField();
    javax.swing.JTextField remarkField = new javax.swing.JTextField();
    /**
     * Read through getPassword as a char array, both in validateInput and when resetFields saves a
     * remembered PIN.
     */
    javax.swing.JPasswordField pinField = new javax.swing.JPasswordField();
    /**
     * resetFields reads this box after a submission to decide whether the PIN is kept for the next
     * window.
     */
    JCheckBox rememberPin = new JCheckBox();

    javax.swing.JTextField orderNumberField = new javax.swing.JTextField();
    javax.swing.JTextField limitPriceField = new javax.swing.JTextField();
    /**
     * OrderAccountListener and OrderDiscVolumeListener move focus here, and Tab from it wraps back
     * to the side combo.
     */
    javax.swing.JButton submitButton = new javax.swing.JButton();

    /**
     * Filled from Market Watch column 4 by tradeapp(). The six-argument update writes the buy
     * volume into this label.
     */
    javax.swing.JLabel lowerLimitLabel = new javax.swing.JLabel();
    /**
     * Filled from Market Watch column 5 by tradeapp(). The six-argument update writes the
     * formatted buy price into this label.
     */
    javax.swing.JLabel upperLimitLabel = new javax.swing.JLabel();
    javax.swing.JLabel sellValueLabel = new javax.swing.JLabel();
    javax.swing.JLabel volumeValueLabel = new javax.swing.JLabel();
    javax.swing.JLabel lastTradeValueLabel = new javax.swing.JLabel();
    javax.swing.JLabel changeValueLabel = new javax.swing.JLabel();
    /**
     * floorValueLabel and lockValueLabel receive the Vtrade.minusMargin and plusMargin results
     * computed in tradeapp(float, String).
     */
    javax.swing.JLabel floorValueLabel = new javax.swing.JLabel();
    javax.swing.JLabel highValueLabel = new javax.swing.JLabel();
    javax.swing.JLabel lowValueLabel = new javax.swing.JLabel();
    javax.swing.JLabel lockValueLabel = new javax.swing.JLabel();

    //Headers
    private javax.swing.JLabel sideLabel = new javax.swing.JLabel();
    private javax.swing.JLabel marketLabel = new javax.swing.JLabel();
    private javax.swing.JLabel typeLabel = new javax.swing.JLabel();
    private javax.swing.JLabel volumeHeaderLabel = new javax.swing.JLabel();
    private javax.swing.JLabel symbolLabel = new javax.swing.JLabel();
    private javax.swing.JLabel priceLabel = new javax.swing.JLabel();
    private javax.swing.JLabel accountLabel = new javax.swing.JLabel();
    private javax.swing.JLabel remarkLabel = new javax.swing.JLabel();
    private javax.swing.JLabel optionalLabel = new javax.swing.JLabel();
    private javax.swing.JLabel pinLabel = new javax.swing.JLabel();
    private javax.swing.JLabel orderNoLabel = new javax.swing.JLabel();
    private javax.swing.JLabel discVolumeLabel = new javax.swing.JLabel();
    private javax.swing.JLabel volumeLabel = new javax.swing.JLabel();
    private javax.swing.JLabel buyLabel = new javax.swing.JLabel();
    private javax.swing.JLabel sellLabel = new javax.swing.JLabel();
    private javax.swing.JLabel volumeUnitLabel = new javax.swing.JLabel();
    private javax.swing.JLabel lastTradeLabel = new javax.swing.JLabel();
    private javax.swing.JLabel changeLabel = new javax.swing.JLabel();
    private javax.swing.JLabel floorLabel = new javax.swing.JLabel();
    private javax.swing.JLabel lockLabel = new javax.swing.JLabel();

    /**
     * Shared by every validation step. Each failing check overwrites it, so in validateOrder only
     * the last message set during one call stays on screen.
     */
    javax.swing.JLabel messageLabel = new javax.swing.JLabel();
    private javax.swing.JLabel limitPriceLabel = new javax.swing.JLabel();
    javax.swing.JTextField discVolumeField = new javax.swing.JTextField();
    /**
     * Shows text for the chosen account. It is set from the parent in the constructor and
     * refreshed by OrderAccountFocusListener.
     */
    javax.swing.JLabel accountInfoLabel = new javax.swing.JLabel();

    /**
     ************************************************************************************************
     *  Default constructor
     */
    public OrderEntryFrame() {
        // This constructor leaves parent null, so any method here that reads parent, such as
        // validateOrder, resetFields or tradeapp(int), needs the two-argument constructor.
        try {
            initComponents();
        }
        catch(Exception e) {
            // Failures are printed and not rethrown, so the caller still gets a frame, possibly
            // only partly built.
            e.printStackTrace();
        }
    }

    /**
     ************************************************************************************************
     *  Constructor
     *  @param parent Reference to its parent
     */
    public OrderEntryFrame(TradeMainFrame parent, java.lang.String symbol) {
        // The flags make the window closable but not resizable, maximizable or iconifiable; symbol
        // "ABC" gives the title "ABC Order".
        super(symbol + " Order", false, true, false, false);
        // Store reference to parent
        this.parent = parent;

        try {
            // Must come first: it creates algorithmCombo and adds every component, and the Escape
            // bindings below touch those components.
            initComponents();
            show();
            OrderEntryFrame frame = this ;

            /* Autofill PIN number, if previously entered */
            if (parent.c) {
                // When parent.c is true, the PIN saved earlier in parent.AgentClientData is put
                // back and Remember Pin is ticked. resetFields sets both values when that box is
                // ticked.
                frame.pinField.setText(parent.AgentClientData) ;
                frame.rememberPin.setSelected(true) ;
            }

            /* Autofill Account number, if previously entered */
            if (parent.accountType.charAt(0) == 'C') {
                // Account types starting with 'C' get parent._password as the account text and
                // parent.IvParameterSpec as its label. An empty accountType makes charAt(0) throw,
                // which the catch below prints.
                frame.accountField.setText(parent._password);
                frame.accountInfoLabel.setText(parent.IvParameterSpec) ;
            }
            else {
                // Other account types start from the last account chosen, which validateOrder
                // stores in parent.selectedAccount.
                frame.accountField.setText(parent.selectedAccount) ;
            }
            /* Disable account number */
            if (!parent.accountTypeV
                    && !parent.byte__2
                    && !parent.keyBytes) {
                // The same three parent flags decide whether validateOrder checks the account, so
                // the field is editable only when its value is validated.
                frame.accountField.setEnabled(false) ;
            }

            //Add ESCAPE key binding closing this window
            OrderCloseAction closeAction = new OrderCloseAction(frame);

            // This binding uses the frame's default input map, which fires only while the frame
            // itself has focus. Each child below also gets a WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
            // binding so Escape also works while focus is in that child.
            frame.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.getActionMap().put("closeBuyOrder", closeAction);

            // Every pair below maps Escape to the same action key and the same OrderCloseAction
            // instance, so all of them close the window and call parent.lang() once.
            frame.symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.symbolField.getActionMap().put("closeBuyOrder", closeAction);

            frame.pinField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.pinField.getActionMap().put("closeBuyOrder", closeAction);

            frame.volumeField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.volumeField.getActionMap().put("closeBuyOrder", closeAction);

            frame.priceField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.priceField.getActionMap().put("closeBuyOrder", closeAction);

            frame.algorithmCombo.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.algorithmCombo.getActionMap().put("closeBuyOrder", closeAction);

            frame.sideCombo.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.sideCombo.getActionMap().put("closeBuyOrder", closeAction);

            frame.typeCombo.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.typeCombo.getActionMap().put("closeBuyOrder", closeAction);

            frame.submitButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.submitButton.getActionMap().put("closeBuyOrder", closeAction);

            frame.rememberPin.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.rememberPin.getActionMap().put("closeBuyOrder", closeAction);

            frame.accountField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.accountField.getActionMap().put("closeBuyOrder", closeAction);

            frame.orderNumberField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.orderNumberField.getActionMap().put("closeBuyOrder", closeAction);

            frame.limitPriceField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.limitPriceField.getActionMap().put("closeBuyOrder", closeAction);

            frame.remarkField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeBuyOrder");
            frame.remarkField.getActionMap().put("closeBuyOrder", closeAction);
        }
        catch(Exception e) {
            // Any failure during setup, including a null or empty accountType, is printed and
            // leaves the window open with its fields only partly filled.
            e.printStackTrace();
        }
    }

    /**
     ************************************************************************************************
     *  Component initialization
     */
    private void initComponents() {


        // Created here rather than at field initialisation.
        algorithmCombo = new JComboBox(algorithmItems);
        // setMaximumFractionDigits and setMinimumFractionDigits override the pattern's two
        // decimals.
        priceFormat = new DecimalFormat("#####.##");
        priceFormat.setMaximumFractionDigits(3);
        priceFormat.setMinimumFractionDigits(3);

        quantityFormat = new DecimalFormat("#####.##");
        quantityFormat.setMaximumFractionDigits(4);
        quantityFormat.setMinimumFractionDigits(2);


        getContentPane().setLayout(layout);
        // With no layout manager every component is placed by its own setBounds in pixels. Inputs
        // sit on row y=20, the second row on y=60, quote values on y=109 and the message on y=138.
        panel.setLayout(null);
        panel.setBackground(new java.awt.Color(212, 230, 217));
        // Font style 1 is Font.BOLD; the style 2 used for optionalLabel is Font.ITALIC.
        sideCombo.setFont(new Font("Dialog", 1, 12));
        sideCombo.setBounds(new Rectangle(1, 20, 90, 20));
        typeCombo.setFont(new Font("Dialog", 1, 12));
        typeCombo.setBounds(new Rectangle(91, 20, 80, 20));
        algorithmCombo.setFont(new Font("Dialog", 1, 12));
        algorithmCombo.setBounds(new Rectangle(171, 20, 90, 20));
        // OrderTypeListener runs on every change of order type, including the reset to "LIMIT" in
        // resetFields.
        algorithmCombo.addActionListener(new OrderTypeListener(this));
        volumeField.setBounds(new Rectangle(262, 20, 78, 20));
        // Volume gets three listeners: keys, focus and Enter. OrderFieldEnterListener also serves
        // the symbol, order number and limit price fields.
        volumeField.addKeyListener(new OrderVolumeKeyListener(this));
        volumeField.addFocusListener(new OrderVolumeFocusListener(this));
        volumeField.addActionListener(new OrderFieldEnterListener(this));
        volumeField.setFont(new Font("Dialog", 1, 13));
        volumeField.setHorizontalAlignment(SwingConstants.RIGHT);
        symbolField.setFont(new Font("Dialog", 1, 13));
        symbolField.setText("");
        symbolField.setBounds(new Rectangle(341, 20, 79, 20));
        symbolField.addActionListener(new OrderFieldEnterListener(this));
        symbolField.addFocusListener(new OrderSymbolFocusListener(this));
        priceField.setFont(new Font("Dialog", 1, 13));
        priceField.setText("");
        priceField.setBounds(new Rectangle(421, 20, 78, 20));
        priceField.addKeyListener(new ArrowKeyListener(this));
        priceField.addFocusListener(new PriceSelectOnFocus(this));
        priceField.addActionListener(new OrderPriceListener(this));
        priceField.setHorizontalAlignment(SwingConstants.RIGHT);
        accountField.setFont(new Font("Dialog", 1, 14));
        accountField.setText("");
        accountField.setBounds(new Rectangle(500, 20, 67, 20));
        // When focus leaves the field, the entered text is looked up as a client; Enter
        // (OrderAccountListener) runs validateInput and then focuses Submit.
        accountField.addFocusListener(new OrderAccountFocusListener(this));
        accountField.addActionListener(new OrderAccountListener(this));
        remarkField.setFont(new Font("Dialog", 1, 14));
        remarkField.setText("");
        remarkField.setBounds(new Rectangle(568, 20, 63, 20));
        remarkField.addFocusListener(new OrderRemarkFocusListener(this));
        remarkField.addActionListener(new RemarkEnterAction(this));
        pinField.setFont(new Font("Dialog", 1, 14));
        pinField.setText("");
        pinField.setBounds(new Rectangle(31, 60, 82, 20));
        pinField.addFocusListener(new PinSelectOnFocus(this));
        pinField.addActionListener(new OrderPinListener(this));
        rememberPin.setFont(new java.awt.Font("Dialog", 1, 11));
        rememberPin.setOpaque(false);
        rememberPin.setText("Remember Pin");
        rememberPin.setBounds(new Rectangle(113, 60, 109, 21));
        rememberPin.addKeyListener(new RememberPinKeyListener(this));
        rememberPin.addActionListener(new RememberPinListener(this));
        orderNumberField.setFont(new Font("Dialog", 1, 14));
        orderNumberField.setText("");
        orderNumberField.setBounds(new Rectangle(341, 60, 79, 20));
        orderNumberField.addFocusListener(new OrderNumberSelectOnFocus(this));
        orderNumberField.addActionListener(new OrderFieldEnterListener(this));
        limitPriceField.setFont(new Font("Dialog", 1, 14));
        limitPriceField.setText("");
        limitPriceField.setHorizontalAlignment(SwingConstants.RIGHT);
        limitPriceField.setBounds(new Rectangle(421, 60, 78, 20));
        limitPriceField.addFocusListener(new FieldSelectOnFocus(this));
        limitPriceField.addActionListener(new OrderFieldEnterListener(this));
        submitButton.setBounds(new Rectangle(554, 58, 77, 23));
        submitButton.setFont(new java.awt.Font("SansSerif", 1, 11));
        // Closes the Tab cycle so focus goes from Submit back to the side combo.
        submitButton.setNextFocusableComponent(sideCombo);
        submitButton.setText("SUBMIT");
        // OrderSubmitListener handles the Submit button.
        submitButton.addActionListener(new OrderSubmitListener(this));
        lowerLimitLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        lowerLimitLabel.setForeground(new java.awt.Color(0, 0, 150));
        lowerLimitLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        lowerLimitLabel.setOpaque(true);
        lowerLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lowerLimitLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
        lowerLimitLabel.setText("");
        lowerLimitLabel.setBounds(new Rectangle(1, 109, 63, 20));
        upperLimitLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        upperLimitLabel.setForeground(new java.awt.Color(0, 0, 150));
        upperLimitLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        upperLimitLabel.setOpaque(true);
        upperLimitLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        upperLimitLabel.setText("");
        upperLimitLabel.setBounds(new Rectangle(63, 109, 58, 20));
        sellValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        sellValueLabel.setForeground(new java.awt.Color(212, 85, 185));
        sellValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        sellValueLabel.setOpaque(true);
        sellValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sellValueLabel.setText("");
        sellValueLabel.setBounds(new Rectangle(128, 109, 58, 20));
        volumeValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        volumeValueLabel.setForeground(new java.awt.Color(212, 85, 185));
        volumeValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        volumeValueLabel.setOpaque(true);
        volumeValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        volumeValueLabel.setText("");
        volumeValueLabel.setBounds(new Rectangle(184, 109, 63, 20));
        lastTradeValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        lastTradeValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        lastTradeValueLabel.setOpaque(true);
        lastTradeValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lastTradeValueLabel.setText("");
        lastTradeValueLabel.setBounds(new Rectangle(253, 109, 59, 20));
        changeValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        changeValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        changeValueLabel.setOpaque(true);
        changeValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        changeValueLabel.setText("");
        changeValueLabel.setBounds(new Rectangle(311, 109, 53, 20));
        floorValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        floorValueLabel.setForeground(new java.awt.Color(0, 0, 150));
        floorValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        floorValueLabel.setOpaque(true);
        floorValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        floorValueLabel.setText("");
        floorValueLabel.setBounds(new Rectangle(366, 109, 67, 20));
        lockValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        lockValueLabel.setForeground(new java.awt.Color(212, 85, 185));
        lockValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        lockValueLabel.setOpaque(true);
        lockValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lockValueLabel.setText("");
        lockValueLabel.setBounds(new Rectangle(431, 109, 67, 20));
        sideLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        sideLabel.setText("Side");
        sideLabel.setBounds(new Rectangle(6, 3, 48, 15));
        marketLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        marketLabel.setText("Market");
        marketLabel.setBounds(new Rectangle(93, 3, 44, 15));
        typeLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        typeLabel.setText("Type");
        typeLabel.setBounds(new Rectangle(173, 3, 62, 15));
        volumeHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
        volumeHeaderLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        volumeHeaderLabel.setText("Volume");
        volumeHeaderLabel.setBounds(new Rectangle(262, 3, 75, 15));
        symbolLabel.setHorizontalAlignment(SwingConstants.CENTER);
        symbolLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        symbolLabel.setText("Symbol");
        symbolLabel.setBounds(new Rectangle(341, 3, 79, 15));
        priceLabel.setHorizontalAlignment(SwingConstants.CENTER);
        priceLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        priceLabel.setText("Price");
        priceLabel.setBounds(new Rectangle(421, 3, 78, 15));
        accountLabel.setHorizontalAlignment(SwingConstants.CENTER);
        accountLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        accountLabel.setText("Account");
        accountLabel.setBounds(new Rectangle(500, 3, 67, 15));
        remarkLabel.setHorizontalAlignment(SwingConstants.CENTER);
        remarkLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        remarkLabel.setText("Remark");
        remarkLabel.setBounds(new Rectangle(568, 3, 63, 15));
        optionalLabel.setFont(new Font("Dialog", 2, 11));
        optionalLabel.setText("(Optional)");
        optionalLabel.setBounds(new Rectangle(568, 82, 55, 16));
        // Starts hidden; nothing in this class makes it visible.
        optionalLabel.setVisible(false);
        pinLabel.setFont(new Font("Dialog", 1, 11));
        pinLabel.setText("Pin #");
        pinLabel.setBounds(new Rectangle(3, 61, 35, 15));
        orderNoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        orderNoLabel.setFont(new Font("Dialog", 1, 11));
        orderNoLabel.setText("Order#");
        orderNoLabel.setBounds(new Rectangle(341, 43, 79, 15));
        discVolumeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        discVolumeLabel.setFont(new Font("Dialog", 1, 11));
        discVolumeLabel.setText("Disc. Volume");
        discVolumeLabel.setBounds(new Rectangle(262, 42, 78, 18));
        volumeLabel.setFont(new Font("Dialog", 1, 11));
        volumeLabel.setText("Volume");
        volumeLabel.setBounds(new Rectangle(13, 92, 47, 15));
        buyLabel.setFont(new Font("Dialog", 1, 11));
        buyLabel.setText("Buy");
        buyLabel.setBounds(new Rectangle(79, 92, 40, 15));
        sellLabel.setFont(new Font("Dialog", 1, 11));
        sellLabel.setText("Sell");
        sellLabel.setBounds(new Rectangle(144, 92, 33, 15));
        volumeUnitLabel.setFont(new Font("Dialog", 1, 11));
        volumeUnitLabel.setText("Volume");
        volumeUnitLabel.setBounds(new Rectangle(193, 92, 52, 15));
        lastTradeLabel.setFont(new Font("Dialog", 1, 11));
        lastTradeLabel.setText("LastTrade");
        lastTradeLabel.setBounds(new Rectangle(251, 92, 57, 15));
        changeLabel.setFont(new Font("Dialog", 1, 11));
        changeLabel.setText("Change");
        changeLabel.setBounds(new Rectangle(316, 92, 46, 15));
        floorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        floorLabel.setForeground(java.awt.Color.red);
        floorLabel.setFont(new Font("Dialog", 1, 11));
        floorLabel.setText("\u25BC Floor");
        floorLabel.setBounds(new Rectangle(366, 92, 67, 15));
        lockLabel.setHorizontalAlignment(SwingConstants.CENTER);
        lockLabel.setForeground(java.awt.Color.green);
        lockLabel.setFont(new java.awt.Font("Dialog", 1, 11));
        lockLabel.setText("\u25B2 Lock");
        lockLabel.setBounds(new Rectangle(431, 92, 67, 15));
        messageLabel.setText("");
        messageLabel.setBounds(new Rectangle(10, 138, 612, 14));
        // Side changes go to OrderSideListener.
        sideCombo.addActionListener(new OrderSideListener(this));
        // The icon is loaded from the class path next to this class; java() swaps it for
        // sell16.png on the sell sides.
        setFrameIcon(new ImageIcon(OrderEntryFrame.class.getResource("buy16.png")));
        limitPriceLabel.setHorizontalAlignment(SwingConstants.CENTER);
        limitPriceLabel.setFont(new Font("Dialog", 1, 11));
        limitPriceLabel.setText("Limit Price");
        limitPriceLabel.setBounds(new Rectangle(421, 42, 78, 18));
        discVolumeField.setFont(new Font("Dialog", 1, 13));
        discVolumeField.setHorizontalAlignment(SwingConstants.RIGHT);
        discVolumeField.setBounds(new Rectangle(262, 60, 78, 20));
        discVolumeField.addActionListener(new OrderDiscVolumeListener(this));
        getContentPane().add(panel, java.awt.BorderLayout.CENTER);
        // The order of these add calls matters only where bounds overlap, because components added
        // earlier are painted on top.
        panel.add(typeCombo, null);
        panel.add(algorithmCombo, null);
        panel.add(volumeField, null);
        panel.add(symbolField, null);
        panel.add(remarkField, null);
        panel.add(sellValueLabel, null);
        panel.add(volumeValueLabel, null);
        panel.add(lastTradeValueLabel, null);
        panel.add(changeValueLabel, null);
        panel.add(floorValueLabel, null);
        panel.add(lockValueLabel, null);
        panel.add(lowerLimitLabel, null);
        panel.add(upperLimitLabel, null);
        panel.add(sideCombo, null);
        panel.add(submitButton, null);
        panel.add(accountField, null);
        panel.add(marketLabel, null);
        panel.add(volumeHeaderLabel, null);
        panel.add(priceLabel, null);
        panel.add(accountLabel, null);
        panel.add(remarkLabel, null);
        panel.add(sideLabel, null);
        panel.add(optionalLabel, null);
        panel.add(sellLabel, null);
        panel.add(floorLabel, null);
        panel.add(typeLabel, null);
        panel.add(symbolLabel, null);
        panel.add(volumeLabel, null);
        panel.add(buyLabel, null);
        panel.add(volumeUnitLabel, null);
        panel.add(lastTradeLabel, null);
        panel.add(changeLabel, null);
        panel.add(lockLabel, null);
        panel.add(messageLabel, null);
        panel.add(pinLabel, null);
        panel.add(pinField, null);
        panel.add(rememberPin, null);
        panel.add(limitPriceField, null);
        panel.add(orderNoLabel, null);
        panel.add(orderNumberField, null);
        panel.add(limitPriceLabel, null);
        panel.add(priceField, null);
        panel.add(discVolumeField, null);
        panel.add(discVolumeLabel, null);
        highValueLabel.setText("");
        highValueLabel.setOpaque(true);
        highValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        highValueLabel.setForeground(new java.awt.Color(0, 0, 150));
        highValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        highValueLabel.setBounds(new Rectangle(366, 109, 67, 20));
        highValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        // The second setBounds decides the final place: x=564 under the remark column, not x=366
        // where it would cover floorValueLabel.
        highValueLabel.setBounds(564, 109, 67, 20);
        panel.add(highValueLabel, null);
        // A local header with no field, so nothing else in the class can change it later.
        javax.swing.JLabel high = new javax.swing.JLabel();
        high.setHorizontalAlignment(SwingConstants.CENTER);
        high.setForeground(java.awt.Color.green);
        high.setText("High");
        high.setFont(new java.awt.Font("Dialog", 1, 11));
        high.setBounds(new Rectangle(373, 92, 46, 15));
        high.setBounds(564, 92, 67, 15);
        panel.add(high, null);
        javax.swing.JLabel low = new javax.swing.JLabel();
        low.setHorizontalAlignment(SwingConstants.CENTER);
        low.setForeground(java.awt.Color.red);
        low.setText("Low");
        low.setFont(new java.awt.Font("Dialog", 1, 11));
        low.setBounds(new Rectangle(438, 92, 46, 15));
        // The later setBounds again wins, placing the "Low" header at x=500 over lowValueLabel.
        low.setBounds(500, 92, 67, 15);
        panel.add(low, null);
        lowValueLabel.setText("");
        lowValueLabel.setOpaque(true);
        lowValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lowValueLabel.setForeground(new java.awt.Color(212, 85, 185));
        lowValueLabel.setFont(new java.awt.Font("SansSerif", 1, 14));
        lowValueLabel.setBounds(new Rectangle(431, 109, 67, 20));
        lowValueLabel.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        // The final place is x=500, so the row reads floor, lock, low and high from left to right.
        lowValueLabel.setBounds(500, 109, 67, 20);
        panel.add(lowValueLabel, null);

        // Alignment 2 is SwingConstants.LEFT.
        accountInfoLabel.setHorizontalAlignment(2);
        accountInfoLabel.setFont(new java.awt.Font("Dialog", 1, 9));
        accountInfoLabel.setBounds(new Rectangle(573, 38, 55, 16));
        // The final bounds are 130 px wide starting at x=500, so long account text spans both the
        // account and remark columns.
        accountInfoLabel.setBounds(500, 38, 130, 16);
        panel.add(accountInfoLabel, null);
    }

    /**
     ************************************************************************************************
     *  Refresh fields and labels from the row selected in Market Watch
     */

    public final void tradeapp() {

        // Copies the row selected in the Market Watch window into this order. Nothing happens when
        // that window is not found or when its selectedRow is below 0.
        MarketWatchFrame sock = null;
        java.lang.Object cell;

        if ((sock = (MarketWatchFrame) parent.find("Market Watch")) != null) {
            if (sock.selectedRow >= 0) {

                // The casts assume column 1 holds a JTextField with the symbol, column 0 a
                // JComboBox with the market, and the other columns read here JLabels.
                cell = sock.tableModel.getValueAt(sock.selectedRow,1);
                javax.swing.JTextField textCell1 = (javax.swing.JTextField)cell;
                java.lang.String symbolField0 = textCell1.getText();
                symbolField.setText(symbolField0);

                cell = sock.tableModel.getValueAt(sock.selectedRow,0);
                JComboBox comboCell = (JComboBox)cell;
                java.lang.Object type0 = comboCell.getSelectedItem();
                typeCombo.setSelectedItem(type0);

                cell = sock.tableModel.getValueAt(sock.selectedRow,2);
                // The empty catch lets the column copies below run even when the lookup or the
                // price parse fails. If none of the four buttons is selected, row stays null and
                // the title and limit update are skipped.
                try {
                    MarketWatchRow row = null ;
                    if (sock.page1Button.isSelected()) {
                        // The key is row index, symbol and market joined by "|": row 3, symbol
                        // "ABC" and market "REG" give "3|ABC|REG". Which map is read depends on
                        // the page or sector button that is selected.
                        row = (MarketWatchRow)MarketWatchFrame.indexSymbols.get(sock.selectedRow + "|" + symbolField.getText() + "|" + typeCombo.getSelectedItem());
                    } else if (sock.page2Button.isSelected()) {
                        row = (MarketWatchRow)MarketWatchFrame.page2Symbols.get(sock.selectedRow + "|" + symbolField.getText() + "|" + typeCombo.getSelectedItem());
                    } else if (sock.page3Button.isSelected()) {
                        row = (MarketWatchRow)MarketWatchFrame.page3Symbols.get(sock.selectedRow + "|" + symbolField.getText() + "|" + typeCombo.getSelectedItem());
                    } else if (sock.sectorRadio.isSelected()) {
                        row = (MarketWatchRow)MarketWatchFrame.pendingSymbols.get(sock.selectedRow + "|" + symbolField.getText() + "|" + typeCombo.getSelectedItem());
                    }
                    // Appends to the current title, so calling this twice stacks two " :: name"
                    // suffixes until java() resets the title.
                    setTitle(this.getTitle() + " :: " + row.name);
                    javax.swing.JLabel tmpLabel = (javax.swing.JLabel)sock.tableModel.getValueAt(sock.selectedRow,2);
                    // The column 2 label text must parse as a float, for example "25.50" becomes
                    // 25.5. It is passed with the market to fill the floor and lock labels.
                    tradeapp((new Float(tmpLabel.getText())).floatValue(), typeCombo.getSelectedItem().toString());
                } catch(Exception e){}


                /* Column 4 */
                cell = sock.tableModel.getValueAt(sock.selectedRow,4);
                // Column mapping: 4 to lower, 5 to upper, 7 to volume, 6 to sell, 3 to last trade,
                // 14 to change, 12 to high and 13 to low.
                javax.swing.JLabel textCell4 = (javax.swing.JLabel) cell;
                java.lang.String lowerLimit = textCell4.getText();
                lowerLimitLabel.setText(lowerLimit);

                /* Column 5 */
                cell = sock.tableModel.getValueAt(sock.selectedRow,5);
                javax.swing.JLabel textCell5 = (javax.swing.JLabel) cell;
                java.lang.String upperLimit = textCell5.getText();
                upperLimitLabel.setText(upperLimit);

                /* Volume */
                cell = sock.tableModel.getValueAt(sock.selectedRow,7);
                javax.swing.JLabel textCell7 = (javax.swing.JLabel) cell;
                java.lang.String buyVolume = textCell7.getText();
                volumeValueLabel.setText(buyVolume);

                /* Sell */
                cell = sock.tableModel.getValueAt(sock.selectedRow,6);
                javax.swing.JLabel textCell6 = (javax.swing.JLabel) cell;
                java.lang.String putPrice = textCell6.getText();
                sellValueLabel.setText(putPrice);

                /* Last trade */
                cell = sock.tableModel.getValueAt(sock.selectedRow,3);
                javax.swing.JLabel textCell3 = (javax.swing.JLabel) cell;
                java.lang.String lastPrice = textCell3.getText();
                lastTradeValueLabel.setText(lastPrice);

                /* Change */
                cell = sock.tableModel.getValueAt(sock.selectedRow,14);
                javax.swing.JLabel textCell14 = (javax.swing.JLabel) cell;
                java.lang.String changePrice = textCell14.getText();
                changeValueLabel.setText(changePrice);

                /* High */
                cell = sock.tableModel.getValueAt(sock.selectedRow,12);
                javax.swing.JLabel textCell12 = (javax.swing.JLabel) cell;
                java.lang.String highPrice = textCell12.getText();
                highValueLabel.setText(highPrice);


                /* Low */
                cell = sock.tableModel.getValueAt(sock.selectedRow,13);
                javax.swing.JLabel textCell13 = (javax.swing.JLabel) cell;
                java.lang.String lowPrice = textCell13.getText();
                lowValueLabel.setText(lowPrice);
            }
        }
    }

    /**
     ************************************************************************************************
     *  Order Validation
     */
    final boolean validateOrder(java.lang.String type, java.lang.String quantity, java.lang.String code, java.lang.String prix, java.lang.String kats, java.lang.String pin, java.lang.String orderNo, java.lang.String limitPrice, java.lang.String disColor) {

        // Checks run in order, and most only clear pass, so later checks may still overwrite
        // messageLabel and focus. Only the pre-open rule returns at once. The parameters are order
        // type, volume, symbol, price, account, PIN, order number, limit price and disclosed
        // volume.
        boolean pass = true;
        // Validate client code
        if (parent.accountTypeV
                || parent.byte__2
                || parent.keyBytes) {
            // The account must be non-empty and present as a key in either parent.clientCode or
            // parent.clientID.
            if (kats.equalsIgnoreCase("")) {
                messageLabel.setText("Kats or Account # not specify ");
                accountField.grabFocus();
                pass = false;
            }
            else if ((parent.clientCode.get(kats) == null) &&
                       (parent.clientID.get(kats) == null)	) {
                messageLabel.setText("Invalid Kats or Account #  ");
                accountField.grabFocus();
                pass = false;
            }
            else {
                java.lang.String test = kats ;
                OrderEntryFrame frame = this ;
                // For type "C" the stored parent.SecretKeySpec becomes the selected account
                // without any map lookup.
                if (parent.accountType.equals("C")) {
                    parent.selectedAccount = parent.SecretKeySpec ;
                    frame.parent.selectAccount(parent.SecretKeySpec) ;
    		    }
                else {
                    ClientRecord account = null ;
                    // Looks up by client code first, then by client ID. The record's tradeapp
                    // value is stored and passed to parent.selectAccount even when a later check
                    // fails.
                    if ((account = (ClientRecord)parent.clientCode.get(test)) != null) {
                        parent.selectedAccount = account.tradeapp ;
                        frame.parent.selectAccount(parent.selectedAccount) ;
                    }
                    else if ((account = (ClientRecord)parent.clientID.get(test)) != null) {
                        parent.selectedAccount = account.tradeapp ;
                        frame.parent.selectAccount(parent.selectedAccount) ;
                    }
                }
            }
        }
        // The parsed value is discarded, so this only proves the text is numeric. "1.5" passes
        // here, though the integer check further down may still reject it.
        if (quantity.equalsIgnoreCase("") == false){
            try {
                new Double(quantity);
            }
            catch(Exception e) {
                messageLabel.setText("Invalid Quantity ") ;
                volumeField.setText("") ;
                volumeField.grabFocus();
                pass = false;
            }
        }
        // Cancel/Change orders are refused while the market is in pre-open
        if (((type.equalsIgnoreCase("CHANGE")) == true ||
                (type.equalsIgnoreCase("CANCEL")) == true)
                && "preopen".equals(parent.marketState)) {
            // The match on "preopen" is exact and case-sensitive.
            messageLabel.setText("Cancel/Change Order not allowed in 'Pre Open Market'");
            return false;
        }
        // Validate price
        if (type.equalsIgnoreCase("MARKET") == false && type.equals("CANCEL") == false) {
            if ((prix.equalsIgnoreCase("")) == false){
                try {
                    new Double(prix);
                }
                catch(Exception e) {
                    messageLabel.setText("Invalid Price ");
                    priceField.setText("");
                    priceField.grabFocus();
                    pass = false;
                }
            }
        }

        // Validate disclosed volume
        if ((disColor.equalsIgnoreCase("")) == false){
            try {
                // Disclosed volume may not exceed the volume: 500 against 200 fails. If the volume
                // is empty, parsing it throws and the catch below clears the disclosed field.
                if (new Double(disColor).doubleValue() > new Double(quantity).doubleValue()) {
                    messageLabel.setText("Invalid Undisclose Price ");
                    discVolumeField.grabFocus();
                    pass = false ;
                }
            }
            catch(Exception e) {
                messageLabel.setText("Invalid Undisclose Price ");
                discVolumeField.setText("");
                discVolumeField.grabFocus();
                pass = false;
            }
        }
        // SLO Validation
        if (type.equals("SLO") == true) {
            if ((prix.equalsIgnoreCase("")) == false){
                try {
                    new Double(prix);
                }
                catch(Exception e) {
                    messageLabel.setText("Invalid Limit price ");
                    limitPriceField.setText("");
                    limitPriceField.grabFocus();
                    pass = false;
                }
            }
        }
        // Check All input
        if (pass == true) {
            // From here the first matching branch wins, so at most one message is set, and the
            // order of the branches sets the priority.
            if (code.equalsIgnoreCase("") && type.equals("CANCEL") == false) {
                messageLabel.setText("Invalid Symbol ");
                symbolField.setText("");
                symbolField.grabFocus();
                pass = false;
            }
            else if (limitPrice.equalsIgnoreCase("") && type.equals("STOPLOSS") == true) {
                messageLabel.setText("Invalid Limit price ");
                    limitPriceField.setText("");
                    limitPriceField.grabFocus();
                    pass = false;
            }
            else if (orderNo.equalsIgnoreCase("") && (type.equals("CHANGE") == true || type.equals("CANCEL") == true)) {
                messageLabel.setText("Invalid Order number ");
                orderNumberField.grabFocus();
                pass = false;
            }
            else if (hexXor(pin).equals(parent._IVParamSpec) == false) {
                messageLabel.setText("Invalid Pin Number ");
                pinField.setText("");
                pinField.grabFocus();
                pass = false;
            }
            else if (((code.indexOf("|") >= 0) ||
                      (code.indexOf(",") >= 0) ||
                      (code.indexOf(";") >= 0) ||
                      (code.indexOf(":") >= 0) ||
                      (code.indexOf("*") >= 0) ||
                      (code.indexOf("/") >= 0) ||
                      (code.indexOf("+") >= 0) ||
                      (code.indexOf("=") >= 0) ||
                      (code.indexOf("$") >= 0) ||
                      (code.indexOf("@") >= 0) ||
                      (code.indexOf("!") >= 0) ||
                      (code.indexOf("(") >= 0) ||
                      (code.indexOf(")") >= 0) ||
                      (code.indexOf("_") >= 0) ||
                      (code.indexOf("%") >= 0) ||
                      (code.indexOf("`") >= 0) ||
                      (code.indexOf("~") >= 0)) && (type.equals("CANCEL") == false)) {
                    messageLabel.setText("Invalid Symbol ");
                    symbolField.grabFocus();
                    pass = false ;
            }
            else if (quantity.equalsIgnoreCase("") && type.equals("CANCEL") == false) {
                messageLabel.setText("Volume of Shares is missing ");
                volumeField.setText("");
                volumeField.grabFocus();
                pass = false;
            }
            else if ((type.equals("MARKET") == false && type.equals("CANCEL") == false) && (prix.equals("") == true)) {
                messageLabel.setText("Invalid Price ");
                priceField.grabFocus();
                pass = false;
            }
            else if (!parent.accountTypeV
                    && !parent.byte__2
                    && !parent.keyBytes) {
                if (quantity.length() != 0 && type.equals("CANCEL") == false) {
                    try {
                        new Integer(quantity);
                    }
                    catch(Exception e) {
                        messageLabel.setText("Please Specify a valid quantity ");
                        volumeField.setText("");
                        volumeField.grabFocus();
                        pass = false;
                    }
                }
            }
            else if (kats.equalsIgnoreCase("")) {
                messageLabel.setText("Kats or Account # not specify ");
                accountField.grabFocus();
                pass = false;
            }
            else if ((parent.clientCode.get(kats) == null) &&
                     (parent.clientID.get(kats) == null)	) {
                messageLabel.setText("Invalid Kats or Account #  ");
                accountField.grabFocus();
                pass = false;
            }
        }
        return(pass);
    }

    /**
     ************************************************************************************************
     *  Before Order Submission
     */
    final boolean validateInput() {
        // Used before focus moves to Submit. Each failure moves focus to its field, and the pass
        // flag stops the later checks. Only the symbol-character check sets a message.
        boolean pass = true ;

        // An empty volume is allowed only for a CANCEL.
        if (volumeField.getText().equalsIgnoreCase("") &&
            algorithmCombo.getSelectedItem().toString().equals("CANCEL") == false) {
            volumeField.grabFocus();
            pass = false ;
        }
        if (pass == true && volumeField.getText().equalsIgnoreCase("") == false){
            try {
                new Double(volumeField.getText());
            }
            catch(Exception e) {
                volumeField.setText("");
                volumeField.grabFocus();
                pass = false;
            }
        }
        if (pass == true) {
            // Here the symbol is required even for CANCEL, unlike in validateOrder.
            if (symbolField.getText().equalsIgnoreCase("")) {
                symbolField.grabFocus();
                pass = false;
            }
            else if ((symbolField.getText().indexOf("|") >= 0) ||
                     (symbolField.getText().indexOf(",") >= 0) ||
                     (symbolField.getText().indexOf(";") >= 0) ||
                     (symbolField.getText().indexOf(":") >= 0) ||
                     (symbolField.getText().indexOf("*") >= 0) ||
                     (symbolField.getText().indexOf("/") >= 0) ||
                     (symbolField.getText().indexOf("+") >= 0) ||
                     (symbolField.getText().indexOf("=") >= 0) ||
                     (symbolField.getText().indexOf("$") >= 0) ||
                     (symbolField.getText().indexOf("@") >= 0) ||
                     (symbolField.getText().indexOf("!") >= 0) ||
                     (symbolField.getText().indexOf("(") >= 0) ||
                     (symbolField.getText().indexOf(")") >= 0) ||
                     (symbolField.getText().indexOf("_") >= 0) ||
                     (symbolField.getText().indexOf("%") >= 0) ||
                     (symbolField.getText().indexOf("`") >= 0) ||
                     (symbolField.getText().indexOf("~") >= 0)) {
                    messageLabel.setText("Invalid Symbol ");
                    symbolField.setText("");
                    symbolField.grabFocus();
                    pass = false ;
            }
        }
        if (pass == true) {
            // A price is required for every order type, including MARKET.
            if (priceField.getText().equalsIgnoreCase("")) {
                priceField.grabFocus();
                pass = false;
            }
        }
        if (pass == true){
            try {
                new Double(priceField.getText());
            }
            catch(Exception e) {
                priceField.setText("");
                priceField.grabFocus();
                pass = false;
            }
        }
        if (pass == true) {
            if (accountField.getText().equalsIgnoreCase("")) {
                accountField.grabFocus();
                pass = false;
            }
        }
        if (pass == true) {
            // STOPLOSS and MIT need a numeric limit price; an empty one stops at the first check.
            if ((algorithmCombo.getSelectedItem().toString().equals("STOPLOSS") == true) || (algorithmCombo.getSelectedItem().toString().equals("MIT") == true)) {
                if (limitPriceField.getText().equals("")) {
                    limitPriceField.grabFocus();
                    pass = false;
                }
				if (pass == true){
					try {
						new Double(limitPriceField.getText());
					}
					catch(Exception e) {
						limitPriceField.setText("");
						limitPriceField.grabFocus();
						pass = false;
					}
				}
            }
        }
        if (pass == true) {
            // Trimmed first, so a PIN of only spaces counts as empty.
            if (new java.lang.String(pinField.getPassword()).trim().equalsIgnoreCase("")) {
                pinField.grabFocus();
                pass = false;
            }
        }
        if (pass == true) {
            if (volumeField.getText().equalsIgnoreCase("") &&
                algorithmCombo.getSelectedItem().toString().equals("CANCEL") == false) {
                volumeField.setText("");
                volumeField.grabFocus();
                pass = false;
            }
        }
        return(pass);
    }

    /**
     ************************************************************************************************
     *  Encodes the Pin Number: each character is XORed with a fixed key and written as two hex digits
     */
    private static java.lang.String hexXor(java.lang.String pin)
    {
        // Returns "" if pin is null, since the exception is caught and swallowed.
        java.lang.String order = "";

        try {
            java.lang.String key = "197010041977110219801208";
            char[] chars = new char[pin.length()];
            // j is 1-based, so the first PIN character uses key index 1, and index 0 is used only
            // at j=24, the key's length.
            for (int j = 1; j <= pin.length(); j++) {
                chars[j-1]  = (char)(pin.charAt(j-1) ^ key.charAt(j % key.length()));
                new Integer(chars[j-1]);
                // Each result becomes two upper-case hex digits: an XOR result of 10 gives "a",
                // then "A", then "0A". A four-character PIN gives eight characters.
                java.lang.String digit = Integer.toHexString(chars[j-1]).toUpperCase();
                if (digit.length() == 1) {
                    digit = "0" + digit;
                }
                order = order + digit;
            }
        }
        catch(Exception e) {
        }
        return order;
    }

	//  Disable GUI Controls
	public final void a(){
		// Disables the frame and the main inputs. The remark, order number, limit price, market
		// combo and Remember Pin stay enabled; tradeapp(int) turns the rest back on.
		setEnabled(false);
        volumeField.setEnabled(false);
        symbolField.setEnabled(false);
        priceField.setEnabled(false);
		pinField.setEnabled(false);
        algorithmCombo.setEnabled(false);
        sideCombo.setEnabled(false);
        submitButton.setEnabled(false);
        accountField.setEnabled(false);
        discVolumeField.setEnabled(false);
	}

	//  Enable GUI Controls
	//  @param focus selects the control that receives the focus
	public final void tradeapp(int focus){
        // Blocks the calling thread for 500 ms before re-enabling. An interrupt only cuts the wait
        // short.
        try {
            java.lang.Thread.currentThread();
            java.lang.Thread.sleep(500);
        } catch(InterruptedException e){}

		setEnabled(true);
        volumeField.setEnabled(true);
        symbolField.setEnabled(true);
        priceField.setEnabled(true);
		pinField.setEnabled(true);
        /* Account number stays disabled for 'C' accounts */
        if (parent.accountType.charAt(0) != 'C') {
            accountField.setEnabled(true);
        }
        priceField.setBackground(new java.awt.Color(255,255,255));
        algorithmCombo.setEnabled(true);
        sideCombo.setEnabled(true);
        submitButton.setEnabled(true);
        discVolumeField.setEnabled(true);
        // The focus codes are: 2 side, 3 type, 4 volume, 5 symbol, 6 limit price, 7 account, 8 PIN
        // and 10 remark. Code 9 clears the fields first; 1 and any other value leave focus where
        // it is.
        switch (focus) {
            case 1: break;
            case 2: sideCombo.grabFocus();
                    break;
            case 3: algorithmCombo.grabFocus();
                    break;
            case 4: volumeField.grabFocus();
                    break;
            case 5: symbolField.grabFocus();
                    break;
            case 6: limitPriceField.grabFocus();
                    break;
            case 7: accountField.grabFocus();
                    break;
            case 8: pinField.grabFocus();
            	    break;
            case 9: resetFields();
              	    volumeField.grabFocus();
              	    break;
            case 10: remarkField.grabFocus();
                    break;
            default:break;
        }
    }

    /**
     ************************************************************************************************
     *  Reset Fields
     */
    private void resetFields() {
        // Called only through focus code 9 of tradeapp(int).
        setEnabled(true);
        volumeField.setEnabled(true);
        symbolField.setEnabled(true);
        priceField.setEnabled(true);

        /* Pin Number */
        if (rememberPin.isSelected()) {
            // With Remember Pin ticked, the PIN is saved and parent.c is set, which the
            // constructor reads to prefill the next window. The field is then locked.
            parent.AgentClientData = (new java.lang.String(pinField.getPassword())).toString();
            parent.c = true;
            pinField.setEnabled(false);
        }
        else {
            parent.c = false;
            pinField.setEnabled(true);
            pinField.setText("");
            pinField.setCaretPosition(0);
        }

        /* Volume */
        volumeField.setText("");
        // Volume, disclosed volume and price are cleared, as is the PIN unless remembered. The
        // symbol and account text are kept for the next order.
        volumeField.setCaretPosition(0);

        /* Discloser Volume */
        discVolumeField.setText("");
        discVolumeField.setCaretPosition(0);

        /* Symbol */
        symbolField.setCaretPosition(0);

        /* Price */
        priceField.setText("");
        priceField.setCaretPosition(0);

        /* Account */
        if ((parent.accountTypeV) ||
            (parent.byte__2 == true) ||
            (parent.keyBytes == true)) {
            // The account is re-enabled only under the same three flags that make validateOrder
            // check it.
            accountField.setEnabled(true);
            accountField.setCaretPosition(0);
        }
        priceField.setBackground(new java.awt.Color(255,255,255));
    	algorithmCombo.setEnabled(true);
        sideCombo.setEnabled(true);
        // Changing the selection fires the combo's action event, so OrderTypeListener also runs
        // for this reset.
        algorithmCombo.setSelectedItem("LIMIT");
        submitButton.setEnabled(true);
    }

	//  Updates the buy/sell labels when symbol and market match the order
	//  @param symbol
	//  @param market
	//  @param buyVolume
	//  @param buyPrice
	//  @param sellVolume
	//  @param sellPrice
    public final void tradeapp(java.lang.String symbol, java.lang.String market, java.lang.String buyVolume, java.lang.String buyPrice, java.lang.String sellVolume, java.lang.String sellPrice){
        // Updates only when the symbol, trimmed, and the market both match ignoring case: a field
        // holding " abc " matches "ABC". A price that is not numeric throws NumberFormatException
        // to the caller before any label is set.
        if (symbolField.getText().trim().equalsIgnoreCase(symbol) && typeCombo.getSelectedItem().toString().equalsIgnoreCase(market)) {
            // Note the mapping: buy volume goes into lowerLimitLabel, the buy price into
            // upperLimitLabel, the sell price into sellValueLabel and the sell volume into
            // volumeValueLabel.
            lowerLimitLabel.setText(buyVolume) ;
            upperLimitLabel.setText(Vtrade.moneyFormat.format(new Float(buyPrice).floatValue())) ;
            sellValueLabel.setText(Vtrade.moneyFormat.format(new Float(sellPrice).floatValue())) ;
            volumeValueLabel.setText(sellVolume);
        }
    }

    /**
     * Updates the last trade and change labels when symbol and market match the order
     * @param symbol
     * @param market
     * @param lastPrice
     * @param changePrice
     */
    public final void tradeapp(java.lang.String symbol, java.lang.String market, java.lang.String lastPrice, java.lang.String changePrice){
        // Uses the same symbol and market match as above. The change label is set before the
        // last-trade label, so a bad last price leaves only the change label updated.
        if (symbolField.getText().trim().equalsIgnoreCase(symbol) && typeCombo.getSelectedItem().toString().equalsIgnoreCase(market)) {
            changeValueLabel.setText(Vtrade.moneyFormat.format(new Float(changePrice).floatValue()));
            lastTradeValueLabel.setText(Vtrade.moneyFormat.format(new Float(lastPrice).floatValue()));
        }
    }

    /**
     * Sets the floor and lock labels
     * @param value
     * @param type
     * @return
     */
    public final java.lang.String tradeapp(float value, java.lang.String type){
        // Both margin strings are parsed back to float before any label is set, so text that is
        // not numeric throws and leaves both labels untouched.
        float low = 0,high = 0;
        java.lang.String value1 = "";
        java.lang.String value2 = "";
        java.lang.String result = "";

        value1 = Vtrade.minusMargin(value, type);
        low = new Float(value1).floatValue();

        value2 = Vtrade.plusMargin(value, type);
        high = new Float(value2).floatValue();

        floorValueLabel.setText(value1);
        lockValueLabel.setText(value2);
        // With "9.5" and "10.5" from the margins it returns "Lower Limit: 9.5 Upper Limit: 10.5",
        // using Float.toString.
        result = "Lower Limit: " + low + " Upper Limit: " + high;
        return(result);
    }

    /**
     ************************************************************************************************
     *  Formating
     */
    public static float tradeapp(float value) {
        float result = 0;
        try {
            // Rounds by formatting with Vtrade.moneyFormat and parsing back. If the formatted text
            // does not parse, for example because of a grouping comma, the input is returned as it
            // came.
            result = new Float(Vtrade.moneyFormat.format(value)).floatValue();
        } catch (Exception e) {
            result = value;
        }
        return(result);
    }

    /**
     ************************************************************************************************
     *  Add internalFrameClosing event
     */

    public void internalFrameClosing(javax.swing.event.InternalFrameEvent event) {
        // Both the closing and closed handlers call parent.lang(), as OrderCloseAction does before
        // dispose.
        parent.lang() ;
    }

    /**
     ************************************************************************************************
     *  Add internalFrameClosed event
     */

    public void internalFrameClosed(javax.swing.event.InternalFrameEvent event) {
        parent.lang() ;
    }

    /**
     ************************************************************************************************
     *  Add internalFrameOpened event
     */

    public void internalFrameOpened(javax.swing.event.InternalFrameEvent event) {
    }
    /**
     *  Implements MDIFrame Iconified event
     */

    public void internalFrameIconified(javax.swing.event.InternalFrameEvent event) {
    }

    /**
     *  Implements MDIFrame Deiconnified event
     */

    public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent event) {

    }

    /**
     ************************************************************************************************
     *  Add internalFrameActivated event
     */

    public void internalFrameActivated(javax.swing.event.InternalFrameEvent event) {
    }
    /**
     ************************************************************************************************
     *  Add internalFrameDeactivated event
     */

    public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent event) {

        // Passes the current title, including any " :: name" suffix from tradeapp(), to the
        // parent.
        parent.tradeapp(title);
    }

    /**
     ************************************************************************************************
     *  Update Title
     */
	public final void java() {
        // The cast assumes the side combo holds strings. Any value outside the four sides leaves
        // the title, colour and icon unchanged.
        java.lang.String side;
        side = (java.lang.String)sideCombo.getSelectedItem();
        if (side.equalsIgnoreCase("BUY") ||
            side.equalsIgnoreCase("LBUY")) {
            /* Update title */
            setTitle("Buy Order");
            /* Set Items color */
            panel.setBackground(new java.awt.Color(0,199,199));
            setFrameIcon(new ImageIcon(OrderEntryFrame.class.getResource("buy16.png")));
        } else if (side.equalsIgnoreCase("SELL") ||
            side.equalsIgnoreCase("SHORT")) {
            // Replaces the whole title, dropping the symbol text set by the constructor and any "
            // :: name" suffix.
            setTitle("Sell Order");
            /* Set Items color */
            panel.setBackground(new java.awt.Color(206,178,181));
            setFrameIcon(new ImageIcon(OrderEntryFrame.class.getResource("sell16.png")));
        }
    }

    /**
     * Meant for typed keys: consuming the event stops the character from being inserted. Only
     * digits, backspace (8) and delete (127) get through.
     */
    public static void tradeapp(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!((c >= '0') && (c <= '9') ||
                (c == java.awt.event.KeyEvent.VK_BACK_SPACE) ||
                (c == java.awt.event.KeyEvent.VK_DELETE))) {
            evt.consume();
        }
    }

    /**
     * Also lets '.' through, so "12.5" can be typed. Nothing limits the count of periods, so
     * "1.2.3" can be entered and is rejected later by the Double parse in validateInput.
     */
    public static void AES(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!((c >= '0') && (c <= '9') ||
                (c == java.awt.event.KeyEvent.VK_PERIOD) ||
                (c == java.awt.event.KeyEvent.VK_BACK_SPACE) ||
                (c == java.awt.event.KeyEvent.VK_DELETE))) {
            evt.consume();
        }
    }
}
