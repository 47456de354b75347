/*
 * Shows one open camera in a separate resizable, always-on-top window of 300 by 295 and repaints
 * it every 100 ms until the window is closed. The window is stored in the owner's cameraFrames at
 * the given index, where toggleCameras can dispose it and frame__windowStateChanged can hide or
 * show it.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

final class CameraPopOut extends Thread {

    @Override
    public final void run() {
        WebcamPanel webcamPanel = new WebcamPanel(webcam, new Dimension(300, 295), true);
        webcamPanel.setFillArea(true);
        webcamPanel.setBorder(BorderFactory.createEmptyBorder());
        webcamPanel.setName(webcam.getName());
        int i = index;
        bridge.cameraFrames[i] = new JFrame();
        bridge.cameraFrames[i].add(webcamPanel);
        bridge.cameraFrames[i].setResizable(true);
        bridge.cameraFrames[i].setLocation(430, 285);
        bridge.cameraFrames[i].setAlwaysOnTop(true);
        // With location by platform set after setLocation, the platform picks the window's
        // position when it is shown.
        bridge.cameraFrames[i].setLocationByPlatform(true);
        bridge.cameraFrames[i].setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        bridge.cameraFrames[i].pack();
        bridge.cameraFrames[i].setVisible(true);
        // The interrupt flag is read only here. Once the loop starts, the thread repaints until
        // the window is closed, which disposes it.
        if (!Thread.interrupted()) {
            // keeps repainting the camera window every 100 ms
            while (bridge.cameraFrames[i].isDisplayable()) {
                bridge.cameraFrames[i].repaint();
                // An interrupt during the sleep is logged and the loop carries on, so only closing
                // the window ends the thread.
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                    Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
    
    CameraPopOut(GalsaVik bridge, Webcam webcam, int index) {
        this.bridge = bridge;
        this.webcam = webcam;
        this.index = index;
    }

    private Webcam webcam;
    private int index;
    private GalsaVik bridge;
}
