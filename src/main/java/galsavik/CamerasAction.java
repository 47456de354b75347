/*
 * Each click opens or closes the cameras, depending on the cameras button's current text, through
 * toggleCameras.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CamerasAction implements ActionListener {
    private GalsaVik galsaVik;

    CamerasAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.galsaVik.toggleCameras();
    }
}
