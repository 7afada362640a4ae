/*
 * Builds a panel around a GroupHeaderTable over a HoldingTableModel and gives it a two-level
 * header: a top "Holding / Deliveries" group over five subgroups that cover columns 0 to 8.
 * Columns 1 to 8 also get their own cell renderer classes, and the flag a is set to true here.
 * Key, mouse and header listeners receive this panel. main shows a nine-column demo through the
 * private three-argument constructor.
 */
package tradeapp;

import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.table.TableColumnModel;

public class JTableComponentGrpHeaderSec extends javax.swing.JPanel {
   public SortableTableModel tradeapp;
   public javax.swing.JTable AES;
   public boolean a;
   java.lang.String[] columnTypes;

   public JTableComponentGrpHeaderSec() {
   }

   private JTableComponentGrpHeaderSec(java.lang.String[] columnNames, int[] widths, java.lang.String[] types) {
      this(columnNames, widths, types, true);
   }

   /**
    * Grouping reads columns 0 to 8 by index, so at least nine names are needed, and widths must
    * have an entry for each name.
    */
   public JTableComponentGrpHeaderSec(java.lang.String[] columnNames, int[] widths, java.lang.String[] types, boolean unused) {
      this.setLayout(new java.awt.BorderLayout());
      this.columnTypes = types;
      this.a = true;
      this.tradeapp = new HoldingTableModel(this);
      this.tradeapp.setDataVector((java.lang.Object[][])null, columnNames);
      this.AES = new GroupHeaderTable(this, this.tradeapp);
      TableColumnModel columnModel = this.AES.getColumnModel();
      // column groups shown in the two-level header
      ColumnGroup holdingGroup = new ColumnGroup("Holding / Deliveries");
      ColumnGroup subGroup;
      (subGroup = new ColumnGroup(" ")).tradeapp(columnModel.getColumn(0));
      holdingGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Holding")).tradeapp(columnModel.getColumn(1));
      subGroup.tradeapp(columnModel.getColumn(2));
      holdingGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Sold")).tradeapp(columnModel.getColumn(3));
      subGroup.tradeapp(columnModel.getColumn(4));
      holdingGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Net")).tradeapp(columnModel.getColumn(5));
      subGroup.tradeapp(columnModel.getColumn(6));
      holdingGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Value")).tradeapp(columnModel.getColumn(7));
      subGroup.tradeapp(columnModel.getColumn(8));
      holdingGroup.tradeapp(subGroup);
      GroupableTableHeader tableHeader;
      (tableHeader = (GroupableTableHeader)this.AES.getTableHeader()).tradeapp(holdingGroup);
      this.AES.setShowVerticalLines(true);
      this.AES.setShowHorizontalLines(true);
      this.AES.addKeyListener(new HoldingTableKeyListener(this));
      this.AES.addMouseListener(new HoldingTableMouseListener(this));
      SortHeaderRenderer headerRenderer = new SortHeaderRenderer();
      TableColumnModel columns = this.AES.getColumnModel();
      int columnCount = columnNames.length;

      for(int i = 0; i < columnCount; ++i) {
         // Renderers are picked by column index. Column 0 gets a plain DefaultTableCellRenderer,
         // columns 1 to 5 get one class each, and columns 6 to 8 share the value renderer class
         // but each gets a new instance. Any column past 8 keeps the table's default renderer.
         if (i == 0) {
            columns.getColumn(i).setCellRenderer(new javax.swing.table.DefaultTableCellRenderer());
         } else if (i == 1) {
            columns.getColumn(i).setCellRenderer(new HoldingQtyRenderer());
         } else if (i == 2) {
            columns.getColumn(i).setCellRenderer(new HoldingRateRenderer());
         } else if (i == 3) {
            columns.getColumn(i).setCellRenderer(new SoldQtyRenderer());
         } else if (i == 4) {
            columns.getColumn(i).setCellRenderer(new SoldRateRenderer());
         } else if (i == 5) {
            columns.getColumn(i).setCellRenderer(new NetQtyRenderer());
         } else if (i == 6 || i == 7 || i == 8) {
            columns.getColumn(i).setCellRenderer(new HoldingValueRenderer());
         }

         // The header renderer and width are set for every column, whichever branch ran above.
         columns.getColumn(i).setHeaderRenderer(headerRenderer);
         columns.getColumn(i).setPreferredWidth(widths[i]);
      }

      // The listener gets the same header renderer instance that every column uses.
      tableHeader.addMouseListener(new GroupHeaderListener(this, tableHeader, headerRenderer));
      this.add(new javax.swing.JScrollPane(this.AES), "Center");
   }

   private void addSampleRows() {
      this.tradeapp.addRow(new java.lang.Object[]{"a", new Integer("1234"), new Integer("12434"), new Float("1234.5"), new Integer("1234")});
      this.tradeapp.addRow(new java.lang.Object[]{"z", new Integer("3455"), new Integer("14564"), new Float("45678.30"), new Integer("144434")});
   }

   public static void main(java.lang.String[] args) {
      JFrame frame = new JFrame("SortableTable Example");
      // Nine parallel entries per array match the nine columns that the grouping code reads.
      JTableComponentGrpHeaderSec section = new JTableComponentGrpHeaderSec(new java.lang.String[]{"Symbol", "Quantity", "Sold Qty", "S Rate", "OutStanding", "Net Qty", "Net Rate", "Mkt Value", "Margin Val"}, new int[]{100, 150, 100, 50, 100, 60, 60, 60, 60}, new java.lang.String[]{"string", "int", "int", "float", "int", "int", "float", "float", "float"});
      frame.getContentPane().add(section, "Center");
      section.addSampleRows();
      section.addSampleRows();
      section.addSampleRows();
      frame.setSize(400, 160);
      frame.setVisible(true);
      frame.addWindowListener(new HoldingDemoWindowAdapter());
   }

   static {
      DateFormat.getDateInstance(3, Locale.JAPAN);
   }
}
