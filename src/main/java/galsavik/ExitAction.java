package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the window's exitButton handler and keeps no state of its
 * own.
 */
final class ExitAction
        implements ActionListener {

    ExitAction(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        bridge.exitButtonActionPerformed(event);
    }

    private GalsaVik bridge;
}
