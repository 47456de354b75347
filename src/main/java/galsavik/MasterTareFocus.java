/*
 * When the listened component loses focus, hands the event to the static GalsaVik.trim, which
 * works from the event alone.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MasterTareFocus extends FocusAdapter {
    private GalsaVik galsaVik;

    MasterTareFocus(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        GalsaVik.trim(focusEvent);
    }
}
