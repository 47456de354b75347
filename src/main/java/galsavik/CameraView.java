/*
 * Copies frames from one camera into a JLabel that fills the slot panel at index, about five times
 * a second while the camera stays open. The label is put in place on the event thread. An
 * interrupt ends the thread, and any other runtime error is printed while polling goes on.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows camera 1's images in the first camera panel until the camera closes; Camera2View, Camera3View
 * and Camera4View do the same for cameras 2 to 4.
 */
class CameraView extends Thread {
    private final CameraOpener owner;
    private final Webcam webcam;
    private final int index;

    CameraView(CameraOpener owner, Webcam webcam) {
        this(owner, webcam, 0);
    }

    CameraView(CameraOpener owner, Webcam webcam, int index) {
        this.owner = owner;
        this.webcam = webcam;
        this.index = index;
    }

    @Override
    public final void run() {
        JPanel panel = owner.panels[index];
        JLabel view = new JLabel();
        // The slot panel takes the camera's name, which popOutCamera matches against
        // devices.webcams to find the camera to pop out.
        panel.setName(webcam.getName());
        EventQueue.invokeLater(() -> {
            panel.removeAll();
            panel.add(view);
            panel.revalidate();
        });
        while (webcam.isOpen()) {
            try {
                BufferedImage image = webcam.getImage();
                if (image != null) {
                    // Math.max keeps both sizes at least 1, because a slot not yet laid out has
                    // size 0, which scaling would reject.
                    view.setIcon(new ImageIcon(image.getScaledInstance(Math.max(panel.getWidth(), 1),
                        Math.max(panel.getHeight(), 1), Image.SCALE_FAST)));
                }
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                System.out.println(webcam.getName() + ": " + e.getMessage());
            }
        }
    }
}
