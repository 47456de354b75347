package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the action event unchanged to softkeybdToggleButton2ItemStateChanged1 on the window it
 * was built with.
 */
final class KeyboardAction
        implements ActionListener {

    KeyboardAction(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.softkeybdToggleButton2ItemStateChanged1(paramActionEvent);
    }

    private GalsaVik bridge;
}
