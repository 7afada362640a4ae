package tradeapp;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.JTableHeader;

/**
 * Internal frame showing the day's trades in a 13-column table, with input fields and buttons
 * above it. It registers itself as its own InternalFrameListener and also adds a ticker listener.
 */
public class main
    extends JInternalFrame
    implements InternalFrameListener
{
  /**
   * Shared by all instances. It stays false until a constructor completes its first-time branch.
   */
  static boolean tradeapp_3 = false;

  java.util.LinkedList AES;
  private java.lang.String _cipher = null;
  private java.lang.String spec = "";
  javax.swing.JScrollPane a = new javax.swing.JScrollPane();

  private javax.swing.JTable _cipherDecrypt;
  private java.lang.String[][] EncryptForInterface;

  // Model for Table

  private    lblOldPassword AgentClientData = null;


 javax.swing.table.DefaultTableColumnModel java_2 = null;

  // Panel
    private javax.swing.JPanel c = new javax.swing.JPanel();

    // Market

    private javax.swing.JLabel clientID = new javax.swing.JLabel();
    private JComboBox clientCode = new JComboBox();

    // Symbol

    javax.swing.JLabel javax_2 = new javax.swing.JLabel();
    private javax.swing.JLabel clientName = new javax.swing.JLabel();
    javax.swing.JTextField lang= new confirmPin();

    // Account

    private javax.swing.JLabel boolean__2 = new javax.swing.JLabel();
    javax.swing.JTextField String_2 = new javax.swing.JTextField();

    // Refresh Button
    private javax.swing.JButton flag = new javax.swing.JButton();
    private JCheckBox BevelArrowIcon = new JCheckBox();
    private JCheckBox d = new JCheckBox();

    // Save Button

    private javax.swing.JButton awt = new javax.swing.JButton();
    private javax.swing.JButton Color_2 = new javax.swing.JButton();



    private javax.swing.JLabel edge1 = new javax.swing.JLabel();

    private javax.swing.JLabel edge2 = new javax.swing.JLabel();
    javax.swing.JTextField ALGORITHM = new javax.swing.JTextField();

    // Print Button

    private javax.swing.JButton fill = new javax.swing.JButton();

    //Dealer
    private javax.swing.JLabel int__2 = new javax.swing.JLabel();
    private java.lang.String _cipherEncrypt;
    private javax.swing.JButton size = new javax.swing.JButton();
    private JCheckBox direction = new JCheckBox();
    private JCheckBox paintIcon = new JCheckBox();

    /**
     * Builds the table and controls, binds Escape on the frame and its controls, and shows the
     * frame. It then either runs the first-frame call once or clears AES and calls tradeapp(a(),
     * 0).
     */
    public main(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll transformation)
  {
    // The title is "Daily Trade Log". The frame is resizable and closable, but neither maximizable
    // nor iconifiable.
    super("Daily Trade Log", true, true, false, false);

    java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();

    AgentClientData = null;
    java_2 = null;

    // Order placer and dealer fields

    IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll = new javax.swing.JTextField();
    IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll = new javax.swing.JTextField();

    TRANSFORMATION=transformation;
    SwingUtilities.updateComponentTreeUI(this);

    // Create table model and attach it to table

    AgentClientData = new lblOldPassword();
    java_2 = new javax.swing.table.DefaultTableColumnModel();

    java.lang.String[] headers = { "Symbol" , "Market", "Order#","Type","FillVol ","Price","Account#","Action", "Order Placer", "Remark","Dealer","Ticket", "Time" };

    // There are zero rows but 13 columns, one per header. The getColumn(0) to getColumn(12) calls
    // below rely on exactly 13 headers; with fewer, they throw ArrayIndexOutOfBoundsException.
    EncryptForInterface = new java.lang.String[0][13];

    // Set table model data
    AgentClientData.setDataVector(EncryptForInterface, headers);

    // Add columns to the column model

    for ( int counter = 0,maxCounter = AgentClientData.getColumnCount();
          counter < maxCounter;
          ++counter )
    {
      // Each column is bound to model index counter, so the view order starts out matching the
      // headers array.
      javax.swing.table.TableColumn col = new javax.swing.table.TableColumn(counter);
      col.setHeaderValue(AgentClientData.getColumnName(counter));
      java_2.addColumn(col);
    }

    // Create the table

    _cipherDecrypt = new CancelModel(this);

    // Register the renderer for compoents inside table cells

    _cipherDecrypt.setDefaultRenderer(JComponent.class,new FrameAccountsAtRisk_deactivate_mouseAdapter ());
    // KeyEvent is not imported from java.awt.event, so this is the tradeapp type of that name. The
    // same rule applies to List, used as an action listener below.
    _cipherDecrypt.setDefaultEditor(JComponent.class,new KeyEvent());
    // With auto-resize off, the preferred widths below are kept. A wider table then scrolls
    // horizontally instead of squeezing its columns.
    _cipherDecrypt.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

    // Widths are set by index, whatever the local names say: index 0 is "Symbol", 1 is "Market",
    // and so on through 12, "Time". They total 860 px (80+50+80+80+60+60+70+40+70+80+50+70+70),
    // which fits inside the 888 px scroll pane set later.
    javax.swing.table.TableColumn dominant = java_2.getColumn(0);
    dominant.setPreferredWidth(80);

    javax.swing.table.TableColumn securityId = java_2.getColumn(1);
    securityId.setPreferredWidth(50);

    javax.swing.table.TableColumn startTime = java_2.getColumn(2);
    startTime.setPreferredWidth(80);

    javax.swing.table.TableColumn endTime = java_2.getColumn(3);
    endTime.setPreferredWidth(80);

    javax.swing.table.TableColumn highPrice = java_2.getColumn(4);
    highPrice.setPreferredWidth(60);

    javax.swing.table.TableColumn lowPrice = java_2.getColumn(5);
    lowPrice.setPreferredWidth(60);

    javax.swing.table.TableColumn volumeSold = java_2.getColumn(6);
    volumeSold.setPreferredWidth(70);

    javax.swing.table.TableColumn highTime = java_2.getColumn(7);
    highTime.setPreferredWidth(40);

    javax.swing.table.TableColumn lowTime = java_2.getColumn(8);
    lowTime.setPreferredWidth(70);

    javax.swing.table.TableColumn closePrice = java_2.getColumn(9);
    closePrice.setPreferredWidth(80);

    javax.swing.table.TableColumn volumetraded = java_2.getColumn(10);
    volumetraded.setPreferredWidth(50);

    javax.swing.table.TableColumn firstLocalHigh = java_2.getColumn(11);
    firstLocalHigh.setPreferredWidth(70);

    javax.swing.table.TableColumn firstlocallowSold = java_2.getColumn(12);
    firstlocallowSold.setPreferredWidth(70);

    _cipherDecrypt.setRowHeight(25);

    _cipherDecrypt.setEnabled(true);

    _cipherDecrypt.setForeground(new java.awt.Color(105,59,2));
    // set the model

    _cipherDecrypt.setModel(AgentClientData);

    // This comes after setModel. With JTable's default of creating columns from the model,
    // setModel rebuilds plain columns, so applying java_2 last keeps the widths set above.
    _cipherDecrypt.setColumnModel(java_2);

    ag tableColumnhandler = new ag();
    JTableHeader head=_cipherDecrypt.getTableHeader();
    head.addMouseListener(new FrameAccountsAtRisk_btnSearch_actionAdapter(head,tableColumnhandler,this));

     _cipher();

     javax.swing.Action Escape = new k(this);

   // Every binding uses the same key, "closeExecutedOrders", in both InputMap and ActionMap; if
   // the names differ, Escape does nothing. The frame's own map is the default WHEN_FOCUSED one.
   // Each control is therefore bound with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape works
   // whichever one holds focus. A newly added control needs the same pair of lines.
   getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   getActionMap().put("closeExecutedOrders", Escape);
   _cipherDecrypt.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   _cipherDecrypt.getActionMap().put("closeExecutedOrders", Escape);
   flag.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   flag.getActionMap().put("closeExecutedOrders", Escape);
   clientCode.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   clientCode.getActionMap().put("closeExecutedOrders", Escape);
   BevelArrowIcon.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   BevelArrowIcon.getActionMap().put("closeExecutedOrders", Escape);
   d.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   d.getActionMap().put("closeExecutedOrders", Escape);
   lang.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   lang.getActionMap().put("closeExecutedOrders", Escape);
   String_2.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   String_2.getActionMap().put("closeExecutedOrders", Escape);
   awt.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   awt.getActionMap().put("closeExecutedOrders", Escape);
   Color_2.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   Color_2.getActionMap().put("closeExecutedOrders", Escape);
   IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.getActionMap().put("closeExecutedOrders", Escape);
   IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.getActionMap().put("closeExecutedOrders", Escape);
   ALGORITHM.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   ALGORITHM.getActionMap().put("closeExecutedOrders", Escape);
   flag.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   flag.getActionMap().put("closeExecutedOrders", Escape);
   fill.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeExecutedOrders");
   fill.getActionMap().put("closeExecutedOrders", Escape);

    this.addInternalFrameListener(this);
     show();

    try
    {
      // AES must exist before the branch at the end of this block, which clears it for every frame
      // after the first.
      AES = new java.util.LinkedList();
      lang();
      BorderFactory.createEtchedBorder(new java.awt.Color(248, 254, 255), new java.awt.Color(121, 124, 136));
      a.setAutoscrolls(true);
      a.setBounds(new Rectangle(4, 62, 888, 430));
      this.addInternalFrameListener(new ticker(this));
      this.addComponentListener(new second(this));
      // With a null layout, every child is placed by setBounds. Panel c covers y 0 to 58, the
      // scroll pane y 62 to 492, and the hint label starts at y 496. Changing one height means
      // moving everything below it.
      this.getContentPane().setLayout(null);
      a.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      a.getViewport().setBackground(new java.awt.Color(207, 207, 207));
      _cipherDecrypt.setBackground(java.awt.Color.white);
      _cipherDecrypt.setGridColor(java.awt.Color.black);
      c.setBounds(new Rectangle(5, 0, 896, 58));
      c.setLayout(null);

      clientID.setBackground(new java.awt.Color(212, 118, 140));
      clientID.setFont(new java.awt.Font("SansSerif", 1, 11));
      clientID.setAlignmentX( (float) 0.0);
      clientID.setText("MARKET");
      clientID.setBounds(new Rectangle(11, 6, 57, 22));

      clientCode.setBounds(new Rectangle(75, 6, 63, 22));
      // The listener is attached before the items. Adding "ALL" to the empty combo selects it and
      // fires an ActionEvent to updateTime while the frame is still being built.
      clientCode.addActionListener(new updateTime(this));
      clientCode.addItem("ALL");
      clientCode.addItem("REG");
      clientCode.addItem("FUT");
      clientCode.addItem("IPO");
      clientCode.addItem("CSF");
      clientCode.addItem("KMT");
      clientCode.addItem("LMT");
      clientCode.addItem("IMT");
      clientCode.setBackground(new java.awt.Color(255, 255, 255));
      // The setNextFocusableComponent calls form one closed tab cycle: clientCode, lang,
      // BevelArrowIcon, d, size, awt, Color_2, String_2, the order placer field, ALGORITHM, the
      // dealer field, flag, fill, then back to clientCode. direction and paintIcon are outside the
      // cycle. A new control must be spliced in by relinking its neighbours.
      clientCode.setNextFocusableComponent(lang);

      clientName.setBounds(new Rectangle(154, 7, 53, 22));
      clientName.setText("SYMBOL");
      clientName.setAlignmentX( (float) 0.0);
      clientName.setFont(new java.awt.Font("SansSerif", 1, 11));
      clientName.setBackground(new java.awt.Color(212, 118, 140));
      lang.setNextFocusableComponent(BevelArrowIcon);
      lang.setText("");
      lang.setBounds(new Rectangle(228, 7, 82, 22));
      lang.addFocusListener(new text(this));
      lang.addActionListener(new groups(this));

      boolean__2.setBackground(new java.awt.Color(212, 118, 140));
      boolean__2.setFont(new java.awt.Font("SansSerif", 1, 11));
      boolean__2.setAlignmentX( (float) 0.0);
      boolean__2.setText("ACCOUNT");
      boolean__2.setBounds(new Rectangle(11, 29, 67, 26));

      String_2.setNextFocusableComponent(IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll);
      String_2.setText("");
      String_2.setBounds(new Rectangle(75, 31, 63, 22));
      String_2.addFocusListener(new columns(this));
      String_2.addActionListener(new List(this));

      flag.setBounds(new Rectangle(631, 28, 127, 26));
      flag.setAlignmentY( (float) 0.0);
      flag.setNextFocusableComponent(fill);
      flag.setActionCommand("Refresh");
      // getResource resolves "refresh.PNG" against the tradeapp package, and inside a jar the name
      // is case-sensitive. If the resource is missing, ImageIcon receives null and throws. The
      // catch below then prints the stack trace and the rest of the setup is skipped.
      flag.setIcon(new ImageIcon(main.class.getResource(
          "refresh.PNG")));
      flag.setMnemonic('0');
      flag.setText("Refresh");
      flag.addActionListener(new renderer(this));

      BevelArrowIcon.setBackground(java.awt.Color.white);
      BevelArrowIcon.setNextFocusableComponent(d);
      BevelArrowIcon.setOpaque(false);
      BevelArrowIcon.setSelected(true);
      BevelArrowIcon.setText("Buy");
      BevelArrowIcon.setBounds(new Rectangle(311, 7, 46, 20));

      d.setBackground(java.awt.Color.white);
      d.setNextFocusableComponent(size);
      d.setOpaque(false);
      d.setSelected(true);
      d.setText("Sell");
      d.setBounds(new Rectangle(408, 7, 42, 20));
      d.addActionListener(new util(this));

      awt.setBounds(new Rectangle(631, 1, 127, 26));
      awt.setNextFocusableComponent(Color_2);
      awt.setText("Save (KSE format)");
      awt.addActionListener(new ColumnGroup(this));

      Color_2.setBounds(new Rectangle(758, 1, 127, 26));
      Color_2.setNextFocusableComponent(String_2);
      Color_2.setText("Save (LSE format)");
      Color_2.addActionListener(new l(this));

      IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.setNextFocusableComponent(ALGORITHM);
      IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.setText("");
      IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.setBounds(new Rectangle(228, 32, 82, 22));
      IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.addFocusListener(new table(this));
      IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll.addActionListener(new TableCellRenderer(this));

      edge1.setBackground(new java.awt.Color(212, 118, 140));
      edge1.setFont(new java.awt.Font("SansSerif", 1, 11));
      edge1.setAlignmentX( (float) 0.0);
      edge1.setText("ORDER PLACER");
      edge1.setBounds(new Rectangle(139, 31, 81, 22));

      edge2.setBounds(new Rectangle(314, 31, 53, 22));
      edge2.setText("REMARK");
      edge2.setAlignmentX( (float) 0.0);
      edge2.setFont(new java.awt.Font("SansSerif", 1, 11));
      edge2.setBackground(new java.awt.Color(212, 118, 140));

      ALGORITHM.setNextFocusableComponent(IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll);
      ALGORITHM.setText("");
      ALGORITHM.setBounds(new Rectangle(368, 31, 82, 22));
      ALGORITHM.addFocusListener(new i(this));
      ALGORITHM.addActionListener(new isCellEditable(this));

      fill.setText("Print");
      fill.addActionListener(new ClientCodeComparator(this));
      fill.setMnemonic('0');
      fill.setActionCommand("Refresh");
      fill.setIcon(new ImageIcon(main.class.getResource(
          "Print.PNG")));
      fill.setAlignmentY( (float) 0.0);
      fill.setNextFocusableComponent(clientCode);
      fill.setBounds(new Rectangle(758, 28, 127, 26));

      IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setNextFocusableComponent(flag);
      IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.setBounds(new Rectangle(505, 31, 82, 22));
      IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.addFocusListener(new j(this));
      IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll.addActionListener(new compare(this));

      int__2.setBackground(new java.awt.Color(212, 118, 140));
      int__2.setFont(new java.awt.Font("SansSerif", 1, 11));
      int__2.setAlignmentX( (float) 0.0);
      int__2.setText("DEALER");
      int__2.setBounds(new Rectangle(457, 31, 53, 22));

      size.setBounds(new Rectangle(504, 1, 127, 26));
      size.setNextFocusableComponent(awt);
      size.setText("Reload");
      // Object here is tradeapp.Object, not java.lang.Object. A type in the same package shadows
      // the implicit java.lang import, and java.lang.Object has no constructor that takes an
      // argument.
      size.addActionListener(new Object(this));

      javax_2.setForeground(new java.awt.Color(0, 0, 125));
      javax_2.setText("Use \u2018Reload Button\u2019 in case of missing Trades.");
      javax_2.setBounds(new Rectangle(8, 496, 448, 15));

      direction.setSelected(true);
      direction.setText("LBuy");
      direction.setBounds(new Rectangle(356, 7, 54, 20));
      paintIcon.setSelected(true);
      paintIcon.setText("Short");
      paintIcon.setBounds(new Rectangle(449, 7, 54, 20));
      c.add(boolean__2, null);
      c.add(clientCode, null);
      c.add(String_2, null);
      c.add(clientID, null);
      c.add(lang, null);
      c.add(IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll, null);
      c.add(edge1, null);
      c.add(ALGORITHM, null);
      c.add(edge2, null);
      c.add(BevelArrowIcon, null);
      c.add(clientName, null);
      c.add(int__2, null);
      c.add(IIllIllIIllIlIIlIlIIlllIllIIllIIllIlIIllIIIllIIIllIIllIIIlIllIIlIIlllIllIIlIllIllIIlIIlIlIIIlIllIIllIlllIllIIIllIIlIIlllIllIIlIIIlIIllIIllIIlIlIIlIllIIlllIlIIlllIIlIlIIlIIlIlllIIlIIIlIIllIllIlllIIlllIIIlIIllIIIlll, null);
      c.add(flag, null);
      c.add(Color_2, null);
      c.add(fill, null);
      c.add(size, null);
      c.add(awt, null);
      c.add(direction);
      c.add(paintIcon);
      c.add(d, null);
      this.getContentPane().add(javax_2, null);
      this.getContentPane().add(a, null);
      a.getViewport().add(_cipherDecrypt, null);
      this.getContentPane().add(c, null);

      // The leading slash makes this an absolute path, so it names the same tradeapp folder as the
      // relative lookups above.
      setFrameIcon(new ImageIcon(main.class.getResource(
          "/tradeapp/"+Vtrade.IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll)));
      // The panel and the content pane take the same background from clientSock.spec, so the top
      // controls and the frame body match.
      c.setBackground(clientSock.spec);
      this.getContentPane().setBackground(clientSock.spec);
      this.addFocusListener(new Clock(this));
      _cipherEncrypt = tradeapp("dd-mm-yy");

      // tradeapp_3 is static, so every frame built in this JVM shares this test. The first
      // construction takes the first branch; each later one clears AES and calls tradeapp(a(), 0)
      // instead.
      if(!(tradeapp_3 == true))
      {
     	 IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll();
     	 // The flag is set only after the call above returns. If that call throws, the catch below
     	 // runs, the flag stays false, and the next frame tries the first branch again.
     	 tradeapp_3 = true;
      }
      else
      {

        AES.clear();
        tradeapp(a(), 0);

      }
    }
    catch ( Exception e )
    {

      // Any failure in the block above is only printed. The frame has already been shown by this
      // point and keeps whatever was added before the failure.
      e.printStackTrace();


    }
  }



}
