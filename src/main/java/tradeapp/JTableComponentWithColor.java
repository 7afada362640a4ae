/*
 * Builds a panel around a ColoredTable over a ColoredTableModel, with column names but no column
 * widths or per-column renderers. Only the header gets a listener, which receives this panel, the
 * header and a SortHeaderRenderer. The constructor is private, so main's demo is the only place
 * the panel is built.
 */
package tradeapp;

import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.table.JTableHeader;

public class JTableComponentWithColor extends javax.swing.JPanel {
   private SortableTableModel model;
   private javax.swing.JTable table;
   java.lang.String[] tradeapp;

   private JTableComponentWithColor(java.lang.String[] columnNames, java.lang.String[] types) {
      this.setLayout(new java.awt.BorderLayout());
      this.tradeapp = types;
      this.model = new ColoredTableModel(this);
      this.model.setDataVector((java.lang.Object[][])null, columnNames);
      // The table is made without the model and is only given it by setModel at the end of the
      // constructor.
      this.table = new ColoredTable(this);
      this.table.setShowVerticalLines(true);
      this.table.setShowHorizontalLines(true);
      SortHeaderRenderer headerRenderer = new SortHeaderRenderer();
      JTableHeader tableHeader;
      (tableHeader = this.table.getTableHeader()).addMouseListener(new ColumnToggleAdapter(this, tableHeader, headerRenderer));
      this.add(new javax.swing.JScrollPane(this.table), "Center");
      this.table.setRowHeight(25);
      this.table.setEnabled(true);
      this.table.setForeground(new java.awt.Color(105, 59, 2));
      this.table.setModel(this.model);
      // With reordering off, view column order stays the same as model column order.
      this.table.getTableHeader().setReorderingAllowed(false);
   }

   private void addSampleRows() {
      // Column 0 holds a JLabel in this row and a String in the next, so it carries mixed types.
      this.model.addRow(new java.lang.Object[]{new javax.swing.JLabel("a"), new Integer("1234"), new Integer("12434"), new Float("1234.5"), new Integer("1234")});
      this.model.addRow(new java.lang.Object[]{"z", new Integer("3455"), new Integer("14564"), new Float("45678.30"), new Integer("144434")});
   }

   public static void main(java.lang.String[] args) {
      JFrame frame = new JFrame("SortableTable Example");
      JTableComponentWithColor component = new JTableComponentWithColor(new java.lang.String[]{"Symbol", "Quantity", "Sold Qty", "S Rate", "OutStanding"}, new java.lang.String[]{"string", "int", "int", "float", "int"});
      frame.getContentPane().add(component, "Center");
      component.addSampleRows();
      component.addSampleRows();
      component.addSampleRows();
      frame.setSize(400, 160);
      frame.setVisible(true);
      frame.addWindowListener(new WindowClosingHandler());
   }

   static {
      DateFormat.getDateInstance(3, Locale.JAPAN);
   }
}
