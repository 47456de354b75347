/*
 * Unlike the plain save listeners, this one passes the whole event to search_password_hd, so that
 * method can read its source or command.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action event on to search_password_hd of the window it was given.
 */
final class SettingsAction
        implements ActionListener {

    SettingsAction(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        bridge.search_password_hd(event);
    }

    private GalsaVik bridge;
}
