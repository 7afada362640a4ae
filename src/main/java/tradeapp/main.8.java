package tradeapp;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileWriter;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Enumeration;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

public class main extends JInternalFrame implements InternalFrameListener {

	private NumberFormat crypto = NumberFormat.getInstance();
	java.util.LinkedList AES;
	private JFileChooser Cipher = new JFileChooser();
	private java.lang.String _cipher = null;
	private int IvParameterSpec = 0;
	private float _IVParamSpec = 0f;
	private int byte__2 = 0;
	private int keyBytes = 0;
	private float vectorBytes = 0f;
	private int void__2 = 0;
	private int clinit = 0;
	private float init = 0f;
	private float encrypt = 0f;
	private float AESINTERFACE = 0f;
	private float b = 0f;
	private java.lang.String _cipherEncrypt;
	javax.swing.JScrollPane a = new javax.swing.JScrollPane();
	private lblOldPassword AgentClientData;
	private JComboBox clientCode;
	javax.swing.JTextField lang;
	javax.swing.JTextField String_2;
	private JCheckBox BevelArrowIcon;
	private JCheckBox d;
	javax.swing.JTextField ALGORITHM;
	javax.swing.JLabel javax_2;
	private JCheckBox direction;
	private JCheckBox paintIcon;

	public void internalFrameClosing(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		// This runs on both closing and closed, so these steps must tolerate running twice.
		AgentClientData = null;
		System.gc();
		TRANSFORMATION.lang();
	}

	public void internalFrameClosed(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		AgentClientData = null;
		System.gc();
		TRANSFORMATION.lang();
	}

	public void internalFrameOpened(javax.swing.event.InternalFrameEvent internalFrameEvent) {
	}

	public void internalFrameIconified(javax.swing.event.InternalFrameEvent internalFrameEvent) {
	}

