/*
 * Reacts to the config choice popup: dismissing it clears the shared PopupHolder.configChoicePopup
 * slot, and the create-new action runs the stored callback.
 */
package app.consent;

import kotlin.jvm.functions.Function0;

import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup;

import kotlin.Unit;

public final class ConfigDismissListener implements ConfigChoiceBottomPopup.Listener {

    public final Function0<Unit> callback;

    public ConfigDismissListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        PopupHolder.configChoicePopup = null;
    }

    @Override
    public final void onCreateNewClick() {
        // A null callback makes the create-new action do nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
