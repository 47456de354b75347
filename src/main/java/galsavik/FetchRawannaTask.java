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
    bridge.lockTextFields(bridge.fl);
    // Unlike StartEntryTask, the server response is fetched on this thread before fields become
    // editable.
    bridge.getServerRespoonse();
    bridge.bE.setEditable(true);
    bridge.hq.setEditable(false);
    // Cameras open only while the label reads Open Cameras; the label changes after both opens
    // succeed.
    if (bridge.cK.getText().contains("Open Cameras")) {
      try {
        bridge.ve.openCameras();
        bridge.openCameras();
        bridge.cK.setText("Close Cameras");
      }
      catch (Exception e)
      {
        Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, e);
      }
    }
  }
}
