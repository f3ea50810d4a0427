/*
 * Only the end of a drag does any work here. It reads the activity's adapter and configItem and
 * copies the rows, in their new order, into the item. It then swaps the item into
 * UserManagers.configs, saves the whole list as JSON and posts EventConfig.UPDATE.
 */
package app.ui.callback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.Gson
import com.melnovio.gc.autoclicker.automatictap.activity.ConfigurationDetailsActivity
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventConfig
import org.greenrobot.eventbus.EventBus

/**
 * When a target row is dropped, saves the config with its targets in the new order.
 */
class ConfigurationDragListener(private val activity: ConfigurationDetailsActivity) : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // A missing adapter drops the event. The adapter is refreshed before configItem is
        // checked, so the rows redraw even when nothing gets saved.
        val adapter = activity.adapter ?: return
        adapter.notifyDataSetChanged()
        val item = activity.configItem ?: return
        // The new ArrayList copies the adapter's current order, so later changes to the adapter's
        // own list do not reach the saved item.
        item.targets = ArrayList(adapter.data)
        val configs = UserManagers.configs
        // Configs are matched by id. A config that is not in the stored list (index -1) is neither
        // saved nor announced.
        val index = configs.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            configs[index] = item
            UserManagers.saveConfigs(Gson().toJson(configs))
            EventBus.getDefault().post(EventConfig.UPDATE)
        }
    }
}
