/*
 * Shows the wait message in the status line. getServerRespoonse later replaces it with the fetch
 * result or the failure.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FetchWaitAction
        implements ActionListener {

    FetchWaitAction(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        bridge.statusLabel.setText("Please Wait..fetching details");
    }

    private GalsaVik bridge;
}
