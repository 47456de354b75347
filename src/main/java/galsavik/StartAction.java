/*
 * Calls startEntry on the GalsaVik it holds for every action event, without reading the event.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartAction implements ActionListener {
    private GalsaVik galsaVik;

    StartAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.startEntry();
    }
}
