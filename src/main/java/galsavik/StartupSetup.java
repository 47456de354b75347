package galsavik;

final class StartupSetup
        implements Runnable {

    StartupSetup(GalsaVik paramGalsaVik) {
        bridge = paramGalsaVik;
    }

    @Override
    public final void run() {
        GalsaVik.ve.readwt();
        // setDocument swaps the text model, so any text already in these four fields is dropped.
        bridge.ck.setDocument(bridge.new UpperCaseDocument());
        bridge.hq.setDocument(bridge.new UpperCaseDocument());
        bridge.cG.setDocument(bridge.new UpperCaseDocument());
        bridge.hs.setDocument(bridge.new UpperCaseDocument());
    }

    private GalsaVik bridge;
}
