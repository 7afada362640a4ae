/*
 * When the order window's symbol field loses focus, infers the instrument type from the symbol's
 * suffix and clears stale quote labels. It then fills those labels from the matching Market Watch
 * row. Which symbol set is scanned depends on the Market Watch page or radio that is selected. A
 * row matches only when its symbol equals the field and its exchange equals the chosen type. A
 * match copies table columns into the order window, retitles it and asks the feed for that symbol;
 * with no match, a symbol request is sent to the feed instead.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import javax.swing.JLabel;

final  class OrderSymbolFocusListener extends FocusAdapter {

	private OrderEntryFrame frame;

	OrderSymbolFocusListener(OrderEntryFrame adaptee) {
		frame = adaptee;
	}

	@Override
	public final void focusLost(FocusEvent focusEvent1) {

		String symbolAndType = "";
		OrderEntryFrame adaptee = frame;

		if(!adaptee.symbolField.getText().equalsIgnoreCase("")){
			symbolAndType = adaptee.symbolField.getText().toUpperCase();
			// A hyphen counts only past position 0. "-PRO" is tested before "-C", so "A-C-PRO"
			// becomes IPO, while "ABC-1" becomes FUT unless SIF is already chosen.
			if(symbolAndType.indexOf("-") > 0)
			{

				if(symbolAndType.indexOf("-PRO") > 0){
					adaptee.typeCombo.setSelectedItem("IPO");
				}else if(symbolAndType.indexOf("-C") > 0){

					adaptee.typeCombo.setSelectedItem("CSF");
				}else{
					if(!adaptee.typeCombo.getSelectedItem().equals("SIF")){

						adaptee.typeCombo.setSelectedItem("FUT");
					}
				}
			}
			else if (adaptee.typeCombo.getSelectedItem().equals("FUT") ||
					adaptee.typeCombo.getSelectedItem().equals("CSF") ||
					adaptee.typeCombo.getSelectedItem().equals("IPO")) {
				// A symbol with no hyphen cannot keep a suffix-only type, so FUT, CSF or IPO falls
				// back to REG; any other type stays as it is.
				adaptee.typeCombo.setSelectedItem("REG");

			}

			String tempSymbol = symbolAndType;

			String tempType = adaptee.typeCombo.getSelectedItem().toString();

			// a different symbol or type clears the previous quote
			if (!tempSymbol.equalsIgnoreCase(adaptee.caption) ||
				!tempType.equalsIgnoreCase(adaptee.mode)) {
				adaptee.lowerLimitLabel.setText("");
				adaptee.upperLimitLabel.setText("");
				adaptee.sellValueLabel.setText("");
				adaptee.volumeValueLabel.setText("");
				adaptee.lastTradeValueLabel.setText("");
				adaptee.changeValueLabel.setText("");
				adaptee.floorValueLabel.setText("");
				adaptee.lockValueLabel.setText("");
				adaptee.caption = tempSymbol;
				adaptee.mode = tempType;
			}

			MarketWatchFrame sock = (MarketWatchFrame)adaptee.parent.find(
				"Market Watch");
			if (sock != null) {
				boolean symbolFound = false;
				int rowCount = 0;
				Enumeration eachSymbolEnum = null;
				if(sock.page1Button.isSelected()){
					eachSymbolEnum = MarketWatchFrame.indexSymbols.elements();
				}else if(sock.page2Button.isSelected()){
					eachSymbolEnum = MarketWatchFrame.page2Symbols.elements();
				}else if(sock.page3Button.isSelected()){
					eachSymbolEnum = MarketWatchFrame.page3Symbols.elements();
				}else if(sock.sectorRadio.isSelected()){
					eachSymbolEnum = MarketWatchFrame.pendingSymbols.elements();
				}
				// Linear scan in which the first row whose symbol and exchange both match wins;
				// that row's row field gives the table row index.
				while (eachSymbolEnum.hasMoreElements()) {

					MarketWatchRow symbolObject = (
						MarketWatchRow)
							eachSymbolEnum.nextElement();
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
										 sock.tableModel.getValueAt(rowCount, 2);

					// Column 2 is shown first; once the full row is copied below, column 3
					// overwrites it.
					adaptee.lastTradeValueLabel.setText(labelCancel.getText());

					// An exception thrown here, such as a null entry or non-numeric text in column
					// 2, skips the rest of this block, but the column copies below still run.
					try {
						MarketWatchRow s = null;
						if(sock.page1Button.isSelected()){
							// Entries are keyed as row|symbol|type, so row 4 of XYZ as REG is
							// looked up as "4|XYZ|REG".
							s = (MarketWatchRow)MarketWatchFrame.indexSymbols.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}else if(sock.page2Button.isSelected()){
							  s = (MarketWatchRow)MarketWatchFrame.page2Symbols.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}else if(sock.page3Button.isSelected()){
								s = (MarketWatchRow)MarketWatchFrame.page3Symbols.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}else if(sock.sectorRadio.isSelected()){
							s = (MarketWatchRow)MarketWatchFrame.pendingSymbols.get(rowCount+"|"+symbolAndType+"|"+tempType);
						}

						String[] desc = TradeMainFrame.split(adaptee.getTitle(),
							":");
						// Keeps the first piece of the title, as split on ":" by
						// TradeMainFrame.split, and appends " :: " and the row's name.
						adaptee.setTitle(desc[0] + " :: " + s.name);

						labelCancel = (JLabel)
											 sock.tableModel.getValueAt(rowCount, 2);
						// The price handed over is column 2's text parsed as a float, together
						// with the currently selected type.
						adaptee.tradeapp(new
											Float(labelCancel.getText()).
											floatValue(),
											adaptee.typeCombo.getSelectedItem().
											toString());

						try {
							// A failed feed write is only printed, so the retitle and price call
							// above still stand.
							sock.feed.output.writeUTF("P1|" + s.symbol +
									"|" + s.exchange);
						}catch (Exception e) {
							System.out.println(e.toString());
						}

					}catch (Exception e) {

					}

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 4);
					adaptee.lowerLimitLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 5);
					adaptee.upperLimitLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 7);
					adaptee.volumeValueLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 6);
					adaptee.sellValueLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 3);
					adaptee.lastTradeValueLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 14);
					adaptee.changeValueLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 12);
					adaptee.highValueLabel.setText(labelCancel.getText());

					labelCancel = (JLabel)
										 sock.tableModel.getValueAt(rowCount, 13);
					adaptee.lowValueLabel.setText(labelCancel.getText());

				}else {
					try {

						// For an unknown symbol, both requests go in one message. The first
						// appends this symbol and type to sock.symbols and sock.symbolTypes with
						// trailing commas; the second asks for the single symbol, e.g.
						// "ONESYMBOLREQ|XYZ|REG|$".
						sock.feed.send(
								"SYMBOLREQ|" + sock.symbols + symbolAndType + ",|" + sock.symbolTypes + tempType + ",|$" +
								"ONESYMBOLREQ|" + symbolAndType + "|" + tempType + "|$");

					}catch (Exception e) {

					}
				}
			}

		}
	}

	@Override
	public final void focusGained(FocusEvent focusEvent1) {
		OrderEntryFrame adaptee = frame;

		adaptee.symbolField.setSelectionStart(0);
		// Swing clamps a selection end past the text length, so at most the first 15 characters
		// are highlighted.
		adaptee.symbolField.setSelectionEnd(15);
	}

}
