package galsavik;

import javax.swing.JTable;

final class GalsaVik$189 extends JTable {
    private GalsaVik galsaVik;

    GalsaVik$189(GalsaVik galsaVik) {
        this.galsaVik = galsaVik;
    }

    @Override // javax.swing.JTable
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
