/*
 * Tests the receipts report. Date filters narrow it and ShowAllTask restores it. The popup items
 * open GST, slip and rawanna documents, Delete asks for confirmation first, and the forced report
 * shows what the local service returns.
 */
package galsavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Date;

import org.junit.Test;

public class ReportTest extends DeskFixture {

    /** GR1 today (5000 kg of SANDSTONE at 200 a tonne, 5% GST, with its rawanna) and CR1 ten days ago. */
    void receipts() throws Exception {
        open();
        exec("INSERT INTO minerals VALUES ('SANDSTONE', 200, 5)");
        exec("INSERT INTO rawannas VALUES ('RW1', 'RJ01', 'SANDSTONE', '25', 'KHAN-1', 'T ONE')");
        exec("INSERT INTO receipts VALUES (1, 1, CURRENT_TIMESTAMP, 'RJ01', 'SANDSTONE', 'RW1', 7000, 2000, 5000,"
            + " 'ok', 'FIRM A')");
        exec("INSERT INTO receipts VALUES (1, 2, CURRENT_TIMESTAMP - INTERVAL '10' DAY, 'RJ02', 'GYPSUM', '',"
            + " 4000, 1000, 3000, '', 'FIRM A')");
        // The report is built once here; later date changes rebuild it through their listeners.
        edt(desk::gstReportTable);
    }

    void popup(String item, int row) throws Exception {
        edt(() -> {
            // The row is selected first, since the test expects the document for the selected row;
            // the command string picks the menu item.
            desk.reportTable.setRowSelectionInterval(row, row);
            new ReportMenuAction(desk).actionPerformed(new ActionEvent(desk.reportTable, 0, item));
        });
    }

    @Test
    public void reportKeepsToTheChosenDates() throws Exception {
        receipts();
        assertEquals(2, desk.reportTable.getRowCount());
        // With fromDate set to today only GR1 remains, and no explicit rebuild call is made.
        edt(() -> desk.fromDate.setDate(new Date()));
        assertEquals(1, desk.reportTable.getRowCount());
        assertEquals("GR1", desk.reportTable.getValueAt(0, 0));
        // 5000 kg is 5 tonnes, and 5 x 200 gives 1000.00 in column 5; column 6 holds 5% of that,
        // 50.00.
        assertEquals("1000.00", desk.reportTable.getValueAt(0, 5));
        assertEquals("50.00", desk.reportTable.getValueAt(0, 6));
        edt(() -> {
            desk.fromDate.setDate(null);
            // A range ending 24 hours ago keeps only CR1, dated ten days back.
            desk.toDate.setDate(new Date(System.currentTimeMillis() - 86400000L));
        });
        assertEquals("CR1", desk.reportTable.getValueAt(0, 0));
        assertEquals(1, desk.reportTable.getRowCount());
        edt(new ShowAllTask(desk));
        assertEquals(2, desk.reportTable.getRowCount());
    }

    @Test
    public void popupItemsOpenTheirDocuments() throws Exception {
        receipts();
        // Tab 1 is selected before the right-click. A BUTTON3 click with popupTrigger true asks
        // for the menu, and the clicked row becomes selected.
        edt(() -> desk.tabs.setSelectedIndex(1));
        edt(() -> desk.reportTable.dispatchEvent(new MouseEvent(desk.reportTable, MouseEvent.MOUSE_CLICKED, 0,
            InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
        assertTrue(desk.reportMenu.isVisible());
        assertEquals(0, desk.reportTable.getSelectedRow());
        // In the full list CR1 is row 0 and GR1 is row 1; 1050.00 is 1000.00 plus the 50.00 GST.
        popup("Print GST Receipt", 1);
        String gst = document();
        assertTrue(gst.contains("GST Receipt GR1") && gst.contains("1000.00") && gst.contains("1050.00"));
        popup("Print Kanta Parchi", 0);
        String slip = document();
        assertTrue(slip.contains("Kanta Parchi CR1") && slip.contains("RJ02") && slip.contains("4000"));
        popup("Print Rawanna/TP", 1);
        assertTrue(document().contains("KHAN-1"));
        // CR1 was stored with an empty rawanna, so no document opens and only the status text
        // changes.
        popup("Print Rawanna/TP", 0);
        assertEquals("No rawanna stored for CR1", desk.statusLabel.getText());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        receipts();
        // The first pass answers 1 (No) and must delete nothing; the second answers 0 (Yes) and
        // deletes row 1, GR1.
        for (int option : new int[]{1, 0}) {
            // invokeLater is used, not edt, because Delete opens a modal confirm. invokeAndWait
            // would block the test thread before answer could reply.
            EventQueue.invokeLater(() -> {
                desk.reportTable.setRowSelectionInterval(1, 1);
                new ReportMenuAction(desk).actionPerformed(new ActionEvent(desk.reportTable, 0, "Delete"));
            });
            answer(option);
        }
        edt(() -> { });
        assertEquals(1, desk.reportTable.getRowCount());
        // The count is also checked in the database, so the row is gone from storage and not
        // merely hidden.
        assertEquals(1L, ((Number) sql("SELECT COUNT(*) FROM receipts")).longValue());
        assertEquals("Deleted GR1", desk.statusLabel.getText());
    }

    @Test
    public void forcedDmgReportShowsTheServiceReport() throws Exception {
        open();
        edt(() -> {
            desk.reportVehicleField.setText("RJ14GA1234");
            // The action is invoked with a null event once the vehicle number is in
            // reportVehicleField.
            new ForcedReportAction(desk).actionPerformed(null);
        });
        String report = document();
        // Both expected strings come from the local service's answer, not from the database.
        assertTrue(report.contains("RW2026000101") && report.contains("2 entries"));
    }
}
