/*
 * Builds a help window that lists the application's keyboard shortcuts in a read-only,
 * word-wrapped text area, with a title strip and a Close button placed by absolute coordinates.
 * The constructor does all the work and also shows the frame, so creating a HelpFrame is enough to
 * display it. Escape is mapped to a CloseAction and the button to a HelpCloseListener, and each is
 * given this frame. The frame listens to its own internal-frame events, but every handler is
 * empty.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class HelpFrame extends JInternalFrame implements InternalFrameListener {

	private JTextArea helpText = new JTextArea();
	private JScrollPane scrollPane = new JScrollPane();
	private JLabel titleLabel = new JLabel();
	private JButton closeButton = new JButton();

	public HelpFrame() {
		// Title "Help", and only the closable flag is true, so the frame cannot be resized,
		// maximized or iconified.
		super("Help", false, true, false, false);
		Action actionListener = new CloseAction(this);
		// This is the frame's WHEN_FOCUSED map, so Escape fires only while the frame itself holds
		// focus, not while a child such as the text area does.
		this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),"closeHelp");
		this.getActionMap().put("closeHelp",actionListener);
		// Any exception here is printed and not rethrown, and the steps after the failing one are
		// skipped.
		try {
			BorderFactory.createEtchedBorder(Color.lightGray, Color.lightGray);
			helpText.setBackground(SystemColor.menu);
			helpText.setOpaque(false);
			helpText.setRequestFocusEnabled(true);
			helpText.setEditable(false);
			helpText.setLineWrap(true);
			helpText.setWrapStyleWord(true);
			// Tabs line up the key and function columns; with wrapping on, a row wider than the
			// viewport wraps at a word boundary.
			helpText.setText(
			"\n" +
			"KEY\t\t\tFUNCTION\n" +
			"-------------------------------------------------------\n" +
			"F1\t\t\tHelp\n" +
			"Ctrl+F1\t\t\tMarket By Order\n" +
			"F2\t\t\tAbout\n" +
			"Ctrl+F2\t\t\tMarket By Price\n" +
			"F3\t\t\tPortfolio\n" +
			"F4\t\t\tBuy Order\n" +
			"Ctrl+F4\t\t\tMTS Buy\n" +
			"F5\t\t\tSell Order\n" +
			"Ctrl+F5\t\t\tMTS Sell\n" +
			"F6\t\t\tOutstanding Orders\n" +
			"Ctrl+F6\t\t\tDaily Trade Log\n" +
			"F7\t\t\tLeverage Buy\n" +
			"F8\t\t\tShort Sell Order\n" +
			"F9\t\t\tNet Equity / Exposure Equation\n" +
			"F10\t\t\tChange Last Order\n" +
			"F11\t\t\tCancel Last Order\n" +
			"F12\t\t\tMarket Watch\n" +
			"Ctrl+M\t\t\tMessage Window\n" +
			"Ctrl+S\t\t\tExchange Statistics\n" +
			"Ctrl+F\t\t\tMarket Screen Setup\n" +
			"Ctrl+I\t\t\tClient Information\n" +
			"Ctrl+T\t\t\tTrade & Margin Equation\n"
			);
			// With a null layout, every child needs explicit bounds, which the setBounds calls
			// below supply.
			this.getContentPane().setLayout( null );
			this.getContentPane().setBackground(Color.lightGray);
			this.setBounds(new Rectangle(100, 30, 700, 620));
			// show() runs inside the constructor, so the frame becomes visible while its children
			// are still being added.
			this.show();
			scrollPane.getViewport().setBackground( SystemColor.menu );
			scrollPane.setBounds(new Rectangle(20, 30, 660, 520));
			titleLabel.setBackground(Color.gray);
			titleLabel.setFont(new Font("Dialog", 1, 12));
			titleLabel.setForeground(Color.white);
			titleLabel.setOpaque( true );
			titleLabel.setText("");
			// 0 is SwingConstants.CENTER.
			titleLabel.setVerticalTextPosition(0);
			titleLabel.setBounds(new Rectangle(20, 6, 668, 21));
			closeButton.setBackground(new Color(228, 228, 228));
			closeButton.setBounds(new Rectangle(575, 565, 105, 21));
			closeButton.setBorder(BorderFactory.createEtchedBorder());
			closeButton.setText("Close");
			closeButton.addActionListener(new HelpCloseListener(this));
			this.getContentPane().add(scrollPane, null);
			this.getContentPane().add(titleLabel, null);
			this.getContentPane().add(closeButton, null);
			// The text area becomes the viewport's view, so the scroll pane scrolls it.
			scrollPane.getViewport().add(helpText, null);
			this.addInternalFrameListener(this);
			// The icon file name comes from the static Vtrade.innerFrameFile and is looked up on
			// the classpath under /tradeapp/.
			this.setFrameIcon(new ImageIcon(HelpFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * All seven listener methods are empty, so registering this frame as its own listener changes
	 * nothing on close.
	 */
	public void internalFrameClosing(InternalFrameEvent e) {
	}
	public void internalFrameClosed(InternalFrameEvent e) {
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
}
