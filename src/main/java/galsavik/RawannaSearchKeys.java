package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class RawannaSearchKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    RawannaSearchKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyTyped(KeyEvent keyEvent) {
        this.galsaVik.searchRawannas();
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyReleased(KeyEvent keyEvent) {
        this.galsaVik.searchRawannas();
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }
}
