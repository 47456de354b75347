/*
 * Puts the entry panel into entry mode. lockTextFields runs first, then remarksField is made
 * editable and vehicleField read-only, and the cameras are opened if the button asks for it. The
 * two setEditable calls come after the lock, so whatever the lock did to those two fields is
 * overridden.
 */
package galsavik;

import java.util.logging.Level;
import java.util.logging.Logger;

final class StartEntryTask
  implements Runnable
{
  private GalsaVik bridge;
  
  StartEntryTask(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run()
  {
    bridge.lockTextFields(bridge.entryPanel);
    bridge.remarksField.setEditable(true);
    bridge.vehicleField.setEditable(false);
    // Cameras open only while the label still reads Open Cameras, so a repeat run leaves them
    // alone.
    if (bridge.camerasButton.getText().contains("Open Cameras")) {
      try {
        // devices.openCameras runs before bridge.openCameras; if the first one throws, the second
        // is never called.
        bridge.devices.openCameras();
        bridge.openCameras();
        // The label flips only after both opens succeed; on failure it stays, allowing a retry.
        bridge.camerasButton.setText("Close Cameras");
      }
      catch (Exception e)
      {
        Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, e);
      }
    }
  }
}
