package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Shows camera 2's images in camera panel 2 until the camera closes. */
final class Camera2View extends CameraView {
    Camera2View(CameraOpener owner, Webcam webcam) {
        super(owner, webcam, 1);
    }
}
