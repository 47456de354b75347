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
        EventQueue.invokeLater(() -> fire(desk.hq,
            new KeyEvent(desk.hq, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F11, KeyEvent.CHAR_UNDEFINED)));
        JPasswordField field = find(dialog(), JPasswordField.class);
        edt(() -> field.setText(password));
        answer(0);
    }

    /** F11 on a Weighment field, answered with the config password and the weight. */
    void manualWeight(String weight) throws Exception {
        password("1234");
        JTextField field = find(dialog(), JTextField.class);
        edt(() -> field.setText(weight));
        answer(0);
    }

    String weigh(String tare, String masterTare, boolean useMaster) throws Exception {
        edt(() -> {
            desk.cz.setText(tare);
            desk.aG.setText(masterTare);
            desk.hu.setSelected(useMaster);
            for (java.awt.Component button : desk.cK.getParent().getComponents()) {
                if (((javax.swing.JButton) button).getText().equals("Weigh")) {
                    ((javax.swing.JButton) button).doClick();
                }
            }
        });
        return desk.cc.getText();
    }

    @Test
    public void weighReadsTheIndicatorAndTakesTheTareOff() throws Exception {
        Path port = Files.createTempDirectory("pty").resolve("indicator");
        ProcessBuilder indicator = new ProcessBuilder("stubs/indicator.sh", "5200");
        indicator.environment().put("INDICATOR_PORT", port.toString());
        Process process = indicator.start();
        try {
            until(() -> Files.exists(port));
            open("indicator_port=" + port);
            until(() -> GalsaVik.ve.getFinalWeight().equals("5200"));
            assertEquals("5000", weigh("200", "", false));
            assertEquals("5200", desk.cb.getText());
            assertTrue(desk.eI.isVisible());
        } finally {
            process.descendants().forEach(ProcessHandle::destroy);
            process.destroy();
        }
    }

    @Test
    public void manualWeightAndTheTareRules() throws Exception {
        open();
        password("12");
        assertEquals("Wrong config password", find(dialog(), JOptionPane.class).getMessage());
        answer(0);
        assertFalse(GalsaVik.aq);
        manualWeight("7000");
        assertTrue(GalsaVik.aq);
        assertEquals("6500", weigh("", "500", false));
        assertEquals("6500", weigh("0", "500", false));
        assertEquals("6700", weigh("300", "500", false));
        assertEquals("6500", weigh("300", "500", true));
        assertEquals("7000", weigh("3x", "500", false));
        edt(() -> fire(desk.cz, new KeyEvent(desk.cz, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F11, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(GalsaVik.aq);
    }

    @Test
    public void saveStoresGrAndCrReceiptsAndTheirMasters() throws Exception {
        open();
        manualWeight("9000");
        for (boolean cr : new boolean[]{false, true}) {
            edt(() -> {
                desk.hq.setText("RJ07GA0001");
                desk.cG.setText("GYPSUM");
                desk.gX.setSelected(cr);
            });
            weigh(cr ? "" : "1000", cr ? "1000" : "", false);
            edt(() -> new SaveAction(desk).actionPerformed(null));
            assertEquals(cr ? "Saved CR1" : "Saved GR1", desk.gg.getText());
        }
        assertEquals("", desk.hq.getText());
        edt(() -> new SaveAction(desk).actionPerformed(null));
        assertEquals("Enter the vehicle and weigh it before saving", desk.gg.getText());
        assertEquals(2L, ((Number) sql("SELECT COUNT(*) FROM receipts WHERE net = 8000")).longValue());
        assertEquals(1000, sql("SELECT tare FROM vehicles WHERE vehicle = 'RJ07GA0001'"));
        assertEquals("GYPSUM", sql("SELECT mineral FROM minerals"));
        assertEquals(2, desk.gf.getRowCount());
        assertTrue(desk.ad.contains("RJ07GA0001"));
    }

    @Test
    public void fetchFillsAndLocksTheEntryAndStoresTheRawanna() throws Exception {
        open();
        edt(() -> {
            desk.hq.setText("rj14ga1234");
            new FetchAction(desk).actionPerformed(null);
        });
        until(() -> !desk.hs.getText().isEmpty());
        assertEquals("RW2026000145", desk.hs.getText());
        assertEquals("SANDSTONE", desk.cG.getText());
        assertEquals("26.00", desk.rawannaQty.getText());
        assertFalse(desk.hs.isEditable() || desk.hq.isEditable());
        assertTrue(desk.bE.isEditable());
        assertEquals("MARWAR TRANSPORT", sql("SELECT transporter FROM rawannas WHERE rawanna = 'RW2026000145'"));
        assertEquals(1, desk.rawannaTable.getRowCount());
        edt(() -> desk.manualPackageEntryFields(null));
        assertTrue(desk.hs.isEditable() && desk.hs.getText().isEmpty());
    }

    @Test
    public void fetchReportsAnUnknownVehicleAndAStoppedService() throws Exception {
        open();
        edt(() -> {
            desk.hq.setText("XX00");
            desk.getServerRespoonse();
        });
        assertEquals("No rawanna found for XX00", desk.gg.getText());
        desk.t = "http://127.0.0.1:1/";
        edt(desk::getServerRespoonse);
        assertTrue(desk.gg.getText().startsWith("Mines service failed"));
        assertNull(sql("SELECT rawanna FROM rawannas"));
    }

    @Test
    public void camerasShowTheirImagesPopOutAndClose() throws Exception {
        try {
            open("B=http://127.0.0.1:18701/cam1.jpg", "C=http://127.0.0.1:18701/cam2.jpg");
            until(() -> desk.az.getComponentCount() > 0 && desk.az.getComponent(0) instanceof JLabel
                && ((JLabel) desk.az.getComponent(0)).getIcon() instanceof javax.swing.ImageIcon
                && ((JLabel) desk.az.getComponent(0)).getIcon().getIconWidth() > 1);
            assertEquals(0, desk.aA.getComponentCount());
            assertEquals(2, GalsaVik.ve.Webcams.size());
            edt(() -> desk.ay.dispatchEvent(new MouseEvent(desk.ay, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
            until(() -> desk.c[0] != null && desk.c[0].isShowing());
            edt(desk.cK::doClick);
            assertEquals("Open Cameras", desk.cK.getText());
            assertFalse(GalsaVik.ve.Webcams.get(0).isOpen() || desk.c[0].isDisplayable());
        } finally {
            IpCamDeviceRegistry.unregisterAll();
            GalsaVik.ve.Webcams.clear();
        }
    }

    @Test
    public void cameraModeOneSkipsTheMainStreams() throws Exception {
        try {
            open("a=1", "B=http://127.0.0.1:18701/cam1.jpg");
            until(() -> GalsaVik.ve.Webcams.size() == 1);
            Thread.sleep(1000);
            assertFalse(desk.camera_1_opened);
        } finally {
            IpCamDeviceRegistry.unregisterAll();
            GalsaVik.ve.Webcams.clear();
        }
    }
}
