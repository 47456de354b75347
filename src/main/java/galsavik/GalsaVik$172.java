package galsavik;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GalsaVik$172 extends FocusAdapter {
    private GalsaVik galsaVik;

    GalsaVik$172(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusLost(FocusEvent focusEvent) {
        this.galsaVik.saveMinesUrl();
    }
}
