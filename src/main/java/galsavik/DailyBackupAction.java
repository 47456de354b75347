/*
 * Any click on the daily backup box writes all three check box settings to GalsaVik.properties
 * through saveChecks.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DailyBackupAction implements ActionListener {
    private GalsaVik galsaVik;

    DailyBackupAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.saveChecks();
    }
}
