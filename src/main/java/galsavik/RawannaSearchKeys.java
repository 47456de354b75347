/*
 * Searches on both keyTyped and keyReleased, so one character key normally runs searchRawannas
 * twice, while the press goes to GalsaVik.enter.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RawannaSearchKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    RawannaSearchKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void keyTyped(KeyEvent keyEvent) {
        this.galsaVik.searchRawannas();
    }

    /**
     * The release comes after the typed character has been inserted, so this call sees the updated
     * field text.
     */
    @Override
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.searchRawannas();
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }
}
