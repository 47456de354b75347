/*
 * Runs once on its own thread to put each listed camera on screen. With spawnThreads it starts one
 * daemon view thread per camera for up to four cameras and sets the matching camera_N_opened flag;
 * otherwise it wraps each camera in a WebcamPanel placed in the next slot of panels. It walks the
 * shared devices.webcams list, reads cameraMode, and opens any camera not yet open. Each camera
 * met after the thread is interrupted is closed instead of shown.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

final class CameraOpener extends Thread {

    @Override
    public final void run() {
        // i is the next free slot. It rises only when a camera is shown or given a thread, so
        // skipped main streams leave no gap.
        int i = 0;
        for (Webcam webcam : GalsaVik.devices.webcams) {
            System.out.println("default_camera_type" + webcam.getName());
            if (!Thread.currentThread().isInterrupted()) {
                Thread.yield();
                // in mode "1" the main-stream cameras are skipped
                if ((GalsaVik.cameraMode.equals("1")) && (webcam.getName().contains("_MAINSTREAM"))) {
                    continue;
                }
                // open() is called only for closed cameras, so a later run over the same list does
                // not reopen cameras already open.
                if (!webcam.isOpen()) {
                    webcam.open();
                }
                // The threads are daemons, so they never keep the JVM alive. A fifth or later
                // camera gets no thread, because i stops at 4, and is closed again.
                if (spawnThreads) {
                    if (i == 0) {
                        bridge.camera_1_opened = true;
                        Thread thread = new CameraView(this, webcam);
                        thread.setDaemon(true);
                        thread.start();
                        i++;
                    } else if (i == 1) {
                        bridge.camera_2_opened = true;
                        Thread thread = new Camera2View(this, webcam);
                        thread.setDaemon(true);
                        thread.start();
                        i++;
                    } else if (i == 2) {
                        bridge.camera_3_opened = true;
                        Thread thread = new Camera3View(this, webcam);
                        thread.setDaemon(true);
                        thread.start();
                        i++;
                    } else if (i == 3) {
                        bridge.camera_4_opened = true;
                        Thread thread = new Camera4View(this, webcam);
                        thread.setDaemon(true);
                        thread.start();
                        i++;
                    } else {
                        webcam.close();
                    }
                } else {
                    // The panel draws frames itself at no more than 15 per second. The third
                    // argument, true, starts the stream at once.
                    WebcamPanel webcamPanel = new WebcamPanel(webcam, new Dimension(100, 100), true);
                    webcamPanel.setFPSLimited(true);
                    webcamPanel.setFPSLimit(15.0D);
                    webcamPanel.setBorder(BorderFactory.createEmptyBorder());
                    webcamPanel.setName(webcam.getName());
                    // panels must hold at least as many panels as cameras reaching here, or
                    // the index runs past the end.
                    panels[i].removeAll();
                    panels[i].add(webcamPanel);
                    panels[i].setVisible(true);
                    panels[i].setBackground(Color.red);
                    panels[i].revalidate();
                    panels[i].repaint();
                    System.out.println("Added Panel " + i);
                    i++;
                }
            } else {
                webcam.close();
            }
        }
    }

    /**
     * panels is also read by the CameraView threads through owner.panels, so its order must match
     * camera order.
     */
    CameraOpener(GalsaVik bridge, boolean spawnThreads, JPanel[] panels) {
        this.bridge = bridge;
        this.spawnThreads = spawnThreads;
        this.panels = panels;
    }

    private boolean spawnThreads;
    final JPanel[] panels;
    final GalsaVik bridge;
}
