/*
 * On focus gain, passes the event to the static GalsaVik.select, which gives this field the same
 * behaviour as other fields that use select.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gain is handled; focus loss keeps FocusAdapter's empty default.
 */
final class MineralFieldFocus
  extends FocusAdapter
{
  private GalsaVik bridge;
  
  MineralFieldFocus(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void focusGained(FocusEvent event)
  {
    GalsaVik.select(event);
  }
}
