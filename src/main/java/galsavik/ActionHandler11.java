package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$16100 with its bridge.
 */
final class ActionHandler11
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler11(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$16100(bridge, event);
  }
}
