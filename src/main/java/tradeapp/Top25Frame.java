/*
 * Builds a window with a seven-column quote table, three mutually exclusive ranking radio buttons,
 * a symbol filter combo and Refresh/Print buttons, all placed at fixed pixel positions.
 * requestQuotes empties the table and writes one text request over the feed of the frame found
 * under the title "Market Watch". encodeRows turns each table row, whose cells are JLabels, into
 * one fixed-width text line appended to encodedRows, using pad to size each field. Closing the
 * frame calls back into the owner through lang().
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Internal frame listing the top 25 companies by volume or by price change.
 */

public class Top25Frame extends JInternalFrame implements  InternalFrameListener{
    Hashtable cache;
    /**
     * Filled only by encodeRows, which appends lines; lines from earlier calls stay in the list.
     */
    LinkedList encodedRows;
    Object[] cells;
    private JScrollPane tableScrollPane;
    private JTable table;
    /**
     * Static, so every instance shares it; each constructor call replaces it with an empty 0-by-7
     * array.
     */
    private static String[][] rowData;
    ReportTableModel tableModel = null;
    private DefaultTableColumnModel columnModel = null;
    private JPanel topPanel;
    /**
     * Used to look up the Market Watch frame in requestQuotes and to call lang() when this frame
     * closes.
     */
    TradeMainFrame owner;
    JButton refreshButton;
    private JButton printButton;
    private JRadioButton volumeRadio;
    private JRadioButton increasedRadio;
    private JRadioButton decreasedRadio;
    private ButtonGroup buttonGroup;
    private JComboBox symbolCombo;
    /**
     * Builds the model, columns, table and key bindings first, then the layout inside a try block;
     * any exception there is printed and leaves the frame only partly laid out. show() runs before
     * the components are added.
     */
    public Top25Frame(TradeMainFrame owner) {
        super("Top 25", true, true, false, false);
        cache=new Hashtable();
        cells = new Object[7];
        tableScrollPane = new JScrollPane();
        topPanel = new JPanel();
        refreshButton = new JButton();
        printButton = new JButton();
        volumeRadio = new JRadioButton();
        increasedRadio = new JRadioButton();
        decreasedRadio = new JRadioButton();
        buttonGroup = new ButtonGroup();
        symbolCombo=new JComboBox();
        this.owner = owner;
        SwingUtilities.updateComponentTreeUI(this);

        tableModel = new ReportTableModel();
        columnModel = new DefaultTableColumnModel();
        // Seven names and an empty data vector give a model with no rows and getColumnCount()
        // equal to 7, so the loop below creates columns 0 through 6.
        String [] tempColumns = { "Symbol","Last Close", "Last Price", "Total Vol", "High", "Low", "Change"};
        rowData=new String[0][7];
        tableModel.setDataVector(rowData, tempColumns);
        int j = tableModel.getColumnCount();
        for(int i = 0; i < j; i++){
            // Each TableColumn is built with its model index, so the separate column model maps
            // one-to-one onto the model's columns with the model's names as headers.
            TableColumn col = new TableColumn(i);
            col.setHeaderValue(tableModel.getColumnName(i));
            columnModel.addColumn(col);
        }

        table = new Top25Table(this);
        // Cells whose class is JComponent are drawn and edited with ComponentCellRenderer and
        // ComponentCellEditor.
        table.setDefaultRenderer(JComponent.class,
                                 new ComponentCellRenderer());
        table.setDefaultEditor(JComponent.class, new ComponentCellEditor());
        // With auto resize off the preferred widths below hold: 60 + 6 × 80 = 540 pixels, inside
        // the 560-pixel scroll pane that never shows a horizontal bar.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn firstColumn = columnModel.getColumn(0);
        firstColumn.setPreferredWidth(60);
        TableColumn secondColumn = columnModel.getColumn(1);
        secondColumn.setPreferredWidth(80);
        TableColumn thirdColumn = columnModel.getColumn(2);
        thirdColumn.setPreferredWidth(80);
        TableColumn fourthColumn = columnModel.getColumn(3);
        fourthColumn.setPreferredWidth(80);
        TableColumn fifthColumn = columnModel.getColumn(4);
        fifthColumn.setPreferredWidth(80);
        TableColumn sixthColumn = columnModel.getColumn(5);
        sixthColumn.setPreferredWidth(80);
        TableColumn seventhColumn = columnModel.getColumn(6);
        seventhColumn.setPreferredWidth(80);
        table.setRowHeight(18);
        table.setEnabled(true);
        table.setForeground(new Color(105,59,2));
        table.setModel(tableModel);
        // setColumnModel runs after setModel and replaces whatever columns the table holds with
        // the ones sized above.
        table.setColumnModel(columnModel);
        table.getTableHeader().setReorderingAllowed(false);
        Action closeAction=new Top25CloseAction(this);
        // Escape runs the same close action from the frame itself and, through
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT maps, while the table, the Refresh button or any
        // radio button has focus.
        this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),"closeTop25Companies");
        this.getActionMap().put("closeTop25Companies",closeAction);
        table.getInputMap(table.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeTop25Companies");
        table.getActionMap().put("closeTop25Companies",closeAction);
        refreshButton.getInputMap(refreshButton.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeTop25Companies");
        refreshButton.getActionMap().put("closeTop25Companies",closeAction);
        volumeRadio.getInputMap(volumeRadio.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeTop25Companies");
        volumeRadio.getActionMap().put("closeTop25Companies",closeAction);
        increasedRadio.getInputMap(increasedRadio.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeTop25Companies");
        increasedRadio.getActionMap().put("closeTop25Companies",closeAction);
        decreasedRadio.getInputMap(decreasedRadio.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeTop25Companies");
        decreasedRadio.getActionMap().put("closeTop25Companies",closeAction);

        // The frame is its own listener, so only the closing and closed callbacks below do any
        // work.
        this.addInternalFrameListener(this);
        this.show();
        try {
            encodedRows = new LinkedList();
            tableScrollPane.setAutoscrolls(true);
            tableScrollPane.setBounds(new Rectangle(10, 62, 560, 479));
            // Focus moves from the frame to the increased radio, then decreased, Refresh, Print,
            // volume, and back to increased.
            this.setNextFocusableComponent(increasedRadio);
            // With a null layout every child needs explicit bounds; the table area starts at y 62,
            // just below the 58-pixel-high top panel.
            this.getContentPane().setLayout(null);
            tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            tableScrollPane.getViewport().setBackground(new Color(207,207,207));
            table.setBackground(Color.white);
            topPanel.setBounds(new Rectangle(-1, 0, 646, 58));
            topPanel.setLayout(null);
            refreshButton.setBounds(new Rectangle(361, 7, 95, 21));
            refreshButton.setAlignmentY(0.0F);
            refreshButton.setNextFocusableComponent(printButton);
            refreshButton.setActionCommand("Refresh");
            refreshButton.setIcon(new ImageIcon(Top25Frame.class.getResource("refresh.PNG")));
            refreshButton.setMnemonic('0');
            refreshButton.setText("Refresh");
            refreshButton.addActionListener(new Top25RefreshListener(this));
            printButton.setText("Print");
            printButton.addActionListener(new Top25PrintListener(this));
            printButton.setMnemonic('0');
            printButton.setIcon(new ImageIcon(Top25Frame.class.getResource("Print.PNG")));
            printButton.setActionCommand("Refresh");
            printButton.setAlignmentY(0.0F);
            printButton.setNextFocusableComponent(volumeRadio);
            printButton.setBounds(new Rectangle(462, 7, 81, 21));
            volumeRadio.setText("BY VOLUME");
            volumeRadio.setNextFocusableComponent(increasedRadio);
            // Volume starts selected, so requestQuotes sends T1 until another radio is chosen.
            volumeRadio.setSelected(true);
            volumeRadio.setBounds(new Rectangle(10, 7, 100, 15));
            increasedRadio.setNextFocusableComponent(decreasedRadio);
            increasedRadio.setText("BY PRICE INCREASED");
            increasedRadio.setBounds(new Rectangle(10, 23, 138, 14));
            decreasedRadio.setNextFocusableComponent(refreshButton);
            decreasedRadio.setText("BY PRICE DECREASED");
            decreasedRadio.setBounds(new Rectangle(11, 41, 142, 12));
            symbolCombo.setBounds(new Rectangle(184, 7, 169, 22));
            topPanel.add(refreshButton, null);
            topPanel.add(printButton, null);
            topPanel.add(volumeRadio, null);
            topPanel.add(increasedRadio, null);
            topPanel.add(decreasedRadio, null);
            topPanel.add(symbolCombo, null);
            this.getContentPane().add(tableScrollPane, null);
            tableScrollPane.getViewport().add(table, null);
            this.getContentPane().add(topPanel, null);
            // The frame icon is a resource under /tradeapp/ named by Vtrade.innerFrameFile.
            setFrameIcon(new ImageIcon(Top25Frame.class.getResource("/tradeapp/"+Vtrade.innerFrameFile)));
            this.addFocusListener(new Top25FocusListener(this));

            // The group keeps at most one radio selected; with volume preselected, one of the
            // three is always on.
            buttonGroup.add(this.increasedRadio);
            buttonGroup.add(this.volumeRadio);
            buttonGroup.add(this.decreasedRadio);

            // Runs last, so the combo is already on the panel when it is filled.
            fillSymbols();
        }
        catch(Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Adds "ALL" first, then every element of Vtrade.ALGORITHM in ascending String order using an
     * in-place selection sort. After the inner loop for m, symbols[m] holds the smallest remaining
     * value, so it can be added right away. With {"C","A","B"}: m=0 swaps to A,C,B and adds A; m=1
     * swaps C and B and adds B; m=2 adds C. A non-String element throws ClassCastException, which
     * reaches the constructor's catch.
     */
    private void fillSymbols(){


        this.symbolCombo.addItem("ALL");

        int i=0;
        Enumeration scripts=Vtrade.ALGORITHM.elements();
        String symbols[]=new String[Vtrade.ALGORITHM.size()];
        while(scripts.hasMoreElements()){
            symbols[i++]=(String)scripts.nextElement();
        }
        for(int m=0;m<i;m++){
            for(int n=m+1;n<i;n++){
                 if(symbols[m].compareTo(symbols[n])>0){
                     String temp=symbols[m];
                     symbols[m]=symbols[n];
                     symbols[n]=temp;
                 }
            }
            this.symbolCombo.addItem(symbols[m]);
        }
    }


    /**
     * Both closing and closed call lang(), so one close of the frame calls it twice.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        this.owner.lang();
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        this.owner.lang();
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

    /**
     * Clears the table, pauses the calling thread for 10 ms, then sends a single request. Removing
     * row 0 rowsCount times empties the model whatever its size. If no Market Watch frame is
     * found, the method returns with the table already empty.
     */
    final void requestQuotes() {
        table.selectAll();
        int rowsCount = tableModel.getRowCount();
        for(int i = 0; i < rowsCount; i++) {
            tableModel.removeRow(0);
        }
        try{
            Thread.currentThread().sleep(10);
        }catch(InterruptedException e){}

        // The cast is outside the try, so a frame of another type under that title throws here
        // without the message dialog.
        MarketWatchFrame csock = (MarketWatchFrame)owner.find("Market Watch");
        if(csock == null) {
            return;
        }
        try {
            // Only one request goes out, checked in the order volume, increased, decreased. The
            // code is followed by '|' and the combo selection, which may be "ALL". Write failures
            // are reported in a message dialog.
            if(volumeRadio.isSelected())
            {csock.feed.output.writeUTF("T1"+"|"+this.symbolCombo.getSelectedItem());
                return;}
              if(increasedRadio.isSelected()){
               csock.feed.output.writeUTF("T2"+"|"+this.symbolCombo.getSelectedItem());
                return;}
                if(!decreasedRadio.isSelected())return;
                 csock.feed.output.writeUTF("T3"+"|"+this.symbolCombo.getSelectedItem());
        }
        catch (Exception err) {
            javax.swing.JOptionPane.showMessageDialog(this, "Could not send the request: " + err.getMessage(), "Top 25", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Each row becomes one 73-character line with field widths 8, 12, 12, 14, 9, 9 and 9; for
     * example, the symbol "ABC" becomes "ABC" plus five spaces. Every cell must be a JLabel, or
     * the cast throws ClassCastException.
     */
    final void encodeRows(){
        int j=tableModel.getRowCount();

        for(int i=0;i<j;i++){
           //adjust the length of columns
                  encodedRows.add(
                         pad(((JLabel)tableModel.getValueAt(i,0)).getText().trim(),8)+
                         pad(((JLabel)tableModel.getValueAt(i,1)).getText().trim(),12)+
                         pad(((JLabel)tableModel.getValueAt(i,2)).getText().trim(),12)+
                         pad(((JLabel)tableModel.getValueAt(i,3)).getText().trim(),14)+
                         pad(((JLabel)tableModel.getValueAt(i,4)).getText().trim(),9)+
                         pad(((JLabel)tableModel.getValueAt(i,5)).getText().trim(),9)+
                         pad(((JLabel)tableModel.getValueAt(i,6)).getText().trim(),9)
                         );
             }
       }
    /**
     * Add spaces behind a string shorter than length (up to length + 1 characters),
     * otherwise cut it to length
     * @param inputStr Input string
     * @param length Length for converted string
     * @return Converted String
     */
    public static String pad(String inputStr, int length){
        String result = null;
        int index = 0;
        int inputLength = 0;

        result = inputStr;
        inputLength = result.length();
        // With "ABC" and length 8 the loop runs for index 3 through 7 and adds five spaces, giving
        // eight characters. Text exactly length long is returned unchanged.
        // A null input throws on length().
        if(inputLength < length) {
            for(index = inputLength; index < length; index++) {
                result = result + " ";
            }
        } else {
            // Longer text is cut: pad("ABCDEFGHIJ", 8) gives "ABCDEFGH".
            result = result.substring(0, length);
        }

        return result;
    }


}
