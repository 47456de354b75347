/*
 * Splits key handling three ways: presses go to the static GalsaVik.enter, typed keys to
 * GalsaVik.digitsOnly, and every release calls clearStatus on the instance.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TareFieldKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    TareFieldKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }

    @Override
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.clearStatus();
    }

    @Override
    public final void keyTyped(KeyEvent keyEvent) {
        GalsaVik.digitsOnly(keyEvent);
    }
}
