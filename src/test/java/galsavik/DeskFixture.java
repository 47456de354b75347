/*
 * Base class for the desk tests. Once per JVM it installs a security manager that turns the
 * program's exits into counted exceptions, and starts the local services from stubs.StandIns. For
 * each test, open writes fresh property files, builds a GalsaVik on the event thread and polls
 * until its start-up work shows. Static helpers drive Swing from the test thread, and closeDesk
 * disposes the windows, shuts the database and resets GalsaVik's static weight state.
 */
package galsavik;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.BeforeClass;

/** Opens the desk as main does, in a folder of its own, with the stand-ins of stubs/ on ports 18701-18703. */
abstract class DeskFixture {
    /**
     * Counts refused exits and is never reset, so a test must compare it against a value read
     * before acting.
     */
    static final AtomicInteger exits = new AtomicInteger();
    /**
     * Null until the first startStandIns runs; once it is non-null, later calls skip the setup.
     */
    static Path data;
    /**
     * Baseline settings read with Properties.load: one key=value per line, and each change passed
     * to open overrides a single key.
     */
    static final String SETTINGS = "R=NO\nS=NO\nT=NO\nt=http://127.0.0.1:18702/services/\ni=7\nJ=80\nak=4\nan=1\nap=1\n"
        + "update_first_time=DONE\nvendor_url=http://127.0.0.1:18703/\nowner_number=999\nfirms=FIRM A;FIRM B\n"
        + "default_firm=FIRM A\nconfig_password=1234\n";
    /**
     * open routes any key in this list to camera.properties and every other key to
     * GalsaVik.properties.
     */
    static final List<String> CAMERA = List.of("default_camera_type", "a", "B", "C", "D", "E");
    /**
     * Each open creates a new temp folder here, so property writes from one test never reach
     * another.
     */
    Path dir;
    /**
     * Assigned on the event thread inside start and read afterwards from the test thread; it stays
     * null in a test that never calls open.
     */
    GalsaVik desk;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // @BeforeClass runs for every test class, but the manager and services must exist only
        // once per JVM, so later classes return here.
        if (data != null) {
            return;
        }
        // the program's own exits are refused, so that a test sees them and goes on
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so the only restriction this manager adds is on
            // exit.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // An exit is refused if any frame on the stack belongs to GalsaVik or to a
                // galsavik class whose name starts with Window, such as WindowCloseHandler. Other
                // exits, such as the test runner's, go through.
                for (StackTraceElement caller : Thread.currentThread().getStackTrace()) {
                    if (caller.getClassName().matches("galsavik\\.(GalsaVik|Window).*")) {
                        exits.incrementAndGet();
                        // Throwing aborts the exit in the caller, which gets an exception instead
                        // of the JVM ending.
                        throw new SecurityException("exit " + status);
                    }
                }
            }
        });
        data = Files.createTempDirectory("standins");
        // The files are copied from a stubs folder relative to the process's working directory, so
        // the tests must be launched from the folder that holds it.
        for (String file : List.of("rawannas.txt", "notice.txt", "version.txt", "ads.txt")) {
            Files.copy(Path.of("stubs", file), data.resolve(file));
        }
        // The URLs in SETTINGS must match the ports this call serves.
        stubs.StandIns.start(data, 18701);
    }

    /** Writes the settings with the given key=value changes, opens the desk and waits for its start-up work. */
    GalsaVik open(String... changes) throws Exception {
        // settings start from SETTINGS; camera starts from a single default_camera_type entry.
        Properties settings = new Properties(), camera = new Properties();
        settings.load(new StringReader(SETTINGS));
        camera.setProperty("default_camera_type", "IPCAM");
        for (String change : changes) {
            // Splitting at the first = only lets a value contain = itself, as in t=a=b. A change
            // without = throws on kv[1].
            String[] kv = change.split("=", 2);
            (CAMERA.contains(kv[0]) ? camera : settings).setProperty(kv[0], kv[1]);
        }
        dir = Files.createTempDirectory("desk");
        settings.store(Files.newOutputStream(dir.resolve("GalsaVik.properties")), null);
        camera.store(Files.newOutputStream(dir.resolve("camera.properties")), null);
        // Both files are written before start, so they exist when the desk is constructed.
        start();
        // StartupThread fills startedLabel after its other start-up calls, so this poll waits out
        // that work; the commit action and the version text cover the rest.
        until(() -> desk.mineralField.getActionMap().get("commit") != null && !desk.versionLabel.getText().isEmpty()
            && !desk.startedLabel.getText().isEmpty());
        return desk;
    }

    void start() throws Exception {
        // user.dir is set before construction, so anything the constructor resolves against it
        // sees the new folder. It stays set until the next start.
        System.setProperty("user.dir", dir.toString());
        // Returns only after the window has been built and setVisible has run on the event thread.
        EventQueue.invokeAndWait(() -> {
            desk = new GalsaVik();
            desk.setVisible(true);
        });
    }

    @After
    public void closeDesk() throws Exception {
        // Covers every window, including any dialog a failed test left open.
        EventQueue.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
        try {
            exec("SHUTDOWN");
        } catch (java.sql.SQLException | NullPointerException closed) {
            // the test shut it down already, or no desk was opened
        }
        // These statics outlive the window. Without the reset, a test that set manualWeight would
        // make WeighAction reuse its weight in the next test.
        GalsaVik.manualWeight = false;
        GalsaVik.weight = "";
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, then every 50 ms, on the calling thread. If it still
        // fails after 20 s, an AssertionError fails the test.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    static void edt(Runnable step) throws Exception {
        // An empty step, edt(() -> { }), acts as a flush: it returns once every event queued
        // before it has run.
        EventQueue.invokeAndWait(step);
    }

    /** The dialog on screen, once there is one. */
    static JDialog dialog() throws InterruptedException {
        // A one-element array lets the lambda store its result. If several dialogs are showing,
        // the last one in Window.getWindows order wins.
        JDialog[] found = new JDialog[1];
        until(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    found[0] = (JDialog) window;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the option dialog on screen with option (0: yes or OK). */
    static void answer(int option) throws Exception {
        // setValue closes a dialog built by JOptionPane, and the show call that opened it returns
        // this value, e.g. 1 for No in a yes/no confirm.
        JOptionPane pane = find(dialog(), JOptionPane.class);
        edt(() -> pane.setValue(option));
        // Once the dialog hides, the code that showed it resumes on the event thread; the empty
        // step waits until it has finished.
        until(() -> !pane.isShowing());
        edt(() -> { });
    }

    /** Hands a focus or key event to the component's listeners, as AWT does for the focused component. */
    static void fire(Component component, AWTEvent event) {
        // Listeners are called directly rather than through dispatch, so no real focus is needed.
        // Each cast follows its ID check, and an event with any other ID reaches no listener.
        for (FocusListener listener : component.getFocusListeners()) {
            if (event.getID() == FocusEvent.FOCUS_LOST) {
                listener.focusLost((FocusEvent) event);
            } else if (event.getID() == FocusEvent.FOCUS_GAINED) {
                listener.focusGained((FocusEvent) event);
            }
        }
        for (KeyListener listener : component.getKeyListeners()) {
            if (event.getID() == KeyEvent.KEY_TYPED) {
                listener.keyTyped((KeyEvent) event);
            } else if (event.getID() == KeyEvent.KEY_RELEASED) {
                listener.keyReleased((KeyEvent) event);
            } else if (event.getID() == KeyEvent.KEY_PRESSED) {
                listener.keyPressed((KeyEvent) event);
            }
        }
    }

    /** The text of the document dialog on screen, which is then closed. */
    static String document() throws Exception {
        JDialog dialog = dialog();
        String text = find(dialog, JEditorPane.class).getText();
        // Disposing the dialog lets the next dialog() call find the next document instead of this
        // one.
        edt(dialog::dispose);
        return text;
    }

    static <T> T find(Container container, Class<T> type) {
        // Searches depth-first in component order: a match is returned before its children are
        // searched, and null comes back when nothing matches.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            T inner = component instanceof Container ? find((Container) component, type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    Object sql(String query, Object... params) {
        // Returns only the first column of the first row, or null for an empty result; for
        // example, SELECT COUNT(*) gives the count.
        Object[][] rows = desk.rows(query, params);
        return rows.length == 0 ? null : rows[0][0];
    }

    void exec(String statement) throws java.sql.SQLException {
        desk.connection.createStatement().execute(statement);
    }

    String setting(String file, String key) throws Exception {
        Properties properties = new Properties();
        // The file is read fresh on each call, so it shows what the desk wrote after open.
        properties.load(Files.newBufferedReader(dir.resolve(file)));
        return properties.getProperty(key);
    }
}
