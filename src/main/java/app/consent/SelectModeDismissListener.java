/*
 * Wraps a SelectModeBottomPopup.Listener. Mode selection and mode change events go to the delegate
 * unchanged, while dismissal only clears PopupHolder.selectModePopup and is not passed on.
 */
package app.consent;

import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup;

public final class SelectModeDismissListener implements SelectModeBottomPopup.Listener {

    public final SelectModeBottomPopup.Listener delegate;

    public SelectModeDismissListener(SelectModeBottomPopup.Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onModeSelected(int previousMode) {
        // The delegate must be non-null, since it is called without a check.
        delegate.onModeSelected(previousMode);
    }

    @Override
    public final void onModeChanged(int newMode) {
        delegate.onModeChanged(newMode);
    }

    @Override
    public final void onDismiss() {
        PopupHolder.selectModePopup = null;
    }
}
