package listeners;

import android.view.View;

import app.dialogs.SatisfactionDialog;

/**
 * Click listener keyed by kind; owner must be what the branch casts to.
 */
public final class NoGoodClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NoGoodClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 1) {
            // SatisfactionDialog "not good" (0).
            SatisfactionDialog dialog = (SatisfactionDialog) owner;
            if (dialog.onRatingSelected != null) {
                dialog.onRatingSelected.invoke(0);
            }
            dialog.dismiss();
        }
    }
}
