package galsavik;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class CameraStartup implements Runnable {
    private GalsaVik galsaVik;

    CameraStartup(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.galsaVik.read_camera_properties();
        ImageIcon imageIcon = new ImageIcon(System.getProperty("user.dir") + "/ajax-loader.gif");
        if (!GalsaVik.default_camera_type.contains("WEBEYE")) {
            JLabel jLabel = new JLabel(imageIcon);
            JLabel jLabel2 = new JLabel(imageIcon);
            JLabel jLabel3 = new JLabel(imageIcon);
            JLabel jLabel4 = new JLabel(imageIcon);
            if (this.galsaVik.B.length() > 4) {
                this.galsaVik.ay.add(jLabel);
            }
            if (this.galsaVik.C.length() > 4) {
                this.galsaVik.az.add(jLabel2);
            }
            if (this.galsaVik.D.length() > 4) {
                this.galsaVik.aA.add(jLabel3);
            }
            if (this.galsaVik.E.length() > 4) {
                this.galsaVik.aB.add(jLabel4);
            }
            this.galsaVik.eG.setVisible(true);
        } else {
            this.galsaVik.eG.setVisible(false);
        }
        GalsaVik.ve.openCameras();
        this.galsaVik.openCameras();
    }
}
