/*
 * Shows a symbol's daily price rows in an internal frame. The symbol comes from the constructor's
 * cipherText, the selected market-watch row or the user. loadGraph sends a history request through
 * TradeMainFrame.AES, and setData later turns the reply array into table rows. The reply is kept
 * in data so that saveToFile can write the same rows as comma-separated lines. Escape is bound to
 * one shared CloseAction, and frame closing and deactivation call back into the owning
 * TradeMainFrame.
 */
package tradeapp;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileWriter;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameListener;

public class PriceHistoryFrame extends JInternalFrame implements InternalFrameListener {
    javax.swing.JTextField symbolField = new UpperCaseTextField();
    private javax.swing.JButton viewButton = new javax.swing.JButton();
    private javax.swing.JLabel symbolLabel = new javax.swing.JLabel();
    JFileChooser fileChooser =new JFileChooser();
    /**
     * Holds the last reply array passed to setData and stays null until then, so saveToFile fails
     * and returns false before any reply arrives.
     */
    private java.lang.String[] data; 
    TradeMainFrame window;
    private MarketWatchFrame sock;
    private java.lang.String[] columnNames = {
       "Date","Open","High","Low","Close","Volume"};
    private java.lang.String[] columnTypes = {
        "string","float","float","float","float","int"};
    private int columnWidths[] = {60,50,50,50,50,80};
    /**
     * Built from the three parallel arrays above, which must stay equal in length and in the same
     * column order as the rows setData adds.
     */
    JTableComponent table = new JTableComponent(columnNames,columnWidths,columnTypes); 
    /**
     * When true, the constructor's cipherText is put in the symbol field instead of reading the
     * market-watch selection.
     */
    private boolean crypto;
    private java.lang.String cipherText;
    private javax.swing.JButton graphButton = new javax.swing.JButton();
    private javax.swing.JButton saveButton = new javax.swing.JButton();


