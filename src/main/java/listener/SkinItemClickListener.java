/*
 * Handles a tap on a skin grid cell. It reads the item from the adapter and shows a toast for a
 * locked item; otherwise it stores, applies and highlights that skin id.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.gc.autoclicker.automatictap.activity.SkinShopActivity;
import com.melnovio.gc.autoclicker.automatictap.model.SkinItemModel;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Skin grid: an unlocked skin is saved, previewed and marked; the locked boss skin shows how to
 * unlock it.
 */
public final class SkinItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final SkinShopActivity activity;

    public SkinItemClickListener(SkinShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SkinItemModel item = (SkinItemModel) adapter.getItem(position);
        // A position with no item ends the tap with nothing changed.
        if (item == null) {
            return;
        }
        if (item.isLock()) {
            Toast.makeText(activity, R.string.text_skin_boss_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        // putInt takes the value before the key. The id is stored under "saveSkinId" before the
        // preview and the grid marking change.
        PreferenceHelper.getInstance().putInt(item.getId(), "saveSkinId");
        activity.applySkin(item.getId());
        activity.skinAdapter.setSelectedSkinId(item.getId());
    }
}
