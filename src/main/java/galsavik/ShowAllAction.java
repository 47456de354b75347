/*
 * Calls showAllReceipts on its GalsaVik for each action event, without reading the event's source
 * or command.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowAllAction implements ActionListener {
    private GalsaVik galsaVik;

    ShowAllAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.showAllReceipts();
    }
}
