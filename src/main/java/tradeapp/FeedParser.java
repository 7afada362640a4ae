/*
 * Turns raw market-feed text, which can arrive split across chunks, into short command records and
 * sends each one to the matching open Swing window or to rows of the market-watch table. A worker
 * thread started by start() runs processData in two passes. The first pass joins any unfinished
 * record kept in leftover to the new text, splits it on '$' and rewrites each record it knows into
 * a record that starts with a command character and ends with '*'; all other records are dropped.
 * The second pass splits that result on '*' and switches on the first character. Windows are found
 * by exact title through windows.find, and table rows are matched on symbol and exchange among the
 * symbols of the selected market-watch page.
 */
package tradeapp;

import java.awt.Color;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Runnable so that one chunk of feed text, given to the constructor as pendingData, can be parsed
 * on its own worker thread.
 */
public final class FeedParser implements Runnable {

  /**
   * Thread created by start(); it runs this instance's run().
   */
  private Thread          worker;
  /**
   * Market-watch frame that supplies the table model, the page selectors, the cell colours and the
   * feed used to send symbol requests. The table-row updates, subtype 1 of command '4' and
   * requestSymbols all dereference it.
   */
  private MarketWatchFrame      sock;
  /**
   * Holds the raw text when processData starts. After the first pass it is overwritten with the
   * rebuilt command string, then with each command in turn, so the catch block prints whichever
   * stage was being handled.
   */
  private String          pendingData   = "";
  /**
   * Text after the last '$' when a chunk does not end with '$'. It is prepended on the next
   * processData call on this same instance.
   */
  private String          leftover      = "";

  /**
   * Looks up open frames by title; the callers here treat a null result as "window not open".
   */
  private TradeMainFrame  windows;

  /**
   * With this constructor pendingData stays "", so processData returns at once and never reads
   * windows or sock.
   */
  public FeedParser() {
  }

  public FeedParser(TradeMainFrame windows, String pendingData, MarketWatchFrame sock) {
    this.windows = windows;
    this.pendingData = pendingData;
    this.sock = sock;
  }
  
  @Override
  public final void run() {
    processData();
  }
  
  /**
   * Static and synchronized, so calls lock on the class rather than on an instance. Empty fields
   * are filled only between ';' characters, whatever delim is, and every token is trimmed.
   */
  private synchronized static String[] split(String m, String delim) {
    // empty fields would be swallowed by the tokenizer, so fill them with "0"
    for(int index; (index = m.indexOf(";;")) != -1 || (index = m.indexOf("; ;")) != -1;) {
      m = m.substring(0, index + 1) + "0" + m.substring(index+1);
    }
    
    int i = 0;
    StringTokenizer st = new StringTokenizer(m, delim);
    // The array is sized before any token is read, so it holds exactly one slot per token.
    String[] arr = new String[st.countTokens()];
    st.countTokens();
    while (st.hasMoreElements()) {
      arr[i++] = st.nextToken().trim();
    }
    return arr;
  }
  
  /**
   * Removes every '~', keeps the text before the first "KSE" as a header, then adds the
   * '@'-separated entries in sortKeys order, each followed by '$'. An entry matches a key when it
   * starts with that key. For each key only the first matching entry is used, and entries that
   * match no key are dropped. The last entry is never tested and is always appended at the end.
   * For entries ["KSE30 a", "KSE100 b", "X c", "tail"] the result is header + "KSE100 b$KSE30
   * a$tail". Text with no "KSE" makes substring throw, and processData's catch reports it.
   */
  private static String normalizeExgStat(final String m) {
    String sortKeys[] = {"KSE100", "ALLSHR", "KSE30", "KMI30",
                         "KMIALL", "BKTi", "OGTi", "NITPGI",
                         "UPP9", "NBPPGI", "MZNPI", "JSMFI",
                         "ACI"};
    String msg = m.replaceAll("\\~", "");
    String header = msg.substring(0, msg.indexOf("KSE")) + " ";
    
    String[] arr = split(msg.substring(msg.indexOf("KSE")), "@");
  
    // reorder the index entries by the fixed key order
    outer:
    for (int i = 0; i < sortKeys.length; i++) {
      // The bound arr.length - 1 keeps the last entry out of the sorted part.
      for (int j = 0; j < arr.length - 1; j++) {
        if (arr[j].indexOf(sortKeys[i]) == 0) {
          header = header + arr[j] + "$";
          continue outer;
        }
      }
    }
    
    return header + arr[arr.length - 1];
  }
  

