/*
 * Forwards every property change, not only date changes, to dateChanged. ReportTest shows that
 * setting a date rebuilds the report with no further call.
 */
package galsavik;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ToDateChange implements PropertyChangeListener {
    private GalsaVik galsaVik;

    ToDateChange(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        this.galsaVik.dateChanged(propertyChangeEvent);
    }
}
