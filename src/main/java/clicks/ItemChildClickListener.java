package clicks;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Listener whose owner decides the role: the toolbar menu of RobloxSkinsDescActivity.
 */
public final class ItemChildClickListener implements Toolbar.OnMenuItemClickListener {
    public final Object owner;

    public ItemChildClickListener(Object owner) {
        this.owner = owner;
    }

    /** The instructions item leads back to the skins screen that opened them. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((Activity) owner).finish();
        return true;
    }
}
