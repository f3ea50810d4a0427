package sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.SheetInternals;

public final class CancelOnTouchListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public CancelOnTouchListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the dialog is cancelable and the dialog is showing.
        if (SheetInternals.cancelable(dialog)) {
            if (dialog.isShowing()) {
                // The theme attribute is read once and cached in canceledOnTouchOutside, with
                // canceledOnTouchOutsideSet marking it read. It defaults to true when unset.
                if (!(boolean) SheetInternals.get(dialog, "canceledOnTouchOutsideSet")) {
                    TypedArray typedArray = dialog.getContext()
                            .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    SheetInternals.set(dialog, "canceledOnTouchOutside", typedArray.getBoolean(0, true));
                    typedArray.recycle();
                    SheetInternals.set(dialog, "canceledOnTouchOutsideSet", true);
                }
                if ((boolean) SheetInternals.get(dialog, "canceledOnTouchOutside")) {
                    dialog.cancel();
                }
            }
        }
    }
}
