/*
 * Lets F11 set GalsaVik.weight from a typed value once the config password is accepted, but only
 * while GalsaVik.manualWeightAllowed contains "1". All state sits in GalsaVik's static
 * manualWeight flag and weight string, so every instance shares it.
 */
package galsavik;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

final class ManualWeightKeys implements KeyListener {
    @Override
    public final void keyTyped(KeyEvent e) {
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        // F11 alternately opens the manual weight prompt, after the config password, and resets the toggle
        if (e.getKeyCode() == KeyEvent.VK_F11 && GalsaVik.manualWeightAllowed.contains("1")) {
            // A second F11 while the flag is set only clears it and opens no dialog.
            if (GalsaVik.manualWeight) {
                GalsaVik.manualWeight = false;
                return;
            }
            JPasswordField passwordField = new JPasswordField();
            passwordField.addAncestorListener(new RequestFocusListener());
            Object[] passwordMessage = {new JLabel("Config Password"), passwordField};
            if (JOptionPane.showConfirmDialog(null, passwordMessage, "Manual Weight", JOptionPane.OK_CANCEL_OPTION)
                    != JOptionPane.OK_OPTION) {
                return;
            }
            // A cancelled prompt or a rejected password returns here with manualWeight still
            // false.
            if (!GalsaVik.configPasswordGiven(null, passwordField)) {
                return;
            }
            // The flag is set before the weight dialog opens, so cancelling that dialog leaves
            // manualWeight true and GalsaVik.weight unchanged.
            GalsaVik.manualWeight = true;
            JTextField weightField = new JTextField();
            weightField.addAncestorListener(new RequestFocusListener());
            Object[] weightMessage = {new JLabel("Enter New Weight (kg)"), weightField};
            if (JOptionPane.showConfirmDialog(null, weightMessage, "Would You Like to enter manual weight?",
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                // The text is stored exactly as typed; nothing here parses or range-checks it.
                GalsaVik.weight = weightField.getText();
            }
        }
    }
}
