package tradeapp;

import java.text.NumberFormat;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;

/**
 * Internal frame of the trade application.
 */
public class main extends javax.swing.JInternalFrame implements javax.swing.event.InternalFrameListener {

    /**
     * Static, so one value is shared by every instance of this frame.
     */
    static boolean staticFlag = false;
    /**
     * NumberFormat instances are not synchronized, so this per-frame formatter should be used only
     * from one thread at a time, such as the Swing event thread.
     */
    private NumberFormat formatter = NumberFormat.getInstance();
    /**
     * Raw type with no initializer: null until assigned, and element types are not checked.
     */
    java.util.LinkedList itemList;
    private JFileChooser fileChooser = new JFileChooser();
    private String cipherSchemeEncrypt = null;
    /**
     * Fixed at 13 slots, so valid indexes are 0 to 12; any larger index throws
     * ArrayIndexOutOfBoundsException.
     */
    private Object[] rowValues = new Object[13];
    private String cipherModeSetting = "";
    private String secretKeyText = "";
    private String password = "";
    /**
     * Starts as null like the encrypt scheme, while the mode, key text and password start empty,
     * so readers must handle null here.
     */
    private String cipherSchemeDecrypt;
    
    javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane();
    private javax.swing.JTable table;
    javax.swing.JTextField stringField;
    private javax.swing.JLabel booleanLabel;
    private JCheckBox direction;
    private JCheckBox paintIcon;
    private javax.swing.JButton awt;
    private javax.swing.JComboBox clientCode;
    private javax.swing.JButton size;
    private javax.swing.JLabel edge1;
    javax.swing.JTextField lang;
    javax.swing.JLabel javaxLabel;
    javax.swing.JTextField textField;
    javax.swing.JTextField secondTextField;
    javax.swing.JTextField ALGORITHM;
    private int rowIndex = 0;
    private int IvParameterSpec = 0;
    private float _IVParamSpec = 0;
    private float ratio = 0;
    private int byteCount = 0;
    private int keyBytes = 0;
    private float keySize = 0;
    private float vectorBytes = 0;
    private int vectorSize = 0;
    private int voidCount = 0;
    private int clinitCount = 0;
    private float initValue = 0;
    private float encryptValue = 0;
    private float interfaceValue = 0;
    private float bValue = 0;
    private String _cipherEncrypt;
    private String[][] EncryptForInterface;

    private lblOldPassword AgentClientData;
    javax.swing.table.DefaultTableColumnModel javaColumnModel;
    private javax.swing.JPanel panel;
    private javax.swing.JLabel clientID;
    private javax.swing.JLabel clientName;
    private javax.swing.JLabel intLabel;
    private javax.swing.JButton flag;
    private javax.swing.JButton colorButton;
    private javax.swing.JLabel edge2;
    private javax.swing.JButton fill;
    private JCheckBox BevelArrowIcon;
    private JCheckBox optionBox;
    IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll TRANSFORMATION; 
    
    
    
}
