/*
 * Calls readwt on the static devices field and gives four entry fields a
 * GalsaVik.UpperCaseDocument. Other classes reach the same static field through an instance, as
 * bridge.devices. Each document is created with bridge.new, so it is an inner instance bound to
 * this window.
 */
package galsavik;

final class StartupSetup
        implements Runnable {

    StartupSetup(GalsaVik bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        GalsaVik.devices.readwt();
        // setDocument swaps the text model, so any text already in these four fields is dropped.
        bridge.reportVehicleField.setDocument(bridge.new UpperCaseDocument());
        bridge.vehicleField.setDocument(bridge.new UpperCaseDocument());
        bridge.mineralField.setDocument(bridge.new UpperCaseDocument());
        bridge.rawannaField.setDocument(bridge.new UpperCaseDocument());
    }

    private GalsaVik bridge;
}
