/*
 * Calls saveCameras on its GalsaVik for every action event, and reads neither the event's source
 * nor its command.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveCamerasAction implements ActionListener {
    private GalsaVik galsaVik;

    SaveCamerasAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.saveCameras();
    }
}
