/*
 * Builds an internal window that shows a GraphHistroy chart with an indicator choice, a chart-type
 * choice and a Price History button along the bottom. The constructor lays out the panels and
 * takes the symbol either from its argument or from the selected row of the market watch table. It
 * then calls tradeapp(), which, when a symbol is present, calls graph.tradeapp(), passes a request
 * string to TradeMainFrame.AES and adds the symbol entry row at the top. Escape on the frame, the
 * symbol field or the View button runs one shared HistoryGraphCloseAction.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class HistoryGraphFrame extends JInternalFrame implements InternalFrameListener {

  private JPanel mainPanel = new JPanel();
  private BorderLayout mainLayout = new BorderLayout();
  GraphHistroy graph = new GraphHistroy(Color.WHITE, Color.BLACK, 12, Color.BLUE, Color.BLACK);
  private JPanel southPanel = new JPanel();
  private JButton viewButton = new JButton();
  JTextField symbolField = new UpperCaseTextField();
  private JLabel symbolLabel = new JLabel();
  private MarketWatchFrame sock;
  private JPanel cryptoPanel = new JPanel();
  private BorderLayout cryptoLayout = new BorderLayout();
  JComboBox chartTypes = new JComboBox();
  /**
   * Copies of the constructor's useSaved and symbol arguments; only the constructor reads them.
   */
  private boolean useSavedSymbol;
  private String savedSymbol;
  private JButton historyButton = new JButton();
  private FlowLayout southLayout = new FlowLayout();
  JComboBox indicatorBox = new JComboBox();
  TradeMainFrame mainFrame;

  /**
   * With useSaved true, the symbol comes from the symbol argument. Otherwise it is read from row
   * sock.selectedRow, column 1 of sock.tableModel. Failures during setup are printed, and construction
   * still continues.
   */
  public HistoryGraphFrame(TradeMainFrame aMainFrame, MarketWatchFrame aSock, boolean useSaved, String symbol) {
    super("Graph - History", true, true, false, false);
    mainFrame = aMainFrame;
    this.sock = aSock;
    useSavedSymbol = useSaved;
    savedSymbol = symbol;

    try {
      mainPanel.setBackground(Color.lightGray);
      mainPanel.setLayout(mainLayout);
      chartTypes.addItem("Bar");
      chartTypes.addItem("CandleStick");
      chartTypes.setSelectedItem("Bar");
      indicatorBox.addItem("RSI");
      indicatorBox.addItem("MACD");
      indicatorBox.setSelectedItem("MACD");
      indicatorBox.addActionListener(new HistoryIndicatorListener(this));
      chartTypes.addActionListener(new HistoryChartTypeListener(this));
      viewButton.setText("View");
      viewButton.addActionListener(new HistoryGraphViewListener(this));
      symbolField.addActionListener(new CheckSymbolListener(this));
      southPanel.setLayout(southLayout);
      symbolField.setText("");
      symbolLabel.setText("SYMBOL  ");
      cryptoPanel.setLayout(cryptoLayout);
      historyButton.setText("Price History");
      historyButton.addActionListener(new ShowPriceHistoryListener(this));
      getContentPane().add(mainPanel, BorderLayout.CENTER);
      mainPanel.add(graph, BorderLayout.CENTER);
      mainPanel.add(southPanel, BorderLayout.SOUTH);
      southPanel.add(indicatorBox, null);
      southPanel.add(chartTypes, null);
      southPanel.add(historyButton, null);
      cryptoPanel.add(symbolLabel, BorderLayout.WEST);
      cryptoPanel.add(symbolField, BorderLayout.CENTER);
      cryptoPanel.add(viewButton, BorderLayout.EAST);
      this.setBounds(250, 250, 575, 400);
      this.setFrameIcon(new ImageIcon(HistoryGraphFrame.class.getResource("/tradeapp/" + Vtrade.innerFrameFile)));
      this.addInternalFrameListener(this);
      this.show();

      if (useSavedSymbol) {
        symbolField.setText(savedSymbol);
      } else {
        // If sock is null or sock.selectedRow is negative, the lookup is skipped and the field stays
        // empty.
        if (sock != null && sock.selectedRow >= 0) {
          // The cast requires the cell in column 1 to hold a JTextField; any other type throws
          // ClassCastException, which the catch below prints, and tradeapp() is then skipped.
          JTextField jTextField2 = (JTextField) sock.tableModel.getValueAt(sock.selectedRow, 1);
          symbolField.setText(jTextField2.getText());
        }
      }

      // Runs inside the try, so the graph and request step only happens if all the layout work
      // above succeeded.
      tradeapp();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // These registrations sit outside the try, so they happen even when setup threw.
    this.addFocusListener(new FocusRequester(this));
    HistoryGraphCloseAction action = new HistoryGraphCloseAction(this);

    // The frame's own map is the WHEN_FOCUSED one; the two child bindings below use
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape reaches the action while focus is in the
    // symbol field or the View button.
    this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "thisFrame");
    this.getActionMap().put("thisFrame", action);
    symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "thisFrame");
    symbolField.getActionMap().put("thisFrame", action);
    viewButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "thisFrame");
    viewButton.getActionMap().put("thisFrame", action);
  }

  final void tradeapp() {
    // With no market watch frame, nothing happens and the symbol row is never added.
    if (sock != null) {
      try {
        // A blank or whitespace-only symbol returns early, so no request is sent and the symbol
        // entry row stays off the panel.
        if(symbolField.getText().trim().isEmpty())
          return;
        graph.tradeapp();
        // The symbol is trimmed and upper-cased between pipe separators, e.g. " ibm " becomes
        // "~HGRAPH|IBM|$".
        TradeMainFrame.AES("~HGRAPH|" + symbolField.getText().trim().toUpperCase() + "|$");
        // The symbol entry row is added only after the graph call and the request both return
        // without an exception.
        mainPanel.add(cryptoPanel, BorderLayout.NORTH);
      } catch (Exception e) {
      }
    }
  }

  public void internalFrameClosing(InternalFrameEvent e) {
    mainFrame.lang();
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
    // title is the JInternalFrame field, "Graph - History" as set by the constructor unless
    // changed later.
    mainFrame.tradeapp(title);
  }


}
