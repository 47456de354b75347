package galsavik;

final class RunnableTask127
  implements Runnable
{
  private GalsaVik bridge;
  
  RunnableTask127(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run()
  {
    // Both dates are cleared before gstReportTable is called; keep this order.
    bridge.gx.setDate(null);
    bridge.gz.setDate(null);
    bridge.gstReportTable();
  }
}
