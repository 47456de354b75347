/*
 * Drives the desk window through DeskFixture: each test opens the desk, optionally with settings
 * entries such as tab=2, works its Swing controls on the event thread through edt, and answers any
 * modal dialog with answer. It then checks labels, stored settings files and database rows through
 * setting and sql. Tests that make the desk exit read the exits count before acting, then wait
 * with until for it to rise rather than checking it at once.
 */
package galsavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JPasswordField;

import org.junit.Test;

public class StartTest extends DeskFixture {

    @Test
    public void startOpensTabsWithSettingsDatabaseAndVendorAnswers() throws Exception {
        open();
        // On a normal start the desk must show three tabs with Masters third, the mines URL preset
        // and an empty receipts table. The version, update, support, notice and ads labels must
        // hold the vendor answers.
        assertEquals(3, desk.tabs.getTabCount());
        assertEquals("Masters", desk.tabs.getTitleAt(2));
        assertEquals("http://127.0.0.1:18702/services/", desk.minesUrlField.getText());
        assertEquals("FIRM A", desk.firmCombo.getSelectedItem());
        assertEquals(0L, ((Number) sql("SELECT COUNT(*) FROM receipts")).longValue());
        assertEquals("Version: 1", desk.versionLabel.getText());
        assertEquals("Up to date", desk.updateLabel.getText());
        assertEquals("Support: not active", desk.supportLabel.getText());
        assertTrue(desk.noticeLabel.getText().contains("calibration"));
        assertTrue(desk.adsLabel.getText().contains("indicators"));
    }

    @Test
    public void settingsAreWrittenAndReadBack() throws Exception {
        open("tab=2");
        assertEquals(2, desk.tabs.getSelectedIndex());
        // All edits run in one event-thread batch. postActionEvent commits the mines URL the way
        // Enter would, and switching to tab 1 before saving is what makes tab=1 end up stored.
        edt(() -> {
            desk.sendSmsBox.doClick();
            desk.minesUrlField.setText("http://127.0.0.1:1/m/");
            desk.minesUrlField.postActionEvent();
            desk.camera1Field.setText("http://127.0.0.1:1/a.jpg");
            desk.cameraTypeCombo.setSelectedIndex(1);
            desk.tabs.setSelectedIndex(1);
        });
        // The last component of the settings panel is taken to be its save button, so adding a
        // component after it would break this lookup.
        edt(() -> ((javax.swing.JButton) desk.settingsPanel.getComponent(desk.settingsPanel.getComponentCount() - 1))
            .doClick());
        // Settings go to two files. The SMS switch is stored as R and the tab as tab in
        // GalsaVik.properties; camera 1 is stored as B and the camera type in camera.properties,
        // where combo index 1 is stored as DVR.
        assertEquals("YES", setting("GalsaVik.properties", "R"));
        assertEquals("1", setting("GalsaVik.properties", "tab"));
        assertEquals("http://127.0.0.1:1/a.jpg", setting("camera.properties", "B"));
        assertEquals("DVR", setting("camera.properties", "default_camera_type"));
        // Blanking both fields first proves that readProperties reloads them from disk rather than
        // leaving old values in place.
        desk.minesServiceUrl = desk.sendSms = "";
        desk.readProperties();
        assertEquals("http://127.0.0.1:1/m/", desk.minesServiceUrl);
        assertEquals("YES", desk.sendSms);
    }

    @Test
    public void firstRunWritesDefaultsAndExits() throws Exception {
        // A new empty folder makes this a first run. Once the prompt is accepted, the desk must
        // write update_first_time=DONE and WEBEYE as camera type before it exits.
        dir = Files.createTempDirectory("fresh");
        int before = exits.get();
        start();
        answer(0);
        until(() -> exits.get() > before);
        assertEquals("DONE", setting("GalsaVik.properties", "update_first_time"));
        assertEquals("WEBEYE", setting("camera.properties", "default_camera_type"));
    }

    @Test
    public void oldMinesUrlIsMigratedThenTheDeskExits() throws Exception {
        dir = Files.createTempDirectory("old");
        // The settings file holds an old-style mines URL under t. After migration, t must hold the
        // new service URL and keys i and ak must become 7 and 4, so the migration rewrites more
        // than the URL.
        Files.writeString(dir.resolve("GalsaVik.properties"), "t=http://127.0.0.1:1/MinesWebServices/\ni=4\nak=10\n"
            + "update_first_time=DONE\nan=0\n");
        int before = exits.get();
        start();
        answer(0);
        until(() -> exits.get() > before);
        assertEquals("http://mines.rajasthan.gov.in/services/v1.4/", setting("GalsaVik.properties", "t"));
        assertEquals("7", setting("GalsaVik.properties", "i"));
        assertEquals("4", setting("GalsaVik.properties", "ak"));
    }

