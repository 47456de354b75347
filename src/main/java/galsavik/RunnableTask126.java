package galsavik;

final class RunnableTask126
  implements Runnable
{
  private GalsaVik bridge;
  
  RunnableTask126(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run()
  {
    // ck's text is read when the task runs, not when it is created.
    bridge.openForcedDMGReport(bridge.ck.getText().toString());
  }
}
