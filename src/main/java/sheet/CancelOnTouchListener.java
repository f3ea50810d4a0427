package sheet;

import android.content.res.TypedArray;
import android.view.View;

public final class CancelOnTouchListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.b_2 dialog;

    public CancelOnTouchListener(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless dialog.k is set and the dialog is showing.
        if (dialog.k) {
            if (dialog.isShowing()) {
                // The theme attribute is read once and cached in dialog.l, with dialog.m marking
                // it read. It defaults to true when unset.
                if (!dialog.m) {
                    TypedArray typedArray = dialog.getContext()
                            .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    dialog.l = typedArray.getBoolean(0, true);
                    typedArray.recycle();
                    dialog.m = true;
                }
                if (dialog.l) {
                    dialog.cancel();
                }
            }
        }
    }
}
