package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class VehicleFieldKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    VehicleFieldKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.clearStatus();
    }
}
