package app.ui.callback;

import android.app.Activity;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;

import app.dialogs.ShareDialog;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class ConfigurationDetailsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ConfigurationDetailsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
            case 3:
                // InstructionsActivity (2) and RobloxSkinsDescActivity (3) toolbar back.
                ((Activity) owner).finish();
                break;
            case 6: {
                // ShareDialog: share the app's store link.
                ShareDialog dialog = (ShareDialog) owner;
                SPManager.shareApp(dialog.requireContext());
                dialog.dismiss();
                break;
            }
        }
    }
}
