package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Shows camera 3's images in camera panel 3 until the camera closes. */
final class Camera3View extends CameraView {
    Camera3View(CameraOpener owner, Webcam webcam) {
        super(owner, webcam, 2);
    }
}
