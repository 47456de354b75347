package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GalsaVik$88
        implements ActionListener {

    GalsaVik$88(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        // Only shows the waiting message; no fetching happens in this listener.
        bridge.gg.setText("Please Wait..fetching details");
    }

    private GalsaVik bridge;
}
