package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$22200 with its bridge.
 */
final class ActionHandler114
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler114(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$22200(bridge, event);
  }
}
