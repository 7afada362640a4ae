/*
 * Copies the owner's lines into batches, casting each to String, and reuses the one PrinterJob for
 * every batch, each wrapped in a DataPrinter built with 9. For example, 120 lines give jobs of 50,
 * 50 and 20.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

/**
 * Prints the owner's lines once the print dialog is confirmed, sending at most 50 lines per
 * print job.
 */
final class OutstandingPrintAction implements ActionListener {
   private OutstandingOrdersFrame owner;

   OutstandingPrintAction(OutstandingOrdersFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      OutstandingOrdersFrame source = this.owner;
      PrinterJob printerJob = PrinterJob.getPrinterJob();
      // A cancelled dialog prints nothing.
      if (printerJob.printDialog()) {
         LinkedList lines = new LinkedList();
         int count = 0;

         int index;
         for(index = 0; index < source.lines.size(); ++index) {
            count += 1;
            lines.add((java.lang.String)source.lines.get(index));
            // each block of 50 lines is sent as its own print job
            if (count >= 50) {
               printerJob.setPrintable(new DataPrinter(lines, 9));

               try {
                  printerJob.print();
               } catch (PrinterException e) {
                  // A failed job is only written to standard output, and the loop goes on to the
                  // next batch.
                  System.out.println(e);
               }

               // A new list is made rather than the old one cleared, because the DataPrinter
               // already given to the job holds this list object.
               lines = new LinkedList();
               count = 0;
            }
         }

         if (lines.size() > 0) {
            printerJob.setPrintable(new DataPrinter(lines, 9));

            try {
               printerJob.print();
               return;
            } catch (PrinterException e) {
               System.out.println(e);
            }
         }

      }
   }
}
