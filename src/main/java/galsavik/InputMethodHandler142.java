package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class InputMethodHandler142
  implements InputMethodListener
{
  private GalsaVik bridge;
  
  InputMethodHandler142(GalsaVik bridge)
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
