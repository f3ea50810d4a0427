package app.ui.callback;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener of a dialog's views; kind picks the action.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                // The app list's start button: the picked app is already saved, so it only closes.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
