/*
 * Calls GalsaVik.saveMinesUrl each time the listened component loses focus, so leaving it triggers
 * the save without any action event.
 */
package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MinesUrlFocus extends FocusAdapter {
    private GalsaVik galsaVik;

    MinesUrlFocus(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        this.galsaVik.saveMinesUrl();
    }
}
