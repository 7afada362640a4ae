package tradeapp;

import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URI;
import java.text.NumberFormat;
import java.util.Hashtable;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

/**
 * Main trading window. Bounds, login state, quotes and the output stream are static, so every
 * instance of this frame shares them.
 */
public class TradeMainFrame extends JFrame implements WindowListener {

    private JMenu b = new JMenu("Help");
    JToolBar toolBar = new JToolBar();
    javax.swing.JMenuItem loginItem = new javax.swing.JMenuItem("Login");
    private static Rectangle balanceBounds;
    private static Rectangle portfolioBounds;
    private static Rectangle outstandingBounds;
    private static Rectangle dailyLogBounds;
    static java.lang.String _password = "";
    static java.lang.String lastInput = "";
    static java.lang.String lastText;
    static boolean buyFlag = false;
    static boolean sellFlag = false;
    static boolean portfolioFlag = false;
    static char logChar;
    private BrowserLauncher ticker;
    /**
     * Quote table keyed by the symbol string shown in symbolBox and read by refreshQuote.
     */
    private static Hashtable quotes = new Hashtable();
    btnSubmit clientName;
    JComboBox symbolBox;
    static java.io.DataOutputStream output;

    private NumberFormat numberFormat = NumberFormat.getInstance();
    private Color neutralColor = new Color(0, 0, 255);
    private Color downColor = new Color(255, 0, 0);
    private Color upColor = new Color(0, 128, 0);

    public final void showPanel() {
        panel.setVisible(true);
    }

    /**
     * Any exception ends the update where it happens, so labels set before it keep their new text.
     * With no selection, Hashtable.get(null) throws at once and every label stays unchanged.
     */
    public final void refreshQuote() {
        try {
            keyPressed mkey;
            if ((mkey = (keyPressed) quotes.get((java.lang.String) symbolBox.getSelectedItem())) != null) {
                currentLabel.setText("Current: " + numberFormat.format(new Double(mkey.tradeapp).doubleValue()));
                changeLabel.setText("Change: " + numberFormat.format(new Double(mkey.AES).doubleValue()));
                highLabel.setText("High: " + numberFormat.format(new Double(mkey.a).doubleValue()));
                lowLabel.setText("Low: " + numberFormat.format(new Double(mkey.java).doubleValue()));
                // The sign of the change picks the colour of the current and change labels: above
                // 0 gives upColor, below 0 gives downColor, and exactly 0 gives neutralColor.
                if (new Float(mkey.AES).floatValue() > 0) {
                    currentLabel.setForeground(upColor);
                    changeLabel.setForeground(upColor);
                } else if (new Float(mkey.AES).floatValue() < 0) {
                    currentLabel.setForeground(downColor);
                    changeLabel.setForeground(downColor);
                } else {
                    currentLabel.setForeground(neutralColor);
                    changeLabel.setForeground(neutralColor);
                }
            } else {
                // A single space is used instead of "" so the labels keep their text height while
                // no quote exists for the symbol.
                currentLabel.setText(" ");
                changeLabel.setText(" ");
                highLabel.setText(" ");
                lowLabel.setText(" ");
            }
        } catch (Exception e) {
        }
    }

    private final javax.swing.JPanel panel = new javax.swing.JPanel();
    private final javax.swing.JLabel currentLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel changeLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel highLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel lowLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel extraLabel = new javax.swing.JLabel("");

