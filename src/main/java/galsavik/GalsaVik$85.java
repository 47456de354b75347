package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Empties two text fields of the window and resets nothing else.
 */
final class GalsaVik$85
        implements ActionListener {

    GalsaVik$85(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.bI.setText("");
        bridge.gq.setText("");
    }

    private GalsaVik bridge;
}
