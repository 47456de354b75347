package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TareFieldKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    TareFieldKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.clearStatus();
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyTyped(KeyEvent keyEvent) {
        GalsaVik.digitsOnly(keyEvent);
    }
}
