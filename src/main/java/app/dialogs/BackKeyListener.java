package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int defaultStyle = SharePreviewDialog.DEFAULT_STYLE;
        // Consuming the back key stops back from closing the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
