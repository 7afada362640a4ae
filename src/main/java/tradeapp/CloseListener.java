/*
 * Closes a ColorChooserDialog: the dialog given to the constructor is kept and disposed each time
 * an action event arrives.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener
{

    CloseListener(ColorChooserDialog target)
    {
        owner = target;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        ColorChooserDialog target = owner;
        target.dispose();
    }

    private ColorChooserDialog owner;
}
