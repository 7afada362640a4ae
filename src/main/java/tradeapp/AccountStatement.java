/*
 * Shows an account statement in an internal frame as a six-column table, and keeps a matching list
 * of fixed-width text lines in lines. The constructor fixes column widths, places every control by
 * absolute bounds and binds Escape to StatementCloseAction. It then writes the header lines and,
 * for accounts not starting with 'C', sends a request string through session.AES. Each record then
 * arrives through addStatementRow, which updates runningBalance and appends both a table row and a
 * text line. search validates the typed code, clears rows and lines, selects the account, rewrites
 * the header and sends the request again.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.text.DecimalFormat;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Statement window. It listens to its own frame events so that closing it calls session.lang().
 */
public class AccountStatement extends JInternalFrame implements InternalFrameListener {
	TradeMainFrame                 session;
	/**
	 * Text lines in print order: the header lines from loadHeader, then one padded line per table
	 * row.
	 */
	LinkedList              lines;
	private DefaultTableModel       model = null;
	private DefaultTableColumnModel columnModel=null;  
	private static   String [][]      data;
	/**
	 * One cell array reused for every row; DefaultTableModel.addRow copies it into a new row
	 * vector, so reusing it does not change earlier rows.
	 */
	private Object[]                  rowCells=new Object[6];
	private JScrollPane             scrollPane = new JScrollPane();
	private JTable                  table = new JTable();
	private JLabel                  openingBalanceLabel = new JLabel();
	private JLabel                  balanceLabel = new JLabel();
	private Border labelBorder;
	private Border balanceBorder;
	JLabel preWeekLink = new JLabel();
	/**
	 * Balance after the last row added. Only an opening-balance record sets it outright; every
	 * other row adds to or subtracts from it.
	 */
	private float runningBalance=0;
	JTextField accountField = new JTextField();
	private javax.swing.JButton refreshButton = new javax.swing.JButton();
	private javax.swing.JLabel clientLabel = new javax.swing.JLabel();
	private javax.swing.JButton printButton = new javax.swing.JButton();
	
