package galsavik;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every property change, unfiltered, to the bridge's dateChanged.
 */
final class FromDateChange
  implements PropertyChangeListener
{
  private GalsaVik bridge;
  
  FromDateChange(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void propertyChange(PropertyChangeEvent event)
  {
    bridge.dateChanged(event);
  }
}
