package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MinesUrlFocus extends FocusAdapter {
    private GalsaVik galsaVik;

    MinesUrlFocus(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusLost(FocusEvent focusEvent) {
        this.galsaVik.saveMinesUrl();
    }
}
