/*
 * Calls saveSelectedTab on every ChangeEvent. No event is passed, so saveSelectedTab has to get
 * the selection from its own state.
 */
package galsavik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Every state change goes to the bridge's saveSelectedTab, with no filtering here.
 */
final class TabChangeHandler
  implements ChangeListener
{
  private GalsaVik bridge;
  
  TabChangeHandler(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void stateChanged(ChangeEvent event)
  {
    bridge.saveSelectedTab();
  }
}
