package galsavik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportMenuAction implements ActionListener {
    private GalsaVik galsaVik;

    ReportMenuAction(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase("Print GST Receipt")) {
            int selectedRow = this.galsaVik.reportTable.getSelectedRow();
            String gr_no = this.galsaVik.reportTable.getValueAt(selectedRow, 0).toString();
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
            if (!selected.startsWith("CR")) {
                String selected2 = selected.toString().replace("GR", "");
                this.galsaVik.mouse_clicked_table("GR", selected2, 1, 0);
                return;
            } else {
                String selected3 = selected.toString().replace("CR", "");
                this.galsaVik.mouse_clicked_table("CR", selected3, 2, 0);
                return;
            }
        }
        if (e.getActionCommand().equalsIgnoreCase("Print Kanta Parchi")) {
            System.out.println("Selected: " + e.getActionCommand());
            int selectedRow2 = this.galsaVik.reportTable.getSelectedRow();
            String selected4 = this.galsaVik.reportTable.getValueAt(selectedRow2, 0).toString();
            if (!selected4.startsWith("CR")) {
                String selected5 = selected4.toString().replace("GR", "");
                this.galsaVik.mouse_clicked_table("GR", selected5, 1, 1);
                return;
            } else {
                String selected6 = selected4.toString().replace("CR", "");
                this.galsaVik.mouse_clicked_table("CR", selected6, 2, 1);
                return;
            }
        }
        if (e.getActionCommand().equalsIgnoreCase("Delete")) {
            System.out.println("Selected: " + e.getActionCommand());
            int selectedRow3 = this.galsaVik.reportTable.getSelectedRow();
            String selected7 = this.galsaVik.reportTable.getValueAt(selectedRow3, 0).toString();
            if (selected7.startsWith("CR")) {
                String selected8 = selected7.toString().replace("CR", "");
                this.galsaVik.mouse_clicked_table_delete(selected8, 2);
            } else {
                String selected9 = selected7.toString().replace("GR", "");
                this.galsaVik.mouse_clicked_table_delete(selected9, 1);
            }
        }
    }
}
