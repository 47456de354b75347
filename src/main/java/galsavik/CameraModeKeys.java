package galsavik;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CameraModeKeys extends KeyAdapter {
    private GalsaVik galsaVik;

    CameraModeKeys(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.KeyAdapter, java.awt.event.KeyListener
    public final void keyPressed(KeyEvent keyEvent) {
        GalsaVik.enter(keyEvent);
    }
}
