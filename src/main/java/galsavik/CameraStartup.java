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
            if (this.galsaVik.camera1Address.length() > 4) {
                this.galsaVik.camera1Panel.add(jLabel);
            }
            if (this.galsaVik.camera2Address.length() > 4) {
                this.galsaVik.camera2Panel.add(jLabel2);
            }
            if (this.galsaVik.camera3Address.length() > 4) {
                this.galsaVik.camera3Panel.add(jLabel3);
            }
            if (this.galsaVik.camera4Address.length() > 4) {
                this.galsaVik.camera4Panel.add(jLabel4);
            }
            this.galsaVik.cameraPanel.setVisible(true);
        } else {
            this.galsaVik.cameraPanel.setVisible(false);
        }
        GalsaVik.devices.openCameras();
        this.galsaVik.openCameras();
    }
}
