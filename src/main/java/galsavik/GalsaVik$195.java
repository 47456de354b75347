package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class GalsaVik$195 implements InputMethodListener {
    private GalsaVik galsaVik;

    GalsaVik$195(GalsaVik galsaVik) {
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
