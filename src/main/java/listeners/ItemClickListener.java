package listeners;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment;

/**
 * Click listener; kind picks the branch and owner must be what that branch casts to.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 7) {
            // HomeFragment lineEditRandom: the random interval and position dialog.
            ((HomeFragment) owner).showRandomRangeDialog();
        }
    }
}
