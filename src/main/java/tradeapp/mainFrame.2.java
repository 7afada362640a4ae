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
                    page.tradeapp_3.clear();
                    page.java();
 
                    LinkedList datatoprint;
                    
                    PageFormat report  = page;
                                
                    
                    report.tradeapp_3.add("   ");
                    report.tradeapp_3.add("----------------");
                    report.tradeapp_3.add("CURRENT SESSION");
                    report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");
                    report.tradeapp_3.add(PageFormat.tradeapp("Symbol",11)+PageFormat.AES("Bought",10)+PageFormat.AES("BRate",10)+
                    PageFormat.AES("Sold",10)+PageFormat.AES("SRate",10)+PageFormat.AES("OutstandingBuy",20)+PageFormat.AES("OutstandingSell",20));
                    report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");
                    
                      int row =  report.lang.tradeapp.getRowCount();
                      for ( int i=0; i<row; i++) {
                          
                          report.tradeapp_3.add(PageFormat.tradeapp(report.lang.tradeapp.getValueAt(i,0)+"",11)+  
                                  PageFormat.AES(report.lang.tradeapp.getValueAt(i,1)+"",10)+
                                  PageFormat.AES(report.lang.tradeapp.getValueAt(i,2)+"",10)+
                                  PageFormat.AES(report.lang.tradeapp.getValueAt(i,3)+"",10)+
                                 PageFormat.AES(report.lang.tradeapp.getValueAt(i,4)+"",10)+
                                 PageFormat.AES(report.lang.tradeapp.getValueAt(i,10)+"",20)+
                                 PageFormat.AES(report.lang.tradeapp.getValueAt(i,11)+"",20));
                          
                      }
                      
                      report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");
                      report.tradeapp_3.add("   ");  
                      report.tradeapp_3.add("---------");
                      report.tradeapp_3.add("SECURITIES");
                      report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");
                      report.tradeapp_3.add(PageFormat.tradeapp("Symbol",11)+PageFormat.AES("Quantity",10)
                      +PageFormat.AES("Avg",10)+PageFormat.AES("Sold Qty",10)+PageFormat.AES("SRate",10)+PageFormat.AES("OutstandingSell",18)
                      +PageFormat.AES("Unreal P/L",12)+PageFormat.AES("Mkt Value",15));


                      report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");

                      
                       row =  report.java_2.tradeapp.getRowCount();
                       
                       int qtytot=0;
                       int mkttot=0;
                       
                      for ( int i=0; i<row; i++) {
                          
                          report.tradeapp_3.add(PageFormat.tradeapp(report.java_2.tradeapp.getValueAt(i,0)+"",11)+  
                                  PageFormat.AES(report.java_2.tradeapp.getValueAt(i,1)+"",10)+
                                  PageFormat.AES(report.java_2.tradeapp.getValueAt(i,2)+"",10)+
                                  PageFormat.AES(report.java_2.tradeapp.getValueAt(i,3)+"",10)+
                                  PageFormat.AES(report.java_2.tradeapp.getValueAt(i,4)+"",10)+
                                 PageFormat.AES(report.java_2.tradeapp.getValueAt(i,5)+"",18)+
                                 PageFormat.AES(report.java_2.tradeapp.getValueAt(i,6)+"",12)+
                                 PageFormat.AES(report.java_2.tradeapp.getValueAt(i,7)+"",15));
                          
                          qtytot+=new Float(report.java_2.tradeapp.getValueAt(i,6).toString()).intValue();
                          mkttot+=new Float(report.java_2.tradeapp.getValueAt(i,7).toString()).intValue();
                          
                      }
                       report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");

                       
                      report.tradeapp_3.add("                                                                    Total "+
                              PageFormat.AES(qtytot+"",12)+PageFormat.AES(mkttot+"",15));
                       report.tradeapp_3.add("------------------------------------------------------------------------------------------------------------");

                    
                    int kk=0;
                    datatoprint = new LinkedList();
                    PrinterJob job;
                    
                   PageFormat  source = report;
                
                    
                    job = PrinterJob.getPrinterJob();
                    boolean ok = job.printDialog();
                    if (ok) {
                        // send the report to the printer in chunks of 50 lines
                        for ( int i=0; i<source.tradeapp_3.size(); i++) {
                           
                            kk++;
                            datatoprint.add(source.tradeapp_3.get(i));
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
