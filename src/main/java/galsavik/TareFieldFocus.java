/*
 * On focus loss the static GalsaVik.trim receives the event; focus gain keeps FocusAdapter's empty
 * default.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TareFieldFocus extends FocusAdapter {
    private GalsaVik galsaVik;

    TareFieldFocus(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        GalsaVik.trim(focusEvent);
    }
}
