/*
 * Runnable that stores the given GalsaVik reference; running it performs no action.
 */
package galsavik;

final class RunnableTask129
  implements Runnable
{
  private GalsaVik bridge;
  
  RunnableTask129(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void run() {}
}
