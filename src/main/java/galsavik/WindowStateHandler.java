/*
 * Hands every window state change, such as iconify or maximize, with its event to
 * frame__windowStateChanged on the bridge.
 */
package galsavik;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateHandler
  implements WindowStateListener
{
  private GalsaVik bridge;
  
  WindowStateHandler(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void windowStateChanged(WindowEvent event)
  {
    // Calls frame__windowStateChanged directly, so that method must stay visible within the
    // package.
    bridge.frame__windowStateChanged(event);
  }
}
