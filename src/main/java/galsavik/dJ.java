package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Shows camera 4's images in camera panel 4 until the camera closes. */
final class dJ extends dG {
    dJ(GalsaVik$89 owner, Webcam webcam) {
        super(owner, webcam, 3);
    }
}
