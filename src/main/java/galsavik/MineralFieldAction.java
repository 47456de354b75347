/*
 * Advances input through the static GalsaVik.next whenever the listened component fires an action
 * event, such as Enter in a text field.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the focus to the next field on each action event.
 */
final class MineralFieldAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  MineralFieldAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    GalsaVik.next(event);
  }
}
