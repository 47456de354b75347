/*
 * Builds and shows the window in one step, keeping no reference to it afterwards.
 */
package galsavik;

/**
 * Each run builds a brand-new GalsaVik window and shows it.
 */
final class ShowWindow
        implements Runnable {

    @Override
    public final void run() {
        (new GalsaVik()).setVisible(true);
    }
}
