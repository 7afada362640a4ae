package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package tradeapp:
//            G

final class btnSearch extends KeyAdapter
{

    btnSearch(G g)
    {
        this.owner = g;
    }

    /**
     * Every key press, whatever the key, goes straight to the owning G.
     */
    public final void keyPressed(KeyEvent keyevent)
    {
        G g = owner;
        KeyEvent keyevent1 = keyevent;
        G g1 = g;
        g.tradeapp(keyevent1);
    }

    private G owner;
}
