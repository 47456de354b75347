package galsavik;

final class ForcedReportTask
  implements Runnable
{
  private GalsaVik bridge;
  
  ForcedReportTask(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run()
  {
    // reportVehicleField's text is read when the task runs, not when it is created.
    bridge.openForcedDMGReport(bridge.reportVehicleField.getText());
  }
}
