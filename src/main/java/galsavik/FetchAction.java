/*
 * Queues the rawanna fetch on the event thread through fetchRawanna when the Fetch rawanna button
 * is pressed.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FetchAction implements ActionListener {
    private GalsaVik galsaVik;

    FetchAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.fetchRawanna();
    }
}
