/*
 * Shows an intraday graph for one symbol inside the trading window, with a row below it holding a
 * list selector, an upper-case symbol field and a View button. The constructor builds the layout
 * and may preset the symbol, either from the selected market-watch row (reopen) or from the
 * owner's index selection. tradeapp() blanks the current graph and sends an intraday request for
 * the typed symbol through TradeMainFrame.AES. Closing the frame writes an encrypted "S9" message
 * on the shared TradeMainFrame stream and calls owner.lang(). Deactivating it reports the frame's
 * title to owner.tradeapp.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.FocusListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

// Internal frame showing the intraday graph of a symbol.

public class IntraDayGraphFrame extends JInternalFrame implements InternalFrameListener
{
	private JPanel contentPanel = new JPanel();
	private BorderLayout contentLayout = new BorderLayout();
	GraphPanel graphPanel = new GraphPanel(SystemColor.BLACK, SystemColor.white, 11, SystemColor.BLUE, SystemColor.green);
	private JPanel controlPanel = new JPanel();
	private JButton viewButton = new JButton();
	JTextField symbolField = new UpperCaseTextField();
	private BorderLayout controlLayout = new BorderLayout();
	TradeMainFrame owner;
	/**
	 * May be null; every use below checks for null first, and while it is null tradeapp() sends no
	 * request.
	 */
	private MarketWatchFrame sock;
	/**
	 * When true, the constructor copies the symbol and list choice from the market watch's
	 * selected row instead of the owner's index selection.
	 */
	private boolean reopen;
	/**
	 * The first entry is blank, and a JComboBox selects its first item by default, so no list is
	 * chosen at start.
	 */
	private java.lang.Object[] options = {"          ", "REG", "FUT", "IPO", "CSF", "KMT", "LMT", "IMT"};
	private JComboBox intervalBox = new JComboBox<>(options);

	public IntraDayGraphFrame(TradeMainFrame o, MarketWatchFrame s, boolean b)
	{
		// The frame is resizable and closable but cannot be maximized or iconified.
		super("Graph - IntraDay", true, true, false, false);

		owner = o;
		sock = s;
		reopen = b;

		try
		{
			contentPanel.setBackground(Color.lightGray);
			contentPanel.setLayout(contentLayout);

			viewButton.setText("View");
			viewButton.addActionListener(new IntraDayViewListener(this));
			// Pressing Enter in the symbol field fires the same view action as the button.
			symbolField.addActionListener(new IntraDayViewListener(this));
			controlPanel.setLayout(controlLayout);

			symbolField.setText("");
			intervalBox.addActionListener(new IntraDayIntervalListener(this));

			this.getContentPane().add(contentPanel, BorderLayout.CENTER);
			contentPanel.add(graphPanel, BorderLayout.CENTER);
			contentPanel.add(controlPanel, BorderLayout.SOUTH);
			controlPanel.add(viewButton, BorderLayout.EAST);
			controlPanel.add(symbolField, BorderLayout.CENTER);
			controlPanel.add(intervalBox, BorderLayout.WEST);

			this.setBounds(400, 200, 400, 210);
			this.setFrameIcon(new ImageIcon(IntraDayGraphFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
			this.addInternalFrameListener(this);

			this.show();

			if(reopen)
			{
				if(sock != null && sock.selectedRow >= 0)
				{
					// Column 1 of the market-watch row holds a JTextField with the symbol and
					// column 0 a JComboBox with the list. Any other cell type fails the cast,
					// which the catch below prints.
					symbolField.setText(((JTextField)sock.tableModel.getValueAt(sock.selectedRow, 1)).getText());
					intervalBox.setSelectedItem(((JComboBox)sock.tableModel.getValueAt(sock.selectedRow, 0)).getSelectedItem());
				}
			}
			else
			{
				// Preset the symbol from the owner's index selection
				int selectedIndex = owner.indiceComboBox.getSelectedIndex();
				// Index 0 leaves the field empty; index 2, for example, sets ALLSHARES.
				if(sock != null)
				{
					if (selectedIndex == 1)
						symbolField.setText("KSE100");	
					else if (selectedIndex == 2)
						symbolField.setText("ALLSHARES");

					if (selectedIndex == 3)
						symbolField.setText("KSE30");	
				}
			}
		}
		catch(Exception e)
		{
			// Setup errors are only printed, and the Escape bindings below are still installed.
			e.printStackTrace();
		}

		FocusListener ma = new IntraDayFocusListener(this);
		addFocusListener (ma);

		CloseAction abl = new CloseAction(this);        
		// The frame's default input map works only while the frame itself has focus. The field and
		// button are bound with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape also closes the
		// frame while either of them is focused.
		getInputMap ().put (KeyStroke.getKeyStroke ("ESCAPE"), "thisFrame");
		getActionMap ().put ("thisFrame", abl); 

		symbolField.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put (KeyStroke.getKeyStroke ("ESCAPE"), "thisFrame");
		symbolField.getActionMap ().put ("thisFrame", abl);

		viewButton.getInputMap (WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put (KeyStroke.getKeyStroke ("ESCAPE"), "thisFrame");
		viewButton.getActionMap ().put ("thisFrame", abl);
	}

	/**
	 * Does nothing when sock is null or the symbol is blank. Typing " kse30 " sends
	 * "~INTRADAY|KSE30|$". Any exception silently leaves the graph blank.
	 */
	public final void tradeapp()
	{
		if(sock != null)
		{
			try
			{
				if(symbolField.getText().trim().isEmpty())
					return;

				// Clearing the data and repainting keeps the previous symbol's graph off the
				// screen.
				graphPanel.data = null;
				graphPanel.repaint();

				// request some interval data from server
				String str = "~INTRADAY|" + symbolField.getText().trim().toUpperCase() + "|$";   
				TradeMainFrame.AES(str); 
			}
			catch(Exception e)
			{
				return;
			}
		}
	}

	/**
	 * Closing and closed both call owner.lang(), so a normal close runs it twice.
	 */
	public void internalFrameClosing(InternalFrameEvent e)
	{
		owner.lang();
	}

	public void internalFrameClosed(InternalFrameEvent e)
	{
		try
		{
			// A failed send is ignored, so the close still goes on to owner.lang().
			TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt("S9")); 
		}
		catch(Exception ex)
		{
			;
		}

		owner.lang();
	}

	public void internalFrameOpened(InternalFrameEvent e) {;}
	public void internalFrameIconified(InternalFrameEvent e) {;}
	public void internalFrameDeiconified(InternalFrameEvent e) {;}
	public void internalFrameActivated(InternalFrameEvent e) {;}
	public void internalFrameDeactivated(InternalFrameEvent e)
	{
		owner.tradeapp(title);
	}
}
