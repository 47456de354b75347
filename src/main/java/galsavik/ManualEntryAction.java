package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action event straight to manualPackageEntryFields on the owning window.
 */
final class ManualEntryAction
        implements ActionListener {

    ManualEntryAction(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.manualPackageEntryFields(paramActionEvent);
    }

    private GalsaVik bridge;
}
