package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GalsaVik$25 extends FocusAdapter {
    private GalsaVik galsaVik;

    GalsaVik$25(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusGained(FocusEvent focusEvent) {
        GalsaVik.select(focusEvent);
    }
}
