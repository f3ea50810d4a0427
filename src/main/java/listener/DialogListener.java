package listener;

import android.content.DialogInterface;

/**
 * Button listener that closes its dialog.
 */
public final class DialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
