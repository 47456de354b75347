/*
 * Exercises the weighing screen: reading a weight from an indicator process or a manually entered
 * one, taking tare off it, saving receipts, fetching rawannas from the mines service and showing
 * camera streams. The helpers chain: password presses F11 on the vehicle field and answers the
 * password dialog, manualWeight follows it with the weight dialog, and weigh fills the tare fields
 * and clicks Weigh before reading the net label. GalsaVik.devices and GalsaVik.manualWeight are
 * static and shared across tests, so the camera tests clear the webcam list and the IP camera
 * registry in finally.
 */
package galsavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.sarxos.webcam.ds.ipcam.IpCamDeviceRegistry;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

public class WeighmentTest extends DeskFixture {

    /** F11 on a Weighment field, answered with the password. */
    void password(String password) throws Exception {
        // F11 is sent through invokeLater because the password dialog it opens is modal. The
        // dialog is then found, and filled on the event thread.
        EventQueue.invokeLater(() -> fire(desk.vehicleField,
            new KeyEvent(desk.vehicleField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F11, KeyEvent.CHAR_UNDEFINED)));
        JPasswordField field = find(dialog(), JPasswordField.class);
        edt(() -> field.setText(password));
        answer(0);
    }

    /** F11 on a Weighment field, answered with the config password and the weight. */
    void manualWeight(String weight) throws Exception {
        password("1234");
        // After the right password, a second dialog with a text field asks for the weight.
        JTextField field = find(dialog(), JTextField.class);
        edt(() -> field.setText(weight));
        answer(0);
    }

    String weigh(String tare, String masterTare, boolean useMaster) throws Exception {
        edt(() -> {
            desk.tareField.setText(tare);
            desk.masterTareField.setText(masterTare);
            desk.useMasterTare.setSelected(useMaster);
            // Weigh is found by its text among the siblings of the cameras button. Every sibling
            // is cast to JButton, so adding a non-button to that panel would throw here.
            for (java.awt.Component button : desk.camerasButton.getParent().getComponents()) {
                if (((javax.swing.JButton) button).getText().equals("Weigh")) {
                    ((javax.swing.JButton) button).doClick();
                }
            }
        });
        // The label is read after edt returns, so it holds the net computed by that click.
        return desk.netLabel.getText();
    }

    @Test
    public void weighReadsTheIndicatorAndTakesTheTareOff() throws Exception {
        // stubs/indicator.sh is started with 5200 and told through INDICATOR_PORT where to create
        // its port. The desk is opened only once that path exists, and the weight must reach 5200
        // before weighing: 5200 gross minus tare 200 gives net 5000.
        Path port = Files.createTempDirectory("pty").resolve("indicator");
        ProcessBuilder indicator = new ProcessBuilder("stubs/indicator.sh", "5200");
        indicator.environment().put("INDICATOR_PORT", port.toString());
        Process process = indicator.start();
        try {
            until(() -> Files.exists(port));
            open("indicator_port=" + port);
            until(() -> GalsaVik.devices.getFinalWeight().equals("5200"));
            assertEquals("5000", weigh("200", "", false));
            assertEquals("5200", desk.grossLabel.getText());
            assertTrue(desk.resultPanel.isVisible());
        } finally {
            // Child processes are destroyed first, since destroying the script alone may leave
            // what it started still running.
            process.descendants().forEach(ProcessHandle::destroy);
            process.destroy();
        }
    }

