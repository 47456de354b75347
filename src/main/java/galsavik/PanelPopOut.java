package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import javax.swing.JFrame;

final class PanelPopOut extends Thread {

    @Override
    public final void run() {
        int i = index;
        // Slot i of c gets a fresh frame holding the given panel.
        bridge.c[i] = new JFrame();
        System.out.println(i + "-" + webcam.getName());
        bridge.c[i].setName(webcam.getName());
        bridge.c[i].add(panel);
        bridge.c[i].setResizable(true);
        bridge.c[i].setLocation(430, 285);
        bridge.c[i].setAlwaysOnTop(true);
        // When the frame is shown, platform placement overrides the 430, 285 location set above.
        bridge.c[i].setLocationByPlatform(true);
        // 2 is DISPOSE_ON_CLOSE, so closing frees only this frame.
        bridge.c[i].setDefaultCloseOperation(2);
        bridge.c[i].pack();
        bridge.c[i].setVisible(true);
    }

    PanelPopOut(GalsaVik paramGalsaVik, int paramInt, Webcam paramWebcam, WebcamPanel paramWebcamPanel) {
        bridge = paramGalsaVik;
        index = paramInt;
        webcam = paramWebcam;
        panel = paramWebcamPanel;
    }

    private int index;
    private Webcam webcam;
    private WebcamPanel panel;
    private GalsaVik bridge;
}
