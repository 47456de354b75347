/*
 * On a close request it asks for confirmation, then sends SHUTDOWN on the shared connection and
 * ends the process with status 0. Only SQLException is caught. The dialog has a null parent, so
 * JOptionPane centres it on the screen rather than on the window.
 */
package galsavik;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
      int choice = JOptionPane.showConfirmDialog(null, "GalsavikPI will be closed and exit.", "Do you want to EXIT?",
          JOptionPane.YES_NO_OPTION);
      // Any answer but YES, including closing the dialog, returns without shutting down.
      if (choice != JOptionPane.YES_OPTION) {
        return;
      }
      // The statement runs on bridge.connection. DeskFixture.closeDesk sends its own SHUTDOWN
      // afterwards and ignores the SQLException when this one has already run.
      Statement statement = bridge.connection.createStatement();
      // SHUTDOWN must succeed before System.exit; if it throws, the error is logged and the
      // process keeps running.
      statement.execute("SHUTDOWN");
      System.out.println("DB closed");
      // Under DeskFixture's security manager this call throws a SecurityException, which is not
      // caught here, after the database is already closed.
      System.exit(0);
    }
    catch (SQLException e)
    {
      Logger.getLogger(GalsaVik.class.getName()).log(Level.SEVERE, null, e);
    }
  }
}