  /**
   * Synchronized on this instance, so a second run on the same parser waits and then sees the
   * leftover from the first.
   */
  synchronized void processData() {
    try {
      // Empty input returns before leftover is read or cleared.
      if(pendingData.length() == 0)
        return;

      String received = leftover + pendingData;

      leftover = "";
      String[] raw = TradeMainFrame.split(received, "$");
      
      // an unterminated last record is kept for the next packet
      int _length = raw.length;
      // A chunk that ends with '$' has only complete records. Otherwise the last piece is held
      // back. Example: with leftover "" and input "A$B$C", records A and B are handled and "C" is
      // kept. The next input "D$" then gives "CD$".
      if(received.charAt(received.length() - 1) == '$')
        leftover = "";
      else {
        leftover = raw[raw.length-1];
        _length = raw.length-1;
      }
      
      // _s collects the rebuilt records, each ended by '*'. _msg is scratch space for the
      // order-book records.
      String _s = "";
      String _msg = "";
      for(int i = 0; i < _length; i++) {
      // The ';'-split record must have at least 18 fields, because index 17 is read. Field 3 is
      // kept only when it is "SPOT" (case ignored) and is blanked otherwise. key[1] and ss[1]
      // become fields 0 and 1, which later code compares with a row's symbol and exchange.
      if(raw[i].indexOf("~FEED") >= 0) {
        String[] ss = TradeMainFrame.split(raw[i], ";");
        if(!ss[3].equalsIgnoreCase("SPOT"))
          ss[3] = " ";
        
        String[] key = TradeMainFrame.split(ss[0], "|");

        // A key missing from Vtrade.companies gives the literal name "ABC", which becomes field
        // 17.
        Company c = (Company) Vtrade.companies.get(key[1]);
        String name = c == null ? "ABC" : c.name;

        // Builds a '2' record with 18 '|' fields: key[1], ss[1], then ss 11, 8, 4, 5, 6, 7, 17,
        // 12, 10, the ratioOrValue result, ss 14, 15, 16, 3, 9 and the name. Command '2' passes
        // this same layout to both updateOrderForm and fillTop25(String[]), which read it by
        // position.
        _s += "2" + key[1] + "|" + ss[1] + "|" +
              Vtrade.formatDecimal(ss[11]) + "|" + Vtrade.formatDecimal(ss[8]) + "|" + Vtrade.formatWhole(ss[4]) + "|" +
              Vtrade.formatDecimal(ss[5]) + "|" + Vtrade.formatDecimal(ss[6]) + "|" + Vtrade.formatWhole(ss[7]) + "|" +
              Vtrade.formatWhole(ss[17]) + "|" + ss[12] + "|" + ss[10] + "|" + 
              Vtrade.ratioOrValue(ss[13], ss[17], ss[14], ss[15]) + "|" + Vtrade.formatDecimal(ss[14]) + "|" + Vtrade.formatDecimal(ss[15]) + "|"
              + Vtrade.formatDecimal(ss[16]) + "|" + ss[3] + "|" + Vtrade.formatWhole(ss[9]) + "|" + name + "|*";


        // Open order and price windows for this symbol and exchange get fields 8, 11 and 16
        // straight away, unformatted, before the second pass.
        MarketByOrderFrame mbow = (MarketByOrderFrame) windows.find("Market By Order (" + key[1] + "|" + ss[1] + ")");
        if(mbow != null) {
          mbow.showOrder(key[1] + "|" + ss[1], ss[8], ss[11], ss[16]);
        }

        MarketByPriceFrame mbpw = (MarketByPriceFrame) windows.find("Market By Price (" + key[1] + "|" + ss[1] + ")");
        if(mbpw != null) {
          mbpw.tradeapp(key[1] + "|" + ss[1], ss[8], ss[11], ss[16]);
        }
      }
      else if(raw[i].indexOf("~HFEED") >= 0) {
        // String.split keeps empty fields between separators, so blank sub-fields 2 to 5 are set
        // to "0" before formatting. subParts needs at least six entries.
        String[] ss = raw[i].split("\\|");
        String[] subParts = ss[1].split("\\;");
        for( int j = 2; j <= 5; j++ ) {
          if(subParts[j].equals(" ") || subParts[j].equals(""))
             subParts[j] = "0";
        }

        // Sub-fields 4 and 5 swap places here. updatePriceRow writes field 4 to column 7 and field
        // 5 to column 6, so sub-field 5 ends up in column 7 and sub-field 4 in column 6.
        _s += "6" +
              subParts[0] + "|" +
              subParts[1] + "|" +
              Vtrade.formatWhole(subParts[2]) + "|" +
              Vtrade.formatDecimal(subParts[3]) + "|" +
              Vtrade.formatWhole(subParts[5]) + "|" +
              Vtrade.formatDecimal(subParts[4]) + "|*";
      }
      else if(raw[i].indexOf("~CLP") >= 0) {
        // Records with this tag are skipped and produce no command.
        continue;
      }
      else if(raw[i].indexOf("~SYMBOL") >= 0) {
        // The first nine characters are dropped. The rest becomes a '1' record, which command '1'
        // splits on '|' into a symbol list.
        _s += "1" + raw[i].substring(9) + "*";
      }
      else if(raw[i].indexOf("EXG-STAT") >= 0) {

        // The "41" prefix sends the record to subtype 1 of command '4'. The '$' separators that
        // normalizeExgStat adds no longer split records here, and that subtype later turns them
        // into spaces.
        raw[i] = normalizeExgStat(raw[i]);
        _s += "41" + raw[i] + "*";

      }
      else if(raw[i].indexOf("~MBO") >= 0) {
        // ",Ydc" and ",dc" are removed before ";;" becomes ";lock;", so ";,dc;" ends up as
        // ";lock;". substring(5) skips the first five characters. Fields 3 and 5 have '|' replaced
        // by '$', so command '9' can keep each book in one '|' field and split it on '$'
        // afterwards.
        String[] ss = raw[i]
                          .replaceAll(",Ydc", "")
                          .replaceAll(",dc", "")
                          .replaceAll(";;", ";lock;")
                          .substring(5).split("\\;");
        _msg = "91|" + ss[0] + "|" + ss[1] +
                    "|" + "0" + "|" + "0" + "|" + ss[3].replace('|', '$') + "|*";
        _s += _msg;
        _msg = "92|" + ss[0] + "|" + ss[1] + "|" + "0" + "|" + "0" + "|" + ss[5].replace('|', '$') + "|*";
        _s += _msg;
      }
      else if(raw[i].indexOf("~MBP") >= 0) {
        // Same rewriting as the block above, but with commands 93 and 94 for the price-book
        // window.
        String[] ss = raw[i]
                          .replaceAll(",Ydc", "")
                          .replaceAll(",dc", "")
                          .replaceAll(";;", ";lock;")
                          .substring(5).split("\\;");

        _msg = "93|" + ss[0] + "|" + ss[1] +
                    "|" + "0" + "|" + "0" + "|" + ss[3].replace('|', '$') + "|*";
        _s += _msg;
        _msg = "94|" + ss[0] + "|" + ss[1] + "|" + "0" + "|" + "0" + "|" + ss[5].replace('|', '$') + "|*";
        _s += _msg;
      }
      // Replies to the writeUTF requests (Top 25, points and figures, symbol check) and the lock
      // alerts ("31|…", "32|…") carry their command letter first and go to the cases below as
      // they are.
      else if ("TFGHP3".indexOf(raw[i].charAt(0)) >= 0)
        _s += raw[i] + "*";
      else
        continue;

      }
      // From here on pendingData holds the rebuilt command string, not the raw feed text.
      pendingData = _s;

      String[] nvnData1 = TradeMainFrame.split(pendingData,"*");

      for(int k = 0; k < nvnData1.length; k++) {
      pendingData = nvnData1[k];

      // first character selects the message type
      char command = pendingData.charAt(0);
      // Only the command character is removed. Subtype digits such as the '1' in "41" stay at the
      // front of the payload.
      pendingData = pendingData.substring(1);
      switch(command) {

      case 'T':
        // The String overload appends rows to the Top 25 window; it does not touch the
        // market-watch table.
        fillTop25(pendingData);
        break;

      case 'F':
        Thread.currentThread();
        // Pauses this worker for 100 ms before the window lookup. The pause happens even when the
        // window is closed.
        Thread.sleep(100);
        PointsAndFiguresFrame pw = (PointsAndFiguresFrame) windows.find("Points and Figures");
        if(pw != null) {
          // Only payloads with subtype '1' are passed on; other subtypes are ignored.
          if(pendingData.charAt(0) == '1') {
            pw.graph.update(pendingData.substring(1));
          }
        }
        break;

      case 'G':
        Thread.currentThread();
        Thread.sleep(100);
        IntraDayGraphFrame idgw = (IntraDayGraphFrame) windows.find("Graph - IntraDay");
        if(idgw != null) {
          if(pendingData.charAt(0) == '1') {
            String[] response = TradeMainFrame.split(pendingData.substring(1), "|");
            idgw.graphPanel.tradeapp(response);
          }
        }
        break;

      case 'H':
        Thread.currentThread();
        Thread.sleep(100);
        HistoryGraphFrame hgw = (HistoryGraphFrame) windows.find("Graph - History");
        if(hgw != null) {
          if(pendingData.charAt(0) == '1') {
            String[] response = TradeMainFrame.split(pendingData.substring(1), "|");
            hgw.graph.update(response);
          }
        }

        // The same 'H' payload also feeds the Price History window, whether or not the history
        // graph is open.
        PriceHistoryFrame ph = (PriceHistoryFrame) windows.find("Price History");
        if(ph != null) {
          if(pendingData.charAt(0) == '1') {
            String[] response = TradeMainFrame.split(pendingData.substring(1), "|");
            ph.setData(response);
          }
        }
        break;

      case 'P':
        reportMissingSymbols(pendingData);
        break;

      case '1':
        requestSymbols(TradeMainFrame.split(pendingData, "|"));
        break;

      case '2':
        // Each '2' record runs updateOrderForm first and then the String[] overload of fillTop25,
        // which updates the market-watch row and not the Top 25 window.
        String[] priceRows = TradeMainFrame.split(pendingData, "*");
        for(int l = 0; l < priceRows.length; l++) {
          updateOrderForm(priceRows[l]);
          fillTop25(priceRows[l].split("\\|"));
        }

        break;

      case '3':
        // substring(2) skips the subtype digit and the separator after it. For "31|A|B|C|D" the
        // payload is "1|A|B|C|D", and m3 comes from "A|B|C|D". m3 needs four fields.
        String[] m3 = TradeMainFrame.split(pendingData.substring(2), "|");
        if(pendingData.charAt(0) == '1') {
          MessageWindowFrame mw3 = (MessageWindowFrame) windows.find("Message Window");
          // Sub-types 1 and 2 depend on Vtrade.spec (Show Locks); 3 and 4 are shown whenever the
          // window is open.
          if(mw3 != null && Vtrade.spec) {
            mw3.tradeapp(" " + m3[0] + " " + m3[1] + " - " + toTitleCase(m3[2]) + " has traded on \u25B2 Lock @ " + m3[3], new Color(0, 150, 0), Color.WHITE);
          }
        } else if(pendingData.charAt(0) == '2') {
          MessageWindowFrame mw3 = (MessageWindowFrame) windows.find("Message Window");
          if(mw3 != null && Vtrade.spec) {
            mw3.tradeapp(" " + m3[0] + " " + m3[1] + " - " + toTitleCase(m3[2]) + " has traded on \u25BC Lock @ " + m3[3], new Color(200, 0, 0), Color.WHITE);
          }
        }else if(pendingData.charAt(0) == '3') {
          MessageWindowFrame mw3 = (MessageWindowFrame) windows.find("Message Window");
          if(mw3 != null) {
            mw3.tradeapp(" " + m3[0] + " " + m3[1] + " - " + toTitleCase(m3[2]) + " has increased by 2.5% of Close price @ " + m3[3], new Color(0, 175, 0), Color.WHITE);
          }
        } else if(pendingData.charAt(0) == '4') {
          MessageWindowFrame mw3 = (MessageWindowFrame) windows.find("Message Window");
          if(mw3 != null) {
            mw3.tradeapp(" " + m3[0] + " " + m3[1] + " - " + toTitleCase(m3[2]) + " has decreased by 2.5% of Close price @ " + m3[3], new Color(225, 0, 0), Color.WHITE);
          }
        }
        break;

      case '4':
        // Subtype 1 is the normalised exchange-statistics text built from EXG-STAT records.
        if(pendingData.charAt(0) == '1') {
          String m4 = pendingData.substring(1);
          // The form with '$' replaced by spaces is both stored in Vtrade.statusTemplate and
          // split. sock.sendValues runs even when the statistics window is closed.
          String[] status = TradeMainFrame.split(Vtrade.statusTemplate = m4.replace('$', ' '), ";");

          ExchangeStatisticsFrame esw = (ExchangeStatisticsFrame) windows.find("Exchange Statistics");
          if(esw != null)
            esw.tradeapp(status);
          sock.sendValues(status);
        } else if(pendingData.charAt(0) == '2') {
          String m4 = pendingData.substring(1);
          // Subtype 2 stores its raw payload in Vtrade.lastStatus before splitting it on '|' for
          // the statistics graph.
          Vtrade.lastStatus = m4;
          String[] status = TradeMainFrame.split(m4, "|");
          ExchangeStatisticsFrame esw = (ExchangeStatisticsFrame) windows.find("Exchange Statistics");
          if(esw != null)
            esw.graphPanel.tradeapp(status);
        }
        break;

      case '5':
        // Each '*' row is split on '|' and applied to the market-watch table and any open order
        // form.
        String[] _data = TradeMainFrame.split(pendingData, "*");
        for(int l = 0; l < _data.length; l++) {
          String[] __data = TradeMainFrame.split(_data[l], "|");
          updateOrderRow(__data);
        }
        break;

      case '6':
        String[] priceRows1 = TradeMainFrame.split(pendingData, "*");
        for(int l = 0; l < priceRows1.length; l++)
          updatePriceRow(TradeMainFrame.split(priceRows1[l], "|"));
        break;

      case '7':
        priceRows1 = TradeMainFrame.split(pendingData, "*");
        for(int l = 0; l < priceRows1.length; l++)
          updateStatRow(TradeMainFrame.split(priceRows1[l], "|"));
        break;

      case '8':
        updateOrderForm(pendingData);
        break;

      // Subtypes 1 and 2 go to the order-book window (showBook and sellShowBook). Subtypes 3 and 4
      // go to the price-book window (tradeapp and AES). The window is chosen by the title built
      // from fields 0 and 1.
      case '9':
        Thread.currentThread();
        Thread.sleep(100);
        if(pendingData.charAt(0) == '1') {
          String m4 = pendingData.substring(1);
          String[] response = TradeMainFrame.split(m4, "|");
          MarketByOrderFrame thbow = (MarketByOrderFrame) windows.find("Market By Order (" + response[0] + "|" + response[1] + ")");
          if(thbow != null) {
            // Only a response with exactly five fields is shown, and field 4 is the book split on
            // '$'.
            if((response.length) == 5)
              thbow.showBook(response[0] + "|" + response[1], TradeMainFrame.split(response[4], "$"));
          }
        } else if(pendingData.charAt(0) == '2') {
          String m4 = pendingData.substring(1);
          String[] response = TradeMainFrame.split(m4, "|");
          MarketByOrderFrame tbow = (MarketByOrderFrame) windows.find("Market By Order (" + response[0] + "|" + response[1] + ")");
          if(tbow != null) {
            if((response.length) == 5)
              tbow.sellShowBook(response[0] + "|" + response[1], TradeMainFrame.split(response[4], "$"));
          }
        } else if(pendingData.charAt(0) == '3') {
          String m4 = pendingData.substring(1);
          String[] response = TradeMainFrame.split(m4, "|");
          MarketByPriceFrame thbpw = (MarketByPriceFrame) windows.find("Market By Price (" + response[0] + "|" + response[1] + ")");
          if(thbpw != null) {
            if((response.length) == 5)
              thbpw.tradeapp(response[0] + "|" + response[1], TradeMainFrame.split(response[4], "$"));
          }
        } else if(pendingData.charAt(0) == '4') {
          String m4 = pendingData.substring(1);
          String[] response = TradeMainFrame.split(m4, "|");
          MarketByPriceFrame tbpw = (MarketByPriceFrame) windows.find("Market By Price (" + response[0] + "|" + response[1] + ")");
          if(tbpw != null) {
            if((response.length) == 5)
              tbpw.AES(response[0] + "|" + response[1], TradeMainFrame.split(response[4], "$"));
          }
        }
        break;

      default:
        break;
      }
      }    
    } catch (Exception e) {
      // Any exception ends this call, including the commands still waiting in nvnData1. leftover
      // was already set before the first pass, so the held-back tail survives.
      e.printStackTrace();
      System.out.println("exception in MarketDataReceiverThread data: " + pendingData);
    }
  }