    public final void confirmExit() {
        int cnf;
        if ((cnf = JOptionPane.showConfirmDialog(this, "Are you sure you want to exit?", "Exit Application", JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
            // These calls run before System.exit, because nothing after it runs. Choosing No
            // leaves the application running.
            lang();
            a();
            tradeapp();
            AES();
            System.exit(0);
        }
    }

    @Override
    protected void processWindowEvent(WindowEvent e) {
        // The superclass handles the event first, and the frame's default close operation applies
        // either way.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            confirmExit();
        }
    }

    final void confirmLogout() {
        int cnf;
        if ((cnf = JOptionPane.showConfirmDialog(this, "Do you really want to Log Out.", "Closing TradeXs", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE)) == JOptionPane.YES_OPTION) {
            _password();
        }
    }

    final void openBuyRegister() {
        java("BUY", "REG");
    }

    final void openSellRegister() {
        lang("SELL", "REG");
    }

    final void openBalance() {
        TradeMainFrame main = this;
        // A true result from lang for this title skips building another frame.
        if (lang("Net Equity / Exposure Equation"));
        else {
            lblOpeningBalance lraBalanceFrame = new lblOpeningBalance(main);
            lraBalanceFrame.setBounds(balanceBounds);
            main.contentPane.add(lraBalanceFrame);
            lraBalanceFrame.toFront();
            lraBalanceFrame.grabFocus();

            try {
                lraBalanceFrame.setSelected(true);
            } catch (PropertyVetoException e) {
            }
            try {
                // The request goes only to account types "N" or "C" with a non-empty _password.
                // For example, _password "abc" is sent as "P0|abc" after cipher.tradeapp, in the
                // length-prefixed writeUTF form.
                if (accountType.equals("N") || accountType.equals("C")) {
                    if (!_password.equalsIgnoreCase("")) {
                        java.lang.String msg = "P0|" + _password;
                        output.writeUTF(cipher.tradeapp(msg));
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    final void openPortfolio() {
        TradeMainFrame main = this;
        if (lang("Portfolio"));
        else {
            PageFormat lraPortfolioFrame = new PageFormat(main);
            lraPortfolioFrame.setBounds(portfolioBounds);
            main.contentPane.add(lraPortfolioFrame);
            lraPortfolioFrame.toFront();
            lraPortfolioFrame.grabFocus();
            try {
                lraPortfolioFrame.setSelected(true);
            } catch (PropertyVetoException e) {
            }
            try {
                if (accountType.equals("N") || accountType.equals("C")) {
                    if (!_password.equalsIgnoreCase("")) {
                        // Same rule as the balance request, with the prefix "S0|".
                        java.lang.String msg = "S0|" + _password;
                        output.writeUTF(cipher.tradeapp(msg));
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    final void openOutstanding() {
        TradeMainFrame main = this;
        if (lang("Outstanding Orders"));
        else {
            border1 lraOutstandingOrdersFrame = new border1(main);
            lraOutstandingOrdersFrame.setBounds(outstandingBounds);
            border1 lra = lraOutstandingOrdersFrame;
            // The inner component is sized 20 narrower and 90 shorter than the frame, so bounds of
            // 600x400 give 580x310.
            lraOutstandingOrdersFrame.lang.setSize(lra.getWidth() - 20, lra.getHeight() - 90);
            main.contentPane.add(lraOutstandingOrdersFrame);
            lraOutstandingOrdersFrame.toFront();
            lraOutstandingOrdersFrame.grabFocus();
            try {
                lraOutstandingOrdersFrame.setSelected(true);
            } catch (Exception ex) {
            }
            try {
                // Every account type sends this request. A null accountType throws before AES is
                // reached, so nothing is sent.
                java.lang.String msg = "~OUTSTANDING|ALL|||||||$";
                if (accountType.equals("C")) {
                    msg = "~OUTSTANDING|ALL|||||||$";
                }
                AES(msg);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Unlike the other views, this one only opens a frame and sends no request.
     */
    final void openDailyLog() {
        TradeMainFrame main = this;
        if (lang("Daily Trade Log"));
        else {
            main lraDailyTradeLogFrame = new main(main);
            lraDailyTradeLogFrame.setBounds(dailyLogBounds);
            main lra = lraDailyTradeLogFrame;
            lraDailyTradeLogFrame.a.setSize(lra.getWidth() - 20, lra.getHeight() - 90);
            main.contentPane.add(lraDailyTradeLogFrame);
            lraDailyTradeLogFrame.toFront();
            lraDailyTradeLogFrame.grabFocus();
            try {
                lraDailyTradeLogFrame.setSelected(true);
            } catch (Exception ex) {
            }
        }
    }

    public final void openUrl(java.lang.String url) {
        try {
            switch (lblconfirmPin.tradeapp()) {
                case WINDOWS:
                    ticker = new BrowserLauncher();
                    ticker.openURLinBrowser(url);
                    break;
                default:
                    if (Desktop.isDesktopSupported()) {
                        Desktop desktop = Desktop.getDesktop();
                        try {
                            desktop.browse(new URI(url));
                        } catch (Exception e) {
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(this, e.toString());
                        }
                    } else {
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            // Runtime.exec(String) splits on whitespace, so a URL containing
                            // spaces reaches xdg-open as several arguments.
                            runtime.exec("xdg-open " + url);
                        } catch (IOException e) {
                            JOptionPane.showMessageDialog(this, e.toString());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.toString());
        }
    }

}
