/*
 * Adapts a Swing action event into a direct call on the GalsaVik window it was built with, so the
 * window's handler runs synchronously within the dispatch.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the action event unchanged to keyboardButtonActionPerformed on the window it
 * was built with.
 */
final class KeyboardAction
        implements ActionListener {

    KeyboardAction(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        bridge.keyboardButtonActionPerformed(event);
    }

    private GalsaVik bridge;
}
