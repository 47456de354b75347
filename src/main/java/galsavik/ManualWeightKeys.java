package galsavik;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

final class ManualWeightKeys implements KeyListener {
    @Override // java.awt.event.KeyListener
    public final void keyTyped(KeyEvent e) {
    }

    @Override // java.awt.event.KeyListener
    public final void keyPressed(KeyEvent e) {
    }

    @Override // java.awt.event.KeyListener
    public final void keyReleased(KeyEvent e) {
        // F11 alternately opens the manual weight prompt, after the config password, and resets the toggle
        if (e.getKeyCode() == 122 && GalsaVik.manualWeightAllowed.contains("1")) {
            if (GalsaVik.manualWeight) {
                GalsaVik.manualWeight = false;
                return;
            }
            JLabel jLabel = new JLabel("Config Password");
            JPasswordField jPasswordField = new JPasswordField();
            JTextField jTextField = new JTextField();
            jPasswordField.addAncestorListener(new RequestFocusListener());
            Object[] passwordMessage = {jLabel, jPasswordField};
            if (JOptionPane.showConfirmDialog(null, passwordMessage, "Manual Weight", 2) != 0) {
                return;
            }
            if (!GalsaVik.configPasswordGiven(null, jPasswordField)) {
                return;
            }
            new Date();
            new SimpleDateFormat("dd");
            GalsaVik.manualWeight = true;
            JLabel jLabel2 = new JLabel("Enter New Weight (kg)");
            JTextField jTextField2 = new JTextField();
            jTextField2.addAncestorListener(new RequestFocusListener());
            Object[] weightMessage = {jLabel2, jTextField2};
            if (JOptionPane.showConfirmDialog(null, weightMessage, "Would You Like to enter manual weight?", 2) == 0) {
                GalsaVik.weight = jTextField2.getText();
            }
        }
    }
}
