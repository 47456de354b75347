package galsavik;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateHandler156
  implements WindowStateListener
{
  private GalsaVik bridge;
  
  WindowStateHandler156(GalsaVik bridge)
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
