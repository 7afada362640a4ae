package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final  class  mainFrame implements ActionListener {
                private PageFormat confirm;
                mainFrame( PageFormat b) {
                    confirm = b;
                }
                public final void actionPerformed( ActionEvent b) {
                    PageFormat page = confirm;
                    page.summaryLines.clear();
                    page.buildClientHeader();
 
                    LinkedList datatoprint;
                    
                    PageFormat report  = page;
                                
                    
                    report.summaryLines.add("   ");
                    report.summaryLines.add("----------------");
                    report.summaryLines.add("CURRENT SESSION");
                    report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                    report.summaryLines.add(PageFormat.tradeapp("Symbol",11)+PageFormat.AES("Bought",10)+PageFormat.AES("BRate",10)+
                    PageFormat.AES("Sold",10)+PageFormat.AES("SRate",10)+PageFormat.AES("OutstandingBuy",20)+PageFormat.AES("OutstandingSell",20));
                    report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                    
                      int row =  report.leftTable.tradeapp.getRowCount();
                      for ( int i=0; i<row; i++) {
                          
                          report.summaryLines.add(PageFormat.tradeapp(report.leftTable.tradeapp.getValueAt(i,0)+"",11)+  
                                  PageFormat.AES(report.leftTable.tradeapp.getValueAt(i,1)+"",10)+
                                  PageFormat.AES(report.leftTable.tradeapp.getValueAt(i,2)+"",10)+
                                  PageFormat.AES(report.leftTable.tradeapp.getValueAt(i,3)+"",10)+
                                 PageFormat.AES(report.leftTable.tradeapp.getValueAt(i,4)+"",10)+
                                 PageFormat.AES(report.leftTable.tradeapp.getValueAt(i,10)+"",20)+
                                 PageFormat.AES(report.leftTable.tradeapp.getValueAt(i,11)+"",20));
                          
                      }
                      
                      report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                      report.summaryLines.add("   ");  
                      report.summaryLines.add("---------");
                      report.summaryLines.add("SECURITIES");
                      report.summaryLines.add("------------------------------------------------------------------------------------------------------------");
                      report.summaryLines.add(PageFormat.tradeapp("Symbol",11)+PageFormat.AES("Quantity",10)
                      +PageFormat.AES("Avg",10)+PageFormat.AES("Sold Qty",10)+PageFormat.AES("SRate",10)+PageFormat.AES("OutstandingSell",18)
                      +PageFormat.AES("Unreal P/L",12)+PageFormat.AES("Mkt Value",15));


                      report.summaryLines.add("------------------------------------------------------------------------------------------------------------");

                      
                       row =  report.rightTable.tradeapp.getRowCount();
                       
                       double qtytot=0;
                       double mkttot=0;
                       
                      for ( int i=0; i<row; i++) {
                          
                          report.summaryLines.add(PageFormat.tradeapp(report.rightTable.tradeapp.getValueAt(i,0)+"",11)+  
                                  PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,1)+"",10)+
                                  PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,2)+"",10)+
                                  PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,3)+"",10)+
                                  PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,4)+"",10)+
                                 PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,5)+"",18)+
                                 PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,6)+"",12)+
                                 PageFormat.AES(report.rightTable.tradeapp.getValueAt(i,7)+"",15));
                          
                          qtytot+=Double.parseDouble(report.rightTable.tradeapp.getValueAt(i,6).toString());
                          mkttot+=Double.parseDouble(report.rightTable.tradeapp.getValueAt(i,7).toString());
                          
                      }
                       report.summaryLines.add("------------------------------------------------------------------------------------------------------------");

                       
                      report.summaryLines.add(PageFormat.AES("Total ",69)+
                              PageFormat.AES(String.format(java.util.Locale.ROOT,"%.2f",qtytot),12)+PageFormat.AES(String.format(java.util.Locale.ROOT,"%.2f",mkttot),15));
                       report.summaryLines.add("------------------------------------------------------------------------------------------------------------");

                    
                    int kk=0;
                    datatoprint = new LinkedList();
                    PrinterJob job;
                    
                   PageFormat  source = report;
                
                    
                    job = PrinterJob.getPrinterJob();
                    boolean ok = job.printDialog();
                    if (ok) {
                        // send the report to the printer in chunks of 50 lines
                        for ( int i=0; i<source.summaryLines.size(); i++) {
                           
                            kk++;
                            datatoprint.add(source.summaryLines.get(i));
                            if ( kk>=50) {
                                kk=0;
                            
                                 job.setPrintable(new DataPrinter(datatoprint,7));
                                 try {
                                    job.print();
                                }
                                catch (PrinterException e) {
                                    System.out.println(e);
                                }
                                datatoprint = new LinkedList();
                                
                            }
                            
                        }
                        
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
