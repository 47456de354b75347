package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class GalsaVik$19 implements InputMethodListener {
    private GalsaVik galsaVik;

    GalsaVik$19(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.InputMethodListener
    public final void caretPositionChanged(InputMethodEvent inputMethodEvent) {
    }

    @Override // java.awt.event.InputMethodListener
    public final void inputMethodTextChanged(InputMethodEvent inputMethodEvent) {
        this.galsaVik.clearStatus();
    }
}
