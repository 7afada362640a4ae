package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompanyNameListener implements ActionListener
{

    CompanyNameListener(Dimension dimension)
    {
        this.owner = dimension;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        Dimension dimension = owner;
        // StringBuilder turns a null selection into the text "null" instead of throwing.
        String s = (new StringBuilder()).append(dimension.lang.getSelectedItem()).toString();
        dimension.tradeapp_3.java_2 = s;
        // The repaint makes the new value show.
        dimension.tradeapp_3.repaint();
    }

    private Dimension owner;
}
