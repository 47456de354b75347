/*
 * Sends every key press from the listened component to the static GalsaVik.enter handler with the
 * raw event.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key presses are forwarded; typed and released keys do nothing.
 */
final class MasterTareBoxKeys
  extends KeyAdapter
{
  private GalsaVik bridge;
  
  MasterTareBoxKeys(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void keyPressed(KeyEvent event)
  {
    GalsaVik.enter(event);
  }
}
