/*
 * Builds a panel around a SessionTable over a ColumnTypeTableModel and gives it a two-level
 * header: a top "Current Session" group over six subgroups that together cover columns 0 to 11.
 * The header is cast to GroupableTableHeader and given the top group, then every column gets a
 * shared SortHeaderRenderer and a preferred width. Key, mouse and header listeners receive this
 * panel and reach the table and model through its public fields. main shows a twelve-column demo.
 */
package tradeapp;

import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.table.TableColumnModel;

public class JTableComponentGrpHeader extends javax.swing.JPanel {
   public SortableTableModel tradeapp;
   public javax.swing.JTable AES;
   public boolean a;
   java.lang.String[] columnTypes;

   public JTableComponentGrpHeader() {
   }

   public JTableComponentGrpHeader(java.lang.String[] columnNames, int[] widths, java.lang.String[] types) {
      this(columnNames, widths, types, false);
   }

   /**
    * The grouping code reads columns 0 to 11 by index, so columnNames needs at least twelve names
    * or getColumn throws, and widths needs one entry per name.
    */
   private JTableComponentGrpHeader(java.lang.String[] columnNames, int[] widths, java.lang.String[] types, boolean unused) {
      this.setLayout(new java.awt.BorderLayout());
      this.columnTypes = types;
      this.a = false;
      this.tradeapp = new ColumnTypeTableModel(this);
      this.tradeapp.setDataVector((java.lang.Object[][])null, columnNames);
      this.AES = new SessionTable(this, this.tradeapp);
      TableColumnModel columnModel = this.AES.getColumnModel();
      // column groups shown in the two-level header
      ColumnGroup sessionGroup = new ColumnGroup("Current Session");
      // One variable is reused for each subgroup; each subgroup takes its columns first and is
      // then added to the top group, in left-to-right column order.
      ColumnGroup subGroup;
      (subGroup = new ColumnGroup(" ")).tradeapp(columnModel.getColumn(0));
      sessionGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Bought")).tradeapp(columnModel.getColumn(1));
      subGroup.tradeapp(columnModel.getColumn(2));
      sessionGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Sold")).tradeapp(columnModel.getColumn(3));
      subGroup.tradeapp(columnModel.getColumn(4));
      sessionGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("net")).tradeapp(columnModel.getColumn(5));
      subGroup.tradeapp(columnModel.getColumn(6));
      sessionGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Profit / Loss (Rs.)")).tradeapp(columnModel.getColumn(7));
      subGroup.tradeapp(columnModel.getColumn(8));
      subGroup.tradeapp(columnModel.getColumn(9));
      sessionGroup.tradeapp(subGroup);
      (subGroup = new ColumnGroup("Pending Orders")).tradeapp(columnModel.getColumn(10));
      subGroup.tradeapp(columnModel.getColumn(11));
      sessionGroup.tradeapp(subGroup);
      GroupableTableHeader tableHeader;
      (tableHeader = (GroupableTableHeader)this.AES.getTableHeader()).tradeapp(sessionGroup);
      this.AES.setShowVerticalLines(true);
      this.AES.setShowHorizontalLines(true);
      this.AES.addKeyListener(new GroupTableKeyListener(this));
      this.AES.addMouseListener(new TableHeaderMouseListener(this));
      SortHeaderRenderer headerRenderer = new SortHeaderRenderer();
      TableColumnModel columns = this.AES.getColumnModel();
      int columnCount = columnNames.length;

      for(int i = 0; i < columnCount; ++i) {
         columns.getColumn(i).setHeaderRenderer(headerRenderer);
         columns.getColumn(i).setPreferredWidth(widths[i]);
      }

      // The listener gets the header and the same renderer instance that is set on every column.
      tableHeader.addMouseListener(new SessionHeaderListener(this, tableHeader, headerRenderer));
      this.add(new javax.swing.JScrollPane(this.AES), "Center");
   }

   private void addSampleRows() {
      this.tradeapp.addRow(new java.lang.Object[]{"a", new Integer("1234"), new Integer("12434"), new Float("1234.5"), new Integer("1234")});
      this.tradeapp.addRow(new java.lang.Object[]{"z", new Integer("3455"), new Integer("14564"), new Float("45678.30"), new Integer("144434")});
   }

   public static void main(java.lang.String[] args) {
      JFrame frame = new JFrame("SortableTable Example");
      // Names, widths and types are parallel arrays of twelve entries, matching the twelve columns
      // the grouping code reads.
      JTableComponentGrpHeader header = new JTableComponentGrpHeader(new java.lang.String[]{"Symbol", "Quantity", "Sold Qty", "S Rate", "OutStanding", "Net Qty", "Net Rate", "Settled", "Unsettled", "Total", "Buy", "Sell"}, new int[]{100, 150, 100, 50, 100, 60, 60, 60, 60, 60, 60, 60}, new java.lang.String[]{"string", "int", "int", "float", "int", "int", "float", "float", "float", "float", "int", "int"});
      frame.getContentPane().add(header, "Center");
      header.addSampleRows();
      header.addSampleRows();
      header.addSampleRows();
      frame.setSize(400, 160);
      frame.setVisible(true);
      frame.addWindowListener(new IgnoreCloseAdapter());
   }

   static {
      DateFormat.getDateInstance(3, Locale.JAPAN);
   }
}
