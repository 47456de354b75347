package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$12000 with its bridge.
 */
final class ActionHandler151
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler151(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$12000(bridge, event);
  }
}
