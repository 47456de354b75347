package galsavik;

import javax.swing.JTable;

final class ReportTable extends JTable {
    private GalsaVik galsaVik;

    ReportTable(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // javax.swing.JTable
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
