/*
 * Shows a market summary in an internal frame: a grid of four index rows (KSE 100, ALL SHARES, KSE
 * 30, KMI 30) with seven columns each, plus advance, decline, unchanged and total counts. The
 * constructor places every label at fixed pixel bounds on null-layout panels and shows the frame.
 * If Vtrade.statusTemplate is non-empty, it splits it on ';' and passes the pieces to
 * tradeapp(String[]), which writes text and sign colours into the labels. If Vtrade.lastStatus is
 * non-empty, it is split on '|' and handed to the hidden graphPanel. tradeapp is public and only
 * sets text and colours, so each call overwrites the same labels. Frame lifecycle events call back
 * into the owning TradeMainFrame through lang() and tradeapp(title).
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Acts as its own InternalFrameListener, but the listener is registered near the end of the
 * constructor's try block, so if an earlier step throws, no lifecycle callbacks ever reach the
 * owner.
 */
public class ExchangeStatisticsFrame extends JInternalFrame implements InternalFrameListener{
    /**
     * Root panel with null layout: every child is positioned by setBounds, so moving or resizing
     * any cell means editing its Rectangle by hand.
     */
    private JPanel contentPanel = new JPanel();
    /**
     * Holds only the TOTAL label and value, at (7,125) with size 127x143 inside contentPanel.
     */
    private JPanel totalPanel = new JPanel();
    private JLabel advanceLabel = new JLabel();
    /**
     * Count values start as "0" and are right-aligned; tradeapp replaces them from values[0] to
     * values[3].
     */
    private JLabel advanceValue = new JLabel("",JLabel.RIGHT);
    private JLabel declineValue = new JLabel("",JLabel.RIGHT);
    private JLabel declineLabel = new JLabel();
    private JLabel unchangeValue = new JLabel("",JLabel.RIGHT);
    private JLabel unchangeLabel = new JLabel();
    private JLabel totalLabel = new JLabel();
    private JLabel totalValue = new JLabel("",JLabel.RIGHT);
    /**
     * CURRENT column (x=328) of the ALL SHARES row; shows values[12] as received.
     */
    private JLabel allSharesCurrent = new JLabel("",JLabel.RIGHT);
    private JLabel allSharesValue = new JLabel("",JLabel.RIGHT);
    private JLabel allSharesAmount = new JLabel("",JLabel.RIGHT);
    private JLabel allSharesHigh = new JLabel("",JLabel.RIGHT);
    private JLabel allSharesLow = new JLabel("",JLabel.RIGHT);
    /**
     * CHANGE column of the ALL SHARES row; its colour follows the sign of values[17].
     */
    private JLabel allSharesNetChange = new JLabel("",JLabel.RIGHT);
    /**
     * Sits in the VOLUME column (x=85) of the KSE 100 row and receives values[6], formatted with
     * no decimals.
     */
    private JLabel kse100Value = new JLabel("",JLabel.RIGHT);
    private JLabel kse100Label = new JLabel();
    private JLabel volumeHeader = new JLabel();
    /**
     * Sits in the VALUE column (x=174) of the KSE 100 row and receives values[7].
     */
    private JLabel volumeValue = new JLabel("",JLabel.RIGHT);
    private JPanel valuesPanel = new JPanel();
    private JLabel kse100High = new JLabel("",JLabel.RIGHT);
    private JLabel indicesLabel = new JLabel();
    private JLabel kse100Change = new JLabel("",JLabel.RIGHT);
    /**
     * CURRENT column of the KSE 100 row; shows values[5] as received.
     */
    private JLabel currentVolume = new JLabel("",JLabel.RIGHT);
    private JLabel valueHeader = new JLabel();
    private JLabel currentHeader = new JLabel();
    private JLabel kse100Low = new JLabel("",JLabel.RIGHT);
    private JLabel highHeader = new JLabel();
    private JLabel lowHeader = new JLabel();
    private JLabel changeHeader = new JLabel();
    /**
     * Package-private and added to contentPanel, but hidden by setVisible(false); the constructor
     * still feeds it the '|'-split pieces of Vtrade.lastStatus.
     */
    GraphPanel graphPanel = new GraphPanel(SystemColor.gray,
                                           SystemColor.white,
                                           11,
                                           SystemColor.white,
                                           SystemColor.blue);
    private JLabel allSharesLabel = new JLabel();
    /**
     * Sits in the KSE 30 row (y=68), VOLUME column, and receives values[20].
     */
    private JLabel allSharesCount = new JLabel("",JLabel.RIGHT);
    private JLabel kse30Low = new JLabel("",JLabel.RIGHT);
    private JLabel kse30High = new JLabel("",JLabel.RIGHT);
    /**
     * CHANGE column of the KSE 30 row, coloured by the sign of values[24].
     */
    private JLabel changeValue = new JLabel("",JLabel.RIGHT);
    private JLabel kse30Value = new JLabel("",JLabel.RIGHT);
    private JLabel kse30Label = new JLabel();
    private JLabel kse30Current = new JLabel("",JLabel.RIGHT);
    /**
     * Receives lang() and tradeapp(title) callbacks from the listener methods; a null owner would
     * make those callbacks throw NullPointerException.
     */
    TradeMainFrame owner;
    private JLabel allSharesChange = new JLabel("",JLabel.RIGHT);
    /**
     * PREVIOUS column of the KSE 30 row; shows values[19] minus values[24].
     */
    private JLabel kse30Previous = new JLabel("",JLabel.RIGHT);
    /**
     * PREVIOUS column of the KSE 100 row; shows values[5] minus values[10].
     */
    private JLabel volumeChange = new JLabel("",JLabel.RIGHT);
    private JLabel previousHeader = new JLabel();

