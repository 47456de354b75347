package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action event straight to manualPackageEntryFields on the owning window.
 */
final class GalsaVik$87
        implements ActionListener {

    GalsaVik$87(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.manualPackageEntryFields(paramActionEvent);
    }

    private GalsaVik bridge;
}
