/*
 * Closes the document dialog that holds the pressed Close button by disposing the button's window
 * ancestor.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAction implements ActionListener {
    private GalsaVik galsaVik;

    CloseAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GalsaVik.closeDocument(e);
    }
}
