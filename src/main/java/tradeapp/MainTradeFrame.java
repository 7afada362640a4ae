package tradeapp;

import edu.stanford.ejalbert.BrowserLauncher;
import java.awt.Rectangle;
import java.awt.event.WindowListener;
import java.text.NumberFormat;
import java.util.Hashtable;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JToolBar;

public class MainTradeFrame extends javax.swing.JFrame implements WindowListener {
    JToolBar toolBar = new JToolBar();
    
    private javax.swing.JMenuItem dailyTradeLogItem = new javax.swing.JMenuItem("Daily Trade Log");
    
     private static Rectangle tableBounds;
    
    /**
     * Window bounds are kept in static fields, so a newly opened frame can reuse the bounds a
     * previous one stored.
     */
    private static Rectangle clientCodeBounds;
    private static Rectangle orderBounds;
    private static Rectangle quoteBounds;
    private static Rectangle marketBounds;
    static Rectangle cryptoBounds;
    private static Rectangle clockBounds;
    static Rectangle cipherBounds;
    private static Rectangle accountBounds;
    ab cipherHandler;
 static vectorBytes vectorBuffer;
 /**
  * All of these are static, so every instance of the frame shares one value, and the value
  * outlives any single window.
  */
 static String spec = "";
 static String secretKeyText = "", password = "";
 static String ivSeed = "";
 static String ivParameterText = "";
 /**
  * Unlike the other text fields nearby, this starts as null rather than "", so code reading it
  * before assignment must allow for null.
  */
 static String ivParamValue;
 static boolean ready = false;
 static boolean byteFlag =false;
 static boolean keyBytes = false;
 static String closeCommand = "close";
 static boolean vectorFlag = false;

 static String[][] tableData;
 static char separatorChar;
 static String startText = "";
 static String initText = "";

 static String encryptText = "";
 static String aesInterfaceText = "";
 static String bufferText = "";
 /**
  * Also starts as null, not "".
  */
 static String cipherEncryptText;
 public static boolean cipherDecryptFlag = true;
 private BrowserLauncher ticker;
 AES encryptForInterface;
 static String AgentClientData = "";
 static boolean connected = false;
 /**
  * Hashtable synchronizes each call, so single puts and gets need no extra locking, but a check
  * followed by an update is not atomic.
  */
 static Hashtable clientID = new Hashtable();
 static Hashtable clientCode = new Hashtable();
 private static Hashtable secondCodes = new Hashtable();
 private java.util.LinkedList updateTime = new java.util.LinkedList();
 btnSubmit clientName;
 static String booleanText = "";
 static String flag = "";
 JComboBox accountCombo;
 static java.io.DataOutputStream outputStream;
 static boolean awaiting = false;

