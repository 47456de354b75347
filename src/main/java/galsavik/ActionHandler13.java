package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$16300 with its bridge.
 */
final class ActionHandler13
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler13(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$16300(bridge, event);
  }
}
