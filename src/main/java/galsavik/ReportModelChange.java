/*
 * Relays every property change from the bean it is registered on to GalsaVik.reportModelChanged,
 * passing the full event including its property name.
 */
package galsavik;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ReportModelChange implements PropertyChangeListener {
    private GalsaVik galsaVik;

    ReportModelChange(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        this.galsaVik.reportModelChanged(propertyChangeEvent);
    }
}
