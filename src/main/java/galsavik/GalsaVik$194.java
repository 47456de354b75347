package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class GalsaVik$194 extends KeyAdapter {
    private GalsaVik galsaVik;

    GalsaVik$194(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.clearStatus();
    }
}
