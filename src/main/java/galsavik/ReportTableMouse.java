package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReportTableMouse extends MouseAdapter {
    private GalsaVik galsaVik;

    ReportTableMouse(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseClicked(MouseEvent mouseEvent) {
        this.galsaVik.showReportMenu(mouseEvent);
    }
}
