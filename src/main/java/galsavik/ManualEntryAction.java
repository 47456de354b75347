/*
 * Adapts action events into calls to the owning GalsaVik window's manualPackageEntryFields,
 * passing the event unchanged.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action event straight to manualPackageEntryFields on the owning window.
 */
final class ManualEntryAction
        implements ActionListener {

    ManualEntryAction(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        bridge.manualPackageEntryFields(event);
    }

    private GalsaVik bridge;
}
