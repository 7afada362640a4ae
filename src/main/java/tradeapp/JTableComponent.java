/*
 * Builds a scrollable panel around a JTable whose model is a ColumnTypeModel given this panel.
 * Column names are set at construction, and each column gets a preferred width and one shared
 * SortHeaderRenderer. Key and mouse listeners on the table and a ColumnHeaderListener on the
 * header all receive this panel, so they reach the table state through its fields. main shows a
 * five-column demo.
 */
package tradeapp;

import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class JTableComponent extends javax.swing.JPanel {
   public SortableTableModel tradeapp;
   private javax.swing.JTable table;
   public boolean AES;
   java.lang.String[] a;

   public JTableComponent() {
   }

   public JTableComponent(java.lang.String[] columnNames, int[] widths, java.lang.String[] types) {
      this(columnNames, widths, types, false);
   }

   /**
    * Both arrays are indexed by column, so widths needs at least as many entries as columnNames or
    * the loop throws ArrayIndexOutOfBoundsException.
    */
   private JTableComponent(java.lang.String[] columnNames, int[] widths, java.lang.String[] types, boolean unused) {
      this.setLayout(new java.awt.BorderLayout());
      this.a = types;
      this.AES = false;
      this.tradeapp = new ColumnTypeModel(this);
      // Sets the column names with no row data; the loop below counts columns from columnNames, so
      // each index it reads is one of these names.
      this.tradeapp.setDataVector((java.lang.Object[][])null, columnNames);
      this.table = new javax.swing.JTable(this.tradeapp);
      this.table.setShowVerticalLines(true);
      this.table.setShowHorizontalLines(true);
      this.table.addKeyListener(new SortableTableKeyListener(this));
      this.table.addMouseListener(new SortableTableMouseListener(this));
      SortHeaderRenderer headerRenderer = new SortHeaderRenderer();
      TableColumnModel columnModel = this.table.getColumnModel();
      int columnCount = columnNames.length;

      for(int i = 0; i < columnCount; ++i) {
         columnModel.getColumn(i).setHeaderRenderer(headerRenderer);
         columnModel.getColumn(i).setPreferredWidth(widths[i]);
      }

      JTableHeader tableHeader;
      (tableHeader = this.table.getTableHeader()).addMouseListener(new ColumnHeaderListener(this, tableHeader, headerRenderer));
      this.add(new javax.swing.JScrollPane(this.table), "Center");
   }

   private void addSampleRows() {
      this.tradeapp.addRow(new java.lang.Object[]{"a", new Integer("1234"), new Integer("12434"), new Float("1234.5"), new Integer("1234")});
      this.tradeapp.addRow(new java.lang.Object[]{"z", new Integer("3455"), new Integer("14564"), new Float("45678.30"), new Integer("144434")});
   }

   public static void main(java.lang.String[] args) {
      JFrame frame = new JFrame("SortableTable Example");
      JTableComponent component = new JTableComponent(new java.lang.String[]{"Symbol", "Quantity", "Sold Qty", "S Rate", "OutStanding"}, new int[]{100, 150, 100, 50, 100}, new java.lang.String[]{"string", "int", "int", "float", "int"});
      frame.getContentPane().add(component, "Center");
      // Three calls add the same two rows each time, giving six rows that alternate between "a"
      // and "z".
      component.addSampleRows();
      component.addSampleRows();
      component.addSampleRows();
      frame.setSize(400, 160);
      frame.setVisible(true);
      frame.addWindowListener(new SortableDemoWindowAdapter());
   }

   static {
      DateFormat.getDateInstance(3, Locale.JAPAN);
   }
}
