package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Market Screen Setup: the Market Watch colours. Each colour button shows its colour and opens a
 * colour dialog for it. Save writes MarketSetting.inf in the order MarketWatchFrame.loadSettings reads it
 * and makes an open Market Watch reload it.
 */
final class MarketScreenSetupFrame extends JInternalFrame implements ActionListener {

    TradeMainFrame mainWindow;
    JButton backgroundButton = new JButton();
    JButton foregroundButton = new JButton();
    JButton plusButton = new JButton();
    JButton stableButton = new JButton();
    JButton selectionButton = new JButton();
    JButton blinkMinusButton = new JButton();
    private JButton saveButton = new JButton("Save");

    MarketScreenSetupFrame(TradeMainFrame mainWindow) {
        // Closable only.
        super("Market Screen Setup", false, true, false, false);
        this.mainWindow = mainWindow;
        // Buttons start at the colours Market Watch loaded (MarketWatchFrame copies them to Vtrade), or
        // at its defaults.
        backgroundButton.setBackground(colour(Vtrade.panelColor, new Color(188, 188, 188)));
        foregroundButton.setBackground(colour(Vtrade.arrowColor, new Color(0, 0, 0)));
        plusButton.setBackground(colour(Vtrade.accentColor, new Color(0, 70, 0)));
        stableButton.setBackground(colour(Vtrade.edgeColor2, new Color(0, 0, 255)));
        selectionButton.setBackground(colour(Vtrade.fillColor, new Color(148, 174, 198)));
        blinkMinusButton.setBackground(colour(Vtrade.sizeColor, new Color(255, 255, 200)));
        backgroundButton.addActionListener(new BackgroundColorListener(this));
        foregroundButton.addActionListener(new ForegroundColorListener(this));
        plusButton.addActionListener(new PlusColorListener(this));
        stableButton.addActionListener(new StableColorListener(this));
        selectionButton.addActionListener(new SelectionColorListener(this));
        blinkMinusButton.addActionListener(new BlinkLightMinusColorListener(this));
        saveButton.addActionListener(this);

        JPanel colourPanel = new JPanel(new GridLayout(6, 2, 6, 4));
        colourPanel.add(new JLabel("Background"));
        colourPanel.add(backgroundButton);
        colourPanel.add(new JLabel("Foreground"));
        colourPanel.add(foregroundButton);
        colourPanel.add(new JLabel("Change Plus"));
        colourPanel.add(plusButton);
        colourPanel.add(new JLabel("Change Stable"));
        colourPanel.add(stableButton);
        colourPanel.add(new JLabel("Row Selection"));
        colourPanel.add(selectionButton);
        colourPanel.add(new JLabel("Blink Light Minus"));
        colourPanel.add(blinkMinusButton);
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(saveButton);
        getContentPane().add(colourPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setFrameIcon(new ImageIcon(MarketScreenSetupFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
        setBounds(300, 150, 300, 260);
        setVisible(true);
    }

    /** Shows a colour dialog. It is modal, so this returns once the dialog is closed. */
    final void openFrame(ColorChooserDialog dialog) {
        dialog.setVisible(true);
    }

    /** The Save button. */
    public final void actionPerformed(ActionEvent e) {
        saveSettings();
    }

    /**
     * Writes the eleven lines MarketWatchFrame reads: the font size line as the file holds it (12 if
     * none), then "name,r,g,b" for every colour. Colours without a button here keep the values
     * Market Watch loaded.
     */
    private void saveSettings() {
        java.lang.String fontLine = "fontSize,12";
        try (RandomAccessFile in = new RandomAccessFile(Vtrade.infDir + "MarketSetting.inf", "rw")) {
            java.lang.String line = in.readLine();
            if (line != null && line.startsWith("fontSize,")) {
                fontLine = line;
            }
        } catch (IOException ex) {
        }
        java.lang.String text = fontLine + "\r\n"
                + line("marketBackgroundColor", backgroundButton.getBackground())
                + line("marketForegroundColor", foregroundButton.getBackground())
                + line("buyerColumsColor", colour(Vtrade.dimColor, new Color(0, 0, 150)))
                + line("sellerColumnsColor", colour(Vtrade.textColor, new Color(212, 85, 185)))
                + line("changePlusColor", plusButton.getBackground())
                + line("changeNegativeColor", colour(Vtrade.edgeColor1, new Color(223, 0, 0)))
                + line("changeStableColor", stableButton.getBackground())
                + line("rowSelectionColor", selectionButton.getBackground())
                + line("blinkLightPlusColor", colour(Vtrade.highlightColor, new Color(255, 255, 200)))
                + line("blinkLightNegativeColor", blinkMinusButton.getBackground());
        TradeMainFrame.writeFile("MarketSetting.inf", text);
        MarketWatchFrame marketWatch = (MarketWatchFrame) mainWindow.find("Market Watch");
        if (marketWatch != null) {
            marketWatch.refreshColors();
        }
    }

    private static java.lang.String line(java.lang.String name, Color c) {
        return name + "," + c.getRed() + "," + c.getGreen() + "," + c.getBlue() + "\r\n";
    }

    /** Market Watch sets the Vtrade colours when it opens; before that they are null. */
    private static Color colour(Color c, Color defaultColour) {
        return c != null ? c : defaultColour;
    }
}
