/*
 * On focus gain the event goes to the static GalsaVik.select; on focus loss fillMasterTare runs on
 * the bridge instance and gets no event.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Handles both focus gain and loss, each through its own GalsaVik accessor.
 */
final class VehicleFieldFocus
  extends FocusAdapter
{
  private GalsaVik bridge;
  
  VehicleFieldFocus(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void focusGained(FocusEvent event)
  {
    GalsaVik.select(event);
  }
  
  public final void focusLost(FocusEvent event)
  {
    bridge.fillMasterTare();
  }
}
