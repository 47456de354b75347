/*
 * Passes each action event, such as Enter in the attached field, to GalsaVik.minesUrlEntered with
 * the event.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinesUrlAction implements ActionListener {
    private GalsaVik galsaVik;

    MinesUrlAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.minesUrlEntered(e);
    }
}
