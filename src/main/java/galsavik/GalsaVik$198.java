package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class GalsaVik$198 extends KeyAdapter {
    private GalsaVik galsaVik;

    GalsaVik$198(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.access$13700(this.galsaVik, keyEvent);
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent keyEvent) {
        GalsaVik.access$13800(this.galsaVik, keyEvent);
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyTyped(KeyEvent keyEvent) {
        GalsaVik.access$13900(this.galsaVik, keyEvent);
    }
}
