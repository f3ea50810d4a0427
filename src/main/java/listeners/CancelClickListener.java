package listeners;

import android.content.DialogInterface;

/**
 * "Cancel" of a dialog: closes it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
