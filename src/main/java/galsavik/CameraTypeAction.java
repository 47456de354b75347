package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegates each action event to the bridge's saveCameraType.
 */
final class CameraTypeAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  CameraTypeAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    bridge.saveCameraType();
  }
}
