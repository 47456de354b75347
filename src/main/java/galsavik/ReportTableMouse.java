/*
 * Forwards every click event on the table, unchanged, to showReportMenu of the GalsaVik it was
 * built with. Press and release keep MouseAdapter's empty defaults.
 */
package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReportTableMouse extends MouseAdapter {
    private GalsaVik galsaVik;

    ReportTableMouse(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        this.galsaVik.showReportMenu(mouseEvent);
    }
}
