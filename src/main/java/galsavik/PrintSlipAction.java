/*
 * On each action event, calls GalsaVik.saveChecks and nothing else; the event itself is not passed
 * on.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintSlipAction implements ActionListener {
    private GalsaVik galsaVik;

    PrintSlipAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.saveChecks();
    }
}
