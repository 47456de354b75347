/*
 * JTable whose cells can never be edited in place, whatever the model's own isCellEditable says.
 */
package galsavik;

import javax.swing.JTable;

final class ReportTable extends JTable {
    private GalsaVik galsaVik;

    ReportTable(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
