/*
 * Runs Notice on a background thread. Unless versionCheck equals "0", it then runs version_Check
 * and shows the resulting version in versionLabel.
 */
package galsavik;

final class NoticeAndVersionThread extends Thread {
    private GalsaVik galsaVik;

    NoticeAndVersionThread(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void run() {
        this.galsaVik.Notice();
        // versionCheck must be non-null here, because equals is called on it.
        if (!this.galsaVik.versionCheck.equals("0")) {
            this.galsaVik.version_Check();
            this.galsaVik.versionLabel.setText("Version: " + this.galsaVik.version);
        }
    }
}
