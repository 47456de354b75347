/*
 * Reruns GalsaVik.searchRawannas on each action event. The event is dropped, so the search takes
 * its input from the window's own state.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to the bridge's searchRawannas.
 */
final class RawannaSearchAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  RawannaSearchAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    bridge.searchRawannas();
  }
}
