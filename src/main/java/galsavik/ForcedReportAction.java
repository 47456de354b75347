/*
 * Queues the forced DMG report for the vehicle in the report tab's field through
 * showForcedDMGReport.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForcedReportAction implements ActionListener {
    private GalsaVik galsaVik;

    ForcedReportAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.showForcedDMGReport();
    }
}
