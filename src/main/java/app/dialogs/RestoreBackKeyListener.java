package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class RestoreBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key stops back from closing the dialog.
        int defaultStyle = RestoreConfirmDialog.DEFAULT_STYLE;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
