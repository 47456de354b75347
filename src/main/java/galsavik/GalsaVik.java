/*
 * Builds and runs the weighbridge desk window, with tabs for weighment, report and masters and a
 * Settings tab that appears only after the config password. Settings live in two properties files,
 * data in an HSQLDB file database, and the mines and vendor services are reached over HTTP. The
 * constructor builds every component, reads settings and opens the database before it starts any
 * helper thread or task, so those always find the fields and the connection ready. A weighment
 * goes from the entry fields through saveReceipt into receipts, vehicles and minerals, after which
 * the report and master tables and the name lists are rebuilt. Static fields hold the state that
 * helper classes such as CameraOpener read without a reference to the window.
 */
package galsavik;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;
import com.toedter.calendar.JDateChooser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * The weighbridge desk's main window: weighment, report, masters and settings tabs. It keeps its
 * settings, database and backups in the working directory.
 */
public class GalsaVik extends JFrame {

    /**
     * A single Devices serves the whole program; the constructor points its desk at this window
     * before anything reads the port or the camera addresses through it.
     */
    static Devices devices = new Devices();
    /** Camera mode: "1" skips the _MAINSTREAM cameras. */
    static String cameraMode = "0";
    /** The weight last read or typed, a plain integer string. */
    static String weight = "";
    /** True while a manual weight (F11) stands in for the indicator's. */
    static boolean manualWeight = false;
    /** "1" allows the F11 manual weight. */
    static String manualWeightAllowed = "0";
    /**
     * Any value containing WEBEYE selects USB cameras shown in WebcamPanels, and any other value
     * selects IP cameras drawn by CameraView threads. It is read from camera.properties and
     * replaced by the Camera type combo through saveCameraType.
     */
    static String default_camera_type = "WEBEYE";

    /**
     * These are the combo's choices. The code tests only for WEBEYE, so IPCAM and DVR both take
     * the IP camera path.
     */
    static final String[] CAMERA_TYPES = {"IPCAM", "DVR", "WEBEYE"};
    /**
     * These statements run at every start with IF NOT EXISTS, so an existing database keeps its
     * data. Receipts are keyed by number and type, so GR and CR receipts are numbered separately,
     * and the rawanna columns are read back through the RECEIPT join.
     */
    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS receipts (no INT, type INT, rdate TIMESTAMP, vehicle VARCHAR(20),"
            + " mineral VARCHAR(60), rawanna VARCHAR(40), gross INT, tare INT, net INT, remarks VARCHAR(200),"
            + " firm VARCHAR(100), PRIMARY KEY (no, type))",
        "CREATE TABLE IF NOT EXISTS vehicles (vehicle VARCHAR(20) PRIMARY KEY, tare INT)",
        "CREATE TABLE IF NOT EXISTS minerals (mineral VARCHAR(60) PRIMARY KEY, rate DECIMAL(12,2),"
            + " gst DECIMAL(5,2))",
        "CREATE TABLE IF NOT EXISTS rawannas (rawanna VARCHAR(40) PRIMARY KEY, vehicle VARCHAR(20),"
            + " mineral VARCHAR(60), quantity VARCHAR(20), mine VARCHAR(100), transporter VARCHAR(100))"};

    // settings (GalsaVik.properties)
    String sendSms = "NO", dailyBackup = "NO", printSlip = "NO", minesServiceUrl = "", minesServicePort = "80";
    String ak = "4", versionCheck = "1", update_first_time;
    int minesServiceIndex;
    String indicatorPort = "", vendorUrl = "", ownerNumber = "", firms = "", defaultFirm = "";
    /**
     * It is static so the static configPasswordGiven can compare against it. An empty value never
     * matches, so with no password stored the settings stay closed.
     */
    static String configPassword = "";
    String keyboardProgram = "xvkbd";
    /**
     * Holds the tab last selected, saved by saveSelectedTab and restored by setTabIndex only when
     * it is in range.
     */
    int indicatorBaud = 9600, tabIndex;
    // camera settings (camera.properties)
    String camera1Address = "", camera2Address = "", camera3Address = "", camera4Address = "";
    /**
     * version_Check compares this number with the vendor's latest one.
     */
    int version = 1;

    Connection connection;
    boolean reportLoaded;
    /**
     * saveReceipt refills both name lists in place with clear and addAll, so code holding these
     * list objects sees the new names without being handed new lists.
     */
    List<String> vehicleNumbers = new ArrayList<>(), mineralNames = new ArrayList<>();
    /**
     * These are the pop-out windows for camera slots 0 to 3, filled by CameraPopOut. toggleCameras
     * disposes them, and frame__windowStateChanged hides and shows them along with the main
     * window.
     */
    JFrame[] cameraFrames = new JFrame[4];
    /**
     * CameraOpener sets each flag when it starts a view thread for that slot.
     */
    Boolean camera_1_opened = false, camera_2_opened = false, camera_3_opened = false, camera_4_opened = false;
    /**
     * Holds the on-screen keyboard process while the Keyboard toggle is on, and null otherwise.
     */
    private Process keyboard;

    final JTabbedPane tabs = new JTabbedPane();
    /**
     * The entry text fields must be direct children of entryPanel, because lockTextFields and
     * manualPackageEntryFields walk only its own components.
     */
    final JPanel entryPanel = new JPanel(new GridLayout(0, 2, 4, 4)), resultPanel = new JPanel(new GridLayout(0, 2, 4, 4));
    final JPanel cameraPanel = new JPanel(new GridLayout(2, 2, 2, 2)), settingsPanel = new JPanel(new GridLayout(0, 2, 4, 4));
    /**
     * The four slot panels keep camera order. CameraOpener, CameraView and popOutCamera all rely
     * on that order through the arrays they are given.
     */
    final JPanel camera1Panel = camera(), camera2Panel = camera(), camera3Panel = camera(), camera4Panel = camera();
    final JTextField vehicleField = new JTextField(12), mineralField = new JTextField(12), rawannaField = new JTextField(12);
    final JTextField rawannaQty = new JTextField(12), remarksField = new JTextField(12), tareField = new JTextField(8);
    final JTextField masterTareField = new JTextField(8), reportVehicleField = new JTextField(12);
    final JTextField rawannaSearchField = new JTextField(12), transporterSearchField = new JTextField(12);
    final JTextField minesUrlField = new JTextField(30), cameraModeField = new JTextField(4);
    final JTextField camera1Field = new JTextField(30), camera2Field = new JTextField(30);
    final JTextField camera3Field = new JTextField(30), camera4Field = new JTextField(30);
    final JCheckBox useMasterTare = new JCheckBox("Use master tare"), crReceipt = new JCheckBox("CR receipt");
    final JCheckBox sendSmsBox = new JCheckBox("Send SMS"), dailyBackupBox = new JCheckBox("Daily backup");
    final JCheckBox printSlipBox = new JCheckBox("Print slip after save");
    final JLabel weightLabel = new JLabel(), grossLabel = new JLabel(), tareLabel = new JLabel(), netLabel = new JLabel();
    final JLabel dateLabel = new JLabel();
    final JLabel statusLabel = new JLabel(" "), startedLabel = new JLabel(), versionLabel = new JLabel();
    final JLabel noticeLabel = new JLabel(), adsLabel = new JLabel(), supportLabel = new JLabel();
    final JLabel updateLabel = new JLabel();
    final JButton camerasButton = new JButton("Open Cameras"), exitButton = new JButton("Exit");
    final JToggleButton keyboardButton = new JToggleButton("Keyboard");
    final JComboBox<String> cameraTypeCombo = new JComboBox<>(CAMERA_TYPES), firmCombo = new JComboBox<>();
    final JDateChooser fromDate = new JDateChooser(), toDate = new JDateChooser();
    final ReportTable reportTable = new ReportTable(this);
    /**
     * mineralTable is built without table(), so it keeps the default editor and its rate cells can
     * be edited and then saved by saveMineralRates.
     */
    final JTable vehicleTable = table(), mineralTable = new JTable(), rawannaTable = table(), minesTable = table();
    final JTable transportTable = table(), transportVehicleTable = table();
    final JPopupMenu reportMenu = new JPopupMenu();

