package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Shows camera 3's images in camera panel 3 until the camera closes. */
final class dI extends dG {
    dI(GalsaVik$89 owner, Webcam webcam) {
        super(owner, webcam, 2);
    }
}
