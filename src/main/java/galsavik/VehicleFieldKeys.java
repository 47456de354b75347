/*
 * Handles key releases only, each calling clearStatus; presses and typed keys keep KeyAdapter's
 * empty defaults.
 */
package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class VehicleFieldKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    VehicleFieldKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.clearStatus();
    }
}
