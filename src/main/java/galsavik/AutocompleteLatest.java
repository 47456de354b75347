package galsavik;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Completes what is typed into a field with the first word of the list that begins with it; the
 * completed part stays selected until Tab (CommitAction) accepts it or typing goes on.
 */
final class AutocompleteLatest implements DocumentListener {
    private final JTextField field;
    private final List<String> words;
    private boolean completing;

    AutocompleteLatest(JTextField field, List<String> words) {
        this.field = field;
        this.words = words;
    }

    @Override
    public void insertUpdate(DocumentEvent event) {
        if (event.getLength() != 1) {
            return;
        }
        int end = event.getOffset() + 1;
        String typed = field.getText().substring(0, end);
        if (end != field.getText().length()) {
            return;
        }
        for (String word : words) {
            if (word.length() > typed.length() && word.toUpperCase().startsWith(typed.toUpperCase())) {
                EventQueue.invokeLater(() -> complete(word, end));
                return;
            }
        }
    }

    private void complete(String word, int typed) {
        field.setText(field.getText().substring(0, typed) + word.substring(typed));
        field.setCaretPosition(field.getText().length());
        field.moveCaretPosition(typed);
        completing = true;
    }

    @Override
    public void removeUpdate(DocumentEvent event) {
        completing = false;
    }

    @Override
    public void changedUpdate(DocumentEvent event) {
    }

    /** Tab: accepts a completion, else moves on to the next field. */
    final class CommitAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent event) {
            if (completing) {
                field.setCaretPosition(field.getText().length());
                completing = false;
            } else {
                field.transferFocus();
            }
        }
    }
}
