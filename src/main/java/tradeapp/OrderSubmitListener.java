/*
 * Handles order submission from the order entry frame. It disables the frame, resolves the
 * trimmed, upper-cased account through clientID and then clientCode, checks rights, and calls
 * validateOrder. It then branches on the algorithm combo value: "CANCEL" builds an F message and
 * "CHANGE" a G message from parent.currentOrder, while any other value builds a D message from the
 * entered fields. Messages go through AES.tradeapp and are handed to session.AES inside
 * "~EODR|...|$", except the "~ORDER|" form used when sessionState does not start with 'C'. Each
 * validation rejection re-enables the frame.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class OrderSubmitListener implements ActionListener
{
	private OrderEntryFrame frame;

	OrderSubmitListener(OrderEntryFrame eodorderentry)
	{
		this.frame = eodorderentry;
	}

	@Override
	@SuppressWarnings("static-access")
	public final void actionPerformed(ActionEvent actionevent) 
	{
		TradeMainFrame session = frame.parent;
		frame.setEnabled(false);
		// An account that is empty after trimming is rejected before any lookup, and focus returns
		// to the account field.
		if (frame.accountField.getText().trim().toUpperCase().equalsIgnoreCase("")) {
			frame.messageLabel.setText("Invalid Kats or Account #  ");
			frame.setEnabled(true);
			frame.accountField.grabFocus();

			return;
		}

		frame.setEnabled(false);
		// The lookup follows OrderAccountFocusListener: clientID first, then clientCode, both
		// keyed by the trimmed, upper-cased text.
		ClientRecord c = (ClientRecord) session.clientID.get(frame.accountField.getText().trim().toUpperCase() + "");
		if (c == null) {
			c = (ClientRecord) session.clientCode.get(frame.accountField.getText().trim().toUpperCase());
		}

		if (c == null) {
			frame.messageLabel.setText("Dont have rights to place order for this Client.");
			frame.setEnabled(true);
			return;
		} else {
			// When session.byte__2 is set, a found client whose java flag is false is refused with
			// the same message as an unknown client.
			if (session.byte__2&& c.java == false) {
				frame.messageLabel.setText("Dont have rights to place order for this Client.");
				frame.setEnabled(true);
				return;
			}
		}
		// selectedAccount is shared session state set before validateOrder runs, so it changes
		// even when the order is then rejected.
		session.selectedAccount = frame.accountField.getText().trim().toUpperCase();
		frame.setEnabled(false);

		String s1 = frame.sideCombo.getSelectedItem().toString();
		String s2 = frame.typeCombo.getSelectedItem().toString();
		String s3 = frame.algorithmCombo.getSelectedItem().toString();
		String s4 = frame.volumeField.getText().trim();
		String s5 = frame.symbolField.getText().trim().toUpperCase();
		// For the MARKET algorithm, in any letter case, the price sent is "0" whatever the price
		// field holds, and the confirmation shows MKT.
		String s6 = s3.equalsIgnoreCase("MARKET") ? "0" : frame.priceField.getText().trim();
		String s7 = frame.accountField.getText().trim().toUpperCase();
		String s8;
		// An empty remark becomes "-"; a remark longer than 20 characters keeps its first 20;
		// apostrophes become spaces, so "it's ok" becomes "it s ok".
		if ((s8 = frame.remarkField.getText().trim()).equalsIgnoreCase("")) {
			s8 = "-";
		} else if (s8.length() > 20) {
			s8 = s8.substring(0, 20).replace('\'', ' ');
		} else {
			s8 = s8.replace('\'', ' ');
		}

		String s9 = new String(frame.pinField.getPassword()).trim();
		// validateOrder gets the algorithm, volume, symbol, price (already "0" for MARKET),
		// account, PIN, order number, limit price and discVolume text; on false, every field stays
		// as typed.
		if (!frame.validateOrder(s3, s4, s5, s6, s7, s9, frame.orderNumberField.getText().trim(),
				frame.limitPriceField.getText().trim(), frame.discVolumeField.getText().trim())) {
			frame.setEnabled(true);
			return;
		}

		// Volume and price are cleared once validation passes and before confirmation, so
		// cancelling the dialog leaves them empty.
		frame.volumeField.setText("");
		frame.priceField.setText("");
		String s11;
		// A Kats Code line is added to the confirmation when any of accountTypeV, byte__2 or
		// keyBytes is true.
		if(!session.accountTypeV && !session.byte__2 && !session.keyBytes)
			s11 = "The following order is going to place:" + "\nMarket : " + s2 + "\nSymbol : " + s5
			+ "\nTransaction Type: " + s1 + "\nVolume : " + s4 + "\nPrice : "
			+ (s3.equalsIgnoreCase("market") ? "MKT" : (s6 + "")) + "\nOrder Type : " + s3;
		else
		s11 = "The following order is going to place:" + "\nMarket : " + s2 + "\nSymbol : " + s5
				+ "\nTransaction Type: " + s1 + "\nVolume : " + s4 + "\nPrice : "
				+ (s3.equalsIgnoreCase("market") ? "MKT" : (s6 + "")) + "\nOrder Type : " + s3
				+ "\nKats Code :"+s7;
		// CANCEL builds its F message from the order held in parent.currentOrder, not from the
		// entered fields; as for CHANGE below, a pending order in frame.submitHandler stands in for it.
		if (s3.equals("CANCEL")) {
			OrderRecord previous = null;
			try {
				if (frame.submitHandler != null) {
					previous = frame.parent.currentOrder;
					frame.parent.currentOrder = frame.submitHandler;
				}
				// map the transaction type of the selected order to its exchange code
				String s13 =  "1Y";
				// SELL gives "2Y", LBUY "GY" and SHORT "5N"; any other value, such as BUY, keeps
				// "1Y".
				if ((frame.parent.currentOrder.sixth.toUpperCase()).equalsIgnoreCase("SELL"))
					s13   =  "2Y";
				else if ((frame.parent.currentOrder.sixth.toUpperCase()).equalsIgnoreCase("LBUY"))
					s13   =  "GY";
				else if ((frame.parent.currentOrder.sixth.toUpperCase()).equalsIgnoreCase("SHORT"))
				s13   =  "5N";
				// Reads the held order's crypto, third, first, second and fourth fields, which the
				// D branch below fills with market, volume, symbol, price and account, then
				// SecretKeySpec, fifth and Cipher.
				String s15 = session.clinit + "|F|" + s13 + "|" + frame.parent.currentOrder.crypto + "|" + frame.parent.currentOrder.third
						+ "|" + frame.parent.currentOrder.first + "|" + frame.parent.currentOrder.second + "|" + frame.parent.currentOrder.fourth
						+ "||||" + session.SecretKeySpec + "||" + frame.parent.currentOrder.fifth + "|"
						+ frame.parent.currentOrder.Cipher + "|";

				// The whole pipe-separated text goes through AES.tradeapp before it is wrapped in
				// "~EODR|" and "|$".
				s15 = AES.tradeapp(s15);
				session.AES("~EODR|" + s15 + "|$");
				// On success the held order is put back and the pending one cleared; frame.a() is
				// then called.
				if (frame.submitHandler != null) {
					frame.parent.currentOrder = previous;
					frame.submitHandler = null;
				}

				frame.a();
			} catch (Exception exception2) {
				// On failure the held order is put back but submitHandler is kept, and the frame
				// is re-enabled with an error message.
				if (frame.submitHandler != null) {
					frame.parent.currentOrder = previous;
				}
				frame.messageLabel.setText("Order could not be cancelled.");
				frame.setEnabled(true);
			}

			return;
		}

		// Every algorithm value other than CANCEL and CHANGE builds a D message from the entered
		// fields.
		if (!s3.equals("CHANGE")) {
			// sessionState must be non-empty, or charAt(0) throws. Only a leading 'C' asks for
			// confirmation and uses the AES.tradeapp ~EODR form.
			if(session.sessionState.charAt(0)=='C'){
			// Option type 2 is OK_CANCEL_OPTION; only OK (0) proceeds, while Cancel or closing the
			// dialog falls to the i != 0 branch.
			int i = JOptionPane
					.showConfirmDialog(frame, s11, "Order Placement Confirmation", 2);
			if (i == 0)
				try {
					// map the transaction type to its exchange code
					String s16 = "1Y";
					if ((s1).equalsIgnoreCase("SELL"))
						s16   =   "2Y";
					else if ((s1).equalsIgnoreCase("LBUY"))
						s16   =  "GY";
					else if ((s1).equalsIgnoreCase("SHORT"))
						s16   =    "5N";
					// The side code, for example "2Y" for SELL, fills the third slot, and a fixed
					// "0" comes before the algorithm; the ~ORDER form below puts the side text and
					// SecretKeySpec there instead.
					String s16d = session.clinit + "|D|" + s16 + "|" + s2 + "|" + s4 + "|" + s5 + "|" + s6 + "|"
							+ session.selectedAccount + "|" + frame.limitPriceField.getText() + "|"
							+ frame.discVolumeField.getText() + "|" + s8 + "|0|" + s3
							+ "|||";
					s16d = AES.tradeapp(s16d);
					session.AES("~EODR|" + s16d + "|$");

					// currentOrder is rebuilt from the entered values, with seventh set to "I" and
					// Cipher empty, so a later CANCEL or CHANGE reads symbol, price, volume and
					// account from it.
					frame.parent.currentOrder = new OrderRecord(s5, s6, s4, session.selectedAccount, "", s1, "I",
							session.selectedAccount, s8, "", "", s2, "",false);
					frame.a();
				} catch (Exception exception3) {
					frame.messageLabel.setText("Order could not be placed.");
					frame.setEnabled(true);
				}
			// Only a non-OK answer re-enables the frame here; after OK the frame stays disabled
			// unless placement threw.
			if (i != 0)
			{
				frame.setEnabled(true);
				frame.volumeField.grabFocus();
				return;
			}
		} else
		{
			try {
				// Unlike the other forms, this text does not go through AES.tradeapp, and its
				// trailing "|||" runs straight into "$".
				String s152 = "~ORDER|" + session.clinit +  "|D|" + s1 + "|" + s2 + "|" + s4 + "|" + s5 + "|" + s6 + "|"
						+ session.selectedAccount + "|" + frame.limitPriceField.getText() + "|"
						+ frame.discVolumeField.getText() + "|" + s8 + "|" + session.SecretKeySpec
						+ "|" + s3 + "|||";
				session.AES(s152 + "$");
				frame.parent.currentOrder = new OrderRecord(s5, s6, s4, session.selectedAccount, "", s1, "I", session.selectedAccount,
						s8, "", "", s2, "",false);
				frame.a();
			} catch (Exception exception10) {
			}
		}
			} else 
			{
				// temporarily use the pending order held by the frame, if any
				OrderRecord previous = null;
				try {
					// For CHANGE, a pending order in frame.submitHandler, when set, stands in for
					// parent.currentOrder while the G message is built. Afterwards the held order is
					// restored and frame.submitHandler is cleared.
					if (frame.submitHandler != null) {
						previous = frame.parent.currentOrder;
						frame.parent.currentOrder = frame.submitHandler;
					}
					String s14 =  "1Y";
					if ((frame.parent.currentOrder.sixth.toUpperCase()).equalsIgnoreCase("SELL"))
						s14   =  "2Y";
					else if ((frame.parent.currentOrder.sixth.toUpperCase()).equalsIgnoreCase("LBUY"))
						s14   =  "GY";
					else if ((frame.parent.currentOrder.sixth.toUpperCase()).equalsIgnoreCase("SHORT"))
						s14   =  "5N";
					// The target order's price (second) is overwritten with the entered price
					// before the G message is built, and that change stays on the record after the
					// swap back.
					frame.parent.currentOrder.second = s6;
					// Same layout as the F message, but with "G" and a fixed "LIMIT" between
					// SecretKeySpec and fifth.
					String s155 = session.clinit + "|G|" + s14 + "|" + frame.parent.currentOrder.crypto + "|" + frame.parent.currentOrder.third
							+ "|" + frame.parent.currentOrder.first + "|" + frame.parent.currentOrder.second + "|" + frame.parent.currentOrder.fourth
							+ "||||" + session.SecretKeySpec + "|LIMIT|" + frame.parent.currentOrder.fifth + "|"
							+ frame.parent.currentOrder.Cipher + "|";
					s155 = AES.tradeapp(s155);
					session.AES("~EODR|" + s155 + "|$");
					if (frame.submitHandler != null) {
						frame.parent.currentOrder = previous;
						frame.submitHandler = null;
					}
					frame.a();
				} catch (Exception exception4) {
					if (frame.submitHandler != null) {
						frame.parent.currentOrder = previous;
					}
					frame.messageLabel.setText("Order could not be changed.");
					frame.setEnabled(true);
				}
			}
	}

}
