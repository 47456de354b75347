/*
 * Runs the start-up work off the event thread. It loads the properties and runs the daily export,
 * mirrors three YES flags into checkboxes, then calls send_sms, checkSupport and getAds and stamps
 * the start time. Two settings then trigger a one-off migration that saves its changes and calls
 * GalsaVik.exit.
 */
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
   * Order matters: properties are read before sendSms, dailyBackup, printSlip, minesServiceUrl,
   * minesServiceIndex and ak are consulted.
   */
  public final void run()
  {
    bridge.readProperties();
    bridge.export_data_backup_daily();
    // contains, not equals: any value holding YES selects the box.
    if (bridge.sendSms.contains("YES")) {
      bridge.sendSmsBox.setSelected(true);
    } else {
      bridge.sendSmsBox.setSelected(false);
    }
    if (bridge.dailyBackup.contains("YES")) {
      bridge.dailyBackupBox.setSelected(true);
    } else {
      bridge.dailyBackupBox.setSelected(false);
    }
    if (bridge.printSlip.contains("YES")) {
      bridge.printSlipBox.setSelected(true);
    } else {
      bridge.printSlipBox.setSelected(false);
    }
    bridge.send_sms(null, null, false);
    bridge.checkSupport();
    bridge.getAds();
    Date date = new Date();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // startedLabel is filled before the two migration checks, so DeskFixture.open, which waits for
    // this label, can return while those checks are still running.
    bridge.startedLabel.setText(format.format(date));
    // A minesServiceUrl still naming MinesWebServices is replaced by the fixed URL and saved, then the
    // program exits.
    if (bridge.minesServiceUrl.contains("MinesWebServices"))
    {
      bridge.minesUrlField.setText("http://mines.rajasthan.gov.in/services/v1.4/");
      bridge.minesServiceUrl = "http://mines.rajasthan.gov.in/services/v1.4/";
      // Index 4 becomes 7, with port 80, only inside this migration; any other index stays as it
      // was read.
      if (bridge.minesServiceIndex == 4) {
        bridge.minesServiceIndex = 7;
        bridge.minesServicePort = "80";
      }
      // contains("0") also matches values like 10 or 20; all become 4.
      if (bridge.ak.contains("0")) {
        bridge.ak = "4";
      }
      bridge.writeProperties();
      JOptionPane.showMessageDialog(null, "GalsavikPI will be closed and exit.", "Do you want to EXIT?",
          JOptionPane.ERROR_MESSAGE);
      // Under DeskFixture's security manager this exit is refused with a SecurityException that
      // nothing here catches, so run ends at this point.
      GalsaVik.exit(0, 2000);
    }
    // Runs while update_first_time is null; it is set to DONE and saved before exiting.
    if (bridge.update_first_time == null)
    {
      // The static default and the combo's index 2 are both set, then both property files are
      // written.
      GalsaVik.default_camera_type = "WEBEYE";
      bridge.update_first_time = "DONE";
      bridge.cameraTypeCombo.setSelectedIndex(2);
      bridge.writeProperties();
      bridge.write_camera_properties();
      // The dialog's answer is ignored; exit follows either way.
      JOptionPane.showConfirmDialog(null, "GalsavikPI will be closed and exit.", "Do you want to EXIT?",
          JOptionPane.YES_NO_OPTION);
      GalsaVik.exit(0, 2000);
    }
  }
}
