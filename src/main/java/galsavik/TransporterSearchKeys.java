/*
 * Runs searchTransporters on both keyTyped and keyReleased, so one keystroke filters twice;
 * keyPressed goes to the static GalsaVik.enter. MastersTest fires only a release to trigger the
 * filter.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TransporterSearchKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    TransporterSearchKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void keyTyped(KeyEvent keyEvent) {
        this.galsaVik.searchTransporters();
    }

    @Override
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.searchTransporters();
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }
}
