/*
 * Dispatches a menu choice to a GalsaVik handler by its action command, compared
 * case-insensitively. Each branch takes column 0 of reportTable's selected row as the record id,
 * and the id's prefix picks the record kind passed on. A command that matches no branch does
 * nothing.
 */
package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportMenuAction implements ActionListener {
    private GalsaVik galsaVik;

    ReportMenuAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase("Print GST Receipt")) {
            // These commands need a selected row; with no selection, getSelectedRow gives -1,
            // which is then passed to getValueAt.
            int selectedRow = this.galsaVik.reportTable.getSelectedRow();
            String gr_no = this.galsaVik.reportTable.getValueAt(selectedRow, 0).toString();
            // For the GST receipt the id is passed with its prefix still attached, unlike the
            // branches below.
            this.galsaVik.mouseClicked_gst_Report(gr_no, false);
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Print DMFT Receipt")) {
            System.out.println("Selected: " + e.getActionCommand());
            return;
        }
        if (e.getActionCommand().equalsIgnoreCase("Print Rawanna/TP")) {
            System.out.println("Selected: " + e.getActionCommand());
            int selectedRow = this.galsaVik.reportTable.getSelectedRow();
            String selected = this.galsaVik.reportTable.getValueAt(selectedRow, 0).toString();
            // Any id not starting with "CR" is treated as GR: "GR15" becomes
            // mouse_clicked_table("GR", "15", 1, 0), and "CR15" becomes ("CR", "15", 2, 0);
            // replace strips every occurrence of the prefix, not just the leading one.
            if (!selected.startsWith("CR")) {
                this.galsaVik.mouse_clicked_table("GR", selected.replace("GR", ""), 1, 0);
                return;
            } else {
                this.galsaVik.mouse_clicked_table("CR", selected.replace("CR", ""), 2, 0);
                return;
            }
        }
        // Routing is the same as the Rawanna/TP branch, but the last argument is 1 instead of 0.
        if (e.getActionCommand().equalsIgnoreCase("Print Kanta Parchi")) {
            System.out.println("Selected: " + e.getActionCommand());
            int selectedRow = this.galsaVik.reportTable.getSelectedRow();
            String selected = this.galsaVik.reportTable.getValueAt(selectedRow, 0).toString();
            if (!selected.startsWith("CR")) {
                this.galsaVik.mouse_clicked_table("GR", selected.replace("GR", ""), 1, 1);
                return;
            } else {
                this.galsaVik.mouse_clicked_table("CR", selected.replace("CR", ""), 2, 1);
                return;
            }
        }
        // The test order is reversed but the split is the same: "CR" ids go with kind 2, and every
        // other id has "GR" stripped and goes with kind 1.
        if (e.getActionCommand().equalsIgnoreCase("Delete")) {
            System.out.println("Selected: " + e.getActionCommand());
            int selectedRow = this.galsaVik.reportTable.getSelectedRow();
            String selected = this.galsaVik.reportTable.getValueAt(selectedRow, 0).toString();
            if (selected.startsWith("CR")) {
                this.galsaVik.mouse_clicked_table_delete(selected.replace("CR", ""), 2);
            } else {
                this.galsaVik.mouse_clicked_table_delete(selected.replace("GR", ""), 1);
            }
        }
    }
}
