/*
 * Binds each saved config row with its name and the icon of the target app, looked up through the
 * PackageManager. When there is no icon it shows the system default icon. The icon, start and more
 * buttons are registered as child clicks for the adapter's child-click listener.
 */
package com.melnovio.gc.autoclicker.automatictap.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The saved configs of the configurations tab: name and the icon of the app the config is for.
 */
class ConfigAdapter : BaseQuickAdapter<ConfigModelItem, BaseViewHolder>(R.layout.item_config) {
    override fun convert(helper: BaseViewHolder, item: ConfigModelItem) {
        helper.itemView.findViewById<TextView>(R.id.tvConfigName)!!.text = item.name
        val ivAppIcon = helper.itemView.findViewById<ImageView>(R.id.ivAppIcon)!!
        val pm = helper.itemView.context.packageManager
        // A null or empty package name skips the lookup. An uninstalled package makes
        // getApplicationIcon throw, which is caught here. In both cases icon is null and the
        // default icon is used.
        val icon = item.appPackageName?.takeIf { it.isNotEmpty() }?.let {
            try {
                pm.getApplicationIcon(it)
            } catch (e: Exception) {
                null
            }
        }
        if (icon != null) {
            ivAppIcon.setImageDrawable(icon)
        } else {
            // Both branches set the image, so a recycled row never keeps the previous config's
            // icon.
            ivAppIcon.setImageResource(android.R.drawable.sym_def_app_icon)
        }
        helper.addOnClickListener(R.id.ivAppIcon, R.id.ivStartConfig, R.id.ivConfigMore)
    }
}
