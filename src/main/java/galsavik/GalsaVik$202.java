package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GalsaVik$202 implements ActionListener {
    private GalsaVik galsaVik;

    GalsaVik$202(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.saveChecks();
    }
}
