package galsavik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Every state change goes to the bridge's saveSelectedTab, with no filtering here.
 */
final class ChangeHandler112
  implements ChangeListener
{
  private GalsaVik bridge;
  
  ChangeHandler112(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void stateChanged(ChangeEvent event)
  {
    bridge.saveSelectedTab();
  }
}
