package app.ui.callback;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener keyed by kind; owner must be what the branch casts to.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 6) {
            // AccountDialog cancel.
            ((DialogFragment) owner).dismiss();
        }
    }
}
