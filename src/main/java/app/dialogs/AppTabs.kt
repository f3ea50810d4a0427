/*
 * Each tab builds its list in code: a RecyclerView with a LinearLayoutManager and a quick adapter
 * that binds icon, name and a shaded background for the checked entry. The app list is built
 * inside AsyncUtils.execute and handed to the adapter through view.post, so the adapter is only
 * updated on the UI thread. newInstance stores the tab type in the fragment arguments, which are
 * kept when the fragment is recreated.
 */
package app.dialogs

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity
import com.melnovio.gc.autoclicker.automatictap.utils.AsyncUtils
import com.melnovio.gc.autoclicker.automatictapx.R
import helpers.AppListLoader

/**
 * One tab of the app picker: argument "type" 0 lists the launchable apps the user installed,
 * any other value the launchable system apps. A tap checks the app (SelectAppCallbacks).
 */
class AppTabs : Fragment() {
    /** Position of the checked row (-1 = none). */
    var selectedIndex = -1
    var appAdapter: BaseQuickAdapter<AppEntity, BaseViewHolder>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = object : BaseQuickAdapter<AppEntity, BaseViewHolder>(R.layout.item_app) {
            override fun convert(helper: BaseViewHolder, item: AppEntity) {
                helper.itemView.findViewById<ImageView>(R.id.ivAppIcon)!!.setImageDrawable(item.icon)
                helper.itemView.findViewById<TextView>(R.id.tvAppName)!!.text = item.appName
                // The shading follows item.check, so a row must be rebound before a changed check
                // shows.
                helper.itemView.setBackgroundResource(
                    if (item.check) R.color.color_26000000 else android.R.color.transparent
                )
            }
        }
        adapter.setOnItemClickListener(SelectAppCallbacks(this))
        appAdapter = adapter
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter
        loadApps(recyclerView)
        return recyclerView
    }

    private fun loadApps(view: View) {
        val pm = view.context.packageManager
        // Missing arguments count as type 0, the user-installed apps.
        val system = (arguments?.getInt("type") ?: 0) != 0
        AsyncUtils.execute {
            // An app is kept when its FLAG_SYSTEM bit matches the wanted side; for example, a
            // system app has the bit set, so it is listed only when system is true.
            val apps = AppListLoader.launchableApps(pm) { (it.flags and ApplicationInfo.FLAG_SYSTEM != 0) == system }
            // appAdapter is read at post time, so a result that arrives before the adapter is set
            // is dropped.
            view.post { appAdapter?.setNewData(apps.toMutableList()) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): AppTabs = AppTabs().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
