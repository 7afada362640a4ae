package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

/**
 * Print button of the Daily Trade Log: prints the owner's AES lines (the trade history) once the
 * print dialog is confirmed, sending at most 50 lines per print job.
 */
final class TradeLogPrintAction implements ActionListener {
   private DailyTradeLogFrame owner;

   TradeLogPrintAction(DailyTradeLogFrame owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      DailyTradeLogFrame source = this.owner;
      PrinterJob printerJob = PrinterJob.getPrinterJob();
      // A cancelled dialog prints nothing.
      if (printerJob.printDialog()) {
         LinkedList lines = new LinkedList();
         int count = 0;
         for (int index = 0; index < source.AES.size(); ++index) {
            count += 1;
            lines.add((java.lang.String)source.AES.get(index));
            // each block of 50 lines is sent as its own print job
            if (count >= 50) {
               printerJob.setPrintable(new DataPrinter(lines, 9));
               try {
                  printerJob.print();
               } catch (PrinterException e) {
                  System.out.println(e);
               }
               lines = new LinkedList();
               count = 0;
            }
         }
         if (lines.size() > 0) {
            printerJob.setPrintable(new DataPrinter(lines, 9));
            try {
               printerJob.print();
            } catch (PrinterException e) {
               System.out.println(e);
            }
         }
      }
   }
}
