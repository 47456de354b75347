package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GalsaVik$160 implements ActionListener {
    private GalsaVik galsaVik;

    GalsaVik$160(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.startEntry();
    }
}
