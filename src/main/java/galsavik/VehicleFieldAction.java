/*
 * vehicleEntered receives the whole ActionEvent, so it can read the source or the command. The
 * listener only holds the bridge and adds no logic of its own.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays each action event to vehicleEntered of the bridge given at
 * construction.
 */
final class VehicleFieldAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  VehicleFieldAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  @SuppressWarnings("AccessOverridesAnotherVisibility")
  public final void actionPerformed(ActionEvent event)
  {
    bridge.vehicleEntered(event);
  }
}
