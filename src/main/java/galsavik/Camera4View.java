package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Shows camera 4's images in camera panel 4 until the camera closes. */
final class Camera4View extends CameraView {
    Camera4View(CameraOpener owner, Webcam webcam) {
        super(owner, webcam, 3);
    }
}
