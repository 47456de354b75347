/*
 * Table model that locks its first two columns against editing and leaves all the others editable.
 * The rest of DefaultTableModel's behaviour is unchanged.
 */
package galsavik;

import javax.swing.table.DefaultTableModel;

final class MineralTableModel
  extends DefaultTableModel
{
  private GalsaVik bridge;
  
  MineralTableModel(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  public final boolean isCellEditable(int row, int column)
  {
    // Columns 0 and 1 are read-only; every other column, including any added later, is editable.
    switch (column) {
    case 0: 
    case 1: 
      return false;
    }
    return true;
  }
}
