/*
 * Forwards each action event to GalsaVik.printDocument and passes the event along so the window
 * can see which source fired it.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintAction implements ActionListener {
    private GalsaVik galsaVik;

    PrintAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.printDocument(e);
    }
}