	public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent internalFrameEvent) {
	}

	public void internalFrameActivated(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		// Both sizes follow the frame height. At a height of 500 the scroll pane becomes 400 high
		// and the label sits at y 460.
		a.setSize(a.getWidth(), this.getHeight() - 100);
		javax_2.setBounds(new Rectangle(8, this.getHeight() - 40, 448, 15));
	}

	public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent internalFrameEvent) {
		TRANSFORMATION.tradeapp(title);
	}

	final void AES() {
		//  Reset the totals and clear all the rows in the table.
		IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll = 0;
		void__2 = 0;
		clinit = 0;
		init = 0f;
		encrypt = 0f;
		byte__2 = 0;
		keyBytes = 0;
		IIlIlllIIllIllIlllIIlIlIllIIlIIllIIllIIIllIlIIlllIIIllIIllIIlllIlllIIllIlllIllIIIlIIllIIllIIlllIIIllIIIlIIllIllIIlIIlIIlllIlIIlIllIlllIIlllIIIlIIIllIIllIIlIIIllIlllIIlIlIlllIIlIIllIIlIllIIlIIlllIIIlllIIlllIIlllIllIIlIllIIIlIIll = 0f;
		vectorBytes = 0f;
		IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll = 0;
		IvParameterSpec = 0;
		_IVParamSpec = 0f;
		IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll = 0f;
		AESINTERFACE = 0f;
		b = 0f;

		int limit = AgentClientData.getRowCount();
		for (int i = 0; i < limit; i++) {
			// The count is read once before the loop because each removal shrinks the table;
			// removing index 0 that many times empties it from the front.
			AgentClientData.removeRow(0);
		}

		try {
			java.lang.Thread.currentThread().sleep(10);
		} catch (InterruptedException iee) {
		}
	}


	private static void tradeapp(java.lang.Object[] source) {
		// Arrays.sort on objects is stable, so the later sort sets the main order and the earlier
		// one only orders trades that the later comparator ranks equal.
		Arrays.sort(source, new oldPin());
		Arrays.sort(source, new newPin());
	}

	static java.lang.Object[] a() {
		// The array is sized before enumerating, so Vtrade.lang must not change while it is being
		// copied.
		java.lang.Object[] s = new java.lang.Object[Vtrade.lang.size()];
		Enumeration e = Vtrade.lang.elements();
		int index = 0;
		while (e.hasMoreElements()) {
			// Every element must be a btnSubmit, or the cast throws ClassCastException.
			s[index] = (btnSubmit) e.nextElement();
			index++;
		}
		return s;
	}

	final void java() {
		//  Clear the log lines and the table.
		AES.clear();

		lang();
		AES();

		java.lang.Object[] s = a();
		tradeapp(s);
		tradeapp(s, 0);
	}

	final void lang() {

		AES.add(tradeapp(" ", 30) + "Trade History");
		AES.add("Time: " + IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll());
		AES.add("Date: " + tradeapp("dd-mm-yy"));
		AES.add("------------------------------------------------------------------------------");
		AES.add(tradeapp("Symbol", 8) + "Market Time   " + " " + tradeapp("Placer", 7) + tradeapp("OrderNo", 9) + tradeapp("Type", 5) + tradeapp("Volume", 6) + tradeapp(" Rate", 7) + tradeapp(" Account", 9) + "Remark");
		AES.add("------------------------------------------------------------------------------");
	}

	final void String() {
		//  Clear the table.
		AES.clear();

		lang();
		AES();

		java.lang.Object[] s = a();
		// Same stable-sort rule with three passes: the _cipher comparator decides first, then
		// newPin breaks ties, then oldPin.
		Arrays.sort(s, new oldPin());
		Arrays.sort(s, new newPin());
		Arrays.sort(s, new _cipher());
		tradeapp(s, 1);
	}

	private boolean AES(int type) {
		if (_cipher == null) {
			// With no path chosen yet, the save dialog runs first, and a confirmed choice comes
			// back here through tradeapp(int).
			return tradeapp(type);
		} else {
			try {
				java.lang.String path = _cipher;
				File oFile = new File(path);
				FileWriter oFileWriter = new FileWriter(oFile);
				// Types other than 1 and 2 write this fixed text instead of a log.
				java.lang.String outputPath = "Ali";
				if (type == 1) {
					outputPath = crypto();
				} else if (type == 2) {
					outputPath = Cipher();
				}
				oFileWriter.write(outputPath);
				oFileWriter.close();
				return true;
			} catch (Exception eIO) {
				return false;
			}
		}
	}

	final boolean tradeapp(int type) {
		IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll();


		repaint();
		java.lang.String fileName = null;
		if (type == 1) {
			// Type 1 proposes the KSE file name and any other type proposes the LSE name.
			fileName = "KSEtradeLog" + _cipherEncrypt + ".txt";
		} else {
			fileName = "LSEtradeLog" + _cipherEncrypt + ".txt";
		}
		final File selectedFile = new File(fileName);
		Cipher.setSelectedFile(selectedFile);
		//  User has selected a path.
		if (Cipher.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			// Once a path is stored here, later calls to AES(int) write to it directly without
			// showing the dialog again.
			_cipher = Cipher.getSelectedFile().getPath();
			//  Write the file.
			repaint();
			return AES(type);
		}
		repaint();
		return false;
	}

	private java.lang.String crypto() {

		java.lang.String logFile = "";

		logFile = logFile + "Daily Trade Log for " + tradeapp("dd" + "/" + "mm" + "/" + "yy") + ", from 00:00:00 to 23:59:00 as per " + tradeapp("dd" + "/" + "mm" + "/" + "yy") + ", " + IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll() + " \r\n";

		Enumeration e = Vtrade.lang.elements();

		while (e.hasMoreElements()) {

			btnSubmit trade = (btnSubmit) e.nextElement();

			// The filters are read again for every trade. An empty text field turns its filter
			// off, and "ALL" in the client box turns the client filter off.
			boolean buySelected = BevelArrowIcon.isSelected();
			boolean sellSelected = d.isSelected();
			boolean lbuySelected = direction.isSelected();
			boolean shortSelected = paintIcon.isSelected();
			java.lang.String symbol = String_2.getText().trim();
			java.lang.String orderNumber = lang.getText().trim();
			java.lang.String placer = IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.getText().trim();
			java.lang.String clientFilter = IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.getText().trim();
			java.lang.String remark = ALGORITHM.getText().trim();
			//  Only trades matching the selected type and the filled-in filters are logged.
			if ((((trade.String.equalsIgnoreCase("BUY")) == buySelected)
					|| ((trade.String.equalsIgnoreCase("LBUY")) == lbuySelected)
					|| ((trade.String.equalsIgnoreCase("SELL")) == sellSelected)
					|| ((trade.String.equalsIgnoreCase("SHORT")) == shortSelected))
					&& ((trade.java.equalsIgnoreCase(symbol)) || (symbol.equals("")))
					&& ((trade.tradeapp.equalsIgnoreCase(orderNumber)) || (orderNumber.equals("")))
					&& ((trade.ALGORITHM.equalsIgnoreCase(placer)) || (placer.equals("")))
					&& ((trade.javax.equalsIgnoreCase(clientFilter)) || (clientFilter.equals("")))
					&& ((trade.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.equalsIgnoreCase(remark)) || (remark.equals("")))
					&& ((clientCode.getSelectedItem().toString().equalsIgnoreCase(trade.crypto)) || (clientCode.getSelectedItem().equals("ALL")))) {
				java.lang.String mktTime = "";
				java.lang.String customerD = "";
				// A non-blank value in this field wins. Otherwise the text after the first "//" in
				// trade.java is used, so "ABC//XYZ" gives "XYZ". A "//" at index 0 does not count,
				// so the whole value is kept.
				if (!trade.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.trim().equalsIgnoreCase("")) {
					customerD = trade.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll;
				} else if (trade.java.indexOf("//") > 0) {
					customerD = trade.java.substring(trade.java.indexOf("//") + 2);
				} else {
					customerD = trade.java;
				}
				// Each matching trade becomes one line of double-quoted, comma-separated values
				// ending in CRLF. The amount is trade.a times trade.AES parsed as floats, so "100"
				// and "2.5" give 250.0. Text that does not parse throws NumberFormatException,
				// which AES(int) catches and turns into false.
				logFile = logFile + "\"" + Vtrade.Cipher + "\","
						+ "\"" + trade.crypto + "\","
						+ "\"" + trade.tradeapp + "\","
						+ "\"" + customerD + "\","
						+ "\"" + mktTime + "\","
						+ "\"" + trade.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll + "\","
						+ "\"" + trade.lang + "\","
						+ "\"Filled\","
						+ "\"" + trade.String + "\","
						+ "\"" + trade.a + "\","
						+ "\"" + trade.a + "\","
						+ "\"" + trade.a + "\","
						+ "\"" + trade.AES + "\","
						+ "\"dc\","
						+ "\"" + trade.Cipher + "\","
						+ "\"" + "" + "\","
						+ "\"" + "" + "\","
						+ "\"" + (new Float(trade.a).floatValue() * new Float(trade.AES).floatValue()) + "\","
						+ "\"" + trade.ALGORITHM + "\","
						+ "\"" + trade.IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll + "\" " + "\r\n";
			}
		}

		return logFile;
	}

}