  /**
   * Uppercases the first letter after any whitespace and lowercases every other letter, so "HELLO
   * wORLD" becomes "Hello World". null and "" are returned unchanged.
   */
  private static String toTitleCase(String input) {
    if(input == null || input.length() == 0)
      return input;
    boolean capitalizeNext = true;
    char chars[] = input.toCharArray();
    for(int i = 0; i < chars.length; i++)
      if(chars[i] == ' ' || Character.isWhitespace(chars[i]))
        capitalizeNext = true;
      else if(capitalizeNext) {
        chars[i] = Character.toUpperCase(chars[i]);
        capitalizeNext = false;
      } else
        chars[i] = Character.toLowerCase(chars[i]);

    return new String(chars);
  }

  /**
   * The Buy Order form gets fields 0, 1, 2 and 4; the Sell Order form is tried only when Buy Order
   * is not open. In the table, fields 2 to 8 go to columns 3, 8, 14, 9, 10, 11 and 16, so
   * orderStatus needs nine fields. One of the four page selectors is expected to be selected,
   * since en is assigned only in those branches. Every matching row is updated.
   */
  private void updateOrderRow(String[] orderStatus) {
    OrderEntryFrame o = (OrderEntryFrame) windows.find("Buy Order");
    if(o != null)
      o.tradeapp(orderStatus[0], orderStatus[1], orderStatus[2], orderStatus[4]);
    else {
      o = (OrderEntryFrame) windows.find("Sell Order");
      if(o != null)
        o.tradeapp(orderStatus[0], orderStatus[1], orderStatus[2], orderStatus[4]);
    }
    Enumeration en = null;
    if(sock.page1Button.isSelected())
      en = MarketWatchFrame.indexSymbols.elements();
    else if(sock.page2Button.isSelected())
      en = MarketWatchFrame.page2Symbols.elements();
    else if(sock.page3Button.isSelected())
      en = MarketWatchFrame.page3Symbols.elements();
    else if(sock.sectorRadio.isSelected())
      en = MarketWatchFrame.pendingSymbols.elements();
    while (en.hasMoreElements()) {
      MarketWatchRow dt = (MarketWatchRow) en.nextElement();
      if(dt.symbol.equalsIgnoreCase(orderStatus[0]) && dt.exchange.equalsIgnoreCase(orderStatus[1])) {
        JLabel jb3 = (JLabel) sock.tableModel.getValueAt(dt.row, 3);
        // A value with one decimal digit gets a trailing zero, so "12.5" becomes "12.50". A value
        // with no '.' is left as it is.
        if(fractionLength(orderStatus[2]) == 1)
          orderStatus[2] = orderStatus[2] + "0";
        jb3.setText(orderStatus[2]);
        sock.tableModel.setValueAt(jb3, dt.row, 3);

        JLabel jb8 = (JLabel) sock.tableModel.getValueAt(dt.row, 8);
        jb8.setText(orderStatus[3]);
        sock.tableModel.setValueAt(jb8, dt.row, 8);

        if(fractionLength(orderStatus[4]) == 1)
          orderStatus[4] = orderStatus[4] + "0";
        JLabel jb14 = (JLabel) sock.tableModel.getValueAt(dt.row, 14);
        jb14.setText(orderStatus[4]);
        sock.tableModel.setValueAt(jb14, dt.row, 14);
        
        JLabel jb9 = (JLabel) sock.tableModel.getValueAt(dt.row, 9);
        jb9.setText(orderStatus[5]);
        sock.tableModel.setValueAt(jb9, dt.row, 9);
        
        JLabel jb10 = (JLabel) sock.tableModel.getValueAt(dt.row, 10);
        jb10.setText(orderStatus[6]);
        sock.tableModel.setValueAt(jb10, dt.row, 10);
        
        if(fractionLength(orderStatus[7]) == 1)
          orderStatus[7] = orderStatus[7] + "0";
        JLabel jb11 = (JLabel) sock.tableModel.getValueAt(dt.row, 11);
        jb11.setText(orderStatus[7]);
        sock.tableModel.setValueAt(jb11, dt.row, 11);
        
        JLabel jb16 = (JLabel) sock.tableModel.getValueAt(dt.row, 16);
        jb16.setText(orderStatus[8]);
        sock.tableModel.setValueAt(jb16, dt.row, 16);

        // colour column 14 by its sign
        JLabel jb = (JLabel) sock.tableModel.getValueAt(dt.row, 14);
        // parseFloat gives 0 for text that is not a number, so blank or non-numeric text gets
        // stableColor.
        if(parseFloat(orderStatus[4]) > 0)
          jb.setForeground(sock.plusColor);
        else if(parseFloat(orderStatus[4]) < 0)
          jb.setForeground(sock.negativeColor);
        else
          jb.setForeground(sock.stableColor);
        sock.tableModel.setValueAt(jb, dt.row, 14);
      }
    }
  }

