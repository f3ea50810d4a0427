package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;

import app.dialogs.AccountDialog;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class LogOutClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public LogOutClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2: {
                // AccountDialog log out: the host decides what logging out does.
                AccountDialog dialog = (AccountDialog) owner;
                if (dialog.onClickAction != null) {
                    dialog.onClickAction.invoke(v);
                }
                dialog.dismiss();
                break;
            }
            case 3: {
                // ConfigManagerFragment lineImport: pick a config file to import. As for the
                // export, the flag marks the trip to the document picker.
                ConfigManagerFragment fragment = (ConfigManagerFragment) owner;
                SPManager.setExporting(true);
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                fragment.getImportLauncher().launch(intent);
                break;
            }
        }
    }
}
