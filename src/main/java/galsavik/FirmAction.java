/*
 * Saves the firm chosen in the combo box as the default firm; saveDefaultFirm ignores a null
 * selection.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirmAction implements ActionListener {
    private GalsaVik galsaVik;

    FirmAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.saveDefaultFirm();
    }
}
