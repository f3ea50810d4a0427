package app.ui.callback;

import android.view.View;

import app.dialogs.RestoreConfirmDialog;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class ConfigCombinationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ConfigCombinationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 5) {
            // RestoreConfirmDialog restore: tell the owner, then close.
            RestoreConfirmDialog dialog = (RestoreConfirmDialog) owner;
            if (dialog.onRestore != null) {
                dialog.onRestore.invoke();
            }
            dialog.dismiss();
        }
    }
}
