/*
 * Reruns the rawanna search on input-method text changes. This covers composed text that may never
 * reach a key listener as ordinary typed keys.
 */
package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class RawannaSearchInput
  implements InputMethodListener
{
  private GalsaVik bridge;
  
  RawannaSearchInput(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  /**
   * Caret moves are ignored; only text changes reach the bridge's searchRawannas.
   */
  public final void caretPositionChanged(InputMethodEvent event) {}
  
  public final void inputMethodTextChanged(InputMethodEvent event)
  {
    bridge.searchRawannas();
  }
}
