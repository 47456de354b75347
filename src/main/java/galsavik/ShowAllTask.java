/*
 * Resets both report dates and rebuilds the report. ReportTest runs it on the event thread through
 * invokeAndWait and expects every row back.
 */
package galsavik;

final class ShowAllTask
  implements Runnable
{
  private GalsaVik bridge;
  
  ShowAllTask(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run()
  {
    // Both dates are cleared before gstReportTable is called; keep this order.
    bridge.fromDate.setDate(null);
    bridge.toDate.setDate(null);
    bridge.gstReportTable();
  }
}