  /**
   * Fields 2 to 5 go to columns 4, 5, 7 and 6. A cell changes only when its new text differs from
   * the old. A changed cell gets a blink background, and a DelayedCellUpdate is started for that
   * cell. The order form gets the fields before any zero is blanked.
   */
  private void updatePriceRow(String[] priceStatus) {
      // up is declared outside the row loop. Once a matching row with a negative column 14 sets it
      // to false, it stays false for later matching rows in the same call.
      boolean up = true;
      OrderEntryFrame o = (OrderEntryFrame) windows.find("Buy Order");
      if(o != null)
        o.tradeapp(priceStatus[0], priceStatus[1], priceStatus[2], priceStatus[3], priceStatus[4], priceStatus[5]);
      else {
        o = (OrderEntryFrame) windows.find("Sell Order");
        if(o != null)
          o.tradeapp(priceStatus[0], priceStatus[1], priceStatus[2], priceStatus[3], priceStatus[4], priceStatus[5]);
      }
      Enumeration en = null;
      if(sock.page1Button.isSelected())
        en = MarketWatchFrame.indexSymbols.elements();
      else if(sock.page2Button.isSelected())
        en = MarketWatchFrame.page2Symbols.elements();
      else if(sock.page3Button.isSelected())
        en = MarketWatchFrame.page3Symbols.elements();
      else if(sock.sectorRadio.isSelected())
        en = MarketWatchFrame.pendingSymbols.elements();
      while (en.hasMoreElements()) {
        MarketWatchRow dt = (MarketWatchRow) en.nextElement();
        if(dt.symbol.equalsIgnoreCase(priceStatus[0]) && dt.exchange.equalsIgnoreCase(priceStatus[1])) {
          if(priceStatus[2].equals("0"))
            priceStatus[2] = " ";
          // a negative value in column 14 selects the normal background for changed cells
          JLabel ch = (JLabel) sock.tableModel.getValueAt(dt.row, 14);
          // An empty cell is skipped, and non-numeric text parses as 0, so up stays true in both
          // cases.
          if(!ch.getText().equals(""))
            if(parseFloat(ch.getText()) < 0)
              up = false;

          JLabel jb = (JLabel) sock.tableModel.getValueAt(dt.row, 4);
          if (!jb.getText().equals(priceStatus[2])) {
            jb.setText(priceStatus[2]);
            if(up)
              jb.setBackground(sock.blinkPlusColor);
            else
              jb.setBackground(sock.blinkNegativeColor);

            DelayedCellUpdate cf = new DelayedCellUpdate(sock, dt.row, 4);
            cf.start();
            sock.tableModel.setValueAt(jb, dt.row, 4);
          }
          if(fractionLength(priceStatus[3]) == 1)
            priceStatus[3] = priceStatus[3] + "0";
          // Zero is blanked after padding, so "0.0" becomes "0.00" and then " ". An incoming zero
          // over a cell that is already blank does not blink.
          if(priceStatus[3].equals("0.00") || priceStatus[3].equals("0"))
            priceStatus[3] = " ";
          JLabel jb5 = (JLabel) sock.tableModel.getValueAt(dt.row, 5);
          if (!jb5.getText().equals(priceStatus[3])) {
            jb5.setText(priceStatus[3]);
            if(up)
              jb5.setBackground(sock.blinkPlusColor);
            else
              jb5.setBackground(sock.blinkNegativeColor);

            DelayedCellUpdate cf = new DelayedCellUpdate(sock, dt.row, 5);
            cf.start();
            sock.tableModel.setValueAt(jb5, dt.row, 5);
          }
          if(priceStatus[4].equals("0"))
            priceStatus[4] = " ";
          JLabel jb7 = (JLabel) sock.tableModel.getValueAt(dt.row, 7);
          if (!jb7.getText().equals(priceStatus[4])) {
            jb7.setText(priceStatus[4]);
            if(up)
              jb7.setBackground(sock.blinkPlusColor);
            else
              jb7.setBackground(sock.blinkNegativeColor);

            DelayedCellUpdate cf = new DelayedCellUpdate(sock, dt.row, 7);
            cf.start();
            sock.tableModel.setValueAt(jb7, dt.row, 7);
          }
          if(fractionLength(priceStatus[5]) == 1)
            priceStatus[5] = priceStatus[5] + "0";
          if(priceStatus[5].equals("0.00") || priceStatus[5].equals("0"))
            priceStatus[5] = " ";
          JLabel jb6 = (JLabel) sock.tableModel.getValueAt(dt.row, 6);
          if (!jb6.getText().equals(priceStatus[5])) {
            jb6.setText(priceStatus[5]);
            if(up)
              jb6.setBackground(sock.blinkPlusColor);
            else
              jb6.setBackground(sock.blinkNegativeColor);

            DelayedCellUpdate cf = new DelayedCellUpdate(sock, dt.row, 6);
            cf.start();
            sock.tableModel.setValueAt(jb6, dt.row, 6);
          }
        }
      }
    }

