/*
 * Computes one weighing. It takes the weight, from the devices unless manualWeight is set, picks a
 * tare and shows gross, tare and net. It refreshes the report if one is loaded and stamps the
 * time. The two branches differ only in where the tare comes from. State is shared through
 * GalsaVik's static weight and manualWeight, which DeskFixture resets after each test.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

final class WeighAction
  implements ActionListener
{
  private GalsaVik bridge;
  
  WeighAction(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  @SuppressWarnings({"AccessOverridesAnotherVisibility", "empty-statement"})
  public final void actionPerformed(ActionEvent event)
  { 
    int tare = 0,gross = 0,net=0;
    // weight is refreshed from devices.getFinalWeight() only when manualWeight is false; otherwise the
    // previously stored weight is reused.
    if(!GalsaVik.manualWeight){
      GalsaVik.weight = bridge.devices.getFinalWeight();
    }
    // The label shows the raw string before any parsing, so it updates even when a later parse
    // throws.
    bridge.weightLabel.setText(GalsaVik.weight);
    // With neither useMasterTare nor crReceipt selected, the tare comes from tareField first; otherwise
    // only masterTareField is read.
    if(!bridge.useMasterTare.isSelected() && !bridge.crReceipt.isSelected()){
      bridge.resultPanel.setVisible(true);
      
      tare = 0;
      gross = 0;
      net = 0;
      // A parse failure on tareField leaves tare at 0, skips the masterTareField fallback and is shown
      // in statusLabel. A trailing ".0" is stripped so "200.0" parses as 200.
      try
      {
        // take the tare from tareField, falling back to masterTareField when tareField is empty or zero
        if(bridge.tareField.getText().trim().length()==0){ tare=0; }else{ tare=Integer.parseInt(bridge.tareField.getText().trim().replaceAll("\\.0+$", "")); }
        // Example: tareField empty or 0 and masterTareField 150 gives a tare of 150.
        if(tare==0){
          if(bridge.masterTareField.getText().trim().length()==0){ tare=0; }else{ tare=Integer.parseInt(bridge.masterTareField.getText().trim().replaceAll("\\.0+$", "")); }
        }
      }
      catch(Exception e)
      { bridge.statusLabel.setText("Tare not read: " + e.getMessage()); }
      // weight must be empty or a plain integer string; this parse sits outside the try, so other text
      // throws.
      if(GalsaVik.weight.length()==0) { gross=0; net=0; tare=0; }else{ gross=Integer.parseInt(GalsaVik.weight); }
      // Example: weight 5200 and tare 200 give 5000. An empty weight zeroes all three values.
      net=(gross - tare);
      bridge.grossLabel.setText(String.valueOf(gross));
      bridge.tareLabel.setText(String.valueOf(tare));
      bridge.netLabel.setText(String.valueOf(net));
      // reportLoaded guards the rebuild, so no report query runs before a report has been loaded.
      if(bridge.reportLoaded){
        bridge.gstReportTable();
      }
    }else{
      // This branch is taken when useMasterTare or crReceipt is selected, and tareField is
      // ignored. Example: tareField 300, masterTareField 200 and weight 5200 give a net of 5000.
      bridge.resultPanel.setVisible(true);
      tare=0;
      gross=0;
      net=0;
      try{
        if(bridge.masterTareField.getText().trim().length()==0){ tare=0; }else{ tare=Integer.parseInt(bridge.masterTareField.getText().trim().replaceAll("\\.0+$", "")); }
      }
      catch(Exception e){ bridge.statusLabel.setText("Tare not read: " + e.getMessage()); }
      // An empty weight forces all three values to 0. A non-integer weight throws out of
      // actionPerformed, which leaves gross, tare and net showing their old values.
      if(GalsaVik.weight.length()==0) { gross=0; net=0; tare=0; }else{ gross=Integer.parseInt(GalsaVik.weight); }
      // Nothing checks the order, so a tare above the gross yields a negative net as it is.
      net=(gross - tare);
      bridge.grossLabel.setText(String.valueOf(gross));
      bridge.tareLabel.setText(String.valueOf(tare));
      bridge.netLabel.setText(String.valueOf(net));
      if(bridge.reportLoaded){
        bridge.gstReportTable();
      }
    }
    // The timestamp comes from the system clock when the action runs, not from the device.
    Date dt=new Date();
    // hh with a gives a 12-hour clock, e.g. 15:05 shows as 03:05:00 PM.
    SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
    bridge.dateLabel.setText(sdf.format(dt));
  }
}
