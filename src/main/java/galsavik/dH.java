package galsavik;

import com.github.sarxos.webcam.Webcam;

/** Shows camera 2's images in camera panel 2 until the camera closes. */
final class dH extends dG {
    dH(GalsaVik$89 owner, Webcam webcam) {
        super(owner, webcam, 1);
    }
}
