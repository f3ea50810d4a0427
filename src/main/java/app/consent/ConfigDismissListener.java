package app.consent;

import functions.Callback0;

import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup;

import config.AppConfig;

public final class ConfigDismissListener implements ConfigChoiceBottomPopup.Listener {

    public final Callback0<AppConfig> callback;

    public ConfigDismissListener(Callback0<AppConfig> callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        // Drops the static reference once the popup closes.
        PopupHolder.configChoicePopup = null;
    }

    @Override
    public final void onCreateNewClick() {
        // callback may be null; then create-new clicks do nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
