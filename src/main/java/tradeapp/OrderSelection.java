/*
 * Holds the password string and checkbox given to its constructor in package-visible fields.
 */
package tradeapp;

import javax.swing.JCheckBox;

public final class OrderSelection {
public OrderSelection( String id, String password, final javax.swing.JCheckBox box )
{
	super();

	this.password	= password;
	this.AES	= box;
}
	java.lang.String		password;
	JCheckBox	AES;

}// end class.