 /**
  * Both arrays hold 13 slots that stay null until filled.
  */
 String[] colorNames = new String[13];
 String[] edgeNames = new String[13];
 /**
  * Price and volume use separate NumberFormat instances from the default locale, so changing the
  * digits of one leaves the other alone. NumberFormat is not synchronized, so each instance should
  * be used from one thread at a time.
  */
 private java.text.NumberFormat priceFormat = NumberFormat.getInstance();
 private java.text.NumberFormat volumeFormat = NumberFormat.getInstance();
 private java.awt.Color blueColor = new java.awt.Color(0,0,255);
 private java.awt.Color redColor = new java.awt.Color(255,0,0);
 /**
  * Green at half intensity, 128 out of 255.
  */
 private java.awt.Color greenColor = new java.awt.Color(0,128,0);
 private static Rectangle mainBounds, cancelBounds, chartBounds;
    javax.swing.JMenuItem accountsListItem = new javax.swing.JMenuItem("Accounts List");
    private javax.swing.JMenuItem marketWatchItem = new javax.swing.JMenuItem("Market Watch");
    private javax.swing.JMenuItem intraDayGraphItem = new javax.swing.JMenuItem("Graph - IntraDay");
    private javax.swing.JMenuItem exchangeStatsItem = new javax.swing.JMenuItem("Exchange Statistics");
    private javax.swing.JMenuItem messageWindowItem = new javax.swing.JMenuItem("Message Window");
    private javax.swing.JMenuItem changeOrderItem = new javax.swing.JMenuItem("Change Order");
    private javax.swing.JMenuItem cancelOrderItem = new javax.swing.JMenuItem("Cancel Order");
    /**
     * Icons are looked up relative to the tradeapp package. getResource returns null for a missing
     * file, and the icon is built before the constructor body runs, so a missing image stops the
     * frame from being created.
     */
    private javax.swing.JButton topButton = new javax.swing.JButton(new ImageIcon(MainTradeFrame.class.getResource("top2516.png")));
    private javax.swing.JMenuItem top25Item = new javax.swing.JMenuItem("Top25");
    private javax.swing.JMenuItem tradeMarginItem = new javax.swing.JMenuItem("Trade & Margin Equation");
    private javax.swing.JMenuItem userInfoItem = new javax.swing.JMenuItem("User Information");
    javax.swing.JLabel statusLabel = new javax.swing.JLabel();
    private javax.swing.JMenuItem aboutItem = new javax.swing.JMenuItem("About");
    private javax.swing.JMenuItem marketSetupItem = new javax.swing.JMenuItem("Market Screen Setup");
    javax.swing.JMenuItem changePasswordItem = new javax.swing.JMenuItem("Change Password");
    javax.swing.JMenuItem changePinItem = new javax.swing.JMenuItem("Change Pin");
    private javax.swing.JMenuItem marketByOrderItem = new javax.swing.JMenuItem("Market By Order");
    private javax.swing.JMenuItem marketByPriceItem = new javax.swing.JMenuItem("Market By Price");
    private javax.swing.JMenuItem pointsFiguresItem = new javax.swing.JMenuItem("PointsAndFigures");
    private javax.swing.JMenuItem historyGraphItem = new javax.swing.JMenuItem("Graph - History");
    private javax.swing.JMenuItem pointsAndFiguresItem = new javax.swing.JMenuItem("Points & Figures");
    private javax.swing.JButton saveButton = new javax.swing.JButton(new ImageIcon(MainTradeFrame.class.getResource("save.gif")));
    private javax.swing.JMenuItem priceHistoryItem = new javax.swing.JMenuItem("Price History");
    javax.swing.JLabel alignedLabel = new javax.swing.JLabel("", javax.swing.SwingConstants.RIGHT);
    private javax.swing.JMenuItem cashWithdrawalItem = new javax.swing.JMenuItem("Cash Withdrawal");
      javax.swing.JButton actionButton = new javax.swing.JButton();
      JCheckBoxMenuItem saveMessagesBox = new JCheckBoxMenuItem("Save Messages");
    private javax.swing.JMenuItem shortSellItem = new javax.swing.JMenuItem("Short Sell");
    JCheckBoxMenuItem showLocksBox = new JCheckBoxMenuItem("Show Locks");
    private javax.swing.JButton sectorButton = new ClockButton();
    private javax.swing.JMenuItem tileWindowsItem = new javax.swing.JMenuItem("Tile Windows");
    private javax.swing.JMenuItem leverageItem = new javax.swing.JMenuItem("Leverage");
    private javax.swing.JMenuItem mtsBuyItem = new javax.swing.JMenuItem("MTS Buy");
    private javax.swing.JMenuItem mtsSellItem = new javax.swing.JMenuItem("MTS Sell");
    private javax.swing.JMenuItem blankItem = new javax.swing.JMenuItem();
    /**
     * Final, so these panels and labels are never replaced. Only their contents and layout can
     * change.
     */
    private final javax.swing.JPanel topPanel = new javax.swing.JPanel();
    private final javax.swing.JPanel bottomPanel = new javax.swing.JPanel();
    private final javax.swing.JPanel delayPanel = new javax.swing.JPanel();
    private final javax.swing.JLabel mainLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel printerLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel listLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel listDataLabel = new javax.swing.JLabel("");
    private final javax.swing.JLabel fontLabel = new javax.swing.JLabel("");
       private final javax.swing.JLabel printLabel = new javax.swing.JLabel("");
   private final javax.swing.JLabel pageLabel = new javax.swing.JLabel("");
   private final javax.swing.JLabel receiverLabel = new javax.swing.JLabel("");
   private final javax.swing.JLabel pLabel = new javax.swing.JLabel("");
   private final javax.swing.JLabel mainFrameLabel = new javax.swing.JLabel("");
   private final javax.swing.JButton bufferButton = new javax.swing.JButton(new ImageIcon(MainTradeFrame.class.getResource("List.png")));
    private static int[] inputCodes;
}
