/*
 * Internal frame that requests a points-and-figures chart. The user enters a symbol, block size
 * and reversal, and sendQuery writes one request line to the market watch connection's feed output
 * stream. The graph panel in the centre is cleared before each request, and the fields and View
 * button sit in a one-row grid along the bottom. When opened from a market watch window that has a
 * selected row, it copies that row's symbol into the symbol field. Escape disposes the frame, and
 * closing it sends an encrypted "S9" message on TradeMainFrame's static stream and calls
 * owner.lang().
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.SystemColor;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class PointsAndFiguresFrame extends JInternalFrame implements InternalFrameListener {
	private JPanel contentPanel = new JPanel();
	private BorderLayout borderLayout = new BorderLayout();
	GraphPointsAndFigures graph = new GraphPointsAndFigures(SystemColor.white,SystemColor.BLACK,11,SystemColor.GREEN,SystemColor.RED);
	private JPanel controlPanel = new JPanel();
	private JButton viewButton = new JButton();
	JTextField symbolField = new JTextField();
	private JLabel symbolLabel = new JLabel();
	/**
	 * Package-visible because EscapeAction reads it to call lang().
	 */
	TradeMainFrame owner;
	/**
	 * May be null, in which case sendQuery sends nothing and no symbol is pre-filled.
	 */
	private MarketWatchFrame connection;
	private GridLayout gridLayout = new GridLayout();
	private JLabel blockSizeLabel = new JLabel();
	private JTextField blockSizeField = new JTextField();
	private JLabel reversalLabel = new JLabel();
	private JTextField reversalField = new JTextField();
	public PointsAndFiguresFrame(TradeMainFrame owner,MarketWatchFrame connection) {
		// Resizable and closable, but not maximizable or iconifiable.
		super("Points and Figures",true,true,false,false);
		this.owner = owner;
		this.connection = connection;
		// Errors from layout or pre-fill are printed and the constructor carries on, so the focus
		// listener and Escape bindings below are still installed.
		try {
            jbInit();
            // A selectedRow below 0 means no row is selected. The model's column 1 cell holds a
            // JTextField rather than a string, so its text is copied.
            if ( connection != null && connection.selectedRow >= 0 ) {
            	JTextField sym = (JTextField)connection.tableModel.getValueAt(connection.selectedRow,1);
            	this.symbolField.setText(sym.getText());
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
		this.addFocusListener(new FieldFocusListener(this));
		Action escape = new EscapeAction(this);
		// The same action is put under the same key in the frame's focused map and in each input's
		// ancestor map, so Escape disposes the frame whether the frame or one of its inputs holds
		// focus.
		this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),"thisFrame");
		this.getActionMap().put("thisFrame",escape);
		this.symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"thisFrame");
		this.symbolField.getActionMap().put("thisFrame",escape);
		this.blockSizeField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"thisFrame");
		this.blockSizeField.getActionMap().put("thisFrame",escape);
		this.reversalField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"thisFrame");
		this.reversalField.getActionMap().put("thisFrame",escape);
		this.viewButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"thisFrame");
		this.viewButton.getActionMap().put("thisFrame",escape);
	}
	/**
	 * The graph fills the centre and the control strip sits south. gridLayout keeps its default of
	 * one row, so the seven controls share that row in the order they are added.
	 */
	private void jbInit() throws Exception {
		this.contentPanel.setBackground(Color.lightGray);
		this.contentPanel.setLayout(borderLayout);
		this.viewButton.setText("View");
		this.viewButton.addActionListener(new PointsAndFiguresViewListener(this));
		this.symbolField.addActionListener(new PointsAndFiguresSymbolListener(this));
		this.controlPanel.setLayout(gridLayout);
		this.symbolField.setText("");
		this.symbolLabel.setText("SYMBOL  ");
		this.blockSizeLabel.setText("BLOCK SIZE");
		this.reversalLabel.setText("REVERSAL");
		this.blockSizeField.setText("");
		this.blockSizeField.addActionListener(new BlockSizeFieldListener(this));
		this.reversalField.addActionListener(new ReversalFieldListener(this));
		this.getContentPane().add(contentPanel, BorderLayout.CENTER);
		this.contentPanel.add(graph, BorderLayout.CENTER);
		this.contentPanel.add(controlPanel, BorderLayout.SOUTH);
		this.controlPanel.add(symbolLabel, null);
		this.controlPanel.add(symbolField, null);
		this.controlPanel.add(blockSizeLabel, null);
		this.controlPanel.add(blockSizeField, null);
		this.controlPanel.add(reversalLabel, null);
		this.controlPanel.add(reversalField, null);
		this.controlPanel.add(viewButton, null);
		this.setBounds(300,200,480,300);
		this.setFrameIcon(new ImageIcon(PointsAndFiguresFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
		this.addInternalFrameListener(this);
		// Shown before the constructor adds the focus listener and Escape bindings.
		this.show();
	}
	/**
	 * Does nothing without a connection or while any field is blank. The symbol is upper-cased.
	 * Block size and reversal are sent trimmed but not checked as numbers. Write errors are
	 * reported in a message dialog.
	 */
	final void sendQuery() {
		if ( this.connection != null ) {
			try {
				// Blank means empty after trimming, so a field holding only spaces also stops the
				// request.
				if(this.symbolField.getText().trim().isEmpty() || this.blockSizeField.getText().trim().isEmpty() || this.reversalField.getText().trim().isEmpty() ) {
					return;
				}
				// The old graph text is cleared and repainted before the write, so the panel is
				// blank even if the write then fails. For symbol " abc ", block size "5" and
				// reversal "3", the line written is F|ABC|5|3.
				this.graph.text = "";
				this.graph.repaint();
				// Request message: F|symbol|block size|reversal
				this.connection.feed.output.writeUTF("F|" + this.symbolField.getText().trim().toUpperCase() + "|" + this.blockSizeField.getText().trim() + "|" + this.reversalField.getText().trim());
			} catch(Exception ex) {
				// Any failure, including a null feed or output stream, arrives here as an
				// exception and is reported rather than rethrown.
				JOptionPane.showMessageDialog(this, "Could not send the request: " + ex.getMessage(), "Points and Figures", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	/**
	 * A normal close reaches owner.lang() both here and in internalFrameClosed, so it must
	 * tolerate repeated calls.
	 */
	public void internalFrameClosing(InternalFrameEvent e) {
		this.owner.lang();
	}
	public void internalFrameClosed(InternalFrameEvent e) {
		try {
			// A failure to send S9 is ignored, so lang() below still runs.
			TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt("S9"));
		} catch (Exception ex) {
			
		}
		this.owner.lang();
	}
	/**
	 * The remaining five handlers do nothing.
	 */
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
}
