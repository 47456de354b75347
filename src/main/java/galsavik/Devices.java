/*
 * Holds the desk's device state: a background reader that keeps the latest indicator weight, and
 * the camera list that CameraOpener, toggleCameras and popOutCamera walk. readwt and openCameras
 * both read settings through desk, so desk must be set before either runs. getFinalWeight may be
 * polled from any thread. openCameras switches the webcam driver when the configured type changes,
 * registers IP addresses as CAM1_MAINSTREAM to CAM4_MAINSTREAM, and then adds newly found cameras
 * by name.
 */
package galsavik;

import com.fazecast.jSerialComm.SerialPort;
import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamDriver;
import com.github.sarxos.webcam.WebcamException;
import com.github.sarxos.webcam.ds.buildin.WebcamDefaultDriver;
import com.github.sarxos.webcam.ds.ipcam.IpCamDeviceRegistry;
import com.github.sarxos.webcam.ds.ipcam.IpCamDriver;
import com.github.sarxos.webcam.ds.ipcam.IpCamMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The desk's devices: the weighbridge indicator on a serial port and the cameras, USB ones or IP
 * cameras read by JPEG snapshot.
 */
final class Devices {

    final List<Webcam> webcams = new ArrayList<>();
    GalsaVik desk;
    /**
     * volatile because the indicator thread writes this field while other threads read it.
     */
    private volatile String weight = "";
    /**
     * Holds the driver last installed. It is null until the first openCameras, so the first call
     * always installs one.
     */
    private Class<? extends WebcamDriver> driver;

    /** Starts reading the indicator on the configured port in the background. */
    void readwt() {
        Thread reader = new Thread(this::readIndicator, "indicator");
        reader.setDaemon(true);
        reader.start();
    }

    private void readIndicator() {
        try {
            SerialPort port = SerialPort.getCommPort(desk.indicatorPort);
            port.setBaudRate(desk.indicatorBaud);
            if (!port.openPort()) {
                throw new java.io.IOException("port not opened");
            }
            // Semi-blocking reads with a zero timeout make readLine wait for data, so the loop
            // ends only at end of stream or on an error.
            port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 0, 0);
            BufferedReader in = new BufferedReader(
                new InputStreamReader(port.getInputStream(), StandardCharsets.US_ASCII));
            for (String line; (line = in.readLine()) != null; ) {
                // Every non-digit is dropped and parseLong removes leading zeros, so a line "W:
                // 001250 kg" gives 1250. More digits than a long holds make parseLong throw, which
                // ends the reader through the catch.
                String digits = line.replaceAll("\\D", "");
                if (!digits.isEmpty()) {
                    weight = String.valueOf(Long.parseLong(digits));
                }
            }
        } catch (Exception e) {
            System.out.println("Indicator " + desk.indicatorPort + ": " + e);
        }
    }

    /** The last weight read, a plain integer string; "" before any. */
    String getFinalWeight() {
        return weight;
    }

    /** Lists the cameras of the configured type in webcams, each once. */
    void openCameras() {
        boolean usb = GalsaVik.default_camera_type.contains("WEBEYE");
        Class<? extends WebcamDriver> kind = usb ? WebcamDefaultDriver.class : IpCamDriver.class;
        // A new driver clears the list, because the listed cameras belong to the old driver.
        // Calling again with the same type keeps the list.
        if (driver != kind) {
            Webcam.setDriver(kind);
            driver = kind;
            webcams.clear();
        }
        if (!usb) {
            String[] addresses = {desk.camera1Address, desk.camera2Address, desk.camera3Address, desk.camera4Address};
            for (int n = 0; n < addresses.length; n++) {
                String name = "CAM" + (n + 1) + "_MAINSTREAM";
                try {
                    // Addresses of four characters or fewer count as unset. A name that is already
                    // registered keeps the address it was registered with.
                    if (addresses[n].length() > 4 && !IpCamDeviceRegistry.isRegistered(name)) {
                        IpCamDeviceRegistry.register(name, addresses[n], IpCamMode.PULL);
                    }
                } catch (MalformedURLException e) {
                    System.out.println(name + ": " + e.getMessage());
                }
            }
        }
        try {
            for (Webcam webcam : Webcam.getWebcams()) {
                // Cameras are matched by name, so repeated calls never list the same camera twice.
                if (webcams.stream().noneMatch(listed -> listed.getName().equals(webcam.getName()))) {
                    webcams.add(webcam);
                }
            }
        } catch (WebcamException e) {
            System.out.println("Cameras not listed: " + e.getMessage());
        }
    }
}
