/*
 * Table model whose cells are all read-only and typed as String. Data and column names come from
 * the caller.
 */
package galsavik;

import javax.swing.table.DefaultTableModel;

final class VehicleTableModel extends DefaultTableModel {
    /**
     * Both arrays have exactly three entries, so getColumnClass and isCellEditable throw
     * ArrayIndexOutOfBoundsException for any column beyond the third.
     */
    private Class[] columnClasses = {String.class, String.class, String.class};
    private boolean[] columnEditable = {false, false, false};
    private GalsaVik galsaVik;

    VehicleTableModel(GalsaVik galsaVik, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.galsaVik = galsaVik;
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        return this.columnClasses[columnIndex];
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return this.columnEditable[columnIndex];
    }
}
