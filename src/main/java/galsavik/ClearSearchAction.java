package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Empties two text fields of the window and resets nothing else.
 */
final class ClearSearchAction
        implements ActionListener {

    ClearSearchAction(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent paramActionEvent) {
        bridge.rawannaSearchField.setText("");
        bridge.transporterSearchField.setText("");
    }

    private GalsaVik bridge;
}
