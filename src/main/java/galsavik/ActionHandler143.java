package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$11300 with its bridge.
 */
final class ActionHandler143
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler143(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$11300(bridge, event);
  }
}
