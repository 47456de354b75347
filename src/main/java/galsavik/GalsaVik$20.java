package galsavik;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class GalsaVik$20 implements PropertyChangeListener {
    private GalsaVik galsaVik;

    GalsaVik$20(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.beans.PropertyChangeListener
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        this.galsaVik.reportModelChanged(propertyChangeEvent);
    }
}