    /**
     * Fields 2 and 3 go to columns 12 and 13, each padded to two decimals. The page-selector rule
     * is the same as in updateOrderRow.
     */
    private void updateStatRow(String[] statStatus) {
      Enumeration en = null;
      if(sock.page1Button.isSelected())
        en = MarketWatchFrame.indexSymbols.elements();
      else if(sock.page2Button.isSelected())
        en = MarketWatchFrame.page2Symbols.elements();
      else if(sock.page3Button.isSelected())
        en = MarketWatchFrame.page3Symbols.elements();
      else if(sock.sectorRadio.isSelected())
        en = MarketWatchFrame.pendingSymbols.elements();
      while (en.hasMoreElements()) {
        MarketWatchRow dt = (MarketWatchRow) en.nextElement();
        if (dt.symbol.equalsIgnoreCase(statStatus[0]) && dt.exchange.equalsIgnoreCase(statStatus[1])) {
          if(fractionLength(statStatus[2]) == 1)
            statStatus[2] = statStatus[2] + "0";
          JLabel jb = (JLabel) sock.tableModel.getValueAt(dt.row, 12);
          jb.setText(statStatus[2]);
          sock.tableModel.setValueAt(jb, dt.row, 12);

          if(fractionLength(statStatus[3]) == 1)
            statStatus[3] = statStatus[3] + "0";
          jb = (JLabel) sock.tableModel.getValueAt(dt.row, 13);
          jb.setText(statStatus[3]);
          sock.tableModel.setValueAt(jb, dt.row, 13);
        }
      }
    }