    /**
     * Leaves window and sock null, so initComponents neither fills the symbol nor sends a request,
     * and the frame is not shown.
     */
    public PriceHistoryFrame() {
        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PriceHistoryFrame(TradeMainFrame window, MarketWatchFrame sock, boolean crypto, java.lang.String cipherText) {
        super("Price History", true, true, false, false);
        // The fields are set before initComponents runs because it reads crypto, cipherText and
        // sock to choose the symbol and send the first request.
        this.window = window;
        this.sock = sock;
        this.crypto = crypto;
        this.cipherText = cipherText;
        SwingUtilities.updateComponentTreeUI(this);
//------------------------------------------- Cancel Tab Key ESC-------------------------------------------------
        CloseAction escapeAction = new CloseAction(this);
       // The frame uses its default focused input map, while the field and View button use the
       // ancestor-of-focused map; all four bindings point at the same action instance.
       getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
       getActionMap().put("closeHolding",escapeAction);
       table.getInputMap().put(
               KeyStroke.getKeyStroke("ESCAPE"), "closeHolding")
               ;
       table.getActionMap().put("closeHolding",escapeAction);
       symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
               KeyStroke.getKeyStroke("ESCAPE"), "closeHolding")
               ;
       symbolField.getActionMap().put("closeHolding",escapeAction);
       viewButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
               KeyStroke.getKeyStroke("ESCAPE"), "closeHolding")
               ;
       viewButton.getActionMap().put("closeHolding",escapeAction);
 //----------------------------------------------------------------------------------------------------------------
        try {
            initComponents();
            // Shown only after layout is done and the first request has been issued.
            show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents()
    {
        java.util.LinkedList list = new java.util.LinkedList();
        Border raisedBorder = BorderFactory.createRaisedBevelBorder();
        Border etchedBorder = BorderFactory.createEtchedBorder(1);
        TitledBorder titledBorder1 = new TitledBorder("");
        TitledBorder titledBorder2 = new TitledBorder("");
        // With a null layout every child is placed by the absolute bounds below, inside a frame of
        // 420 by 500.
        this.getContentPane().setLayout(null);
        this.addInternalFrameListener(this);
        this.getContentPane().setBackground(java.awt.Color.lightGray);
        this.addComponentListener(new ContentResizeListener(this));

        symbolField.setText("");
        symbolField.setBounds(new Rectangle(72, 15, 66, 25));
        symbolField.addActionListener(new PriceHistorySymbolListener(this));

        viewButton.setBounds(new Rectangle(143, 15, 73, 26));
        viewButton.setText("View");
        viewButton.addActionListener(new PriceHistoryViewListener(this));

        symbolLabel.setText("SYMBOL");
        symbolLabel.setBounds(new Rectangle(25, 17, 50, 18));
        table.setBounds(new Rectangle(19, 45, 377, 419));
        table.addMouseListener(new PlaceholderMouseAdapter(this));

        graphButton.setBounds(new Rectangle(294,15,103,26));
        graphButton.setText("Graph History");
        graphButton.addActionListener(new PriceHistoryGraphListener(this));

        saveButton.setBounds(new Rectangle(231,15,60,26));
        saveButton.setText("Save");
        saveButton.addActionListener(new SaveAction(this));

        // Save and Graph History are not added here; loadGraph adds them once it has sent a
        // request.
        this.getContentPane().add(symbolLabel, null);
        this.getContentPane().add(symbolField, null);
        this.getContentPane().add(viewButton, null);
        this.getContentPane().add(table, null);
        this.setBounds(new Rectangle(100, 100, 420, 500));
        this.setFrameIcon(new ImageIcon(PriceHistoryFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
        this.addFocusListener(new PriceHistoryFocusListener(this));
        if (crypto) {
            symbolField.setText(cipherText);
        }
        else {
            fillSymbolFromKeys();
        }
        loadGraph();
    }

    /**
     * sock.selectedRow is used as a row index; negative means no row, and the field is left unchanged.
     */
    private void fillSymbolFromKeys() {
        // Column 1 of the market-watch model must hold a JTextField, whose text is copied; any
        // other cell type there throws ClassCastException.
        if (sock != null && sock.selectedRow >= 0) {
            javax.swing.JTextField keySymbol = (javax.swing.JTextField)sock.tableModel.getValueAt(sock.selectedRow,1);
            symbolField.setText(keySymbol.getText());
        }

    }

    /**
     * Does nothing without a market-watch frame or with a blank symbol. Otherwise it empties the
     * table, sends a message such as ~HGRAPH|IBM|$ for the input " ibm ", and adds the control row
     * to the content pane. Any exception is swallowed, so a failed send leaves only an empty
     * table.
     */
    void loadGraph() {
        if (sock != null) {
            try {
                if (symbolField.getText().trim().equals("")) {
                    return;
                }
                clearTable();
                TradeMainFrame.AES("~HGRAPH|" + symbolField.getText().trim().toUpperCase() + "|$");
                // Adding a component that is already in the content pane moves it rather than
                // duplicating it, so repeated calls keep one copy of each.
                this.getContentPane().add(saveButton,null);
                getContentPane().add(graphButton, null);
                getContentPane().add(symbolField, null);
                getContentPane().add(viewButton, null);
                getContentPane().add(symbolLabel, null);
            }
            catch (Exception e) {}

        }

    }


    /**
     * data[0] is the symbol and data[1] to data[4] are skipped; from data[5] on, each group of six
     * strings is one day. For a 17-element array, valueData has 12 entries and x is 2, so two rows
     * are added, and leftover entries short of six are ignored. The table columns take fields 0,
     * 3, 1, 2 and 4 of each group, then field 5 formatted by Vtrade.plainformat. An array shorter
     * than 5 throws NegativeArraySizeException, and a non-numeric value throws
     * NumberFormatException.
     */
    public final void setData(java.lang.String[] data) {
        this.data = data;
        clearTable();
        symbolField.setText (data[0]);
        java.lang.String[] valueData = new java.lang.String[data.length-5];
        for (int i = 0;i< valueData.length;i++) {
              valueData[i] = data[i+5];
          }
          int x = valueData.length/6;

          for (int k = 0;k < x;k++) {
              java.lang.Object[] objData = {
                valueData[k*6],new Float(valueData[k*6+3]),new Float(valueData[k*6+1]),
                new Float(valueData[k*6+2]),new Float(valueData[k*6+4]),Vtrade.plainformat.format(new Long(valueData[k*6+5]).longValue())
              };
              table.tradeapp.addRow(objData);
          }
    }

    private void clearTable() {
        // The row count is read once and row 0 is removed that many times, because indexes shift
        // after each removal.
        int n = table.tradeapp.getRowCount();
        for (int i = 0;i<n;i++) {
            table.tradeapp.removeRow(0);
        }
        try {
            // Pauses the calling thread for 10 ms; an interrupt only ends the pause early.
            Thread.currentThread().sleep(10);
        }
        catch (java.lang.InterruptedException e) {}

    }
    /**
     * Closing and deactivation are the only events forwarded to the main frame; the other
     * callbacks are empty.
     */
    public void internalFrameClosing(javax.swing.event.InternalFrameEvent e) {
           window.lang();
        }
    public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
        }

     public void internalFrameOpened(javax.swing.event.InternalFrameEvent e) {

     }

     public void internalFrameIconified(javax.swing.event.InternalFrameEvent e) {
     }
     public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent e) {
     }
     public void internalFrameActivated(javax.swing.event.InternalFrameEvent e) {

     }
     public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent e) {
        // Passes this frame's title, which is "Price History" when the frame is built by the
        // four-argument constructor.
        window.tradeapp(this.getTitle());
     }



     /**
      * Unlike loadGraph, which silently ignores a blank symbol, this warns the user and returns
      * focus to the field; the dialog icon is read from Alert.gif relative to the working
      * directory.
      */
     final void checkSymbol() {
        java.lang.String symbol = symbolField.getText().trim();
          if (symbol.equalsIgnoreCase("")) {
             JOptionPane.showMessageDialog(this, "Please enter Company Symbol ",
                                   "Empty Symbol",
                                   JOptionPane.ERROR_MESSAGE,new ImageIcon("Alert.gif"));
              symbolField.grabFocus();
              return;
          }
       loadGraph();
    }
    /**
     * Writes the rows from the last setData reply, one per line ending in CRLF, in the same field
     * order as the table but with the volume left unformatted. A null name returns false at once,
     * and any exception, including having no reply yet, also returns false. An existing file is
     * overwritten.
     */
    final boolean saveToFile(java.lang.String fileName) {
         if (fileName == null)
            return false;
         try {
             File newFile = new File(fileName);
             java.lang.String fileData = "";
             java.lang.String[] valueData = new java.lang.String[data.length-5];
             for (int i = 0;i< valueData.length;i++) {
             valueData[i] = data[i+5];
             }
             int x = valueData.length/6;
             for (int k = 0;k < x;k++) {
                 fileData += valueData[k*6]+","+new Float(valueData[k*6+3])+","+new Float(valueData[k*6+1])+","+
                           new Float(valueData[k*6+2])+","+new Float(valueData[k*6+4])+","+valueData[k*6+5]+"\r\n";
             }
             FileWriter writer = new FileWriter(newFile);
             writer.write(fileData);
             writer.close();
             return true;
         } catch (Exception e) {
             return false;
         }
     }

}
