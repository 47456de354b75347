/*
 * Empties the rawanna and transporter search fields on the masters tab when the Clear button is
 * pressed.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearSearchAction
        implements ActionListener {

    ClearSearchAction(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        bridge.rawannaSearchField.setText("");
        bridge.transporterSearchField.setText("");
    }

    private GalsaVik bridge;
}
