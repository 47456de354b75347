package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartAction implements ActionListener {
    private GalsaVik galsaVik;

    StartAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.startEntry();
    }
}