    /**
     * Only the first open form is updated, tried in this order: Buy Order, Sell Order, Change
     * former order (not recommended), Cancel order. Each '*' row applies only when field 0 equals
     * the form's symbol text (case ignored). The limit labels change only when field 5 is
     * non-zero, and the volume and value labels only when field 6 is non-zero. Fields 2, 5 and 6
     * must parse as floats; a NumberFormatException goes to processData's catch.
     */
    private void updateOrderForm(String s) {
      OrderEntryFrame o = (OrderEntryFrame) windows.find("Buy Order");
      if(o == null)
        o = (OrderEntryFrame) windows.find("Sell Order");
      if(o == null)
        o = (OrderEntryFrame) windows.find("Change former order (not recommended)");
      if(o == null)
        o = (OrderEntryFrame) windows.find("Cancel order");

      if(o != null) {
        String[] priceRows = TradeMainFrame.split(s, "*");
        for (int i = 0; i < priceRows.length; i++) {
          String[] orderStatus = TradeMainFrame.split(priceRows[i], "|");
          if(orderStatus[0].equalsIgnoreCase(o.symbolField.getText())) {
            String[] tTitle = TradeMainFrame.split(o.getTitle(), ":");
            if(new Float(orderStatus[5]).floatValue() != 0) {
              // Field 4 is written as it is; only field 5 gets the one-decimal padding.
              o.lowerLimitLabel.setText(orderStatus[4]);
              if(fractionLength(orderStatus[5]) == 1)
                orderStatus[5] = orderStatus[5] + "0";
              o.upperLimitLabel.setText(orderStatus[5]);
            }
            if(new Float(orderStatus[6]).floatValue() != 0) {
              o.volumeValueLabel.setText(orderStatus[7]);
              if(fractionLength(orderStatus[6]) == 1)
                orderStatus[6] = orderStatus[6] + "0";
              o.sellValueLabel.setText(orderStatus[6]);
            }
            if(fractionLength(orderStatus[3]) == 1)
              orderStatus[3] = orderStatus[3] + "0";
            o.lastTradeValueLabel.setText(orderStatus[3]);
            if(fractionLength(orderStatus[14]) == 1)
              orderStatus[14] = orderStatus[14] + "0";
            o.changeValueLabel.setText(orderStatus[14]);
            o.highValueLabel.setText(orderStatus[12]);
            o.lowValueLabel.setText(orderStatus[13]);
            o.tradeapp(new Float(orderStatus[2]).floatValue(), o.typeCombo.getSelectedItem().toString());
          }
        }
      }
    }

