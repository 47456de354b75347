/*
 * Calls saveMineralRates for every action. MastersTest invokes it with a null event, which works
 * because the event is never read.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveRatesAction implements ActionListener {
    private GalsaVik galsaVik;

    SaveRatesAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.saveMineralRates();
    }
}
