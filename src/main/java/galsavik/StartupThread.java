package galsavik;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

final class StartupThread
  extends Thread
{
  private GalsaVik bridge;
  
  StartupThread(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  /**
   * Order matters: properties are read before R, S, T, t, i and ak are consulted.
   */
  public final void run()
  {
    bridge.readProperties();
    bridge.export_data_backup_daily();
    // contains, not equals: any value holding YES selects the box.
    if (bridge.R.contains("YES")) {
      bridge.fS.setSelected(true);
    } else {
      bridge.fS.setSelected(false);
    }
    if (bridge.S.contains("YES")) {
      bridge.fT.setSelected(true);
    } else {
      bridge.fT.setSelected(false);
    }
    if (bridge.T.contains("YES")) {
      bridge.fV.setSelected(true);
    } else {
      bridge.fV.setSelected(false);
    }
    bridge.send_sms(null, null, Boolean.valueOf(false));
    bridge.checkSupport();
    bridge.getAds();
    Date date = new Date();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    bridge.gV.setText(format.format(date));
    // A t still naming MinesWebServices is replaced by the fixed URL and saved, then the program
    // exits.
    if (bridge.t.contains("MinesWebServices"))
    {
      bridge.gM.setText("http://mines.rajasthan.gov.in/services/v1.4/");
      bridge.t = "http://mines.rajasthan.gov.in/services/v1.4/";
      if (bridge.i == 4) {
        bridge.i = 7;
        bridge.J = "80";
      }
      // contains("0") also matches values like 10 or 20; all become 4.
      if (bridge.ak.contains("0")) {
        bridge.ak = "4";
      }
      bridge.writeProperties();
      JOptionPane.showMessageDialog(null, "GalsavikPI will be closed and exit.", "Do you want to EXIT?", 0);
      GalsaVik.exit(0, 2000);
    }
    // Runs while update_first_time is null; it is set to DONE and saved before exiting.
    if (bridge.update_first_time == null)
    {
      GalsaVik.default_camera_type = "WEBEYE";
      bridge.update_first_time = "DONE";
      bridge.bC.setSelectedIndex(2);
      bridge.writeProperties();
      bridge.write_camera_properties();
      // The dialog's answer is ignored; exit follows either way.
      JOptionPane.showConfirmDialog(null, "GalsavikPI will be closed and exit.", "Do you want to EXIT?", 0);
      GalsaVik.exit(0, 2000);
    }
  }
}
