package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Walks the listed cameras and opens each one that is not skipped. It then either starts a daemon
 * thread per camera, at most four, or puts a live preview into the next panel.
 */
final class CameraOpener extends Thread {

    @Override
    public final void run() {
        // Counts only cameras that pass the skip check, so it selects the thread class or panel
        // slot rather than the list position.
        int i = 0;
        for (Webcam localWebcam : (List<Webcam>) (List) GalsaVik.devices.webcams) {
            System.out.println("default_camera_type" + localWebcam.getName());
            if (!Thread.currentThread().isInterrupted()) {
                // Gives other runnable threads a turn before this camera is opened.
                Thread.yield();
                // in mode "1" the main-stream cameras are skipped
                if ((GalsaVik.cameraMode.equals("1")) && (localWebcam.getName().contains("_MAINSTREAM"))) {
                    continue;
                }
                // A camera that is already open is reused rather than opened again.
                if (!localWebcam.isOpen()) {
                    localWebcam.open();
                }
                // The threads are daemons, so they never keep the JVM alive. A fifth or later
                // camera gets no thread, because i stops at 4, and is closed again.
                if (spawnThreads) {
                    if (i == 0) {
                        bridge.camera_1_opened = Boolean.valueOf(true);
                        Thread localThread;
                        (localThread = new CameraView(this, localWebcam)).setDaemon(true);
                        localThread.start();
                        i++;
                    } else if (i == 1) {
                        bridge.camera_2_opened = Boolean.valueOf(true);
                        Thread localThread;
                        (localThread = new Camera2View(this, localWebcam)).setDaemon(true);
                        localThread.start();
                        i++;
                    } else if (i == 2) {
                        bridge.camera_3_opened = Boolean.valueOf(true);
                        Thread localThread;
                        (localThread = new Camera3View(this, localWebcam)).setDaemon(true);
                        localThread.start();
                        i++;
                    } else if (i == 3) {
                        bridge.camera_4_opened = Boolean.valueOf(true);
                        Thread localThread;
                        (localThread = new Camera4View(this, localWebcam)).setDaemon(true);
                        localThread.start();
                        i++;
                    } else {
                        localWebcam.close();
                    }
                } else {
                    WebcamPanel localWebcamPanel;
                    (localWebcamPanel = new WebcamPanel(localWebcam, new Dimension(100, 100), true)).setFPSLimited(true);
                    localWebcamPanel.setFPSLimit(15.0D);
                    localWebcamPanel.setBorder(BorderFactory.createEmptyBorder());
                    localWebcamPanel.setName(localWebcam.getName());
                    // panels must hold at least as many panels as cameras reaching here, or
                    // the index runs past the end.
                    panels[i].removeAll();
                    panels[i].add(localWebcamPanel);
                    panels[i].setVisible(true);
                    panels[i].setBackground(Color.red);
                    panels[i].revalidate();
                    panels[i].repaint();
                    System.out.println("Added Panel " + i);
                    i++;
                }
            } else {
                // When the interrupt flag is seen, this camera is closed instead of shown.
                localWebcam.close();
            }
        }
    }

    CameraOpener(GalsaVik paramGalsaVik, boolean paramBoolean, JPanel[] paramArrayOfJPanel) {
        bridge = paramGalsaVik;
        spawnThreads = paramBoolean;
        panels = paramArrayOfJPanel;
    }

    private boolean spawnThreads;
    final JPanel[] panels;
    final GalsaVik bridge;
}
