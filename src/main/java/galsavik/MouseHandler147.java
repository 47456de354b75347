package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks only to the bridge's popOutCamera.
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
    bridge.popOutCamera(event);
  }
}
