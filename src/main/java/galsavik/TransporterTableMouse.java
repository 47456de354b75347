/*
 * Every click, whatever the button, passes its event to showTransporterVehicles. MastersTest
 * clicks the first row and expects that transporter's vehicles.
 */
package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TransporterTableMouse extends MouseAdapter {
    private GalsaVik galsaVik;

    TransporterTableMouse(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        this.galsaVik.showTransporterVehicles(mouseEvent);
    }
}
