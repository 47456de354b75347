package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays each action event to GalsaVik.access$16000 together with the bridge given at
 * construction.
 */
final class ActionHandler10
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler10(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  @SuppressWarnings("AccessOverridesAnotherVisibility")
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.access$16000(bridge, event);
  }
}
