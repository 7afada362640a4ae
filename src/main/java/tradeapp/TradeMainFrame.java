package tradeapp;
import java.awt.event.WindowListener;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * @class which acts as the MAIN form of the application.
 */
public class TradeMainFrame extends JFrame implements WindowListener{

    /* =========================== Panels ================================ */
    /* Content Panel */
    private javax.swing.JPanel contentPanel;

    /* =========================== File Menu ================================= */

    /* Menu Bar */
    private JMenuBar menuBar = new JMenuBar();

    
    /* File Menu */
    private JMenu fileMenu = new JMenu("File");

    
    /* Exit Menu */

    javax.swing.JMenuItem exitItem = new javax.swing.JMenuItem( "Exit");
    

    /* =========================== Help Menu ================================ */
    /* Help Menu */
    private JMenu helpMenu = new JMenu("Help");

    /* Help Item */
    private javax.swing.JMenuItem helpItem = new javax.swing.JMenuItem(Vtrade.AESINTERFACE+" Help");

    /* =========================== TOOL BAR ====================================== */
    /* Tool Bar */
    JToolBar toolBar = new JToolBar();

    /* Login */
    javax.swing.JButton loginButton = new javax.swing.JButton(new ImageIcon( TradeMainFrame.class.getResource( "Login16.png" )) );
    
    /* Logout */
    javax.swing.JButton logoutButton = new javax.swing.JButton(new ImageIcon( TradeMainFrame.class.getResource( "logout16.png" )) );

    /**
     * Field initializers run in declaration order before any constructor body, so this and every
     * other component already exists when the frame is laid out. It starts with no text or icon.
     */
    private javax.swing.JButton spareButton = new javax.swing.JButton();

    /* =========================== BORDER LAYOUT ================================= */
    /* Border Layout */
    private java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();
    
    
    /* =========================== Login Menu ================================== */
    /* login Menu */
    javax.swing.JMenuItem loginItem = new javax.swing.JMenuItem("Login");
    
    
    /**
     * Created blank, with no text, icon or listener yet.
     */
    private javax.swing.JButton colorButton = new javax.swing.JButton();

    /**
     * Created blank, with no text, icon or listener yet.
     */
    private javax.swing.JButton refreshButton = new javax.swing.JButton();

    /* =========================== Logout Menu ================================== */
    /* logout Menu */
    javax.swing.JMenuItem logoutItem = new javax.swing.JMenuItem("Logout");
    
    /* =========================== Trading Menu ================================== */
    /* Trading Menu */
    private JMenu tradingMenu = new JMenu("Trading");

    /* Menu Items */
    private javax.swing.JMenuItem buyOrderItem = new javax.swing.JMenuItem("Buy Order");
    /**
     * Private, so only this class can add it to the Trading menu or attach its action.
     */
    private javax.swing.JMenuItem sellOrderItem = new javax.swing.JMenuItem("Sell Order");
    private javax.swing.JMenuItem outstandingOrdersItem = new javax.swing.JMenuItem("Outstanding Orders");
    private javax.swing.JMenuItem dailyTradeLogItem = new javax.swing.JMenuItem("Daily Trade Log");
    
    /**
     * Created blank; any label it shows must be set later.
     */
    private javax.swing.JButton labelButton = new javax.swing.JButton();
    
    /**
     * Created blank, with no text or icon yet.
     */
    private javax.swing.JButton blinkLightButton = new javax.swing.JButton();

    /**
     * Created blank, with no text or icon yet.
     */
    private javax.swing.JButton marketWatchButton = new javax.swing.JButton();

    /* =========================== Trade Menu ================================== */
    /* Trade Menu */
    private JMenu tradeMenu = new JMenu("Trade");

    /* Net Equity / Exposure Item */
    private javax.swing.JMenuItem netEquityItem = new javax.swing.JMenuItem("Net Equity / Exposure Equation");
    
    /* Portfolio Item */
    private javax.swing.JMenuItem portfolioItem = new javax.swing.JMenuItem("Portfolio");
    
    
    /* =========================== Statement Menu ================================== */
    /* Statement Menu */
    private JMenu statementMenu = new JMenu("Statement");
    
    
    /* Account Statement Item */
    private javax.swing.JMenuItem accountStatementItem = new javax.swing.JMenuItem("Account Statement");
    
    
    /* =========================== Services Menu ================================== */
    /* Services Menu Items */
    JMenu servicesMenu = new JMenu("Services");
    /**
     * Package-private, unlike the Trading and Trade items, so other classes in tradeapp can reach
     * this item directly, and narrowing its access can break them.
     */
    javax.swing.JMenuItem searchSymbolItem = new javax.swing.JMenuItem("Search Symbol");
    
    /* Market setup button */
    private javax.swing.JButton setupButton = new javax.swing.JButton(new ImageIcon( TradeMainFrame.class.getResource( "mktSetup16.png" )) );
    
    /* Mark Delivery Item */
    private javax.swing.JMenuItem markDeliveryItem = new javax.swing.JMenuItem("Mark Delivery");


    /**
     * Package-private, so other classes in tradeapp can reach it. It is built with no text or icon
     * and shows as an empty button until one is set.
     */
    javax.swing.JButton extraButton = new javax.swing.JButton();

    /* =========================== Desktop Pane ================================== */
    /* The Desktop Pane */
    JDesktopPane desktopPane = new JDesktopPane();
    
}
