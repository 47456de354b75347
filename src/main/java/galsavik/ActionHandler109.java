package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$21900 with its bridge.
 */
final class ActionHandler109
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler109(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$21900(bridge, event);
  }
}
