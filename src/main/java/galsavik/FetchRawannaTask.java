/*
 * Runs the rawanna fetch for the entered vehicle on the event thread. It locks every entry field,
 * asks the mines service, and then leaves only the remarks field editable. If the cameras button
 * still reads Open Cameras, it also lists and opens the cameras, and any failure there is logged.
 */
package galsavik;

import java.util.logging.Level;
import java.util.logging.Logger;

final class FetchRawannaTask
  implements Runnable
{
  private GalsaVik bridge;
  
  FetchRawannaTask(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run()
  {
    bridge.lockTextFields(bridge.entryPanel);
    // Unlike StartEntryTask, the server response is fetched on this thread before fields become
    // editable.
    bridge.getServerRespoonse();
    bridge.remarksField.setEditable(true);
    bridge.vehicleField.setEditable(false);
    if (bridge.camerasButton.getText().contains("Open Cameras")) {
      try {
        bridge.devices.openCameras();
        bridge.openCameras();
        bridge.camerasButton.setText("Close Cameras");
      }
      catch (Exception e)
      {
        Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, e);
      }
    }
  }
}
