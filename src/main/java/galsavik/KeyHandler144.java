package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key presses are forwarded; typed and released keys do nothing.
 */
final class KeyHandler144
  extends KeyAdapter
{
  private GalsaVik bridge;
  
  KeyHandler144(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void keyPressed(KeyEvent event)
  {
    GalsaVik.enter(event);
  }
}
