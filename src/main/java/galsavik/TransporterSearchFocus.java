/*
 * Reruns searchTransporters whenever its component loses focus, so the filter is also applied to
 * text that arrived without key events.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus loss is handled; focus gain keeps FocusAdapter's empty default.
 */
final class TransporterSearchFocus
  extends FocusAdapter
{
  private GalsaVik bridge;
  
  TransporterSearchFocus(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void focusLost(FocusEvent event)
  {
    bridge.searchTransporters();
  }
}
