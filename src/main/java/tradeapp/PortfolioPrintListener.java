/*
 * Turns the portfolio frame's two tables into a plain-text report and prints it. Each click
 * rebuilds the frame's shared summaryLines list: it clears the list, adds the client header, then
 * a current-session section from leftTable and a securities section from rightTable with totals.
 * After the user accepts the print dialog, the lines are sent to the printer in batches of 50.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final  class  PortfolioPrintListener implements ActionListener {
                private PortfolioFrame confirm;
                PortfolioPrintListener( PortfolioFrame b) {
                    confirm = b;
                }
                public final void actionPerformed( ActionEvent b) {
                    PortfolioFrame page = confirm;
                    // Clearing first keeps an earlier click's report from being printed again.
                    // buildClientHeader throws if the session record is short, and then nothing
                    // below runs.
                    page.summaryLines.clear();
                    page.buildClientHeader();
 
                    LinkedList datatoprint;
                    
                    PortfolioFrame report  = page;
                                
                    
                    report.summaryLines.add("   ");
                    report.summaryLines.add("----------------");
                    report.summaryLines.add("CURRENT SESSION");
                    report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                    // The symbol is left-aligned in 11 characters and the rest are right-aligned,
                    // making a heading 91 characters wide (11 + 4×10 + 2×20).
                    report.summaryLines.add(PortfolioFrame.tradeapp("Symbol",11)+PortfolioFrame.AES("Bought",10)+PortfolioFrame.AES("BRate",10)+
                    PortfolioFrame.AES("Sold",10)+PortfolioFrame.AES("SRate",10)+PortfolioFrame.AES("OutstandingBuy",20)+PortfolioFrame.AES("OutstandingSell",20));
                    report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                    
                      int row =  report.leftTable.tradeapp.getRowCount();
                      for ( int i=0; i<row; i++) {
                          
                          // Prints leftTable columns 0 to 4 and 10 to 11: symbol, bought qty and
                          // rate, sold qty and rate, and the two pending amounts. Columns 5 to 9
                          // are left out. A value longer than its width is cut to its first
                          // characters.
                          report.summaryLines.add(PortfolioFrame.tradeapp(report.leftTable.tradeapp.getValueAt(i,0)+"",11)+  
                                  PortfolioFrame.AES(report.leftTable.tradeapp.getValueAt(i,1)+"",10)+
                                  PortfolioFrame.AES(report.leftTable.tradeapp.getValueAt(i,2)+"",10)+
                                  PortfolioFrame.AES(report.leftTable.tradeapp.getValueAt(i,3)+"",10)+
                                 PortfolioFrame.AES(report.leftTable.tradeapp.getValueAt(i,4)+"",10)+
                                 PortfolioFrame.AES(report.leftTable.tradeapp.getValueAt(i,10)+"",20)+
                                 PortfolioFrame.AES(report.leftTable.tradeapp.getValueAt(i,11)+"",20));
                          
                      }
                      
                      report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                      report.summaryLines.add("   ");  
                      report.summaryLines.add("---------");
                      report.summaryLines.add("SECURITIES");
                      report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                      // The header widths 11, 10, 10, 10, 10, 18, 12 and 15 match the widths used
                      // for each row below. rightTable columns 5, 6 and 7 are the pending,
                      // unrealised P/L and market value cells. Column 8 is not printed.
                      report.summaryLines.add(PortfolioFrame.tradeapp("Symbol",11)+PortfolioFrame.AES("Quantity",10)
                      +PortfolioFrame.AES("Avg",10)+PortfolioFrame.AES("Sold Qty",10)+PortfolioFrame.AES("SRate",10)+PortfolioFrame.AES("OutstandingSell",18)
                      +PortfolioFrame.AES("Unreal P/L",12)+PortfolioFrame.AES("Mkt Value",15));


                      report.summaryLines.add("------------------------------------------------------------------------------------------------------------");

                      
                       row =  report.rightTable.tradeapp.getRowCount();
                       
                       // qtytot adds up column 6 (unrealised P/L) and mkttot adds up column 7
                       // (market value).
                       double qtytot=0;
                       double mkttot=0;
                       
                      for ( int i=0; i<row; i++) {
                          
                          report.summaryLines.add(PortfolioFrame.tradeapp(report.rightTable.tradeapp.getValueAt(i,0)+"",11)+  
                                  PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,1)+"",10)+
                                  PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,2)+"",10)+
                                  PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,3)+"",10)+
                                  PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,4)+"",10)+
                                 PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,5)+"",18)+
                                 PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,6)+"",12)+
                                 PortfolioFrame.AES(report.rightTable.tradeapp.getValueAt(i,7)+"",15));
                          
                          // Cells hold Float objects, so their toString() parses back. An empty
                          // cell would throw here and stop the report.
                          qtytot+=Double.parseDouble(report.rightTable.tradeapp.getValueAt(i,6).toString());
                          mkttot+=Double.parseDouble(report.rightTable.tradeapp.getValueAt(i,7).toString());
                          
                      }
                       report.summaryLines.add("------------------------------------------------------------------------------------------------------------");

                       
                      // "Total " right-aligned in 69 characters fills the first six columns (11 +
                      // 4×10 + 18 = 69), so both sums fall under columns 6 and 7. Locale.ROOT
                      // always uses a dot as the decimal mark, for example 1234.5 becomes
                      // "1234.50".
                      report.summaryLines.add(PortfolioFrame.AES("Total ",69)+
                              PortfolioFrame.AES(String.format(java.util.Locale.ROOT,"%.2f",qtytot),12)+PortfolioFrame.AES(String.format(java.util.Locale.ROOT,"%.2f",mkttot),15));
                       report.summaryLines.add("------------------------------------------------------------------------------------------------------------");

                    
                    // kk counts the lines in the current batch.
                    int kk=0;
                    datatoprint = new LinkedList();
                    PrinterJob job;
                    
                   PortfolioFrame  source = report;
                
                    
                    job = PrinterJob.getPrinterJob();
                    // If the dialog is cancelled, nothing is printed, but summaryLines still holds
                    // the finished report.
                    boolean ok = job.printDialog();
                    if (ok) {
                        // send the report to the printer in chunks of 50 lines
                        for ( int i=0; i<source.summaryLines.size(); i++) {
                           
                            kk++;
                            datatoprint.add(source.summaryLines.get(i));
                            // Each batch of 50 is its own print() call, so 120 lines print as 50,
                            // 50 and 20. A new list is started rather than clearing this one, so
                            // the list given to the previous DataPrinter is not touched.
                            if ( kk>=50) {
                                kk=0;
                            
                                 job.setPrintable(new DataPrinter(datatoprint,7));
                                 try {
                                    job.print();
                                }
                                catch (PrinterException e) {
                                    // A failed batch is only logged, and the loop goes on to the
                                    // next batch.
                                    System.out.println(e);
                                }
                                datatoprint = new LinkedList();
                                
                            }
                            
                        }
                        
                        // Prints the leftover lines. When the line count is a multiple of 50,
                        // nothing is left over and no extra print runs.
                        if ( datatoprint.size()>0) {
                            
                            job.setPrintable(new DataPrinter(datatoprint,7));
                            try {
                                job.print();
                        
                            }      
                            catch (PrinterException e) {
                                System.out.println(e);
                            }
                            
                        }
                    }
                    
            }
}
