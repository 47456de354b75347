/*
 * Tests the master tables. Typing a search narrows the rawanna and transporter tables, clicking a
 * transporter lists its vehicles, and mineral rates either save or report a bad value. The chosen
 * firm is stored, and the vehicle field completes and accepts a known number.
 */
package galsavik;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

import org.junit.Test;

public class MastersTest extends DeskFixture {

    void type(JTextField field, String text) throws Exception {
        edt(() -> {
            // setText fires no key listener, so a synthetic release is sent through fire; that is
            // what runs search handlers such as TransporterSearchKeys.
            field.setText(text);
            fire(field, new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
        });
    }

    @Test
    public void tablesShowTheMastersAndFilter() throws Exception {
        open();
        exec("INSERT INTO rawannas VALUES ('RW1', 'RJ01', 'GYPSUM', '25', 'KHAN-1', 'T ONE'),"
            + " ('RW2', 'RJ02', 'GYPSUM', '20', 'KHAN-2', 'T ONE'), ('RW3', 'RJ19', 'SANDSTONE', '9', 'KHAN-2', 'T TWO')");
        exec("INSERT INTO minerals VALUES ('GYPSUM', 100, 5)");
        edt(() -> {
            desk.updateTransportMasterTable(null);
            desk.gstMineralTable();
        });
        // Lower-case input still matches the upper-case rows; two of the three rawannas carry
        // KHAN-2.
        type(desk.rawannaSearchField, "khan-2");
        assertEquals(2, desk.rawannaTable.getRowCount());
        assertEquals(1, desk.minesTable.getRowCount());
        type(desk.transporterSearchField, "t one");
        assertEquals(1, desk.transportTable.getRowCount());
        // A click at (5, 5) lands in the first row. RJ01 and RJ02 both belong to T ONE, so two
        // vehicles are listed.
        edt(() -> desk.transportTable.dispatchEvent(
            new MouseEvent(desk.transportTable, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        assertEquals(2, desk.transportVehicleTable.getRowCount());
        edt(() -> {
            desk.mineralTable.setValueAt("120.50", 0, 2);
            new SaveRatesAction(desk).actionPerformed(null);
        });
        // compareTo ignores scale, so a stored 120.5 and a stored 120.50 both pass.
        assertEquals(0, new java.math.BigDecimal("120.50").compareTo((java.math.BigDecimal) sql("SELECT rate FROM minerals")));
        edt(() -> {
            // A non-numeric value in column 3 must make the save report its failure in statusLabel
            // rather than throw.
            desk.mineralTable.setValueAt("x", 0, 3);
            new SaveRatesAction(desk).actionPerformed(null);
        });
        assertEquals(true, desk.statusLabel.getText().startsWith("Mineral rates not saved"));
        edt(() -> desk.firmCombo.setSelectedItem("FIRM B"));
        // The setting is read back from disk, which shows the choice is written at once.
        assertEquals("FIRM B", setting("GalsaVik.properties", "default_firm"));
    }

    @Test
    public void vehicleFieldCompletesUpperCaseAndTabAccepts() throws Exception {
        open();
        exec("INSERT INTO vehicles VALUES ('RJ14GA1234', 200)");
        desk.vehicleNumbers.addAll(desk.returnVehicleNumbers());
        for (String key : new String[]{"r", "j", "1"}) {
            // One event-thread step per key, as real typing would do, so completion runs after
            // each insert.
            edt(() -> desk.vehicleField.replaceSelection(key));
        }
        edt(() -> { });
        assertEquals("RJ14GA1234", desk.vehicleField.getText());
        // After r, j and 1 the text is RJ14GA1234: three characters typed and the seven-character
        // tail 4GA1234 completed and selected.
        assertEquals("4GA1234", desk.vehicleField.getSelectedText());
        edt(() -> desk.vehicleField.getActionMap().get("commit").actionPerformed(null));
        assertEquals(null, desk.vehicleField.getSelectedText());
        // 10 is the full length of RJ14GA1234, so commit moves the caret to the end and drops the
        // selection.
        assertEquals(10, desk.vehicleField.getCaretPosition());
    }
}
