/*
 * Runnable that stores the given GalsaVik reference; running it performs no action.
 */
package galsavik;

final class RunnableTask130
  implements Runnable
{
  private GalsaVik bridge;
  
  RunnableTask130(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run() {}
}
