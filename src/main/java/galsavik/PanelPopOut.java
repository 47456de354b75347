/*
 * Shows a webcam panel in its own resizable, always-on-top frame and stores that frame in the
 * window's cameraFrames array at the given slot. It is a Thread, so the caller starts it instead
 * of building the frame directly.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

final class PanelPopOut extends Thread {

    @Override
    public final void run() {
        // index must lie within cameraFrames; any frame already in that slot is overwritten here
        // but not disposed by this code.
        int i = index;
        // Slot i of cameraFrames gets a fresh frame holding the given panel.
        bridge.cameraFrames[i] = new JFrame();
        System.out.println(i + "-" + webcam.getName());
        bridge.cameraFrames[i].setName(webcam.getName());
        bridge.cameraFrames[i].add(panel);
        bridge.cameraFrames[i].setResizable(true);
        bridge.cameraFrames[i].setLocation(430, 285);
        bridge.cameraFrames[i].setAlwaysOnTop(true);
        // When the frame is shown, platform placement overrides the 430, 285 location set above.
        bridge.cameraFrames[i].setLocationByPlatform(true);
        // Closing frees only this frame.
        bridge.cameraFrames[i].setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // pack sizes the frame to the panel's preferred size before it is shown.
        bridge.cameraFrames[i].pack();
        bridge.cameraFrames[i].setVisible(true);
    }

    PanelPopOut(GalsaVik bridge, int index, Webcam webcam, WebcamPanel panel) {
        this.bridge = bridge;
        this.index = index;
        this.webcam = webcam;
        this.panel = panel;
    }

    private int index;
    private Webcam webcam;
    private WebcamPanel panel;
    private GalsaVik bridge;
}
