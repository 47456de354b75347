/*
 * Clears the window's status on every key release in the listened component; key presses and typed
 * keys are left alone.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RawannaFieldKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    RawannaFieldKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.clearStatus();
    }
}
