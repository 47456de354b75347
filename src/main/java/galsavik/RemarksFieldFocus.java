/*
 * On focus gain, passes the event to the static GalsaVik.select, the same handler the other input
 * fields use.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RemarksFieldFocus extends FocusAdapter {
    private GalsaVik galsaVik;

    RemarksFieldFocus(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        GalsaVik.select(focusEvent);
    }
}
