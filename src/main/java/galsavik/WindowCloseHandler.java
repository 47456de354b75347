package galsavik;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

final class WindowCloseHandler
  extends WindowAdapter
{
  private GalsaVik bridge;
  
  WindowCloseHandler(GalsaVik bridge)
  {
    this.bridge = bridge;
  }
  
  @SuppressWarnings("AccessOverridesAnotherVisibility")
  public final void windowClosing(WindowEvent event)
  {
    try {
      Connection connection = null;
      Statement statement = null;
      int choice = JOptionPane.showConfirmDialog(null, "GalsavikPI will be closed and exit.", "Do you want to EXIT?", 0);
      // Any answer but YES (0), including closing the dialog, returns without shutting down.
      if (choice != 0) {
        return;
      }
      connection = bridge.connection;
      statement = connection.createStatement();
      String sql = "SHUTDOWN";
      // SHUTDOWN must succeed before System.exit; if it throws, the error is logged and the
      // process keeps running.
      statement.execute(sql);
      System.out.println("DB closed");
      System.exit(0);
    }
    catch (SQLException e)
    {
      Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, e);
    }
  }
}
