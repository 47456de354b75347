package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$22300 with its bridge.
 */
final class ActionHandler115
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler115(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$22300(bridge, event);
  }
}
