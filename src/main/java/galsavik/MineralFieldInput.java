/*
 * Clears the window's status whenever input-method text changes. That event comes from composed
 * input-method text, so ordinary key typing need not trigger it.
 */
package galsavik;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class MineralFieldInput implements InputMethodListener {
    private GalsaVik galsaVik;

    MineralFieldInput(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    /**
     * Caret moves are deliberately ignored.
     */
    @Override
    public final void caretPositionChanged(InputMethodEvent inputMethodEvent) {
    }

    @Override
    public final void inputMethodTextChanged(InputMethodEvent inputMethodEvent) {
        this.galsaVik.clearStatus();
    }
}
