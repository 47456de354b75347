package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks only to GalsaVik.access$11700 with its bridge.
 */
final class MouseHandler148
  extends MouseAdapter
{
  private GalsaVik bridge;
  
  MouseHandler148(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void mouseClicked(MouseEvent event)
  {
    GalsaVik.access$11700(bridge, event);
  }
}
