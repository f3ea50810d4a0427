/*
 * Binds the popup's config rows: name, app icon with the system default as fallback, and the
 * game-mode and start buttons as child clicks. Each row is bound from its own item, so nothing is
 * shared between rows.
 */
package com.melnovio.gc.autoclicker.automatictap.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The saved configs offered by ConfigChoiceBottomPopup; each row's game-mode and start buttons
 * report as child clicks.
 */
class ConfigChoiceListPopupAdapter : BaseQuickAdapter<ConfigModelItem, BaseViewHolder>(R.layout.item_config_choice) {
    override fun convert(helper: BaseViewHolder, item: ConfigModelItem) {
        helper.itemView.findViewById<TextView>(R.id.tvConfigName).text = item.name
        // Null or empty package names skip the lookup. An uninstalled package throws and is
        // caught, so icon is null and the default icon is shown.
        val icon = item.appPackageName?.takeIf { it.isNotEmpty() }?.let {
            try {
                helper.itemView.context.packageManager.getApplicationIcon(it)
            } catch (e: Exception) {
                null
            }
        }
        val ivAppIcon = helper.itemView.findViewById<ImageView>(R.id.ivAppIcon)
        if (icon != null) {
            ivAppIcon.setImageDrawable(icon)
        } else {
            ivAppIcon.setImageResource(android.R.drawable.sym_def_app_icon)
        }
        // Only these two views report child clicks; a tap elsewhere on the row goes to the
        // adapter's ordinary item click.
        helper.addOnClickListener(R.id.tvGameMode, R.id.tvStart)
    }
}
