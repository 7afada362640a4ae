package tradeapp;

import java.io.DataInputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Reader thread for server messages; each message ends with '$', and one read may hold part of a
 * message or several.
 */
public final class TradingReader implements Runnable {

	/** A Thread.
	 */
	java.lang.Thread thread;

	/** Frame.
	 * @see TradingReader#TradingReader(TradeMainFrame, DataInputStream, int)
	 */
	private TradeMainFrame frame;

	/** Buffer Size.
	 * @see TradingReader#TradingReader(TradeMainFrame, DataInputStream, int)
	 */
	private int bufferSize;

	/** The input stream.
	 * @see TradingReader#TradingReader(TradeMainFrame, DataInputStream, int)
	 */
	private DataInputStream input;

	/** The pending string.
	 * @see TradingReader#run()
	 */
	private java.lang.String pending;

	/** The Received String.
	 * @see TradingReader#run()
	 */
	private java.lang.String received;

	static java.lang.String AES = "";

	/** Current Date, as day-month-year.
	 * @see TradingReader#TradingReader(TradeMainFrame, DataInputStream, int)
	 */
	private java.lang.String formattedDate;

	/** Constructor.
	 * @param clientFrame The frame.
	 * @param stream The input stream.
	 * @param size buffer size of the stream.
	 */
	public TradingReader(TradeMainFrame clientFrame, DataInputStream stream, int size) {
		frame = clientFrame;
		input = stream;
		bufferSize = size;
		// The pattern is fixed, so only the day-first branch below ever runs.
		java.lang.String pattern = "dd-mm-yyyy";
		Calendar calendar;
		Date now = (calendar = Calendar.getInstance()).getTime();
		// Style 3 is DateFormat.SHORT; the tokens below require month/day/yy with slashes, as in
		// 3/7/24.
		java.lang.String dateText = DateFormat.getDateInstance(3, java.util.Locale.US).format(now);
		StringTokenizer tokenizer = new StringTokenizer(dateText, "/");
		java.lang.String month;
		if ((month = tokenizer.nextToken()).length() == 1) {
			month = "0"+month;
		}
		java.lang.String day;
		if ((day = tokenizer.nextToken()).length() == 1) {
			day = "0"+day;
		}
		// A two-digit year gets the prefix 20, so 24 becomes 2024.
		java.lang.String year = "20" + tokenizer.nextToken();
		// These throw NumberFormatException on non-numeric parts; the results are discarded.
		new Integer(month);
		new Integer(day);
		new Integer(year);
		if (pattern.equalsIgnoreCase("mm-dd-yyyy")) {
			dateText = new StringBuilder(java.lang.String.valueOf(month)).append("-").append(day).append("-").append(year).toString();
		}else if (pattern.equalsIgnoreCase("dd-mm-yyyy")) {
			// For 3/7/24 this gives 07-03-2024.
			dateText = new StringBuilder(java.lang.String.valueOf(day)).append("-").append(month).append("-").append(year).toString();
		}
		formattedDate = dateText;
	}

	/** Reads '$'-terminated messages from the server and hands them on.
	 * When the connection fails, the user is asked whether to log in again.
	 * @see Runnable#run()
	 */
	public final void run() {
		try {
			pending = "";
			while (true) {
				// Only the bytes actually read are decoded, so no zero bytes are left after a short read.
				byte[] buffer = new byte[bufferSize];
				int count = input.read(buffer, 0, bufferSize);
				if (count < 0) {
					// The server closed the connection.
					throw new java.io.EOFException();
				}
				received = new java.lang.String(buffer, 0, count, "UTF-8");
				if (received.length() > 0) {
					if (received.indexOf('$') >= 0) {
						// The trailing '$' stays in the text handed on with the pending prefix.
						if (received.charAt(received.length() -1) == '$') {
							new TradingReplyDispatcher(frame, new StringBuilder(java.lang.String.valueOf(pending)).append(received).toString(), formattedDate).tradeapp();
							pending = "";
						}else {
							// All parts but the last are handed on with their '$' ends:
							// "a$b$c" sends pending plus "a$b$" and keeps "c".
							java.lang.String[] parts = TradeMainFrame.split(received, "$");
							java.lang.String complete = "";
							for(int i = 0; i < parts.length -1; i++) {
								complete = new StringBuilder(java.lang.String.valueOf(complete)).append(parts[i]).append("$").toString();
							}
							new TradingReplyDispatcher(frame, new StringBuilder(java.lang.String.valueOf(pending)).append(complete).toString(), formattedDate).tradeapp();
							// Only the text after the last '$' is still incomplete.
							pending = parts[parts.length -1];
						}
					}else {
						// With no '$' yet, the whole chunk waits in pending.
						pending = new StringBuilder(java.lang.String.valueOf(pending)).append(received).toString();
					}
				}
			}
		}catch (Exception e) {
			// A session this side closed (Logout, Exit, a later login) ends without asking.
			if (frame._cipher.socket.isClosed()) {
				return;
			}
			int choice;
			// Option type 0 is YES_NO_OPTION; a result of 0 is YES_OPTION.
			if ((choice = JOptionPane.showConfirmDialog(frame, "You have been Logged out from Server \r\nDo you wish to Login Again.", "Logout from Server", 0)) == 0) {
				frame._password();
				// Captured into locals so the new login window can be pre-filled.
				java.lang.String savedServer = UserLoginFrame.serverName;
				java.lang.String savedUser = frame.SecretKeySpec;
				java.lang.String savedPassword = UserLoginFrame.password;
				// Reopen the login window, pre-filled with the stored values.
				if (!frame.focusAndGrab("User Login")) {
					UserLoginFrame list;
					(list = new UserLoginFrame(frame)).setLocation(frame.getWidth() / 2 - list.getWidth() / 2, frame.getHeight() / 2 - list.getHeight());
					frame.desktop.add(list);
					list.toFront();
					list.grabFocus();
					try {
						list.setSelected(true);
						list.serverField.setText(savedServer);
						list.userIdField.setText(savedUser);
						list.passwordField.setText(savedPassword);
						// Any failure while selecting or filling the window is ignored, leaving it
						// open as it is.
						list.AES();
					} catch (Exception e1) {
					}
				}
			}else {
				frame._password();
				System.gc();
			}
		}
	}
}
