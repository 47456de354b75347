package galsavik;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GalsaVik$17 extends MouseAdapter {
    private GalsaVik galsaVik;

    GalsaVik$17(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseClicked(MouseEvent mouseEvent) {
        this.galsaVik.showReportMenu(mouseEvent);
    }
}
