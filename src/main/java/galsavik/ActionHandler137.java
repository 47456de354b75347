package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to GalsaVik.access$10700 with its bridge.
 */
final class ActionHandler137
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler137(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$10700(bridge, event);
  }
}
