package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event straight to saveReceipt of the bridge stored here.
 */
final class ActionHandler102
  implements ActionListener
{
  private GalsaVik bridge;
  
  ActionHandler102(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  @SuppressWarnings("AccessOverridesAnotherVisibility")
  public final void actionPerformed(ActionEvent event)
  {
    bridge.saveReceipt();
  }
}
