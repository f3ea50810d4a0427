package listeners;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment;

/**
 * Click listener keyed by kind; owner must be what the branch casts to.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 7) {
            // DialogCommentsFragment "no comments".
            ((DialogCommentsFragment) owner).dismiss();
        }
    }
}
