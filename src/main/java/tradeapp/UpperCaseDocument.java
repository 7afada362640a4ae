/*
 * Upper-cases each string inserted into this plain-text document, one char at a time, before the
 * superclass stores it at the given offset.
 */
package tradeapp;

import java.lang.String;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

final  class  UpperCaseDocument  extends PlainDocument {
                      public final void insertString(int offset, String str, AttributeSet attr)
                          throws BadLocationException  {
                          // A null insert is dropped without reaching the superclass.
                          if ( str == null)
                              return;
                          // Mapping each char keeps the length unchanged, so "ab1" becomes "AB1".
                          char[] upper = str.toCharArray();
                          for ( int i=0; i<upper.length; i++)
                              upper[i] = Character.toUpperCase( upper[i]);
                              
                          super.insertString( offset, new String( upper), attr);
                      }
        }
