package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFrame;

final class CameraPopOut extends Thread {

    @Override
    public final void run() {
        WebcamPanel localWebcamPanel;
        (localWebcamPanel = new WebcamPanel(webcam, new Dimension(300, 295), true)).setFillArea(true);
        localWebcamPanel.setBorder(BorderFactory.createEmptyBorder());
        localWebcamPanel.setName(webcam.getName());
        int i = index;
        bridge.cameraFrames[i] = new JFrame();
        bridge.cameraFrames[i].add(localWebcamPanel);
        bridge.cameraFrames[i].setResizable(true);
        bridge.cameraFrames[i].setLocation(430, 285);
        bridge.cameraFrames[i].setAlwaysOnTop(true);
        // When the frame is shown, platform placement overrides the fixed 430, 285 location.
        bridge.cameraFrames[i].setLocationByPlatform(true);
        bridge.cameraFrames[i].setDefaultCloseOperation(2);
        bridge.cameraFrames[i].pack();
        bridge.cameraFrames[i].setVisible(true);
        // The interrupt flag is read only here. Once the loop starts, the thread repaints until
        // the window is closed, which disposes it.
        if (!Thread.interrupted()) {
            // keeps repainting the camera window every 100 ms
            while (bridge.cameraFrames[i].isDisplayable()) {
                bridge.cameraFrames[i].repaint();
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                    Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
    
    CameraPopOut(GalsaVik paramGalsaVik, Webcam paramWebcam, int paramInt) {
        bridge = paramGalsaVik;
        webcam = paramWebcam;
        index = paramInt;
    }

    private Webcam webcam;
    private int index;
    private GalsaVik bridge;
}
