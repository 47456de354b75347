package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the focus to the next field on each action event.
 */
final class Camera3AddressAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  Camera3AddressAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.next(event);
  }
}
