/*
 * A one-line listener: every action, whatever its source or command, calls bridge.saveReceipt().
 * The event object is not passed on, so saveReceipt cannot tell which control fired it.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event straight to saveReceipt of the bridge stored here.
 */
final class SaveAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  SaveAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  @SuppressWarnings("AccessOverridesAnotherVisibility")
  public final void actionPerformed(ActionEvent event)
  {
    bridge.saveReceipt();
  }
}
