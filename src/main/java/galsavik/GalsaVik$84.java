package galsavik;

/**
 * Each run builds a brand-new GalsaVik window and shows it.
 */
final class GalsaVik$84
        implements Runnable {

    @Override
    public final void run() {
        (new GalsaVik()).setVisible(true);
    }
}
