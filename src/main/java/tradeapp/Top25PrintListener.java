/*
 * Prints the Top 25 table as a titled, fixed-width text report: the listener fills the frame's
 * encodedRows with a heading and column titles, lets encodeRows add the data lines, and then sends
 * them to the printer in blocks.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final class Top25PrintListener implements ActionListener {
    private Top25Frame model;

    Top25PrintListener(Top25Frame model) {
        this.model = model;
    }

    // Builds the report lines and prints them in pages of 50 lines.
    public final void actionPerformed(ActionEvent actionEvent) {
        Top25Frame model3 = this.model;
        // The line list is cleared so that repeated prints do not accumulate. The header lines go
        // in before the model's encodeRows call.
        model3.encodedRows.clear();
        this.model.encodedRows.add(Top25Frame.pad(" ", 30) + "Top25 Symbols");
        this.model.encodedRows.add("------------------------------------------------------------------------------");
        this.model.encodedRows.add(Top25Frame.pad("Symbol", 8) + Top25Frame.pad("LastClose", 12) + Top25Frame.pad("LastPrice", 12) + Top25Frame.pad("TotalVolume", 14) + Top25Frame.pad("High", 9) + Top25Frame.pad("Low", 9) + Top25Frame.pad("Change", 9));
        this.model.encodedRows.add("------------------------------------------------------------------------------");
        this.model.encodeRows();
        PrinterJob bvjob = PrinterJob.getPrinterJob();
        // The lines are built even when the dialog is cancelled; only the printing depends on it.
        if (bvjob.printDialog()) {
            LinkedList k = new LinkedList();
            int x = 0;
            for (int i = 0; i < this.model.encodedRows.size(); i++) {
                x++;
                k.add((String) this.model.encodedRows.get(i));
                // Each block of 50 lines becomes a separate print job on the same PrinterJob; 120
                // lines give jobs of 50, 50 and 20, the last sent after the loop.
                if (x >= 50) {
                    bvjob.setPrintable(new DataPrinter(k, 10));
                    try {
                        bvjob.print();
                    } catch (PrinterException e) {
                        // A failed job is written to standard output and the next block still
                        // prints.
                        System.out.println(e);
                    }
                    k = new LinkedList();
                    x = 0;
                }
            }
            if (k.size() > 0) {
                bvjob.setPrintable(new DataPrinter(k, 10));
                try {
                    bvjob.print();
                } catch (PrinterException e2) {
                    System.out.println(e2);
                }
            }
        }
    }
}
