package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import javax.swing.JLabel;

/**
 * On focus loss, infers the type from the symbol and fills the quote fields from the Market Watch
 * row, or asks the server for the symbol.
 */
final  class adaptee extends FocusAdapter {

	private internalFrameDeiconified frame;

	adaptee(internalFrameDeiconified adaptee) {
		frame = adaptee;
	}

	@Override
	public final void focusLost(FocusEvent focusEvent1) {

		String symbolAndType = "";
		internalFrameDeiconified adaptee = frame;

		if(!adaptee.symbolField.getText().equalsIgnoreCase("")){
			symbolAndType = adaptee.symbolField.getText().toUpperCase();
			// A hyphen after the first character sets the type: "ABC-PRO" gives IPO, "ABC-C1"
			// gives CSF, any other hyphen gives FUT unless SIF is already chosen.
			if(symbolAndType.indexOf("-") > 0)
			{

				if(symbolAndType.indexOf("-PRO") > 0){
					adaptee.typeBox.setSelectedItem("IPO");
				}else if(symbolAndType.indexOf("-C") > 0){

					adaptee.typeBox.setSelectedItem("CSF");
				}else{
					if(!adaptee.typeBox.getSelectedItem().equals("SIF")){

						adaptee.typeBox.setSelectedItem("FUT");
					}
				}
			}
			else if (adaptee.typeBox.getSelectedItem().equals("FUT") ||
					adaptee.typeBox.getSelectedItem().equals("CSF") ||
					adaptee.typeBox.getSelectedItem().equals("IPO")) {
				adaptee.typeBox.setSelectedItem("REG");

			}

			String tempSymbol = symbolAndType;

			String tempType = adaptee.typeBox.getSelectedItem().toString();

			// a different symbol or type clears the previous quote
			if (!tempSymbol.equalsIgnoreCase(adaptee.lastSymbol) ||
				!tempType.equalsIgnoreCase(adaptee.lastType)) {
				adaptee.bidField.setText("");
				adaptee.askField.setText("");
				adaptee.highField.setText("");
				adaptee.lastField.setText("");
				adaptee.quoteField.setText("");
				adaptee.openField.setText("");
				adaptee.closeField.setText("");
				adaptee.rangeField.setText("");
				adaptee.lastSymbol = tempSymbol;
				adaptee.lastType = tempType;
			}

			clientSock sock = (clientSock)adaptee.frame.findComponent(
				"Market Watch");
			if (sock != null) {
				boolean symbolFound = false;
				int rowCount = 0;
				Enumeration eachSymbolEnum = null;
				// The first selected box, in this order, picks the list; one of the four must be
				// selected.
				if(sock.equityCheck.isSelected()){
					eachSymbolEnum = clientSock.equityRows.elements();
				}else if(sock.futuresCheck.isSelected()){
					eachSymbolEnum = clientSock.futuresRows.elements();
				}else if(sock.optionCheck.isSelected()){
					eachSymbolEnum = clientSock.optionRows.elements();
				}else if(sock.otherCheck.isSelected()){
					eachSymbolEnum = clientSock.otherRows.elements();
				}
				while (eachSymbolEnum.hasMoreElements()) {

					FrameCashWithdrawalRequest.Symbol symbolObject = (
						FrameCashWithdrawalRequest.Symbol)
							eachSymbolEnum.nextElement();
					// The first row whose symbol matches and whose exchange equals the type,
					// ignoring case, wins.
					if (
						symbolObject.
						symbol.equalsIgnoreCase(symbolAndType) &&
						symbolObject.exchange.equalsIgnoreCase(tempType)) {
						symbolFound = true;
						rowCount = Integer.valueOf(symbolObject.row).intValue();
						break;
					}
				}

				if (symbolFound) {

					JLabel labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 2);

					adaptee.quoteField.setText(labelCancel.getText());

					try {
						FrameCashWithdrawalRequest.Symbol s = null;
						if(sock.equityCheck.isSelected()){
							// Keys have the form row|SYMBOL|TYPE, for example "3|ABC|REG".
							s = (FrameCashWithdrawalRequest.Symbol)clientSock.equityRows.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}else if(sock.futuresCheck.isSelected()){
							  s = (FrameCashWithdrawalRequest.Symbol)clientSock.futuresRows.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}else if(sock.optionCheck.isSelected()){
								s = (FrameCashWithdrawalRequest.Symbol)clientSock.optionRows.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}else if(sock.otherCheck.isSelected()){
							s = (FrameCashWithdrawalRequest.Symbol)clientSock.otherRows.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}

						String[] desc = CipherSession.split(adaptee.getTitle(),
							":");
						adaptee.setTitle(desc[0] + " :: " + s.name);

						labelCancel = (JLabel)
											 sock.table.getValueAt(rowCount, 2);
						// Non-numeric text in column 2 throws, so the price update and the P1
						// request are skipped, but the fields below are still filled.
						adaptee.updatePrice(new
											Float(labelCancel.getText()).
											floatValue(),
											adaptee.typeBox.getSelectedItem().
											toString());

						try {
							// writeUTF adds a two-byte length prefix and skips the connected
							// check, unlike send().
							sock.connection.output.writeUTF("P1|" + s.symbol +
									"|" + s.exchange);
						}catch (Exception e) {
							System.out.println(e.toString());
						}

					}catch (Exception e) {

					}

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 4);
					adaptee.bidField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 5);
					adaptee.askField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 7);
					adaptee.lastField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 6);
					adaptee.highField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 3);
					adaptee.quoteField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 14);
					adaptee.openField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 12);
					adaptee.volumeField.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.table.getValueAt(rowCount, 13);
					adaptee.lowField.setText(labelCancel.getText());

				}else {
					try {

						// Two requests go in one write, each ending in "|$".
						sock.connection.send(
								"SYMBOLREQ|" + sock.symbolPrefix + symbolAndType + ",|" + sock.userCode + tempType + ",|$" +
								"ONESYMBOLREQ|" + symbolAndType + "|" + tempType + "|$");

					}catch (Exception e) {

					}
				}
			}

		}
	}

	@Override
	public final void focusGained(FocusEvent focusEvent1) {
		internalFrameDeiconified adaptee = frame;

		adaptee.symbolField.setSelectionStart(0);
		// select() clamps to the text, so a shorter symbol is selected whole.
		adaptee.symbolField.setSelectionEnd(15);
	}

}
