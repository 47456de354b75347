package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GalsaVik$23 implements ActionListener {
    private GalsaVik galsaVik;

    GalsaVik$23(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.minesUrlEntered(e);
    }
}
