/*
 * On focus gain, forwards the event to the static GalsaVik.select, matching the other fields that
 * share this select behaviour.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Only focus gain is handled; focus loss keeps FocusAdapter's empty default.
 */
final class RawannaFieldFocus
  extends FocusAdapter
{
  private GalsaVik bridge;
  
  RawannaFieldFocus(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void focusGained(FocusEvent event)
  {
    GalsaVik.select(event);
  }
}