    /**
     * Does nothing unless the Top 25 window is open. Each '*' row is added as a new table row,
     * with cell 0 left-aligned and the rest right-aligned, and this method never clears old rows.
     * Field 6 must parse as a float; its sign gives the text colour, green above zero, red below
     * and blue at zero.
     */
    private void fillTop25(String m) {
      Top25Frame _o = (Top25Frame) windows.find("Top 25");
      if(_o != null) {
        String[] p = TradeMainFrame.split(m, "*");
        for (int l = 0; l < p.length; l++) {
          String[] data = TradeMainFrame.split(p[l], "|");
          // cells is the window's own array and is refilled for every row, so a row must not have
          // more fields than cells has slots.
          Top25Frame o = _o;

          Color color;
          float change = new Float(data[6]);
          if(change > 0)
            color = new Color(0, 100, 0);
          else if(change < 0)
            color = new Color(255, 0, 0);
          else
            color = new Color(0, 0, 255);

          JLabel jLabel = new JLabel(data[0]);
          jLabel.setOpaque(true);
          jLabel.setBackground(new Color(197, 197, 197));
          jLabel.setForeground(color);
          o.cells[0] = jLabel;
          for (int i = 1; i < data.length; i++) {
            JLabel c = new JLabel(data[i], SwingConstants.RIGHT);
            c.setOpaque(true);
            c.setBackground(new Color(197, 197, 197));
            c.setForeground(color);
            o.cells[i] = c;
          }
          o.tableModel.addRow(o.cells);
        }
      }
    }

    /**
     * Applies a '2' record to every matching market-watch row: field n goes to column n for n from
     * 2 to 16, and field 17 is stored as the row's name. Columns 4 to 7 blank zero values and
     * blink when they change. The other columns keep their old text when the new value is zero.
     * The page-selector rule is the same as in updateOrderRow.
     */
    private void fillTop25(String[] data) {
      Enumeration en = null;
      if(sock.page1Button.isSelected()) {
        en = MarketWatchFrame.indexSymbols.elements();
      }
      else if(sock.page2Button.isSelected()) {
        en = MarketWatchFrame.page2Symbols.elements();
      }
      else if(sock.page3Button.isSelected()) {
        en = MarketWatchFrame.page3Symbols.elements();
      }
      else if(sock.sectorRadio.isSelected()) {
        en = MarketWatchFrame.pendingSymbols.elements();
      }
      int l;

        while (en.hasMoreElements()) {
          MarketWatchRow dt = (MarketWatchRow) en.nextElement();
          if(dt.symbol.equalsIgnoreCase(data[0]) && dt.exchange.equalsIgnoreCase(data[1])) {
            dt.name = data[17];
            for (l = 1; l < 16; l++) {
              // columns 4 to 7 are blanked when zero and flash on change
              if ((l == 3) || (l == 4) || (l == 5) || (l == 6)) {
                if(fractionLength(data[l + 1]) == 1)
                  data[l + 1] = data[l + 1] + "0";
                // After padding, "0.0" becomes "0.00"; that value, as well as "0" and "00", shows
                // as a blank cell.
                if (data[l + 1].equals("0.00") || data[l + 1].equals("0") || data[l + 1].equals("00"))
                  data[l + 1] = " ";

                JLabel jb = (JLabel) sock.tableModel.getValueAt(dt.row, l + 1);
                if (!jb.getText().equals(data[l + 1])) {
                  jb.setText(data[l + 1]);
                  jb.setBackground(sock.blinkPlusColor);
                  DelayedCellUpdate cf = new DelayedCellUpdate(sock, dt.row, l + 1);
                  cf.start();
                  sock.tableModel.setValueAt(jb, dt.row, l + 1);
                }
              } else {
                if(fractionLength(data[l + 1]) == 1)
                  data[l + 1] = data[l + 1] + "0";

                JLabel jb = (JLabel) sock.tableModel.getValueAt(dt.row, l + 1);
                // A zero in an ordinary column leaves the previous text in place instead of
                // clearing it.
                if ((!data[l + 1].equals("0.00")))
                if ((!data[l + 1].equals("0"))) {
                  jb.setText(data[l + 1]);
                  sock.tableModel.setValueAt(jb, dt.row, l + 1);
                }
              }
            }

            // Column 2 is written again here without the zero check, so a zero in field 2 still
            // replaces the old value.
            JLabel jb = (JLabel) sock.tableModel.getValueAt(dt.row, 2);
            jb.setText(data[2]);
            sock.tableModel.setValueAt(jb, dt.row, 2);

            // Columns 4 and 5 always get buyColor and columns 6 and 7 always get sellColor,
            // whatever the loop changed.
            jb = (JLabel) sock.tableModel.getValueAt(dt.row, 4);
              jb.setForeground(sock.buyColor);
            jb = (JLabel) sock.tableModel.getValueAt(dt.row, 5);
              jb.setForeground(sock.buyColor);
            jb = (JLabel) sock.tableModel.getValueAt(dt.row, 6);
              jb.setForeground(sock.sellColor);
            jb = (JLabel) sock.tableModel.getValueAt(dt.row, 7);
              jb.setForeground(sock.sellColor);

            // colour column 14 by its sign
            jb = (JLabel) sock.tableModel.getValueAt(dt.row, 14);
            // The colour comes from the cell's current text, not from data[14]. Text that is zero,
            // empty or not a number is replaced with "0.0" and shown in stableColor.
            float x = 0;
            try {
              x = new Float(jb.getText().trim()).floatValue();
            } catch (NumberFormatException  nfe) {
            } if(x > 0) {
              jb.setForeground(sock.plusColor);
            } else if(x < 0) {
              jb.setForeground(sock.negativeColor);
            }
            else {
              jb.setText("0.0");
              jb.setForeground(sock.stableColor);
            }
          }
        }

      }

