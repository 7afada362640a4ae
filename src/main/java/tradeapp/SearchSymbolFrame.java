/*
 * Internal frame that searches the companies in Vtrade.companies by symbol prefix or by
 * company-name prefix and lists the matches in a table. A search starts from the action listener
 * on the Search button or from the key handler, which runs AES on Enter. AES reads and normalises
 * the typed text and dispatches to the search for the selected radio button. Each search first
 * empties the table and then adds one row per match. Escape, bound on the frame and on its main
 * controls, closes the window.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Search window over the Vtrade.companies companies, showing matches in a five-column table.
 * Only one of the two radio buttons can be selected, so each search runs in exactly one mode.
 */
public class SearchSymbolFrame extends JInternalFrame implements InternalFrameListener
{
	/**
	 * Its row model is reached through table.tradeapp, which every search both clears and refills.
	 */
	private JTableComponent table;
	
    /**
     * The owning main frame; lang.lang() is called on it after this window is disposed by Escape.
     */
    TradeMainFrame lang;
    private JLabel searchLabel = new JLabel();
    JTextField tradeapp_3 = new JTextField();
    JButton AES = new JButton();
    /**
     * Holds the last search text, upper-cased and trimmed by AES.
     */
    private java.lang.String symbolText = "";
    private ButtonGroup radioGroup = new ButtonGroup();
    JRadioButton a = new JRadioButton();
    /**
     * Symbol search is the default, because this button starts selected.
     */
    JRadioButton java_2 = new JRadioButton();    
    private DefaultListModel listModel = new DefaultListModel();
    private JPanel panel = new JPanel();
    private JLabel cotNoLabel = new JLabel();
    private JLabel cotYesLabel = new JLabel();
    private JButton cotButton = new JButton();
    /**
     * The "Update Companies" button, wired to SymbolActivator and re-enabled by a().
     */
    JButton String = new JButton();
    /**
     * These three arrays are index-aligned, one entry per table column; Lot is typed "int" to
     * match the Integer that each added row puts in that column.
     */
    private java.lang.String columnNames[] = new java.lang.String[] {"Symbol","Name","Sector","COT","Lot"};
    private java.lang.String columnTypes[] = new java.lang.String[] {"string", "string", "string", "string", "int"};
    private int columnWidths[] = new int[] {40, 150, 150, 20, 20};
    public SearchSymbolFrame(TradeMainFrame lang) 
    {
        // The arguments give the title and make the frame closable only: it is not resizable,
        // maximizable or iconifiable.
        super("Search Symbol", false, true, false, false);
        table = new JTableComponent(columnNames, columnWidths, columnTypes);
        this.lang = lang;
         setBounds(250, 200, 600, 315);
        setFrameIcon(null);
        show();
        // ESC closes the search window from any of its controls
        SearchSymbolCloseAction actionTable = new SearchSymbolCloseAction(this);
        // Each control's own input map gets the same binding, so Escape closes the window while
        // any of those controls has focus.
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"closesearchhSymbol");
        getActionMap().put("closesearchhSymbol",actionTable);
        tradeapp_3.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"closesearchhSymbol");
        tradeapp_3.getActionMap().put("closesearchhSymbol",actionTable);
        AES.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"closesearchhSymbol");
        AES.getActionMap().put("closesearchhSymbol",actionTable);        
        a.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"closesearchhSymbol");
        a.getActionMap().put("closesearchhSymbol",actionTable); 
        java_2.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"closesearchhSymbol");
        java_2.getActionMap().put("closesearchhSymbol",actionTable);        
        addInternalFrameListener(this); 
     // If any step in this block throws, the exception is printed and the remaining layout steps
     // are skipped, but the frame stays open.
     try {
    searchLabel.setToolTipText("");
    searchLabel.setText("Search");
    searchLabel.setBounds(new Rectangle(15, 3, 49, 20));
    // With a null layout, the setBounds calls below fully decide where each component sits.
    getContentPane().setLayout(null);
    // Tab order forms a loop: text field, name radio, symbol radio, Search button, then back to
    // the text field.
    tradeapp_3.setNextFocusableComponent(a);
    tradeapp_3.setText("");
    tradeapp_3.setBounds(new Rectangle(65, 3, 118, 21));
    tradeapp_3.addKeyListener(new SearchFieldKeyListener(this));    
    AES.setBounds(new Rectangle(128, 44, 76, 21));
    AES.setNextFocusableComponent(tradeapp_3);
    AES.setText("Search");
    AES.addKeyListener(new SearchButtonKeyListener(this));
    AES.addActionListener(new SymbolSearchListener(this));
    setFrameIcon(new ImageIcon(SearchSymbolFrame.class.getResource("/tradeapp/"+Vtrade.innerFrameFile)));
    getContentPane().setBackground(Color.lightGray);
    a.setNextFocusableComponent(java_2);
    a.setToolTipText("");
    a.setText("By Company Name");
    a.setBounds(new Rectangle(12, 44, 116, 23));
    a.addKeyListener(new CompanyNameRadioKeyListener(this));
    java_2.setNextFocusableComponent(AES);
    java_2.setSelected(true);
    java_2.setText("By Symbol");
    java_2.setBounds(new Rectangle(12, 27, 98, 23));
    java_2.addKeyListener(new SymbolRadioKeyListener(this));
    cotNoLabel.setText("COT = 'N'    (Trade on Cash Limits only)");
    cotNoLabel.setBounds(new Rectangle(15, 243, 261, 19));
    cotYesLabel.setText("COT = 'Y'    (Trade on Margins)");
    cotYesLabel.setBounds(new Rectangle(15, 260, 186, 16));
    String.setBounds(new Rectangle(419, 61, 161, 21));
    String.setText("Update Companies");
    String.addActionListener(new SymbolActivator(this));
    table.setBounds(new Rectangle(10, 88, 573, 145));
    panel.setBounds(new Rectangle(11, 4, 214, 78));
    panel.setLayout(null);
    cotButton.setBounds(new Rectangle(419, 36, 161, 21));
    cotButton.setText("COT Companies");
    cotButton.addActionListener(new CotCompaniesListener(this));
    getContentPane().add(table, null);
    getContentPane().add(panel, null);
    panel.add(tradeapp_3, null);
    panel.add(searchLabel, null);
    panel.add(java_2, null);
    panel.add(a, null);
    panel.add(AES, null);
    getContentPane().add(String, null);
    getContentPane().add(cotButton, null);
    getContentPane().add(cotNoLabel, null);
    getContentPane().add(cotYesLabel, null);
    radioGroup.add(a);
    radioGroup.add(java_2);
	} catch(Exception e) {
        e.printStackTrace();    
	}
    }
    /**
     * Rebuilds the table with companies whose name starts with the given text.
     */
    private void searchByName(java.lang.String foundName)
    {
	tradeapp();
         Enumeration hashDataEnum = Vtrade.companies.elements();
         while(hashDataEnum.hasMoreElements())
         {
		// Names are compared exactly as stored, while AES upper-cases the search text, so a name
		// stored in lower case does not match. A null name throws, and that company is skipped.
		Company businessData = (Company) hashDataEnum.nextElement();
		try
		{
                // names shorter than the search text throw and are skipped
                if (businessData.name.substring(0,foundName.length()).indexOf(foundName) >= 0) 
			tradeapp(businessData.symbol, businessData.name, businessData.sector, businessData.cot, businessData.lot);
		}
		catch (Exception e) 
		{
		}
         }
    }

    /**
     * Same as searchByName, but matches on the symbol, with the same prefix rule and
     * silent skipping.
     */
    private void searchBySymbol(java.lang.String foundSymbol)
    {
	tradeapp();
	Enumeration hashDataEnum = Vtrade.companies.elements();
	while(hashDataEnum.hasMoreElements())
	{
		Company businessData = (Company) hashDataEnum.nextElement();
		try
		{
                // Searching "INF" keeps a symbol starting with "INF", because the first three
                // characters must contain, and so equal, the text.
                if (businessData.symbol.substring(0,foundSymbol.length()).indexOf(foundSymbol) >= 0) 
			tradeapp(businessData.symbol, businessData.name, businessData.sector, businessData.cot, businessData.lot);
		}
		catch (Exception e) 
		{
		}
	}
    }

    final void tradeapp()
    {
	// The count is read once and row 0 is removed that many times; reading the count again while
	// the index rises would leave about half the rows.
	int rowCount = table.tradeapp.getRowCount();
	for (int deleteRow = 0; deleteRow < rowCount; deleteRow++) 
		table.tradeapp.removeRow(0);
    }
    public final void tradeapp(java.lang.String __symbol, java.lang.String CompanyName, java.lang.String __sector, java.lang.String __COT, java.lang.String __Lot)
    {

      // If the lot text is not a valid integer, the Integer constructor throws; inside the search
      // loops that exception is swallowed and the company gets no row.
      java.lang.Object[] rowObjects = {__symbol, CompanyName, __sector, __COT, new Integer(__Lot)};
      table.tradeapp.addRow(rowObjects);
    }
    /**
     * The frame registers itself as a listener in the constructor but does nothing on any frame
     * event.
     */
    public void internalFrameClosing(InternalFrameEvent internalFrameEvent) {    }
    public void internalFrameClosed(InternalFrameEvent internalFrameEvent) {    }
    public void internalFrameOpened(InternalFrameEvent internalFrameEvent) {    }
    public void internalFrameIconified(InternalFrameEvent internalFrameEvent) {    }
    public void internalFrameDeiconified(InternalFrameEvent internalFrameEvent) {    }
    public void internalFrameActivated(InternalFrameEvent internalFrameEvent) {    }
    public void internalFrameDeactivated(InternalFrameEvent internalFrameEvent) {    }
    public final void AES()
    {

	// Upper-casing here means symbol searches are case-insensitive for the user, provided stored
	// symbols are in upper case.
	symbolText = tradeapp_3.getText().toUpperCase().trim();
        // When nothing but whitespace was typed, an error dialog is shown and focus moves on, and
        // the table keeps its previous rows.
        if (symbolText.equalsIgnoreCase(""))
        {
		JOptionPane.showMessageDialog(this, "Empty Symbol Field","Error" , JOptionPane.ERROR_MESSAGE);
		AES.transferFocus();
		return;
        }
        // Both tests run, but the radio group lets only one button be selected, so at most one
        // search runs.
        if (java_2.isSelected())
		searchBySymbol(symbolText);
        if (a.isSelected())
		searchByName(symbolText);
    }
    public final void a()
    {

    // Re-enables the search controls and the update button, then moves focus past the Search
    // button.
    tradeapp_3.setEnabled(true);
    a.setEnabled(true);
    java_2.setEnabled(true);
    AES.setEnabled(true);
    AES.transferFocus();
    String.setEnabled(true);
        
    }
    final void tradeapp(KeyEvent getKeyCode)
    {

             
        // Enter runs the same search as the Search button; Escape disposes the window and notifies
        // the main frame; other keys are ignored.
        if (getKeyCode.getKeyCode() == KeyEvent.VK_ENTER) 
		AES();
        else if (getKeyCode.getKeyCode() == KeyEvent.VK_ESCAPE) {
		dispose();
		lang.lang();
        } else if (getKeyCode.getKeyCode() == KeyEvent.VK_ESCAPE) {
		dispose();
		lang.lang();
        }
        
    }      
}