    @Test
    public void manualWeightAndTheTareRules() throws Exception {
        open();
        // A wrong password gives a message and leaves manual mode off. The right password followed
        // by 7000 turns manual mode on.
        password("12");
        assertEquals("Wrong config password", find(dialog(), JOptionPane.class).getMessage());
        answer(0);
        assertFalse(GalsaVik.manualWeight);
        manualWeight("7000");
        assertTrue(GalsaVik.manualWeight);
        // Tare rules with weight 7000 and master tare 500: an empty or zero tare falls back to the
        // master (7000-500=6500); a typed tare of 300 wins (6700); ticking useMasterTare forces
        // the master (6500 again); a non-numeric tare 3x takes nothing off (7000).
        assertEquals("6500", weigh("", "500", false));
        assertEquals("6500", weigh("0", "500", false));
        assertEquals("6700", weigh("300", "500", false));
        assertEquals("6500", weigh("300", "500", true));
        assertEquals("7000", weigh("3x", "500", false));
        // A further F11 on the tare field turns manual mode off without any dialog being answered.
        edt(() -> fire(desk.tareField,
            new KeyEvent(desk.tareField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F11, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(GalsaVik.manualWeight);
    }

    @Test
    public void saveStoresGrAndCrReceiptsAndTheirMasters() throws Exception {
        open();
        manualWeight("9000");
        // Two saves with weight 9000. GR gets tare 1000 typed in, and CR gets 1000 as master tare,
        // so both nets are 8000. GR and CR number separately from 1, the tare and mineral go to
        // their master tables, and the vehicle field is cleared after each save.
        for (boolean cr : new boolean[]{false, true}) {
            edt(() -> {
                desk.vehicleField.setText("RJ07GA0001");
                desk.mineralField.setText("GYPSUM");
                desk.crReceipt.setSelected(cr);
            });
            weigh(cr ? "" : "1000", cr ? "1000" : "", false);
            edt(() -> new SaveAction(desk).actionPerformed(null));
            assertEquals(cr ? "Saved CR1" : "Saved GR1", desk.statusLabel.getText());
        }
        assertEquals("", desk.vehicleField.getText());
        // Saving again with the cleared entry is refused with a status message, which is why only
        // two rows have net 8000.
        edt(() -> new SaveAction(desk).actionPerformed(null));
        assertEquals("Enter the vehicle and weigh it before saving", desk.statusLabel.getText());
        assertEquals(2L, ((Number) sql("SELECT COUNT(*) FROM receipts WHERE net = 8000")).longValue());
        assertEquals(1000, sql("SELECT tare FROM vehicles WHERE vehicle = 'RJ07GA0001'"));
        assertEquals("GYPSUM", sql("SELECT mineral FROM minerals"));
        assertEquals(2, desk.reportTable.getRowCount());
        assertTrue(desk.vehicleNumbers.contains("RJ07GA0001"));
    }

    @Test
    public void fetchFillsAndLocksTheEntryAndStoresTheRawanna() throws Exception {
        open();
        edt(() -> {
            // The vehicle is typed in lower case. The service answer fills rawanna, mineral and
            // the quantity as 26.00 asynchronously, hence until. It then locks the vehicle and
            // rawanna fields while remarks stay editable, and stores and lists the rawanna with
            // its transporter.
            desk.vehicleField.setText("rj14ga1234");
            new FetchAction(desk).actionPerformed(null);
        });
        until(() -> !desk.rawannaField.getText().isEmpty());
        assertEquals("RW2026000145", desk.rawannaField.getText());
        assertEquals("SANDSTONE", desk.mineralField.getText());
        assertEquals("26.00", desk.rawannaQty.getText());
        assertFalse(desk.rawannaField.isEditable() || desk.vehicleField.isEditable());
        assertTrue(desk.remarksField.isEditable());
        assertEquals("MARWAR TRANSPORT", sql("SELECT transporter FROM rawannas WHERE rawanna = 'RW2026000145'"));
        assertEquals(1, desk.rawannaTable.getRowCount());
        // manualPackageEntryFields unlocks the rawanna field and empties it for typing by hand.
        edt(() -> desk.manualPackageEntryFields(null));
        assertTrue(desk.rawannaField.isEditable() && desk.rawannaField.getText().isEmpty());
    }

    @Test
    public void fetchReportsAnUnknownVehicleAndAStoppedService() throws Exception {
        open();
        edt(() -> {
            // An unknown vehicle gives a No rawanna status. An unreachable service URL gives Mines
            // service failed. In neither case is a rawanna stored.
            desk.vehicleField.setText("XX00");
            desk.getServerRespoonse();
        });
        assertEquals("No rawanna found for XX00", desk.statusLabel.getText());
        desk.minesServiceUrl = "http://127.0.0.1:1/";
        edt(desk::getServerRespoonse);
        assertTrue(desk.statusLabel.getText().startsWith("Mines service failed"));
        assertNull(sql("SELECT rawanna FROM rawannas"));
    }

    @Test
    public void camerasShowTheirImagesPopOutAndClose() throws Exception {
        try {
            // Cameras 1 and 2 are configured as B and C. The wait requires camera 2 to show an
            // image icon wider than 1 pixel, and camera 3, left unset, must get no component.
            open("B=http://127.0.0.1:18701/cam1.jpg", "C=http://127.0.0.1:18701/cam2.jpg");
            until(() -> desk.camera2Panel.getComponentCount() > 0 && desk.camera2Panel.getComponent(0) instanceof JLabel
                && ((JLabel) desk.camera2Panel.getComponent(0)).getIcon() instanceof javax.swing.ImageIcon
                && ((JLabel) desk.camera2Panel.getComponent(0)).getIcon().getIconWidth() > 1);
            assertEquals(0, desk.camera3Panel.getComponentCount());
            assertEquals(2, GalsaVik.devices.webcams.size());
            // A click on camera 1 pops it out into cameraFrames[0]. The cameras button then closes
            // the webcams, disposes the frame and reads Open Cameras again.
            edt(() -> desk.camera1Panel.dispatchEvent(
                new MouseEvent(desk.camera1Panel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
            until(() -> desk.cameraFrames[0] != null && desk.cameraFrames[0].isShowing());
            edt(desk.camerasButton::doClick);
            assertEquals("Open Cameras", desk.camerasButton.getText());
            assertFalse(GalsaVik.devices.webcams.get(0).isOpen() || desk.cameraFrames[0].isDisplayable());
        } finally {
            // Unregistering the IP cameras and clearing the static webcam list keeps them from
            // carrying into other tests.
            IpCamDeviceRegistry.unregisterAll();
            GalsaVik.devices.webcams.clear();
        }
    }

    @Test
    public void cameraModeOneSkipsTheMainStreams() throws Exception {
        try {
            open("a=1", "B=http://127.0.0.1:18701/cam1.jpg");
            until(() -> GalsaVik.devices.webcams.size() == 1);
            // There is no event to wait for here, so the one-second sleep gives any stream opening
            // time to happen before camera_1_opened is checked.
            Thread.sleep(1000);
            assertFalse(desk.camera_1_opened);
        } finally {
            IpCamDeviceRegistry.unregisterAll();
            GalsaVik.devices.webcams.clear();
        }
    }
}
