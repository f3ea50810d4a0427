package listeners;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment;

/**
 * Click listener; kind picks the branch and owner must be what that branch casts to.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CardClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 5) {
            // HomeFragment lineRestore: restore the default settings.
            ((HomeFragment) owner).showRestoreBaseDialog();
        }
    }
}
