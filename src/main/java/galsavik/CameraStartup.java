/*
 * Runs the camera start-up off the event thread. It reloads camera.properties first, because both
 * the address checks and Devices read those values. For IP and DVR types it puts a loading
 * animation into each slot whose address is longer than four characters and shows the camera grid;
 * for WEBEYE it hides the grid. It then lists the cameras and starts the opener.
 */
package galsavik;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class CameraStartup implements Runnable {
    private GalsaVik galsaVik;

    CameraStartup(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void run() {
        this.galsaVik.read_camera_properties();
        ImageIcon imageIcon = new ImageIcon(System.getProperty("user.dir") + "/ajax-loader.gif");
        if (!GalsaVik.default_camera_type.contains("WEBEYE")) {
            JLabel loading1 = new JLabel(imageIcon);
            JLabel loading2 = new JLabel(imageIcon);
            JLabel loading3 = new JLabel(imageIcon);
            JLabel loading4 = new JLabel(imageIcon);
            if (this.galsaVik.camera1Address.length() > 4) {
                this.galsaVik.camera1Panel.add(loading1);
            }
            if (this.galsaVik.camera2Address.length() > 4) {
                this.galsaVik.camera2Panel.add(loading2);
            }
            if (this.galsaVik.camera3Address.length() > 4) {
                this.galsaVik.camera3Panel.add(loading3);
            }
            if (this.galsaVik.camera4Address.length() > 4) {
                this.galsaVik.camera4Panel.add(loading4);
            }
            this.galsaVik.cameraPanel.setVisible(true);
        } else {
            this.galsaVik.cameraPanel.setVisible(false);
        }
        GalsaVik.devices.openCameras();
        this.galsaVik.openCameras();
    }
}
