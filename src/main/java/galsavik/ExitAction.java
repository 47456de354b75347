package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the window's exitButton handler and keeps no state of its
 * own.
 */
final class ExitAction
        implements ActionListener {

    ExitAction(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.exitButtonActionPerformed(paramActionEvent);
    }

    private GalsaVik bridge;
}
