package clicks;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceItemCallback;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Listener whose owner decides the role: the toolbar menu of RobloxSkinsDescActivity, or the row
 * buttons of ConfigChoiceBottomPopup.
 */
public final class ItemChildClickListener implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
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

    /** A config row of the choice popup: game mode or start. */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ConfigChoiceItemCallback callback =
                new ConfigChoiceItemCallback((ConfigChoiceBottomPopup) owner, (ConfigModelItem) adapter.getItem(position));
        if (view.getId() == R.id.tvGameMode) {
            callback.onItemClick();
        } else if (view.getId() == R.id.tvStart) {
            callback.onStartClick();
        }
    }
}
