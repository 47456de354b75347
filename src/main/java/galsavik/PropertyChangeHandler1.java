package galsavik;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every property change, unfiltered, to the bridge's dateChanged.
 */
final class PropertyChangeHandler1
  implements PropertyChangeListener
{
  private GalsaVik bridge;
  
  PropertyChangeHandler1(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final void propertyChange(PropertyChangeEvent event)
  {
    bridge.dateChanged(event);
  }
}
