/*
 * Asks for focus at the moment the component gains a showing ancestor, when requestFocusInWindow
 * can take effect. It then removes itself, so a later re-add does not pull the focus back.
 */
package galsavik;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** Gives its component the focus once the component is shown, such as a field in a dialog. */
final class RequestFocusListener implements AncestorListener {
    @Override
    public void ancestorAdded(AncestorEvent event) {
        event.getComponent().requestFocusInWindow();
        event.getComponent().removeAncestorListener(this);
    }

    @Override
    public void ancestorRemoved(AncestorEvent event) {
    }

    @Override
    public void ancestorMoved(AncestorEvent event) {
    }
}
