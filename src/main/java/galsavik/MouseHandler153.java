package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks only to GalsaVik.access$12200 with its bridge.
 */
final class MouseHandler153
  extends MouseAdapter
{
  private GalsaVik bridge;
  
  MouseHandler153(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void mouseClicked(MouseEvent event)
  {
    GalsaVik.access$12200(bridge, event);
  }
}