    public GalsaVik() {
        super("GalsavikPI");
        // devices.desk must be set before readwt or openCameras read the indicator port and the
        // camera addresses from it.
        devices.desk = this;
        initComponents();
        // Settings are read and the database opened before any helper thread starts, so each
        // thread sees the stored values and a live connection.
        readProperties();
        openDatabase();
        tabs.addChangeListener(new TabChangeHandler(this));
        // StartupSetup runs here on the constructing thread and finishes before the threads and
        // queued tasks below begin.
        new StartupSetup(this).run();
        new StartupThread(this).start();
        new NoticeAndVersionThread(this).start();
        EventQueue.invokeLater(new LoadTablesTask(this));
        // Camera start-up runs on its own thread, so listing and opening cameras does not hold up
        // the window.
        new Thread(new CameraStartup(this)).start();
    }

    public static void main(String[] args) {
        // The window is created on the event thread through ShowWindow.
        EventQueue.invokeLater(new ShowWindow());
    }

    /**
     * Waits delayMillis and then ends the VM with code. If the wait is interrupted, the interrupt
     * flag is restored and the exit happens at once.
     */
    static void exit(int code, int delayMillis) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.exit(code);
    }

    // ---------------------------------------------------------------- window

    private void initComponents() {
        // The close button does nothing by itself and WindowCloseHandler decides what happens.
        // exitButtonActionPerformed sends the same closing event, so both paths end in one
        // handler.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseHandler(this));
        addWindowStateListener(new WindowStateHandler(this));

        JPanel weighment = new JPanel(new BorderLayout(6, 6));
        entryPanel.setBorder(BorderFactory.createTitledBorder("Entry"));
        row(entryPanel, "Vehicle No.", vehicleField);
        row(entryPanel, "Mineral", mineralField);
        row(entryPanel, "Rawanna No.", rawannaField);
        row(entryPanel, "Quantity (t)", rawannaQty);
        row(entryPanel, "Remarks", remarksField);
        JPanel weigh = new JPanel(new GridLayout(0, 2, 4, 4));
        weigh.setBorder(BorderFactory.createTitledBorder("Weighing"));
        row(weigh, "Tare (kg)", tareField);
        row(weigh, "Master tare (kg)", masterTareField);
        weigh.add(useMasterTare);
        weigh.add(crReceipt);
        resultPanel.setBorder(BorderFactory.createTitledBorder("Result"));
        row(resultPanel, "Weight", weightLabel);
        row(resultPanel, "Gross", grossLabel);
        row(resultPanel, "Tare", tareLabel);
        row(resultPanel, "Net", netLabel);
        row(resultPanel, "Date", dateLabel);
        resultPanel.setVisible(false);
        JPanel left = new JPanel();
        left.setLayout(new javax.swing.BoxLayout(left, javax.swing.BoxLayout.Y_AXIS));
        left.add(entryPanel);
        left.add(weigh);
        left.add(resultPanel);
        JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
        actions.add(button("Start", new StartAction(this)));
        // One click runs both listeners. FetchAction only queues the fetch with invokeLater, so
        // the wait text is always set before the fetch runs, whatever order the listeners are
        // called in.
        JButton fetch = button("Fetch rawanna", new FetchWaitAction(this));
        fetch.addActionListener(new FetchAction(this));
        actions.add(fetch);
        actions.add(button("Manual entry", new ManualEntryAction(this)));
        actions.add(button("Weigh", new WeighAction(this)));
        actions.add(button("Save", new SaveAction(this)));
        camerasButton.addActionListener(new CamerasAction(this));
        actions.add(camerasButton);
        // The slots fill the 2 by 2 grid in order, so camera 1 is top left and camera 4 bottom
        // right.
        for (JPanel camera : new JPanel[]{camera1Panel, camera2Panel, camera3Panel, camera4Panel}) {
            cameraPanel.add(camera);
        }
        JPanel leftTop = new JPanel(new BorderLayout());
        leftTop.add(left, BorderLayout.NORTH);
        weighment.add(leftTop, BorderLayout.WEST);
        weighment.add(cameraPanel, BorderLayout.CENTER);
        weighment.add(actions, BorderLayout.NORTH);
        weighment.add(statusLabel, BorderLayout.SOUTH);

        JPanel report = new JPanel(new BorderLayout());
        JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fromDate.setPreferredSize(new Dimension(130, 24));
        toDate.setPreferredSize(new Dimension(130, 24));
        dates.add(new JLabel("From"));
        dates.add(fromDate);
        dates.add(new JLabel("To"));
        dates.add(toDate);
        dates.add(button("Show all", new ShowAllAction(this)));
        dates.add(new JLabel("   Vehicle"));
        dates.add(reportVehicleField);
        dates.add(button("Forced DMG report", new ForcedReportAction(this)));
        report.add(dates, BorderLayout.NORTH);
        report.add(new JScrollPane(reportTable), BorderLayout.CENTER);
        // One ReportMenuAction serves all five items. showReportMenu opens the menu on a right
        // click after selecting the clicked row.
        ReportMenuAction popup = new ReportMenuAction(this);
        for (String item : new String[]{"Print GST Receipt", "Print DMFT Receipt", "Print Rawanna/TP",
                "Print Kanta Parchi", "Delete"}) {
            reportMenu.add(new JMenuItem(item)).addActionListener(popup);
        }

        JPanel masters = new JPanel(new BorderLayout());
        JPanel firm = new JPanel(new FlowLayout(FlowLayout.LEFT));
        firm.add(new JLabel("Default firm"));
        firm.add(firmCombo);
        masters.add(firm, BorderLayout.NORTH);
        JPanel grid = new JPanel(new GridLayout(2, 3, 4, 4));
        grid.add(titled("Vehicles", vehicleTable, null));
        grid.add(titled("Minerals", mineralTable, button("Save rates", new SaveRatesAction(this))));
        grid.add(titled("Rawannas", rawannaTable, rawannaSearchField));
        grid.add(titled("Mines", minesTable, null));
        JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT));
        search.add(transporterSearchField);
        search.add(button("Clear", new ClearSearchAction(this)));
        grid.add(titled("Transporters", transportTable, search));
        grid.add(titled("Transporter's vehicles", transportVehicleTable, null));
        masters.add(grid, BorderLayout.CENTER);

        settingsPanel.add(sendSmsBox);
        settingsPanel.add(dailyBackupBox);
        settingsPanel.add(printSlipBox);
        settingsPanel.add(new JLabel());
        row(settingsPanel, "Mines service URL", minesUrlField);
        row(settingsPanel, "Camera type", cameraTypeCombo);
        row(settingsPanel, "Camera mode (1: skip main streams)", cameraModeField);
        row(settingsPanel, "Camera 1 address", camera1Field);
        row(settingsPanel, "Camera 2 address", camera2Field);
        row(settingsPanel, "Camera 3 address", camera3Field);
        row(settingsPanel, "Camera 4 address", camera4Field);
        settingsPanel.add(button("Save cameras", new SaveCamerasAction(this)));

        // settingsTab is built here but not added to tabs. search_password_hd adds it after the
        // config password is given.
        JPanel settingsTab = new JPanel(new BorderLayout());
        settingsTab.add(settingsPanel, BorderLayout.NORTH);
        tabs.addTab("Weighment", weighment);
        tabs.addTab("Report", report);
        tabs.addTab("Masters", masters);

        JPanel status = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 2));
        JPanel vendor = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 2));
        for (JComponent item : new JComponent[]{new JLabel("Started:"), startedLabel, versionLabel, updateLabel,
                supportLabel}) {
            status.add(item);
        }
        status.add(button("Settings", new SettingsAction(this)));
        keyboardButton.addActionListener(new KeyboardAction(this));
        status.add(keyboardButton);
        exitButton.addActionListener(new ExitAction(this));
        status.add(exitButton);
        vendor.add(noticeLabel);
        vendor.add(adsLabel);
        JPanel bottom = new JPanel(new GridLayout(2, 1));
        bottom.add(status);
        bottom.add(vendor);
        add(tabs, BorderLayout.CENTER);
        add(bottom, BorderLayout.SOUTH);
        // The listeners are registered last, because they attach to fields and tables that must
        // already exist.
        registerFieldListeners();
        setSize(1200, 720);
    }

    /** The listeners of the fields: each kind of event gets the plain behaviour of its kind. */
    private void registerFieldListeners() {
        vehicleField.addActionListener(new VehicleFieldAction(this));
        vehicleField.addFocusListener(new VehicleFieldFocus(this));
        vehicleField.addKeyListener(new VehicleFieldKeys(this));
        mineralField.addActionListener(new MineralFieldAction(this));
        mineralField.addFocusListener(new MineralFieldFocus(this));
        mineralField.addInputMethodListener(new MineralFieldInput(this));
        rawannaField.addActionListener(new RawannaFieldAction(this));
        rawannaField.addFocusListener(new RawannaFieldFocus(this));
        rawannaField.addKeyListener(new RawannaFieldKeys(this));
        rawannaQty.addActionListener(new QuantityFieldAction(this));
        rawannaQty.addFocusListener(new QuantityFieldFocus(this));
        rawannaQty.addInputMethodListener(new QuantityFieldInput(this));
        remarksField.addActionListener(new RemarksFieldAction(this));
        remarksField.addFocusListener(new RemarksFieldFocus(this));
        tareField.addKeyListener(new TareFieldKeys(this));
        tareField.addFocusListener(new TareFieldFocus(this));
        masterTareField.addKeyListener(new MasterTareKeys(this));
        masterTareField.addFocusListener(new MasterTareFocus(this));
        useMasterTare.addKeyListener(new MasterTareBoxKeys(this));
        // A single ManualWeightKeys instance serves all seven weighment fields.
        ManualWeightKeys manualWeight = new ManualWeightKeys();
        for (JTextField field : new JTextField[]{vehicleField, mineralField, rawannaField, rawannaQty, remarksField,
                tareField, masterTareField}) {
            field.addKeyListener(manualWeight);
        }
        reportVehicleField.addActionListener(new ReportVehicleFieldAction(this));
        fromDate.addPropertyChangeListener(new FromDateChange(this));
        toDate.addPropertyChangeListener(new ToDateChange(this));
        reportTable.addPropertyChangeListener(new ReportModelChange(this));
        reportTable.addMouseListener(new ReportTableMouse(this));
        rawannaSearchField.addActionListener(new RawannaSearchAction(this));
        rawannaSearchField.addFocusListener(new RawannaSearchFocus(this));
        rawannaSearchField.addInputMethodListener(new RawannaSearchInput(this));
        rawannaSearchField.addKeyListener(new RawannaSearchKeys(this));
        transporterSearchField.addKeyListener(new TransporterSearchKeys(this));
        transporterSearchField.addFocusListener(new TransporterSearchFocus(this));
        transportTable.addMouseListener(new TransporterTableMouse(this));
        firmCombo.addActionListener(new FirmAction(this));
        sendSmsBox.addActionListener(new SendSmsAction(this));
        dailyBackupBox.addActionListener(new DailyBackupAction(this));
        printSlipBox.addActionListener(new PrintSlipAction(this));
        minesUrlField.addActionListener(new MinesUrlAction(this));
        minesUrlField.addFocusListener(new MinesUrlFocus(this));
        cameraTypeCombo.addActionListener(new CameraTypeAction(this));
        cameraModeField.addKeyListener(new CameraModeKeys(this));
        camera1Field.addActionListener(new Camera1AddressAction(this));
        camera2Field.addActionListener(new Camera2AddressAction(this));
        camera3Field.addActionListener(new Camera3AddressAction(this));
        camera4Field.addActionListener(new Camera4AddressAction(this));
        camera1Panel.addMouseListener(new Camera1Mouse(this));
        camera2Panel.addMouseListener(new Camera2Mouse(this));
        // Slots 3 and 4 share one listener. Every slot's listener forwards to popOutCamera, which
        // finds the slot from the event source.
        Camera34Mouse popOut = new Camera34Mouse(this);
        camera3Panel.addMouseListener(popOut);
        camera4Panel.addMouseListener(popOut);
    }

    /**
     * A preferred size of 320 by 240 keeps empty slots holding their place in the grid before any
     * camera is shown.
     */
    private static JPanel camera() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setPreferredSize(new Dimension(320, 240));
        panel.setBorder(BorderFactory.createEtchedBorder());
        return panel;
    }

    private static JTable table() {
        JTable table = new JTable();
        // DefaultTableModel reports Object as every column's class, so removing the Object editor
        // stops in-place editing in these tables.
        table.setDefaultEditor(Object.class, null);
        return table;
    }

    private static void row(JPanel panel, String label, JComponent field) {
        panel.add(new JLabel(label));
        panel.add(field);
    }

    private static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /**
     * bottom may be null for none. When it is given, it sits above the table in the NORTH
     * position.
     */
    private static JPanel titled(String title, JTable table, JComponent bottom) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder(title));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        if (bottom != null) {
            panel.add(bottom, BorderLayout.NORTH);
        }
        return panel;
    }

    /**
     * A stored index outside the current tabs is ignored. For example, 3 saved while Settings was
     * open does nothing at start, because Settings is not yet added then.
     */
    void setTabIndex() {
        if (tabIndex >= 0 && tabIndex < tabs.getTabCount()) {
            tabs.setSelectedIndex(tabIndex);
        }
    }

    /**
     * Sends WINDOW_CLOSING, so Exit follows the same path as the window's close button.
     */
    void exitButtonActionPerformed(ActionEvent event) {
        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Pop-out camera windows follow the main window: they are hidden while it is iconified and
     * shown again on any other state. Disposed windows are skipped.
     */
    void frame__windowStateChanged(WindowEvent event) {
        boolean iconified = (event.getNewState() & Frame.ICONIFIED) != 0;
        for (JFrame frame : cameraFrames) {
            if (frame != null && frame.isDisplayable()) {
                frame.setVisible(!iconified);
            }
        }
    }

    /**
     * If the program fails to start, the toggle is switched back off so its state matches the
     * missing process. Switching it off destroys the process once and forgets it.
     */
    void keyboardButtonActionPerformed(ActionEvent event) {
        if (keyboardButton.isSelected()) {
            try {
                keyboard = new ProcessBuilder(keyboardProgram).start();
            } catch (IOException e) {
                statusLabel.setText("Keyboard " + keyboardProgram + " failed: " + e.getMessage());
                keyboardButton.setSelected(false);
            }
        } else if (keyboard != null) {
            keyboard.destroy();
            keyboard = null;
        }
    }

    /**
     * Asks for the config password. When it matches, the Settings tab is added the first time and
     * selected. Cancel or a wrong password leaves the tabs unchanged.
     */
    void search_password_hd(ActionEvent event) {
        JPasswordField password = new JPasswordField();
        password.addAncestorListener(new RequestFocusListener());
        Object[] message = {new JLabel("Config Password"), password};
        if (JOptionPane.showConfirmDialog(this, message, "Settings", JOptionPane.OK_CANCEL_OPTION)
                != JOptionPane.OK_OPTION) {
            return;
        }
        if (!configPasswordGiven(this, password)) {
            return;
        }
        // The Settings tab's content is the panel wrapped around settingsPanel in initComponents,
        // reached through getParent.
        Component settings = settingsPanel.getParent();
        if (tabs.indexOfComponent(settings) < 0) {
            tabs.addTab("Settings", settings);
        }
        tabs.setSelectedComponent(settings);
    }

    /** Whether the field holds the config password (Settings tab, F11 manual weight); else says it is wrong. */
    static boolean configPasswordGiven(Component parent, JPasswordField password) {
        // An empty stored password never matches, not even an empty entry.
        if (new String(password.getPassword()).equals(configPassword) && !configPassword.isEmpty()) {
            return true;
        }
        JOptionPane.showMessageDialog(parent, "Wrong config password");
        return false;
    }

    // ---------------------------------------------------------------- settings

    private static File file(String name) {
        // Every file is resolved against the working directory, user.dir.
        return new File(System.getProperty("user.dir"), name);
    }

    /**
     * A missing or unreadable file gives empty Properties, so every getProperty call falls back to
     * its default.
     */
    private static Properties load(String name) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file(name))) {
            properties.load(in);
        } catch (IOException e) {
            System.out.println(name + " not read: " + e.getMessage());
        }
        return properties;
    }

    /**
     * Overwrites the whole file. A failure is only printed.
     */
    private static void store(Properties properties, String name) {
        try (OutputStream out = new FileOutputStream(file(name))) {
            properties.store(out, "GalsavikPI");
        } catch (IOException e) {
            System.out.println(name + " not written: " + e.getMessage());
        }
    }

    void readProperties() {
        Properties p = load("GalsaVik.properties");
        sendSms = p.getProperty("R", "NO");
        dailyBackup = p.getProperty("S", "NO");
        printSlip = p.getProperty("T", "NO");
        minesServiceUrl = p.getProperty("t", "");
        // Numbers are trimmed and then parsed. A value that is not a number throws
        // NumberFormatException out of the constructor.
        minesServiceIndex = Integer.parseInt(p.getProperty("i", "0").trim());
        minesServicePort = p.getProperty("J", "80");
        ak = p.getProperty("ak", "4");
        versionCheck = p.getProperty("an", "1");
        manualWeightAllowed = p.getProperty("ap", "0");
        update_first_time = p.getProperty("update_first_time");
        indicatorPort = p.getProperty("indicator_port", "");
        indicatorBaud = Integer.parseInt(p.getProperty("indicator_baud", "9600").trim());
        vendorUrl = p.getProperty("vendor_url", "");
        ownerNumber = p.getProperty("owner_number", "");
        firms = p.getProperty("firms", "");
        defaultFirm = p.getProperty("default_firm", "");
        tabIndex = Integer.parseInt(p.getProperty("tab", "0").trim());
        configPassword = p.getProperty("config_password", "");
        keyboardProgram = p.getProperty("keyboard", "xvkbd");
        minesUrlField.setText(minesServiceUrl);
    }

    void writeProperties() {
        Properties p = new Properties();
        // Keys and values alternate in this array and are read two at a time below. A new setting
        // needs an entry here and a matching read in readProperties.
        String[] values = {"R", sendSms, "S", dailyBackup, "T", printSlip, "t", minesServiceUrl,
            "i", String.valueOf(minesServiceIndex), "J", minesServicePort, "ak", ak, "an", versionCheck,
            "ap", manualWeightAllowed, "indicator_port", indicatorPort, "indicator_baud", String.valueOf(indicatorBaud),
            "vendor_url", vendorUrl, "owner_number", ownerNumber, "firms", firms, "default_firm", defaultFirm,
            "tab", String.valueOf(tabIndex), "config_password", configPassword, "keyboard", keyboardProgram};
        for (int n = 0; n < values.length; n += 2) {
            p.setProperty(values[n], values[n + 1]);
        }
        // update_first_time is written only when it was read, because Properties does not accept
        // null values.
        if (update_first_time != null) {
            p.setProperty("update_first_time", update_first_time);
        }
        store(p, "GalsaVik.properties");
    }

    /**
     * Loads the camera type, the mode and the four addresses and copies them into the settings
     * fields. At start this runs on the CameraStartup thread, before Devices reads the addresses.
     */
    void read_camera_properties() {
        Properties p = load("camera.properties");
        default_camera_type = p.getProperty("default_camera_type", "WEBEYE");
        cameraMode = p.getProperty("a", "0");
        camera1Address = p.getProperty("B", "");
        camera2Address = p.getProperty("C", "");
        camera3Address = p.getProperty("D", "");
        camera4Address = p.getProperty("E", "");
        cameraTypeCombo.setSelectedItem(default_camera_type);
        cameraModeField.setText(cameraMode);
        camera1Field.setText(camera1Address);
        camera2Field.setText(camera2Address);
        camera3Field.setText(camera3Address);
        camera4Field.setText(camera4Address);
    }

    void write_camera_properties() {
        Properties p = new Properties();
        p.setProperty("default_camera_type", default_camera_type);
        p.setProperty("a", cameraMode);
        p.setProperty("B", camera1Address);
        p.setProperty("C", camera2Address);
        p.setProperty("D", camera3Address);
        p.setProperty("E", camera4Address);
        store(p, "camera.properties");
    }

    /**
     * Each box becomes YES or NO. The code elsewhere tests these values with contains("YES").
     */
    void saveChecks() {
        sendSms = sendSmsBox.isSelected() ? "YES" : "NO";
        dailyBackup = dailyBackupBox.isSelected() ? "YES" : "NO";
        printSlip = printSlipBox.isSelected() ? "YES" : "NO";
        writeProperties();
    }

    /**
     * The file is rewritten only when the trimmed URL differs from the stored one, so repeated
     * calls without an edit write nothing.
     */
    void saveMinesUrl() {
        if (!minesServiceUrl.equals(minesUrlField.getText().trim())) {
            minesServiceUrl = minesUrlField.getText().trim();
            writeProperties();
        }
    }

    /**
     * The camera type is not read here. The combo sets it through saveCameraType, and
     * write_camera_properties stores it together with these values.
     */
    void saveCameras() {
        cameraMode = cameraModeField.getText().trim();
        camera1Address = camera1Field.getText().trim();
        camera2Address = camera2Field.getText().trim();
        camera3Address = camera3Field.getText().trim();
        camera4Address = camera4Field.getText().trim();
        write_camera_properties();
        statusLabel.setText("Camera settings saved");
    }

    // ---------------------------------------------------------------- database

    private void openDatabase() {
        // Opens or creates the file database under db/galsavik as SA and makes sure every table
        // exists. Any SQL failure ends construction with IllegalStateException.
        try {
            connection = DriverManager.getConnection("jdbc:hsqldb:file:" + file("db/galsavik").getPath(), "SA", "");
            for (String table : TABLES) {
                connection.createStatement().execute(table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Database not opened: " + e.getMessage(), e);
        }
    }

    /**
     * Binds params to the ? marks in order, starting at 1, and lets JDBC choose each SQL type
     * through setObject.
     */
    private PreparedStatement sql(String query, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(query);
        for (int n = 0; n < params.length; n++) {
            statement.setObject(n + 1, params[n]);
        }
        return statement;
    }

    /**
     * Reads every row as an Object array covering all columns. On a database error the message
     * goes to the status line, and the rows read so far, possibly none, are returned.
     */
    Object[][] rows(String query, Object... params) {
        List<Object[]> rows = new ArrayList<>();
        try (PreparedStatement statement = sql(query, params); ResultSet set = statement.executeQuery()) {
            int columns = set.getMetaData().getColumnCount();
            while (set.next()) {
                Object[] row = new Object[columns];
                for (int n = 0; n < columns; n++) {
                    row[n] = set.getObject(n + 1);
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            statusLabel.setText("Database: " + e.getMessage());
        }
        return rows.toArray(new Object[0][]);
    }

    private void update(String query, Object... params) throws SQLException {
        try (PreparedStatement statement = sql(query, params)) {
            statement.executeUpdate();
        }
    }

    /**
     * Builds a case-insensitive "contains" pattern: " ab " becomes "%AB%", and null or blank
     * becomes "%%", which matches every non-null value.
     */
    private static String like(String filter) {
        return "%" + (filter == null ? "" : filter.trim().toUpperCase()) + "%";
    }

    /**
     * Returns midnight of the date's day in the default time zone, shifted by plus days; a null
     * date stays null. gstReportTable uses plus 1 for the end date, so choosing the 5th keeps
     * every receipt with rdate before 00:00 on the 6th.
     */
    private static Timestamp day(Date date, int plus) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, plus);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * Writes at most one backup per calendar day: if today's file already exists, nothing is
     * written. HSQLDB's SCRIPT writes the whole database as SQL to the path, and quotes in the
     * path are doubled to keep the literal intact.
     */
    void export_data_backup_daily() {
        if (!dailyBackup.contains("YES")) {
            return;
        }
        File backup = file("backup/galsavik-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".sql");
        if (backup.exists()) {
            return;
        }
        // Creates the backup directory on first use.
        backup.getParentFile().mkdirs();
        try {
            connection.createStatement().execute("SCRIPT '" + backup.getPath().replace("'", "''") + "'");
        } catch (SQLException e) {
            statusLabel.setText("Backup failed: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- weighment

    void fillMasterTare() {
        // Looks up the stored tare for the vehicle exactly as typed apart from trimming. An
        // unknown vehicle clears the master tare field.
        Object[][] tare = rows("SELECT tare FROM vehicles WHERE vehicle = ?", vehicleField.getText().trim());
        masterTareField.setText(tare.length == 0 ? "" : String.valueOf(tare[0][0]));
    }

    /**
     * Locks only direct JTextField children; labels and fields nested in sub-panels are left as
     * they are.
     */
    void lockTextFields(JPanel panel) {
        for (Component field : panel.getComponents()) {
            if (field instanceof JTextField) {
                ((JTextField) field).setEditable(false);
            }
        }
    }

    /**
     * Makes every entry text field editable and empty, clears the status and moves the focus to
     * the vehicle field. saveReceipt calls it with null to reset the form.
     */
    void manualPackageEntryFields(ActionEvent event) {
        for (Component field : entryPanel.getComponents()) {
            if (field instanceof JTextField) {
                ((JTextField) field).setEditable(true);
                ((JTextField) field).setText("");
            }
        }
        clearStatus();
        vehicleField.requestFocusInWindow();
    }

    /**
     * Needs a vehicle and a filled gross label. It then numbers and stores the receipt, adds an
     * unknown vehicle with this tare and an unknown mineral at rate 0 and GST 0, rebuilds the
     * tables and name lists, resets the form, and finally prints the slip and sends the SMS when
     * those are switched on.
     */
    void saveReceipt() {
        String vehicle = vehicleField.getText().trim(), mineral = mineralField.getText().trim();
        if (vehicle.isEmpty() || grossLabel.getText().isEmpty()) {
            statusLabel.setText("Enter the vehicle and weigh it before saving");
            return;
        }
        int type = crReceipt.isSelected() ? 2 : 1;
        String prefix = type == 2 ? "CR" : "GR";
        // tare is read before the try because the new-vehicle insert below reuses it.
        int tare = Integer.parseInt(tareLabel.getText());
        try {
            // The next number for a type is the highest so far plus one, or 1 for the first. For
            // example, with GR1 to GR7 stored, a GR save gets 8 while CR numbering goes on
            // separately.
            int no = ((Number) rows("SELECT COALESCE(MAX(no), 0) + 1 FROM receipts WHERE type = ?", type)[0][0]).intValue();
            // The values follow the column order of the receipts table in TABLES.
            update("INSERT INTO receipts VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", no, type,
                new Timestamp(System.currentTimeMillis()), vehicle, mineral, rawannaField.getText().trim(),
                Integer.parseInt(grossLabel.getText()), tare, Integer.parseInt(netLabel.getText()),
                remarksField.getText().trim(), defaultFirm);
            if (rows("SELECT 1 FROM vehicles WHERE vehicle = ?", vehicle).length == 0) {
                update("INSERT INTO vehicles VALUES (?, ?)", vehicle, tare);
            }
            if (!mineral.isEmpty() && rows("SELECT 1 FROM minerals WHERE mineral = ?", mineral).length == 0) {
                update("INSERT INTO minerals VALUES (?, 0, 0)", mineral);
            }
            gstReportTable();
            updateVehicletable();
            gstMineralTable();
            vehicleNumbers.clear();
            vehicleNumbers.addAll(returnVehicleNumbers());
            mineralNames.clear();
            mineralNames.addAll(returnMineralNames());
            manualPackageEntryFields(null);
            for (JLabel result : new JLabel[]{weightLabel, grossLabel, tareLabel, netLabel, dateLabel}) {
                result.setText("");
            }
            tareField.setText("");
            masterTareField.setText("");
            statusLabel.setText("Saved " + prefix + no);
            // The slip is built from the stored row, so clearing the form above does not change
            // it. The argument 1 selects the Kanta Parchi.
            if (printSlipBox.isSelected()) {
                mouse_clicked_table(prefix, String.valueOf(no), type, 1);
            }
            send_sms(null, prefix + no + " " + vehicle + " " + mineral + " net " + netLabel.getText() + " kg", false);
        } catch (SQLException e) {
            statusLabel.setText("Not saved: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- report and documents

    private static final String RECEIPT = "SELECT r.no, r.rdate, r.vehicle, r.mineral, r.gross, r.tare, r.net,"
        + " r.remarks, r.firm, COALESCE(m.rate, 0), COALESCE(m.gst, 0), w.rawanna, w.quantity, w.mine,"
        + " w.transporter, r.type FROM receipts r LEFT JOIN minerals m ON m.mineral = r.mineral"
        + " LEFT JOIN rawannas w ON w.rawanna = r.rawanna";

    /**
     * Column positions follow RECEIPT: 6 is net in kg and 9 the mineral's rate per tonne, which is
     * 0 for an unknown mineral. For example, net 12500 kg at rate 400 gives 12.5 × 400 = 5000.00.
     */
    private static double amount(Object[] receipt) {
        return ((Number) receipt[6]).intValue() / 1000.0 * ((Number) receipt[9]).doubleValue();
    }

    /**
     * Formats with two decimals in the default locale, for example 5000.0 becomes 5000.00.
     */
    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /**
     * Rebuilds the report from receipts between the two chosen days, oldest first. An empty date
     * chooser removes that bound.
     */
    void gstReportTable() {
        Timestamp from = day(fromDate.getDate(), 0), to = day(toDate.getDate(), 1);
        // Each bound is passed twice. The CAST(? AS TIMESTAMP) IS NULL test lets a null bound
        // match every row, and the cast gives the database a type for the null parameter.
        Object[][] receipts = rows(RECEIPT + " WHERE (CAST(? AS TIMESTAMP) IS NULL OR r.rdate >= ?)"
            + " AND (CAST(? AS TIMESTAMP) IS NULL OR r.rdate < ?) ORDER BY r.rdate", from, from, to, to);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Object[][] data = new Object[receipts.length][];
        for (int n = 0; n < receipts.length; n++) {
            Object[] r = receipts[n];
            double amount = amount(r);
            // The number is shown with a prefix taken from type, column 15; for example, number 8
            // of type 2 shows as CR8. GST is the amount times the GST percent over 100, so 5000.00
            // at 5 gives 250.00.
            data[n] = new Object[]{(((Number) r[15]).intValue() == 2 ? "CR" : "GR") + r[0], format.format(r[1]),
                r[2], r[3], r[6], money(amount), money(amount * ((Number) r[10]).doubleValue() / 100)};
        }
        reportTable.setModel(new DefaultTableModel(data,
            new String[]{"No.", "Date", "Vehicle", "Mineral", "Net (kg)", "Amount", "GST"}));
    }

    /**
     * Finds one receipt by number and type. When it is absent, it returns null and sets a status
     * message. A no that is not a number throws NumberFormatException.
     */
    private Object[] receipt(String no, int type) {
        Object[][] found = rows(RECEIPT + " WHERE r.no = ? AND r.type = ?", Integer.parseInt(no.trim()), type);
        if (found.length == 0) {
            statusLabel.setText("No receipt " + no);
            return null;
        }
        return found[0];
    }

    /**
     * Builds a titled two-column HTML table from pairs, which alternate label and value and so
     * must be even in number. Values are inserted with String.valueOf, so null shows as "null".
     */
    private static String html(Object firm, String title, Object... pairs) {
        StringBuilder html = new StringBuilder("<html><body><h2>").append(firm).append("</h2><h3>")
            .append(title).append("</h3><table border=1 cellpadding=4>");
        for (int n = 0; n < pairs.length; n += 2) {
            html.append("<tr><td>").append(pairs[n]).append("</td><td>").append(pairs[n + 1]).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /**
     * no is the shown number with its two-letter prefix: "CR8" gives number "8" of type 2, and any
     * other prefix counts as type 1. With direct set to true the receipt is printed without a
     * dialog.
     */
    void mouseClicked_gst_Report(String no, boolean direct) {
        Object[] r = receipt(no.substring(2), no.startsWith("CR") ? 2 : 1);
        if (r == null) {
            return;
        }
        double amount = amount(r), gst = amount * ((Number) r[10]).doubleValue() / 100;
        showDocument("GST Receipt " + no, html(r[8], "GST Receipt " + no, "Date", r[1], "Vehicle", r[2],
            "Mineral", r[3], "Net (kg)", r[6], "Rate per tonne", r[9], "Amount", money(amount), "GST %", r[10],
            "GST", money(gst), "Total", money(amount + gst)), direct);
    }

    /**
     * A what of 0 gives the Rawanna/TP from the joined rawanna row (columns 11 to 14), and any
     * other value gives the Kanta Parchi. A receipt whose rawanna has no row in rawannas has a
     * null r[11] and only gets a status message.
     */
    void mouse_clicked_table(String prefix, String no, int type, int what) {
        Object[] r = receipt(no, type);
        if (r == null) {
            return;
        }
        if (what == 0) {
            if (r[11] == null) {
                statusLabel.setText("No rawanna stored for " + prefix + no);
                return;
            }
            showDocument("Rawanna/TP " + r[11], html(r[8], "Rawanna/TP " + r[11], "Receipt", prefix + no,
                "Vehicle", r[2], "Mineral", r[3], "Quantity (t)", r[12], "Mine", r[13], "Transporter", r[14]), false);
        } else {
            // hh with a gives a 12-hour clock, so 14:05 shows as 02:05:00 PM.
            showDocument("Kanta Parchi " + prefix + no, html(r[8], "Kanta Parchi " + prefix + no, "Date and time",
                new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(r[1]), "Vehicle", r[2], "Mineral", r[3],
                "Gross (kg)", r[4], "Tare (kg)", r[5], "Net (kg)", r[6], "Remarks", r[7]), false);
        }
    }

    /**
     * Asks before deleting. Once the deletion is confirmed, the report is reloaded whether the
     * delete succeeded or failed, while a declined prompt returns before touching anything.
     */
    void mouse_clicked_table_delete(String no, int type) {
        String name = (type == 2 ? "CR" : "GR") + no;
        if (JOptionPane.showConfirmDialog(this, "Delete " + name + "?", "Delete", JOptionPane.YES_NO_OPTION)
                != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            update("DELETE FROM receipts WHERE no = ? AND type = ?", Integer.parseInt(no), type);
            statusLabel.setText("Deleted " + name);
        } catch (SQLException e) {
            statusLabel.setText("Not deleted: " + e.getMessage());
        }
        gstReportTable();
    }

    /**
     * With direct set, the page is printed at once and no dialog appears. Otherwise a non-modal
     * dialog shows it, and its Print button carries the pane as a client property keyed by
     * JEditorPane.class, which printDocument reads back.
     */
    private void showDocument(String title, String html, boolean direct) {
        JEditorPane pane = new JEditorPane("text/html", html);
        pane.setEditable(false);
        if (direct) {
            print(pane);
            return;
        }
        JDialog dialog = new JDialog(this, title);
        JButton print = button("Print", new PrintAction(this));
        print.putClientProperty(JEditorPane.class, pane);
        JPanel buttons = new JPanel();
        buttons.add(print);
        buttons.add(button("Close", new CloseAction(this)));
        dialog.add(new JScrollPane(pane), BorderLayout.CENTER);
        dialog.add(buttons, BorderLayout.SOUTH);
        dialog.setSize(480, 560);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * JEditorPane.print shows the print dialog and waits until printing ends. Printer errors go to
     * the status line.
     */
    private void print(JEditorPane pane) {
        try {
            pane.print();
        } catch (PrinterException e) {
            statusLabel.setText("Not printed: " + e.getMessage());
        }
    }

    /**
     * A right click on a row selects only that row before the menu opens, so the menu's action
     * finds it selected. Clicks outside the rows are ignored.
     */
    void showReportMenu(MouseEvent event) {
        int row = reportTable.rowAtPoint(event.getPoint());
        if (SwingUtilities.isRightMouseButton(event) && row >= 0) {
            reportTable.setRowSelectionInterval(row, row);
            reportMenu.show(reportTable, event.getX(), event.getY());
        }
    }

    // ---------------------------------------------------------------- masters

    void updateVehicletable() {
        // S.No. counts from 1 in vehicle order. The tare is shown as a string, so a null tare
        // shows as "null".
        Object[][] vehicles = rows("SELECT vehicle, tare FROM vehicles ORDER BY vehicle");
        Object[][] data = new Object[vehicles.length][];
        for (int n = 0; n < vehicles.length; n++) {
            data[n] = new Object[]{String.valueOf(n + 1), vehicles[n][0], String.valueOf(vehicles[n][1])};
        }
        vehicleTable.setModel(new VehicleTableModel(this, data, new String[]{"S.No.", "Vehicle", "Tare (kg)"}));
    }

    /**
     * Rows are numbered from 1 in mineral order. The rate and GST columns hold the stored
     * decimals, which saveMineralRates reads back by column 2 and 3.
     */
    void gstMineralTable() {
        MineralTableModel model = new MineralTableModel(this);
        model.setColumnIdentifiers(new String[]{"S.No.", "Mineral", "Rate per tonne", "GST %"});
        Object[][] minerals = rows("SELECT mineral, rate, gst FROM minerals ORDER BY mineral");
        for (int n = 0; n < minerals.length; n++) {
            model.addRow(new Object[]{n + 1, minerals[n][0], minerals[n][1], minerals[n][2]});
        }
        mineralTable.setModel(model);
    }

    /**
     * A cell still being edited is committed first, so the value on screen is the one saved. The
     * first bad number or SQL error stops the loop, leaving the earlier rows saved, and both
     * tables are reloaded either way.
     */
    void saveMineralRates() {
        if (mineralTable.isEditing()) {
            mineralTable.getCellEditor().stopCellEditing();
        }
        try {
            for (int n = 0; n < mineralTable.getRowCount(); n++) {
                update("UPDATE minerals SET rate = ?, gst = ? WHERE mineral = ?",
                    new java.math.BigDecimal(mineralTable.getValueAt(n, 2).toString().trim()),
                    new java.math.BigDecimal(mineralTable.getValueAt(n, 3).toString().trim()),
                    mineralTable.getValueAt(n, 1));
            }
            statusLabel.setText("Mineral rates saved");
        } catch (SQLException | NumberFormatException e) {
            statusLabel.setText("Mineral rates not saved: " + e.getMessage());
        }
        gstMineralTable();
        gstReportTable();
    }

    /**
     * Matches the filter anywhere in any of five columns, ignoring case. For example, "sand" finds
     * a row whose mineral is SAND or whose mine name contains SAND.
     */
    void updateRavannaTable(String filter) {
        String like = like(filter);
        rawannaTable.setModel(new DefaultTableModel(rows("SELECT rawanna, vehicle, mineral, quantity, mine,"
            + " transporter FROM rawannas WHERE UPPER(rawanna) LIKE ? OR UPPER(vehicle) LIKE ? OR UPPER(mineral) LIKE ?"
            + " OR UPPER(mine) LIKE ? OR UPPER(transporter) LIKE ? ORDER BY rawanna", like, like, like, like, like),
            new String[]{"Rawanna", "Vehicle", "Mineral", "Quantity (t)", "Mine", "Transporter"}));
    }

    /**
     * Returns one row per mine that matches the filter, with the number of rawannas recorded for
     * it.
     */
    void updateMinesTable(String filter) {
        minesTable.setModel(new DefaultTableModel(rows("SELECT mine, COUNT(*) FROM rawannas"
            + " WHERE UPPER(mine) LIKE ? GROUP BY mine ORDER BY mine", like(filter)),
            new String[]{"Mine", "Rawannas"}));
    }

    /**
     * Returns one row per transporter that matches the filter, counting each of its vehicles once.
     */
    void updateTransportMasterTable(String filter) {
        transportTable.setModel(new DefaultTableModel(rows("SELECT transporter, COUNT(DISTINCT vehicle)"
            + " FROM rawannas WHERE UPPER(transporter) LIKE ? GROUP BY transporter ORDER BY transporter",
            like(filter)), new String[]{"Transporter", "Vehicles"}));
    }

    /**
     * A null transporter lists every vehicle; otherwise only that transporter's vehicles are
     * listed, matched exactly. The cast gives the null parameter a type, as in gstReportTable.
     */
    void updateTransportMasterTable_2(String transporter) {
        transportVehicleTable.setModel(new DefaultTableModel(rows("SELECT DISTINCT vehicle, transporter"
            + " FROM rawannas WHERE CAST(? AS VARCHAR(100)) IS NULL OR transporter = ? ORDER BY vehicle",
            transporter, transporter), new String[]{"Vehicle", "Transporter"}));
    }

    void searchRawannas() {
        updateRavannaTable(rawannaSearchField.getText());
        updateMinesTable(rawannaSearchField.getText());
    }

    /**
     * firms is a semicolon-separated list, so "A;B" gives two entries. The default firm is
     * selected even when it is missing from the list, because DefaultComboBoxModel accepts any
     * item.
     */
    void updateFirmDefaultCombo() {
        DefaultComboBoxModel<String> names = new DefaultComboBoxModel<>(firms.isEmpty() ? new String[0] : firms.split(";"));
        names.setSelectedItem(defaultFirm);
        firmCombo.setModel(names);
    }

    List<String> returnVehicleNumbers() {
        return column(rows("SELECT vehicle FROM vehicles ORDER BY vehicle"));
    }

    List<String> returnMineralNames() {
        return column(rows("SELECT mineral FROM minerals ORDER BY mineral"));
    }

    /**
     * Collects the first column of each row as a string, in row order.
     */
    private static List<String> column(Object[][] rows) {
        List<String> values = new ArrayList<>();
        for (Object[] row : rows) {
            values.add(String.valueOf(row[0]));
        }
        return values;
    }

    // ---------------------------------------------------------------- cameras

    void openCameras() {
        // Starts a new CameraOpener over the current device list on each call: it uses threads per
        // camera for IP types and WebcamPanels for WEBEYE. The button text set here is what
        // toggleCameras and FetchRawannaTask test.
        new CameraOpener(this, !default_camera_type.contains("WEBEYE"),
            new JPanel[]{camera1Panel, camera2Panel, camera3Panel, camera4Panel}).start();
        camerasButton.setText("Close Cameras");
    }

    /**
     * The button text holds the state, and "Open Cameras" means the cameras are closed. Closing
     * shuts every listed camera, which ends the CameraView loops that poll isOpen, and disposes
     * the pop-out windows, which ends the CameraPopOut loops.
     */
    void toggleCameras() {
        if (camerasButton.getText().contains("Open Cameras")) {
            devices.openCameras();
            openCameras();
            return;
        }
        for (Webcam webcam : devices.webcams) {
            webcam.close();
        }
        for (JFrame frame : cameraFrames) {
            if (frame != null) {
                frame.dispose();
            }
        }
        camerasButton.setText("Open Cameras");
    }

    /**
     * Handles two cases, depending on what the slot holds. A WebcamPanel (WEBEYE mode) is handed
     * to PanelPopOut; otherwise each open camera whose name equals the slot's name, which
     * CameraView sets, gets a CameraPopOut window. index is the slot's position, 0 to 3.
     */
    void popOutCamera(MouseEvent event) {
        JPanel panel = (JPanel) event.getSource();
        int index = Arrays.asList(camera1Panel, camera2Panel, camera3Panel, camera4Panel).indexOf(panel);
        Component view = panel.getComponentCount() == 0 ? null : panel.getComponent(0);
        if (view instanceof WebcamPanel) {
            new PanelPopOut(this, index, ((WebcamPanel) view).getWebcam(), (WebcamPanel) view).start();
            return;
        }
        for (Webcam webcam : devices.webcams) {
            if (webcam.getName().equals(panel.getName()) && webcam.isOpen()) {
                new CameraPopOut(this, webcam, index).start();
            }
        }
    }

    // ---------------------------------------------------------------- services

    static String httpGet(String url) throws IOException {
        // Allows 3 s to connect and 10 s to read, then decodes the whole body as UTF-8 and trims
        // it. A 404 reply surfaces as FileNotFoundException from getInputStream, which
        // getServerRespoonse reports as no rawanna found.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * Query values are URL-encoded as UTF-8, so spaces and & in a vehicle or message cannot break
     * the query string.
     */
    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Expects a properties-format reply (key=value lines) with rawanna, mineral, quantity, mine
     * and transporter. It fills the entry fields, replaces the stored row for that rawanna and
     * refreshes the three master tables. minesServiceUrl is used as a plain prefix, so it has to
     * end with a path separator.
     */
    void getServerRespoonse() {
        String vehicle = vehicleField.getText().trim();
        try {
            Properties rawanna = new Properties();
            rawanna.load(new StringReader(httpGet(minesServiceUrl + "rawanna?vehicle=" + encode(vehicle))));
            String no = rawanna.getProperty("rawanna");
            rawannaField.setText(no);
            mineralField.setText(rawanna.getProperty("mineral"));
            rawannaQty.setText(rawanna.getProperty("quantity"));
            // Deleting before inserting keeps a single row per rawanna when the same one is
            // fetched again.
            update("DELETE FROM rawannas WHERE rawanna = ?", no);
            update("INSERT INTO rawannas VALUES (?, ?, ?, ?, ?, ?)", no, vehicle, rawanna.getProperty("mineral"),
                rawanna.getProperty("quantity"), rawanna.getProperty("mine"), rawanna.getProperty("transporter"));
            updateRavannaTable(null);
            updateMinesTable(null);
            updateTransportMasterTable(null);
            statusLabel.setText("Rawanna " + no + " fetched for " + vehicle);
        } catch (FileNotFoundException e) {
            statusLabel.setText("No rawanna found for " + vehicle);
        } catch (IOException | SQLException | RuntimeException e) {
            statusLabel.setText("Mines service failed: " + e);
        }
    }

    /**
     * The service's reply is shown as HTML exactly as received.
     */
    void openForcedDMGReport(String vehicle) {
        try {
            showDocument("Forced DMG report " + vehicle,
                httpGet(minesServiceUrl + "forced-dmg-report?vehicle=" + encode(vehicle.trim())), false);
        } catch (IOException | RuntimeException e) {
            statusLabel.setText("Forced DMG report failed: " + e);
        }
    }

    /**
     * Never throws: a failure comes back as text, which the callers show in their labels.
     */
    private String vendor(String path) {
        try {
            return httpGet(vendorUrl + path);
        } catch (IOException | RuntimeException e) {
            return "vendor server failed: " + e;
        }
    }

    void Notice() {
        noticeLabel.setText("Notice: " + vendor("notice"));
    }

    void getAds() {
        adsLabel.setText(vendor("ads"));
    }

    void checkSupport() {
        supportLabel.setText("Support: " + vendor("support?firm=" + encode(defaultFirm)));
    }

    /**
     * A reply that is not a whole number, such as a failure text, is shown as it is. A number
     * greater than version announces an update.
     */
    void version_Check() {
        String latest = vendor("version");
        try {
            updateLabel.setText(Integer.parseInt(latest) > version ? "New version " + latest + " is available"
                : "Up to date");
        } catch (NumberFormatException e) {
            updateLabel.setText("Version check: " + latest);
        }
    }

    /**
     * Runs only while SMS is on. A null to sends to ownerNumber, and a null text sends a "started
     * at" message with the current time. show set to true puts the vendor's answer on the status
     * line.
     */
    void send_sms(String to, String text, Boolean show) {
        if (!sendSms.contains("YES")) {
            return;
        }
        String answer = vendor("sms?to=" + encode(to == null ? ownerNumber : to) + "&text=" + encode(text == null
            ? "GalsavikPI started at " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : text));
        if (show) {
            statusLabel.setText("SMS: " + answer);
        }
    }

    // ---------------------------------------------------------------- event behaviours

    static void next(AWTEvent event) {
        ((Component) event.getSource()).transferFocus();
    }

    /**
     * Only Enter moves the focus; every other key passes through unchanged.
     */
    static void enter(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            next(event);
        }
    }

    /**
     * Selecting all on focus lets the next keystroke replace the whole value.
     */
    static void select(FocusEvent event) {
        ((JTextComponent) event.getComponent()).selectAll();
    }

    /**
     * Trimming on focus loss keeps stray spaces out of lookups such as fillMasterTare's exact
     * match.
     */
    static void trim(FocusEvent event) {
        JTextComponent field = (JTextComponent) event.getComponent();
        field.setText(field.getText().trim());
    }

    /**
     * Consuming the event keeps a non-digit out of the field only when this is called from
     * keyTyped, where getKeyChar is the typed character.
     */
    static void digitsOnly(KeyEvent event) {
        if (!Character.isDigit(event.getKeyChar())) {
            event.consume();
        }
    }

    void clearStatus() {
        statusLabel.setText(" ");
    }

    /**
     * JDateChooser fires several property changes, and only "date" reloads the report.
     */
    void dateChanged(PropertyChangeEvent event) {
        if ("date".equals(event.getPropertyName())) {
            gstReportTable();
        }
    }

    void saveSelectedTab() {
        tabIndex = tabs.getSelectedIndex();
        writeProperties();
    }

    /**
     * These four queue their work on the event thread, so it runs after the current event
     * finishes. The HTTP calls of the rawanna fetch and the forced report run on that thread too.
     */
    void startEntry() { EventQueue.invokeLater(new StartEntryTask(this)); }
    void fetchRawanna() { EventQueue.invokeLater(new FetchRawannaTask(this)); }
    void showAllReceipts() { EventQueue.invokeLater(new ShowAllTask(this)); }
    void showForcedDMGReport() { EventQueue.invokeLater(new ForcedReportTask(this)); }

    /**
     * Only the in-memory type changes. It reaches camera.properties with the next Save cameras.
     */
    void saveCameraType() {
        default_camera_type = String.valueOf(cameraTypeCombo.getSelectedItem());
    }

    /**
     * A click on a transporter row lists that transporter's vehicles. Clicks below the last row do
     * nothing.
     */
    void showTransporterVehicles(MouseEvent e) {
        int row = transportTable.rowAtPoint(e.getPoint());
        if (row >= 0) {
            updateTransportMasterTable_2(String.valueOf(transportTable.getValueAt(row, 0)));
        }
    }

    /**
     * A null selection is ignored; any other choice is stored and written at once.
     */
    void saveDefaultFirm() {
        if (firmCombo.getSelectedItem() != null) {
            defaultFirm = firmCombo.getSelectedItem().toString();
            writeProperties();
        }
    }

    /**
     * The master tare is filled before the focus moves on, so it is ready when the weighing fields
     * are reached.
     */
    void vehicleEntered(ActionEvent e) {
        fillMasterTare();
        next(e);
    }

    void searchTransporters() { updateTransportMasterTable(transporterSearchField.getText()); }

    void reportModelChanged(PropertyChangeEvent e) {
        if ("model".equals(e.getPropertyName())) {
            reportLoaded = true;
        }
    }

    void minesUrlEntered(ActionEvent e) {
        saveMinesUrl();
        next(e);
    }

    /**
     * The pane comes from the Print button's client property, which showDocument sets.
     */
    void printDocument(ActionEvent e) {
        print((JEditorPane) ((JComponent) e.getSource()).getClientProperty(JEditorPane.class));
    }

    /**
     * Disposes whatever window holds the pressed component, which here is a document dialog's
     * Close button.
     */
    static void closeDocument(ActionEvent e) {
        SwingUtilities.getWindowAncestor((Component) e.getSource()).dispose();
    }

    /** Upper-cases whatever is typed or pasted into the field. */
    class UpperCaseDocument extends PlainDocument {
        /**
         * Inserted text is upper-cased before it reaches the document, so typing, pasting and
         * setText all store capitals. A null text is passed on unchanged.
         */
        @Override
        public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
            super.insertString(offset, text == null ? null : text.toUpperCase(), attributes);
        }
    }
}