      /**
       * amount is capped at 30, and the loop stops at amount - 1. With 5 symbols it handles
       * indices 0 to 3; with 40 symbols it handles 0 to 28. Symbol i is written to table row i.
       */
      private void requestSymbols(String[] symbolList) {
        int amount = symbolList.length;
        if(symbolList.length > 30) {
          amount = 30;
        }

        String symbols = "";
        String instr = "";
        // pendingSymbols is rebuilt from scratch, keyed "row|SYMBOL|type". At most 30 entries are
        // considered, and all requests go out in one send after updating is cleared.
        MarketWatchFrame.pendingSymbols.clear();
        for(int i = 0; i < amount-1; i++) {
          String s = symbolList[i];
          String s1 = s.toUpperCase();
          // Only a '-' after the first character counts. "XYZ-PRO" gives IPO, "XYZ-CJAN" gives
          // CSF, "XYZ-JAN" gives FUT, and "XYZ" gives REG. "-PRO" is tested before "-C".
          int index = s1.indexOf("-");
          if(index > 0)
            if(s1.indexOf("-PRO") > 0)
              instr = "IPO";
            else if(s1.indexOf("-C") > 0)
              instr = "CSF";
            else
              instr = "FUT";
          else
            instr = "REG";

          JComboBox jc = (JComboBox) sock.tableModel.getValueAt(i, 0);
          jc.setSelectedItem(instr + "");
          sock.tableModel.setValueAt(jc, i, 0);

          JTextField jb = (JTextField) sock.tableModel.getValueAt(i, 1);
          // The text field shows the symbol as received; the pendingSymbols key and the request
          // use other forms.
          jb.setText("" + symbolList[i]);
          sock.tableModel.setValueAt(jb, i, 1);

          MarketWatchRow dt = new MarketWatchRow(i, symbolList[i].toUpperCase(), symbolList[i].toUpperCase(), instr);
          MarketWatchFrame.pendingSymbols.put(i+"|"+symbolList[i].toUpperCase()+"|"+instr, dt);

          // Each symbol adds one request segment ended by '$', so the single send carries all of
          // them.
          symbols += "ONESYMBOLREQ|" + symbolList[i] + "|"+instr+"|$";
        }

        sock.repaint();
        MarketWatchFrame.updating = false;
        sock.feed.send(symbols);
      }

      /**
       * The Buy Order form is used first; the Sell Order form is used only when Buy Order is not
       * open. Each '*' row overwrites the message label, so only the last missing symbol stays
       * visible.
       */
      private void reportMissingSymbols(String m) {
        OrderEntryFrame o = (OrderEntryFrame) windows.find("Buy Order");
        if(o != null) {
          String[] data = Vtrade.splitTrimmed(m, "*");
          for (int i = 0; i < data.length; i++) {
            String[] p = TradeMainFrame.split(data[i], "|");
            String msg = "Symbol '" + p[0] + "' not found";
            o.messageLabel.setText(msg);
          }
          return;
        }

        o = (OrderEntryFrame) windows.find("Sell Order");
        if(o != null) {
          String[] data = Vtrade.splitTrimmed(m, "*");
          for (int i = 0; i < data.length; i++) {
            String[] p = TradeMainFrame.split(data[i], "|");
            String msg = "Symbol '" + p[0] + "' not found";
            o.messageLabel.setText(msg);
          }
          return;
        }
      }

  /**
   * Returns 0 for text that is not a number, such as " " or "", which lets callers compare signs
   * without catching the exception.
   */
  private static float parseFloat(String s) {
    float f = 0f;
    try {
      f = new Float(s).floatValue();
    } catch (NumberFormatException nfe) {
    }
    return f;
    }

  /**
   * Counts the digits after the '.' only when the '.' is not the first character, so ".5" and "5"
   * both give 0. Callers add a '0' when this returns 1.
   */
  private static int fractionLength(String s) {
    int p = s.indexOf(".");
    if(p > 0) {
      String[] arr = Vtrade.splitTrimmed(s, ".");
      return arr[1].length();
    }
    else
      return 0;
  }
  /**
   * Each call creates and starts a new thread. processData is synchronized, so two starts on one
   * instance run one after the other.
   */
  public final void start() {
    worker = new Thread(this);
    worker.start();
  }
}
