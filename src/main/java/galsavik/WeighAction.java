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
    int receipt_rate = 0,receipt_qty = 0,achieved_qty=0;
    // b is refreshed from ve.getFinalWeight() only when aq is false; otherwise the previously
    // stored b is reused.
    if(!GalsaVik.aq){
      GalsaVik.b = bridge.ve.getFinalWeight();
    }
    bridge.bK.setText(GalsaVik.b);
    // With neither hu nor gX selected, the rate comes from cz first; otherwise only aG is read.
    if(!bridge.hu.isSelected() && !bridge.gX.isSelected()){
      bridge.eI.setVisible(true);
      
      receipt_rate = 0;
      receipt_qty = 0;
      achieved_qty = 0;
      // A parse failure on cz leaves receipt_rate at 0, skips the aG fallback and is shown in gg. A
      // trailing ".0" is stripped so "200.0" parses as 200.
      try
      {
        // take the rate from cz, falling back to aG when cz is empty or zero
        if(bridge.cz.getText().trim().length()==0){ receipt_rate=0; }else{ receipt_rate=Integer.parseInt(bridge.cz.getText().trim().replaceAll("\\.0+$", "")); }
        if(receipt_rate==0){
          if(bridge.aG.getText().trim().length()==0){ receipt_rate=0; }else{ receipt_rate=Integer.parseInt(bridge.aG.getText().trim().replaceAll("\\.0+$", "")); }
        }
      }
      catch(Exception e)
      { bridge.gg.setText("Tare not read: " + e.getMessage()); }
      // b must be empty or a plain integer string; this parse sits outside the try, so other text
      // throws.
      if(GalsaVik.b.length()==0) { receipt_qty=0; achieved_qty=0; receipt_rate=0; }else{ receipt_qty=Integer.parseInt(GalsaVik.b); }
      // Example: weight 5200 and rate 200 give 5000. An empty weight zeroes all three values.
      achieved_qty=(receipt_qty - receipt_rate);
      bridge.cb.setText(String.valueOf(receipt_qty));
      bridge.ce.setText(String.valueOf(receipt_rate));
      bridge.cc.setText(String.valueOf(achieved_qty));
      if(bridge.g){
        bridge.gstReportTable();
      }
    }else{
      bridge.eI.setVisible(true);
      receipt_rate=0;
      receipt_qty=0;
      achieved_qty=0;
      try{
        if(bridge.aG.getText().trim().length()==0){ receipt_rate=0; }else{ receipt_rate=Integer.parseInt(bridge.aG.getText().trim().replaceAll("\\.0+$", "")); }
      }
      catch(Exception e){ bridge.gg.setText("Tare not read: " + e.getMessage()); }
      if(GalsaVik.b.length()==0) { receipt_qty=0; achieved_qty=0; receipt_rate=0; }else{ receipt_qty=Integer.parseInt(GalsaVik.b); }
      achieved_qty=(receipt_qty - receipt_rate);
      bridge.cb.setText(String.valueOf(receipt_qty));
      bridge.ce.setText(String.valueOf(receipt_rate));
      bridge.cc.setText(String.valueOf(achieved_qty));
      if(bridge.g){
        bridge.gstReportTable();
      }
    }
    Date dt=new Date();
    // hh with a gives a 12-hour clock, e.g. 15:05 shows as 03:05:00 PM.
    SimpleDateFormat sdf =new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
    bridge.bO.setText(sdf.format(dt));
  }
}
