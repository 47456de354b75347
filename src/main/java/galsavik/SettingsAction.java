package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action event on to search_password_hd of the window it was given.
 */
final class SettingsAction
        implements ActionListener {

    SettingsAction(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.search_password_hd(paramActionEvent);
    }

    private GalsaVik bridge;
}
