package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks only to the bridge's popOutCamera.
 */
final class Camera34Mouse
  extends MouseAdapter
{
  private GalsaVik bridge;
  
  Camera34Mouse(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void mouseClicked(MouseEvent event)
  {
    bridge.popOutCamera(event);
  }
}
