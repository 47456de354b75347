/*
 * Moves the focus from the camera mode field to the next component when Enter is pressed, through
 * GalsaVik.enter.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CameraModeKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    CameraModeKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }
}
