package tradeapp;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class GraphHistoryMotionListener extends MouseMotionAdapter {
   private GraphHistroy graph;

   GraphHistoryMotionListener(GraphHistroy graph) {
      this.graph = graph;
   }

   public final void mouseMoved(MouseEvent event) {
      // Cleared first so no tooltip shows when the bounds array is null or the pointer is over no
      // bar.
      this.graph.setToolTipText("");
      if(this.graph.barBounds != null) {
         // Show the bar's values when the pointer is within its bounds (with a 5px horizontal margin)
         for(int i = 0; i < this.graph.barBounds.length; ++i) {
            // Bounds rows hold left, top, right and bottom in order; y gets no slack. Example: a
            // bar spanning x 100 to 110 matches x 95 to 115.
            if(event.getX() >= this.graph.barBounds[i][0] - 5.0F && event.getY() >= this.graph.barBounds[i][1] && event.getX() <= this.graph.barBounds[i][2] + 5.0F && event.getY() <= this.graph.barBounds[i][3]) {
               // The data row with the same index supplies the text: column 0 as label, then open
               // 3, high 1, low 2, close 4, and volume 5 formatted.
               this.graph.setToolTipText((new StringBuilder(String.valueOf(this.graph.bars[i][0]))).append("  Open: ").append(this.graph.bars[i][3]).append("  High: ").append(this.graph.bars[i][1]).append("  Low: ").append(this.graph.bars[i][2]).append("  Close: ").append(this.graph.bars[i][4]).append("  Volume: ").append(Vtrade.plainformat.format((new Double(this.graph.bars[i][5])).doubleValue())).toString());
               // Where bounds overlap, the lowest index wins.
               break;
            }
         }
      }

   }

   /**
    * Stores the drag position in dragEnd and repaints; nothing else here reacts to drags.
    */
   public final void mouseDragged(MouseEvent event) {
      this.graph.dragEnd = event.getPoint();
      this.graph.repaint();
   }
}
