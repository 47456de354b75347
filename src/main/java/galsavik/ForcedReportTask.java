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
    // ck's text is read when the task runs, not when it is created.
    bridge.openForcedDMGReport(bridge.ck.getText().toString());
  }
}