    /**
     * Builds the layout, shows the frame, then fills it from Vtrade's cached strings, all inside
     * one try whose catch only prints the stack trace. A malformed cached status therefore leaves
     * the frame visible, with only the labels that were set before the failure.
     */
    public ExchangeStatisticsFrame(TradeMainFrame owner) {
        // Title plus flags: resizable and closable, but neither maximizable nor iconifiable.
        super("Exchange Statistics", true, true, false, false);
        TitledBorder titledBorder1;
        TitledBorder titledBorder2;
        Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        Border border2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
        Border border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
        // The kmi labels are declared at the bottom of the class without initializers, so they
        // must be created here before the try block styles and adds them.
        kmiCount = new JLabel("",JLabel.RIGHT);
        kmiChange = new JLabel("",JLabel.RIGHT);
        kmiPrevious = new JLabel("",JLabel.RIGHT);
        kmiHigh = new JLabel("",JLabel.RIGHT);
        kmiLow = new JLabel("",JLabel.RIGHT);
        kmiVariance = new JLabel("",JLabel.RIGHT);
        kmi30Value = new JLabel("",JLabel.RIGHT);
        TitledBorder titledBorder3;
        titledBorder3 = new TitledBorder("");
        kmi30Label = new JLabel();
        TitledBorder titledBorder4;
        titledBorder4 = new TitledBorder("");

        this.owner = owner;
        try  {
            titledBorder1 = new TitledBorder("");
            titledBorder2 = new TitledBorder("");
            // Null layout means contentPanel's preferred size, set further down, is the only size
            // hint the frame gets.
            contentPanel.setLayout(null);
            totalPanel.setBackground(SystemColor.control);
            totalPanel.setBounds(new Rectangle(7, 125, 127, 143));
            totalPanel.setLayout(null);
            advanceLabel.setFont(new Font("Dialog", 1, 11));
            advanceLabel.setText("ADVANCE");
            // The ADVANCE, DECLINE and UN-CHANGE pairs sit on contentPanel itself around y=131, to
            // the right of totalPanel, inside the band that the hidden graphPanel covers (x 132 to
            // 565).
            advanceLabel.setBounds(new Rectangle(165, 131, 65, 22));
            advanceValue.setBounds(new Rectangle(239, 131, 44, 22));
            advanceValue.setOpaque(true);
            advanceValue.setText("0");
            advanceValue.setBorder(null);
            advanceValue.setDoubleBuffered(false);
            declineValue.setBorder(null);
            declineValue.setDoubleBuffered(false);
            declineValue.setOpaque(true);
            declineValue.setText("0");
            declineValue.setBounds(new Rectangle(381, 132, 44, 22));
            declineLabel.setBounds(new Rectangle(315, 131, 65, 22));
            declineLabel.setText("DECLINE");
            declineLabel.setFont(new Font("Dialog", 1, 11));
            unchangeValue.setBorder(null);
            unchangeValue.setDoubleBuffered(false);
            unchangeValue.setOpaque(true);
            unchangeValue.setText("0");
            unchangeValue.setBounds(new Rectangle(516, 132, 44, 22));
            unchangeLabel.setBounds(new Rectangle(451, 132, 65, 22));
            unchangeLabel.setText("UN-CHANGE");
            unchangeLabel.setFont(new Font("Dialog", 1, 11));
            totalLabel.setFont(new Font("Dialog", 1, 11));
            totalLabel.setText("TOTAL");
            totalLabel.setBounds(new Rectangle(7, 7, 65, 22));
            totalValue.setBounds(new Rectangle(74, 6, 44, 22));
            totalValue.setOpaque(true);
            totalValue.setText("0");
            totalValue.setBorder(null);
            totalValue.setDoubleBuffered(false);
            // Every value cell shares one style: plain 12pt Dialog, black line border and opaque,
            // so its background is painted.
            allSharesCurrent.setFont(new Font("Dialog", 0, 12));
            allSharesCurrent.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesCurrent.setDoubleBuffered(false);
            allSharesCurrent.setOpaque(true);
            allSharesCurrent.setBounds(new Rectangle(328, 46, 63, 23));
            allSharesValue.setBounds(new Rectangle(174, 46, 93, 23));
            allSharesValue.setOpaque(true);
            allSharesValue.setDoubleBuffered(false);
            allSharesValue.setFont(new Font("Dialog", 0, 12));
            allSharesValue.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesAmount.setBounds(new Rectangle(85, 46, 90, 23));
            allSharesAmount.setOpaque(true);
            allSharesAmount.setDoubleBuffered(false);
            allSharesAmount.setFont(new Font("Dialog", 0, 12));
            allSharesAmount.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesHigh.setBounds(new Rectangle(390, 46, 63, 23));
            allSharesHigh.setOpaque(true);
            allSharesHigh.setDoubleBuffered(false);
            allSharesHigh.setFont(new Font("Dialog", 0, 12));
            allSharesHigh.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesLow.setFont(new Font("Dialog", 0, 12));
            allSharesLow.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesLow.setDoubleBuffered(false);
            allSharesLow.setOpaque(true);
            allSharesLow.setBounds(new Rectangle(452, 46, 63, 23));
            allSharesNetChange.setFont(new Font("Dialog", 0, 12));
            allSharesNetChange.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesNetChange.setDoubleBuffered(false);
            allSharesNetChange.setOpaque(true);
            allSharesNetChange.setBounds(new Rectangle(514, 46, 49, 23));
            kse100Value.setFont(new Font("Dialog", 0, 12));
            kse100Value.setBorder(BorderFactory.createLineBorder(Color.black));
            kse100Value.setDoubleBuffered(false);
            kse100Value.setOpaque(true);
            kse100Value.setBounds(new Rectangle(85, 24, 90, 23));
            // Row-header labels are not opaque, so the lightGray background set on them is not
            // painted; only the border and text show.
            kse100Label.setBounds(new Rectangle(7, 24, 79, 23));
            kse100Label.setText(" KSE 100");
            kse100Label.setDoubleBuffered(false);
            kse100Label.setOpaque(false);
            kse100Label.setBackground(Color.lightGray);
            kse100Label.setBorder(BorderFactory.createLineBorder(Color.black));
            // Column headers run along y=4 in bold 11pt SansSerif, each roughly centred over the
            // cell column beneath it.
            volumeHeader.setBounds(new Rectangle(104, 4, 55, 19));
            volumeHeader.setText("VOLUME");
            volumeHeader.setFont(new Font("SansSerif", 1, 11));
            volumeValue.setFont(new Font("Dialog", 0, 12));
            volumeValue.setBorder(BorderFactory.createLineBorder(Color.black));
            volumeValue.setDoubleBuffered(false);
            volumeValue.setOpaque(true);
            volumeValue.setBounds(new Rectangle(174, 24, 93, 23));
            valuesPanel.setBackground(SystemColor.control);
            // Rows sit at y=24, 46, 68 and 90, each 23 high, so neighbouring rows overlap by one
            // pixel and share a border line. Columns start at x=85, 174, 266, 328, 390, 452 and
            // 514, e.g. 85+90=175 against the next start of 174, so their borders overlap the same
            // way.
            valuesPanel.setBounds(new Rectangle(1, 0, 588, 122));
            valuesPanel.setLayout(null);
            kse100High.setFont(new Font("Dialog", 0, 12));
            kse100High.setBorder(BorderFactory.createLineBorder(Color.black));
            kse100High.setDoubleBuffered(false);
            kse100High.setOpaque(true);
            kse100High.setBounds(new Rectangle(390, 24, 63, 23));
            indicesLabel.setBounds(new Rectangle(23, 4, 43, 19));
            indicesLabel.setText("INDICES");
            indicesLabel.setFont(new Font("SansSerif", 1, 11));
            kse100Change.setFont(new Font("Dialog", 0, 12));
            kse100Change.setBorder(BorderFactory.createLineBorder(Color.black));
            kse100Change.setDoubleBuffered(false);
            kse100Change.setOpaque(true);
            kse100Change.setBounds(new Rectangle(514, 24, 49, 23));
            currentVolume.setBounds(new Rectangle(328, 24, 63, 23));
            currentVolume.setOpaque(true);
            currentVolume.setDoubleBuffered(false);
            currentVolume.setFont(new Font("Dialog", 0, 12));
            currentVolume.setBorder(BorderFactory.createLineBorder(Color.black));
            valueHeader.setFont(new Font("SansSerif", 1, 11));
            valueHeader.setText("VALUE");
            valueHeader.setBounds(new Rectangle(204, 4, 39, 19));
            currentHeader.setFont(new Font("SansSerif", 1, 11));
            currentHeader.setText("CURRENT");
            currentHeader.setBounds(new Rectangle(334, 4, 51, 19));
            kse100Low.setBounds(new Rectangle(452, 24, 63, 23));
            kse100Low.setOpaque(true);
            kse100Low.setDoubleBuffered(false);
            kse100Low.setFont(new Font("Dialog", 0, 12));
            kse100Low.setBorder(BorderFactory.createLineBorder(Color.black));
            highHeader.setBounds(new Rectangle(407, 4, 27, 19));
            highHeader.setText("HIGH");
            highHeader.setFont(new Font("SansSerif", 1, 11));
            lowHeader.setBounds(new Rectangle(471, 4, 28, 19));
            lowHeader.setText("LOW");
            lowHeader.setFont(new Font("SansSerif", 1, 11));
            lowHeader.setRequestFocusEnabled(true);
            lowHeader.setVerifyInputWhenFocusTarget(true);
            changeHeader.setBounds(new Rectangle(515, 4, 47, 19));
            changeHeader.setText("CHANGE");
            changeHeader.setFont(new Font("SansSerif", 1, 11));
            graphPanel.setBackground(Color.white);
            graphPanel.setBounds(new Rectangle(132, 125, 433, 143));
            // Starts hidden; nothing in this class makes it visible again.
            graphPanel.setVisible(false);
            allSharesLabel.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesLabel.setBackground(Color.lightGray);
            allSharesLabel.setDoubleBuffered(false);
            allSharesLabel.setOpaque(false);
            allSharesLabel.setText(" ALL SHARES");
            allSharesLabel.setBounds(new Rectangle(7, 46, 79, 23));
            allSharesCount.setBounds(new Rectangle(85, 68, 90, 23));
            allSharesCount.setOpaque(true);
            allSharesCount.setFont(new Font("Dialog", 0, 12));
            allSharesCount.setBorder(BorderFactory.createLineBorder(Color.black));
            allSharesCount.setDoubleBuffered(false);
            kse30Low.setFont(new Font("Dialog", 0, 12));
            kse30Low.setBorder(BorderFactory.createLineBorder(Color.black));
            kse30Low.setDoubleBuffered(false);
            kse30Low.setOpaque(true);
            kse30Low.setBounds(new Rectangle(452, 68, 63, 23));
            kse30High.setBounds(new Rectangle(390, 68, 63, 23));
            kse30High.setOpaque(true);
            kse30High.setDoubleBuffered(false);
            kse30High.setFont(new Font("Dialog", 0, 12));
            kse30High.setBorder(BorderFactory.createLineBorder(Color.black));
            changeValue.setBounds(new Rectangle(514, 68, 49, 23));
            changeValue.setOpaque(true);
            changeValue.setDoubleBuffered(false);
            changeValue.setFont(new Font("Dialog", 0, 12));
            changeValue.setBorder(BorderFactory.createLineBorder(Color.black));
            kse30Value.setBounds(new Rectangle(174, 68, 93, 23));
            kse30Value.setOpaque(true);
            kse30Value.setDoubleBuffered(false);
            kse30Value.setFont(new Font("Dialog", 0, 12));
            kse30Value.setBorder(BorderFactory.createLineBorder(Color.black));
            kse30Label.setBackground(Color.lightGray);
            kse30Label.setBorder(BorderFactory.createLineBorder(Color.black));
            kse30Label.setDoubleBuffered(false);
            kse30Label.setOpaque(false);
            kse30Label.setText(" KSE 30");
            kse30Label.setBounds(new Rectangle(7, 68, 79, 23));
            kse30Current.setFont(new Font("Dialog", 0, 12));
            kse30Current.setBorder(BorderFactory.createLineBorder(Color.black));
            kse30Current.setDoubleBuffered(false);
            kse30Current.setOpaque(true);
            kse30Current.setBounds(new Rectangle(328, 68, 63, 23));
            allSharesChange.setBounds(new Rectangle(266, 46, 63, 23));
            allSharesChange.setOpaque(true);
            allSharesChange.setDoubleBuffered(false);
            allSharesChange.setFont(new Font("Dialog", 0, 12));
            allSharesChange.setBorder(BorderFactory.createLineBorder(Color.black));
            kse30Previous.setBounds(new Rectangle(266, 68, 63, 23));
            kse30Previous.setOpaque(true);
            kse30Previous.setDoubleBuffered(false);
            kse30Previous.setFont(new Font("Dialog", 0, 12));
            kse30Previous.setBorder(BorderFactory.createLineBorder(Color.black));
            volumeChange.setFont(new Font("Dialog", 0, 12));
            volumeChange.setBorder(BorderFactory.createLineBorder(Color.black));
            volumeChange.setDoubleBuffered(false);
            volumeChange.setOpaque(true);
            volumeChange.setBounds(new Rectangle(266, 24, 63, 23));
            previousHeader.setBounds(new Rectangle(270, 4, 56, 19));
            previousHeader.setText("PREVIOUS");
            previousHeader.setFont(new Font("SansSerif", 1, 11));
            // The KMI 30 row cells start with empty text rather than "0" and keep Swing's default
            // double-buffering.
            kmiCount.setFont(new Font("Dialog", 0, 12));
            kmiCount.setBorder(BorderFactory.createLineBorder(Color.black));
            kmiCount.setOpaque(true);
            kmiCount.setText("");

            kmiCount.setBounds(new Rectangle(174, 90, 93, 23));
            kmiChange.setFont(new Font("Dialog", 0, 12));
            kmiChange.setBorder(BorderFactory.createLineBorder(Color.black));
            kmiChange.setOpaque(true);
            kmiChange.setText("");
            kmiChange.setBounds(new Rectangle(266, 90, 63, 23));
            kmiPrevious.setFont(new Font("Dialog", 0, 12));
            kmiPrevious.setBorder(BorderFactory.createLineBorder(Color.black));
            kmiPrevious.setOpaque(true);
            kmiPrevious.setText("");
            kmiPrevious.setBounds(new Rectangle(328, 90, 63, 23));
            kmiHigh.setFont(new Font("Dialog", 0, 12));
            kmiHigh.setBorder(BorderFactory.createLineBorder(Color.black));
            kmiHigh.setOpaque(true);
            kmiHigh.setText("");
            kmiHigh.setBounds(new Rectangle(390, 90, 63, 23));
            kmiLow.setFont(new Font("Dialog", 0, 12));
            kmiLow.setBorder(BorderFactory.createLineBorder(Color.black));
            kmiLow.setOpaque(true);
            kmiLow.setText("");
            kmiLow.setBounds(new Rectangle(452, 90, 63, 23));
            kmiVariance.setFont(new Font("Dialog", 0, 12));
            kmiVariance.setBorder(BorderFactory.createLineBorder(Color.black));
            kmiVariance.setOpaque(true);
            kmiVariance.setText("");
            kmiVariance.setBounds(new Rectangle(514, 90, 49, 23));
            kmi30Value.setFont(new Font("Dialog", 0, 12));
            kmi30Value.setBorder(BorderFactory.createLineBorder(Color.black));
            kmi30Value.setOpaque(true);
            kmi30Value.setText("");
            kmi30Value.setBounds(new Rectangle(85, 90, 90, 23));
            kmi30Label.setBackground(Color.lightGray);
            kmi30Label.setBorder(BorderFactory.createLineBorder(Color.black));
            kmi30Label.setText(" KMI 30");
            kmi30Label.setBounds(new Rectangle(7, 90, 79, 23));
            // 578x273 is the size the frame is laid out around, since no layout manager computes
            // one for contentPanel.
            contentPanel.setMaximumSize(new Dimension(578, 273));
            contentPanel.setPreferredSize(new Dimension(578, 273));
            // Adding a panel's children sets their stacking order; with null layout, overlapping
            // components paint according to that order.
            totalPanel.add(totalLabel, null);
            totalPanel.add(totalValue, null);
            contentPanel.add(declineLabel);
            contentPanel.add(unchangeLabel);
            contentPanel.add(unchangeValue);
            contentPanel.add(declineValue);
            contentPanel.add(advanceLabel);
            contentPanel.add(advanceValue);
            contentPanel.add(valuesPanel, null);
            valuesPanel.add(kse100Value, null);
            valuesPanel.add(volumeValue, null);
            valuesPanel.add(kse100Label, null);
            valuesPanel.add(allSharesLabel, null);
            valuesPanel.add(kse30Label, null);
            valuesPanel.add(kmi30Label);
            valuesPanel.add(allSharesAmount, null);
            valuesPanel.add(allSharesCount, null);
            valuesPanel.add(kmi30Value);
            valuesPanel.add(allSharesValue, null);
            valuesPanel.add(kse30Value, null);
            valuesPanel.add(kmiCount);
            valuesPanel.add(volumeChange, null);
            valuesPanel.add(allSharesChange, null);
            valuesPanel.add(kse30Previous, null);
            valuesPanel.add(kmiChange);
            valuesPanel.add(currentVolume, null);
            valuesPanel.add(allSharesCurrent, null);
            valuesPanel.add(kse30Current, null);
            valuesPanel.add(kmiPrevious);
            valuesPanel.add(kse100Low, null);
            valuesPanel.add(allSharesLow, null);
            valuesPanel.add(kse30Low, null);
            valuesPanel.add(kmiLow);
            valuesPanel.add(kse100High, null);
            valuesPanel.add(allSharesHigh, null);
            valuesPanel.add(kse30High, null);
            valuesPanel.add(kmiHigh);
            valuesPanel.add(changeValue, null);
            valuesPanel.add(kmiVariance);
            valuesPanel.add(kse100Change, null);
            valuesPanel.add(allSharesNetChange, null);
            valuesPanel.add(changeHeader, null);
            valuesPanel.add(lowHeader, null);
            valuesPanel.add(highHeader, null);
            valuesPanel.add(currentHeader, null);
            valuesPanel.add(previousHeader, null);
            valuesPanel.add(valueHeader, null);
            valuesPanel.add(volumeHeader, null);
            valuesPanel.add(indicesLabel, null);
            contentPanel.add(graphPanel, null);
            contentPanel.add(totalPanel, null);
            // Adding a component that is already a child of the same container removes it first
            // and re-adds it, so these calls reorder children without duplicating them.
            valuesPanel.add(kse30Label, null);
            valuesPanel.add(allSharesAmount, null);
            valuesPanel.add(allSharesValue, null);
            valuesPanel.add(allSharesAmount, null);
            valuesPanel.add(allSharesCurrent, null);
            valuesPanel.add(indicesLabel, null);
            valuesPanel.add(kse100Label, null);
            valuesPanel.add(volumeValue, null);
            valuesPanel.add(kse100Value, null);
            this.getContentPane().add(contentPanel, BorderLayout.CENTER);
            // The frame icon is loaded from the classpath under /tradeapp/ using the file name
            // held in Vtrade.innerFrameFile.
            this.setFrameIcon(new ImageIcon(ExchangeStatisticsFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
            // Called before addInternalFrameListener, so the opened event fired by show() is not
            // delivered to this frame's listener methods.
            this.show();
            this.addInternalFrameListener(this);
            // With an empty template the labels keep their initial "0" or empty text.
            if (!Vtrade.statusTemplate.equals("")) {
                tradeapp(Vtrade.splitTrimmed(Vtrade.statusTemplate, ";"));
            }
            if (!Vtrade.lastStatus.equals("")){
                // The cached status is split on '|' for the graph, unlike the ';' used for the
                // template.
                String []graphData = Vtrade.splitTrimmed(Vtrade.lastStatus, "|");
                graphPanel.tradeapp(graphData);
            }
        } catch (Exception ex) {
            // Every failure in building, showing or filling the frame ends here; nothing is
            // rethrown to the caller.
            ex.printStackTrace();
        }
        // Built outside the try, so the Escape binding is installed even when layout or filling
        // failed.
        ExchangeStatsCloseAction toggleTabAction = new ExchangeStatsCloseAction(this);

        // getInputMap() is the WHEN_FOCUSED map, so Escape triggers the action only while this
        // frame component itself holds focus.
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),"thisFrame");
        this.getActionMap().put("thisFrame", toggleTabAction);
    }
    /**
     * Needs at least 32 entries. Entries 0 to 3 are the advance, decline, unchanged and total
     * counts, followed by four blocks of seven starting at 4, 11, 18 and 25, one per row. In each
     * block the first entry is never read; the next six go to current, volume, value, high, low
     * and change. Short arrays or non-numeric fields throw partway through, after earlier labels
     * are updated.
     */
    public final void tradeapp(String []values){
        // Uses default-locale grouping with no decimals: 123456789.6 becomes "123,456,790" in a
        // locale with comma grouping, rounding half-even.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(0);
        // The trailing space in the pattern is a literal suffix, and decimals are fixed at two
        // with no grouping. For example, 9512.75 formats as "9512.75 ", using the default locale's
        // decimal separator.
        DecimalFormat usFormat = new DecimalFormat("#####.## ");
        usFormat.setMaximumFractionDigits(2);
        usFormat.setMinimumFractionDigits(2);
        // Mutates the caller's array. The extra space gives right-aligned labels a one-character
        // right margin; new Float and new Double accept the surrounding whitespace, and trim() is
        // used before the Float subtractions.
        for(int loop=0;loop< values.length;loop++) {
            values[loop] = values[loop] + " ";
        }
        // Drops the first nine characters of entry 0 and strips every '|'; an entry shorter than
        // eight characters before the appended space throws StringIndexOutOfBoundsException.
        advanceValue.setText(values[0].substring(9).replaceAll("\\|", "")); // skip the first 9 characters
        declineValue.setText(values[1].replaceAll("\\|", ""));
        unchangeValue.setText(values[2].replaceAll("\\|", ""));
        totalValue.setText(values[3].replaceAll("\\|", ""));
        // KSE 100
        currentVolume.setText(values[5]);
        // The PREVIOUS cell is derived as current minus change. For example, "9500.25 " and "-12.5
        // " give 9500.25 - (-12.5) = 9512.75, shown as "9512.75 ".
        volumeChange.setText(usFormat.format(new Float(values[5].trim()).floatValue() - new Float(values[10].trim()).floatValue()));
        // Volume-column figures are parsed as double and shown rounded to whole numbers with a
        // trailing space, e.g. "4567.8 " becomes "4,568 ".
        kse100Value.setText(nf.format(new Double(values[6]).doubleValue()) + " ");
        volumeValue.setText(nf.format(new Double(values[7]).doubleValue()) + " ");
        kse100High.setText(values[8]);
        kse100Low.setText(values[9]);
        // The sign of the change picks the colour: green above zero, red below, blue at exactly
        // zero, e.g. "-0.00" parses to -0.0, which is neither greater nor less than 0, so it shows
        // blue.
        if (new Float(values[10]) > 0) {
            kse100Change.setForeground(new Color(0, 170, 0));
        } else if (new Float(values[10]) < 0) {
            kse100Change.setForeground(new Color(223, 0, 0));
        } else {
            kse100Change.setForeground(new Color(0, 0, 255));
        }
        kse100Change.setText(values[10]);

        allSharesCurrent.setText(values[12]);
        // Same PREVIOUS derivation for the ALL SHARES row: values[12] minus values[17].
        allSharesChange.setText(usFormat.format(new Float(values[12].trim()).floatValue() - new Float(values[17].trim()).floatValue()));
        allSharesAmount.setText(nf.format(new Double(values[13]).doubleValue())+" ");
        allSharesValue.setText(nf.format(new Double(values[14]).doubleValue())+" ");
        allSharesHigh.setText(values[15]);
        allSharesLow.setText(values[16]);
        // Same three-way colour rule, driven by values[17].
        if (new Float(values[17]) > 0) {
            allSharesNetChange.setForeground(new Color(0, 170, 0));
        } else if (new Float(values[17]) < 0) {
            allSharesNetChange.setForeground(new Color(223, 0, 0));
        } else {
            allSharesNetChange.setForeground(new Color(0, 0, 255));
        }
        allSharesNetChange.setText(values[17]);

        kse30Current.setText(values[19]);
        // Same derivation for the KSE 30 row: values[19] minus values[24], written to
        // kse30Previous in the PREVIOUS column.
        kse30Previous.setText(usFormat.format(new Float(values[19].trim()).floatValue() - new Float(values[24].trim()).floatValue()));
        // allSharesCount lives in the KSE 30 row, so values[20] appears in that row's VOLUME
        // column.
        allSharesCount.setText(nf.format(new Double(values[20]).doubleValue()) + " ");
        kse30Value.setText(nf.format(new Double(values[21]).doubleValue()) + " ");
        kse30High.setText(values[22]);
        kse30Low.setText(values[23]);
        // Same three-way colour rule, driven by values[24].
        if (new Float(values[24])>0){
            changeValue.setForeground(new Color(0, 170, 0));
        }else if(new Float(values[24])<0){
            changeValue.setForeground(new Color(223,0,0));
        }else{
            changeValue.setForeground(new Color(0,0,255));
        }
        changeValue.setText(values[24]);

        // kmiPrevious sits in the CURRENT column (x=328) and shows values[26] as received;
        // kmiChange below sits in the PREVIOUS column and gets values[26] minus values[31].
        kmiPrevious.setText(values[26]);
        kmiChange.setText(usFormat.format(new Float(values[26].trim()).floatValue() - new Float(values[31].trim()).floatValue()));
        // kmi30Value takes the VOLUME column (x=85) and kmiCount the VALUE column (x=174) of the
        // KMI 30 row.
        kmi30Value.setText(nf.format(new Double(values[27]).doubleValue()) + " ");
        kmiCount.setText(nf.format(new Double(values[28]).doubleValue()) + " ");
        kmiHigh.setText(values[29]);
        kmiLow.setText(values[30]);
        // Same three-way colour rule, driven by values[31].
        if (new Float(values[31])>0){
            kmiVariance.setForeground(new Color(0, 170, 0));
        }else if(new Float(values[31])<0){
            kmiVariance.setForeground(new Color(223,0,0));
        }else{
            kmiVariance.setForeground(new Color(0,0,255));
        }
        kmiVariance.setText(values[31]);
    }
    /**
     * With JInternalFrame's default dispose-on-close, a user close fires closing and then closed,
     * so owner.lang() runs once here and again in internalFrameClosed.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        owner.lang();
    }
            /**
             * Failures from encrypting or writing "S9" through TradeMainFrame.d are ignored, so
             * owner.lang() below still runs.
             */
            public void internalFrameClosed(InternalFrameEvent e) {
                try {
                    TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt("S9"));
                } catch (Exception ex) {
                }
                owner.lang();
            }
            /**
             * These lifecycle events need no handling; the empty bodies only satisfy
             * InternalFrameListener.
             */
            public void internalFrameOpened(InternalFrameEvent e) {
            }
            public void internalFrameIconified(InternalFrameEvent e) {
            }
            public void internalFrameDeiconified(InternalFrameEvent e) {
            }
            public void internalFrameActivated(InternalFrameEvent e) {
            }

            /**
             * Passes the frame title, set to "Exchange Statistics" in the constructor, to the
             * owner whenever this frame loses activation.
             */
            public void internalFrameDeactivated(InternalFrameEvent e) {
                owner.tradeapp(this.getTitle());
            }
            /**
             * Declared here without initializers; the constructor assigns all eight before its try
             * block first uses them.
             */
            private JLabel kmiCount;
            private JLabel kmiChange;
            private JLabel kmiPrevious;
            private JLabel kmiHigh;
            private JLabel kmiLow;
            private JLabel kmiVariance;
            private JLabel kmi30Value;
            private JLabel kmi30Label;
}