    @Test
    public void exitAsksThenShutsTheDatabaseDown() throws Exception {
        open();
        int before = exits.get();
        // The exit button is clicked through invokeLater because its confirm dialog blocks.
        // Answering 1 declines, so the database must still answer. Answering 0 confirms, after
        // which sql gives null and the status label mentions closed.
        java.awt.EventQueue.invokeLater(desk.exitButton::doClick);
        answer(1);
        assertEquals(0L, ((Number) sql("SELECT COUNT(*) FROM receipts")).longValue());
        java.awt.EventQueue.invokeLater(desk.exitButton::doClick);
        answer(0);
        until(() -> exits.get() > before);
        assertNull(sql("SELECT COUNT(*) FROM receipts"));
        assertTrue(desk.statusLabel.getText().contains("closed"));
    }

    @Test
    public void smsGoesOutOnlyWithSendSmsOn() throws Exception {
        // With R=YES the desk sends a start SMS on opening, which creates sms.log. The send_sms
        // call made while sendSms is NO must add nothing, so exactly two lines remain: the start
        // line and "2 on".
        Path log = data.resolve("sms.log");
        Files.deleteIfExists(log);
        open("R=YES");
        until(() -> Files.exists(log));
        assertTrue(Files.readString(log).startsWith("999 GalsavikPI started at "));
        desk.sendSms = "NO";
        desk.send_sms("1", "off", false);
        desk.sendSms = "YES";
        desk.send_sms("2", "on", false);
        assertEquals(2, Files.readAllLines(log).size());
        assertTrue(Files.readString(log).endsWith("2 on\n"));
    }

    @Test
    public void versionCheckTellsOfANewerVersion() throws Exception {
        open();
        // version.txt is raised to 2 only for this check and set back to 1 afterwards, so later
        // tests still see the desk as up to date.
        Files.writeString(data.resolve("version.txt"), "2");
        desk.version_Check();
        Files.writeString(data.resolve("version.txt"), "1");
        assertEquals("New version 2 is available", desk.updateLabel.getText());
    }

    @Test
    public void backupIsWrittenOnceADay() throws Exception {
        // With S=YES a backup file exists right after open. The file is overwritten and
        // export_data_backup_daily is called again, and the file must stay untouched, which shows
        // a backup already written that day is not redone.
        open("S=YES");
        Path backups = dir.resolve("backup");
        Path backup = Files.list(backups).findFirst().orElseThrow();
        assertTrue(Files.readString(backup).contains("CREATE MEMORY TABLE PUBLIC.RECEIPTS"));
        Files.writeString(backup, "today's");
        desk.export_data_backup_daily();
        assertEquals("today's", Files.readString(backup));
    }

    @Test
    public void settingsTabNeedsTheConfigPassword() throws Exception {
        open();
        // The longer wrong password is refused with a Wrong config password message that must be
        // dismissed, and it leaves the tab count at three. The right password then opens the
        // settings tab.
        for (String password : new String[]{"12345", "1234"}) {
            // search_password_hd goes through invokeLater because its password dialog is modal and
            // would block the caller.
            java.awt.EventQueue.invokeLater(() -> desk.search_password_hd(null));
            JPasswordField field = find(dialog(), JPasswordField.class);
            edt(() -> field.setText(password));
            answer(0);
            if (password.length() > 4) {
                assertEquals("Wrong config password", find(dialog(), javax.swing.JOptionPane.class).getMessage());
                answer(0);
                assertEquals(3, desk.tabs.getTabCount());
            }
        }
        assertEquals(desk.settingsPanel.getParent(), desk.tabs.getSelectedComponent());
    }

    @Test
    public void fieldsFollowThePlainBehaviourOfTheirEvents() throws Exception {
        open();
        // A vehicle row RJ01 with tare 700 lets focus loss on the vehicle field fill the master
        // tare with 700. The tare field must consume letters but pass digits, a key release in the
        // rawanna field resets the status label to a blank, and focus on remarks selects its text.
        exec("INSERT INTO vehicles VALUES ('RJ01', 700)");
        KeyEvent letter = new KeyEvent(desk.tareField, KeyEvent.KEY_TYPED, 0, 0, 0, 'x');
        KeyEvent digit = new KeyEvent(desk.tareField, KeyEvent.KEY_TYPED, 0, 0, 0, '3');
        edt(() -> {
            desk.vehicleField.setText("RJ01");
            fire(desk.vehicleField, new FocusEvent(desk.vehicleField, FocusEvent.FOCUS_LOST));
            fire(desk.tareField, letter);
            fire(desk.tareField, digit);
            desk.statusLabel.setText("old");
            fire(desk.rawannaField, new KeyEvent(desk.rawannaField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
            desk.remarksField.setText("remark");
            fire(desk.remarksField, new FocusEvent(desk.remarksField, FocusEvent.FOCUS_GAINED));
        });
        assertEquals("700", desk.masterTareField.getText());
        assertTrue(letter.isConsumed() && !digit.isConsumed());
        assertEquals(" ", desk.statusLabel.getText());
        assertEquals("remark", desk.remarksField.getSelectedText());
    }
}
