package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks only to GalsaVik.access$11600 with its bridge.
 */
final class MouseHandler147
  extends MouseAdapter
{
  private GalsaVik bridge;
  
  MouseHandler147(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void mouseClicked(MouseEvent event)
  {
    GalsaVik.access$11600(bridge, event);
  }
}