	public AccountStatement(TradeMainFrame session){
		super("Account Statement",false,true,false,false);
		this.session = session;
		SwingUtilities.updateComponentTreeUI(this);
		setBounds(40,20,910,480);
		setFrameIcon(null);
        String [] ColumnNames={"Date",
                               "Voucher # ",
                               "Particulars",
                               "Debit",
                               "Credit",
                               "Balance"};
        // The model starts with no rows; its column count comes from the six names passed to
        // setDataVector.
        data      =new String[0][5];
        model       =new ReportTableModel();               
        columnModel =new DefaultTableColumnModel();
        model.setDataVector(data,ColumnNames);
        int itotcolumn=model.getColumnCount();
        TableColumn column;
        for(int i=0;i<itotcolumn;i++){
            column=new TableColumn(i);
            column.setHeaderValue(model.getColumnName(i));
            columnModel.addColumn(column);
        }
        table=new DefaultRendererTable(this);
		table.setDefaultRenderer(JComponent.class,new ComponentCellRenderer());
		table.setDefaultEditor(JComponent.class,new ComponentCellEditor());
		// Resizing is off and each width is fixed: 70+80+450+90*3 = 870 pixels, which fits inside
		// the 888-pixel scroll pane.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        column=columnModel.getColumn(0);
        column.setMinWidth(70);
        column.setMaxWidth(70);
        column.setPreferredWidth(70);
        column=columnModel.getColumn(1);
        column.setMinWidth(80);
        column.setMaxWidth(80);
        column.setPreferredWidth(80);
        column=columnModel.getColumn(2);
        column.setMinWidth(450);
        column.setMaxWidth(450);
        column.setPreferredWidth(450);
        column=columnModel.getColumn(3);
        column.setMinWidth(90);
        column.setMaxWidth(90);
        column.setPreferredWidth(90);
        column=columnModel.getColumn(4);
        column.setMinWidth(90);
        column.setMaxWidth(90);
        column.setPreferredWidth(90);
        column=columnModel.getColumn(5);
        column.setMinWidth(90);
        column.setMaxWidth(90);
        column.setPreferredWidth(90);
		table.setRowHeight(21);
		// Disabling the table keeps users from selecting or editing rows.
		table.setEnabled(false);
		table.setForeground(Color.black);

        // The model is set before the column model because setModel rebuilds default columns;
        // installing columnModel afterwards keeps the fixed widths.
        table.setModel(model);
        table.setColumnModel(columnModel);
		table.getTableHeader().setReorderingAllowed(false);
		this.show();
		StatementCloseAction init       = new StatementCloseAction(this);
	 	// Escape is bound on the frame and also on the field and button under
	 	// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so it closes the window while either of them has
	 	// focus.
	 	this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),"closeAccountStatement");
	 	this.getActionMap().put("closeAccountStatement",init);
	 	this.accountField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeAccountStatement");
	 	this.accountField.getActionMap().put("closeAccountStatement",init);
	 	this.refreshButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeAccountStatement");
	 	this.refreshButton.getActionMap().put("closeAccountStatement",init);
		this.addInternalFrameListener(this);
		try {
			// lines must exist before loadHeader appends the header below.
			lines=new LinkedList();
	   		lines.clear();
			labelBorder   = BorderFactory.createLineBorder(SystemColor.controlShadow, 1);
	   		balanceBorder = BorderFactory.createLineBorder(SystemColor.controlShadow, 1);
	   		// With no layout manager, every component is placed only by the setBounds calls below.
	   		getContentPane().setLayout(null);
	   		getContentPane().setBackground(Color.lightGray);
	   		setFont(new java.awt.Font("Dialog", 1, 11));
	   		scrollPane.getViewport().setBackground(SystemColor.menu);
	   		scrollPane.setBounds(new Rectangle(11, 68, 888, 374));
	   		openingBalanceLabel.setBackground(Color.gray);
	   		openingBalanceLabel.setFont(new java.awt.Font("Dialog", 0, 12));
	   		openingBalanceLabel.setForeground(Color.white);
	   		openingBalanceLabel.setBorder(labelBorder);
	   		openingBalanceLabel.setOpaque(true);
	   		// The leading spaces push the caption to the right end of the 779-pixel label, next to
	   		// balanceLabel at x 793.
	   		openingBalanceLabel.setText("                                                                                                                                                                                                                                Opening Balance:");
	   		openingBalanceLabel.setBounds(new Rectangle(11, 45, 779, 21));
	   		balanceLabel.setBackground(Color.gray);
	   		balanceLabel.setFont(new java.awt.Font("Dialog", 1, 12));
	   		balanceLabel.setForeground(Color.white);
	   		balanceLabel.setBorder(balanceBorder);
	   		balanceLabel.setOpaque(true);
	   		balanceLabel.setBounds(new Rectangle(793, 45, 105, 21));
	   		preWeekLink.setForeground(Color.blue);
	   		preWeekLink.setToolTipText("");
	   		preWeekLink.setText("To view pre-week Account Statement CLICK Here");
	   		preWeekLink.setBounds(new Rectangle(311, 420, 290, 24));
	   		// The link starts hidden and nothing in this class shows it.
	   		preWeekLink.setVisible(false);
	   		preWeekLink.addMouseListener(new PreWeekLinkListener(this));
	   		accountField.setBounds(new Rectangle(97, 14, 66, 25));
	   		// Pressing Enter in the field and clicking Refresh each go to a listener that is given
	   		// this frame.
	   		accountField.addActionListener(new StatementRefreshListener(this));
	   		accountField.setText("");
	   		refreshButton.setText("Refresh");
	   		refreshButton.addActionListener(new StatementRefreshButtonListener(this));
	   		refreshButton.setBounds(new Rectangle(174, 14, 73, 26));
	   		clientLabel.setBounds(new Rectangle(51, 17, 43, 18));
	   		clientLabel.setText("CLIENT");
	   		clientLabel.setFont(new java.awt.Font("Dialog", 1, 11));
	   		printButton.setBounds(new Rectangle(278, 14, 95, 26));
	   		printButton.setIcon(new ImageIcon(AccountStatement.class.getResource("Print.PNG")));
	   		printButton.setText("Print");
	   		printButton.addActionListener(new PrintAction(this));
	   		getContentPane().add(preWeekLink, null);
	   		getContentPane().add(refreshButton, null);
	   		getContentPane().add(accountField, null);
	   		getContentPane().add(clientLabel, null);
	   		getContentPane().add(scrollPane, null);
	   		getContentPane().add(openingBalanceLabel, null);
	   		getContentPane().add(balanceLabel, null);
	   		getContentPane().add(printButton, null);
	   		scrollPane.getViewport().add(table, null);
	   		this.setFrameIcon(new ImageIcon(AccountStatement.class.getResource("/tradeapp/"+Vtrade.innerFrameFile)));
	   		// The header records whichever account is selected at this moment.
	   		loadHeader();
	   		// Accounts whose code starts with 'C' see only their own statement, so the field is
	   		// locked and Refresh hidden. An empty accountType throws here and is caught below.
	   		if(TradeMainFrame.accountType.charAt(0)=='C'){
	   			accountField.setText(TradeMainFrame.SecretKeySpec);
	   			accountField.setEditable(false);
	   			refreshButton.setVisible(false);
           	}else{
       			// Other accounts start from the current selection and request its statement right
       			// away when one is set; any failure is ignored so the window still opens.
       			accountField.setText(TradeMainFrame.selectedAccount);
	       		try {
	     		    if(!TradeMainFrame.selectedAccount.equals("")) {
	       		    	String _cipherInit="~LGR|"+TradeMainFrame.selectedAccount+"|$";
	       		    	session.AES(_cipherInit);
	       		    }
	       		}
	       		catch(Exception ignored){
	       		}
           	}

    	}
	    catch (Exception e) {
	    	e.printStackTrace();
	    }
	    this.addFocusListener(new StatementFocusListener(this));
	}
	/**
	 * Add the rows to the model.
	 * Takes data as array of String.
	 */
    public final synchronized void addStatementRow(String[] data){
        // Two fixed decimals with grouping, e.g. 1234.5 becomes "1,234.50".
        DecimalFormat format = new DecimalFormat("###,###,###.##");
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        String temp;
        temp=data[2];
        data[2]=data[3];
        data[3]=temp;
        temp=data[5];
        data[5]=data[6];
        data[6]=temp;  
        // The opening record only sets the balance: debit 100 and credit 250 give 150. It adds no
        // table row and no text line.
        if(data[4].equalsIgnoreCase("OPENING BALANCE")){
        	runningBalance = new Float(data[6]).floatValue()-new Float(data[5]).floatValue();
        	balanceLabel.setText("  "+format.format(runningBalance));
        	return;
        }
        // With seven fields this gives six cells: date, voucher and particulars, then debit,
        // credit and balance.
        String[] rowdata=new String[data.length-1];
		for(int i=0; i<3; i++){
			rowdata[i]=data[i+2];
		}		
		rowdata[3]=""+format.format(new Float(data[5]).floatValue());
		rowdata[4]=""+format.format(new Float(data[6]).floatValue());
		// Credit raises the balance and debit lowers it: from 150, a row with debit 40 and credit
		// 0 leaves 110.
		runningBalance = runningBalance-new Float(data[5]).floatValue()+new Float(data[6]).floatValue();
		rowdata[5]=""+format.format(runningBalance);
    	// Text cells get a leading space. Amount cells are right-aligned (JTextField.RIGHT is the
    	// SwingConstants value).
    	JLabel var=new JLabel(" "+rowdata[0]);rowCells[0]=var;
    	JLabel var1=new JLabel(" "+rowdata[1]);rowCells[1]=var1;
    	JLabel var2=new JLabel(" "+rowdata[2]);rowCells[2]=var2;
    	JLabel var3=new JLabel(rowdata[3],JTextField.RIGHT);rowCells[3]=var3;
    	JLabel var4=new JLabel(rowdata[4],JTextField.RIGHT);rowCells[4]=var4;
    	JLabel var5=new JLabel(rowdata[5],JTextField.RIGHT);rowCells[5]=var5;
    	model.addRow(rowCells);
		lines.add(padRight(rowdata[0],11) +
				  padRight(rowdata[1],9)  +
				  padRight(rowdata[2],35) +
				  padLeft(rowdata[3],15) +
				  padLeft(rowdata[4],15)+
				  padLeft(rowdata[5],15));
    }
	/**
	 * lang() runs on closing and again on closed, so a normal close calls it twice.
	 */
	public void internalFrameClosing(InternalFrameEvent e) {
		session.lang();
	}
	public void internalFrameClosed(InternalFrameEvent e) {
		session.lang();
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
	 * Checks run in order: an empty field stops first; then a code found in neither clientCode nor
	 * clientID stops, except for accounts starting with 'C'. Each failed check refocuses the
	 * field.
	 */
	final void search(){
    	String clientCode;
    	if((clientCode=accountField.getText().trim()).equalsIgnoreCase("")){
    	JOptionPane.showMessageDialog(this,
		                               "Please enter Account Code ",
	                                   "Empty Account Code Field",
		                               JOptionPane.OK_OPTION,
		                               new ImageIcon("Alert.gif"));
    		accountField.grabFocus();
    		return;
    	}else if(session.clientCode.get(clientCode)==null
			    &&  session.clientID.get(clientCode)==null
			    &&  TradeMainFrame.accountType.charAt(0)!='C'){
    		JOptionPane.showMessageDialog(this,
                                          "Invalid Kats Code or Account Code ",
                                          "Invalid Code ",
                                          JOptionPane.OK_OPTION,
                                          new ImageIcon("Alert.gif"));
    		accountField.grabFocus();
    		return;
    	}
    	    // Rows and lines are cleared before loadHeader, so the text holds only the new header.
    	    // runningBalance is not reset here and waits for the next opening-balance record.
    	    clearRows();
    		lines.clear();
    		String searchCode=accountField.getText().trim();
		    // Lookup tries clientCode first, then clientID. If neither matches, the selected
		    // account stays as it was.
		    ClientRecord client=(ClientRecord)session.clientCode.get(searchCode);
		    if(client!=null)
		      session.selectAccount(client.tradeapp);
		    else {
		      client=(ClientRecord)session.clientID.get(searchCode);
		      if(client!=null)
		        session.selectAccount(client.tradeapp);
		    }
		    loadHeader();
		    try {
		    	// No request is sent when nothing is selected, and a failed request is silently
		    	// dropped.
		    	if(TradeMainFrame.selectedAccount.equals("")) {
		    		return;
		    	}
		    	String _cipherInit="~LGR|"+TradeMainFrame.selectedAccount+"|$";
		    	session.AES(_cipherInit);
		    }
		    catch(Exception ignored){
		    	return;
		    }
	}
	/**
	 * Empties the model by always removing row 0; the second pass removes any rows left after the
	 * first count.
	 */
	private void clearRows(){
	     int nRow=model.getRowCount();
	     for(int i=0;i<nRow;i++){
	        model.removeRow(0);              
	   } 
	   nRow=model.getRowCount();
	   for(int i=0;i<nRow;i++){
	        model.removeRow(0);              
	   }   
	   table.repaint();
	   try {
         Thread.currentThread().sleep(10L);
		}catch(InterruptedException e){}
	}
	/**
	 * Takes field 6 of session.init split on '|', and the part of it before the first '-', as the
	 * first line. It throws when init has fewer than seven fields.
	 */
	private void loadHeader(){
		String []init=TradeMainFrame.split(session.init,"|");
		String[] time=TradeMainFrame.split(init[6],"-");
		lines.add(time[0]);
		lines.add("Account Statement");
		lines.add("client: "+TradeMainFrame.selectedAccount);
		lines.add("------------------------------------------------------------------------------------------------------------");
		// Uses the same widths as the row lines, so the column titles sit over their columns.
		lines.add(padRight("Date",11) +
				  padRight("Voucher # ",9) +
				  padRight("          Particulars",35) +
				  padLeft("Debit",15) +
				  padLeft("Credit",15) +
				  padLeft("Balance",15));
		lines.add("------------------------------------------------------------------------------------------------------------");
	}
	/**
	 * A shorter string is padded to n characters. A longer one is cut to n. A null string
	 * throws.
	 */
	private static String padRight(String s, int n) {
        int length = s.length();
        if(length < n){
            for(int i=length; i<n; i++)
                s=s+" ";
            return s;
        } else{
         return s.substring(0,n);
     	}
	}
	/**
	 * Prepends spaces until the string is n long, so amounts line up on the right, e.g. "1,234.50"
	 * with n 15 gets seven spaces. A null string throws.
	 */
	private static String padLeft(String s, int n) {
        int length = s.length();
        if(length < n){
            for(int i=length; i<n; i++)
                s=" "+s;
            return s;
        } else{
         return s.substring(0,15);
     	}
	}
}
