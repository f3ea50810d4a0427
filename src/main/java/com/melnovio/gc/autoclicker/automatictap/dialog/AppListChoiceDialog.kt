/*
 * Holds the installed-app picker. The adapter lists AppEntity rows and highlights the one whose
 * packageName equals selectedApp. A tap stores that package in selectedApp, redraws the rows and
 * passes the app to the callback. selectedApp lives in the object, so the mark carries over to the
 * next dialog until it is changed.
 */
package com.melnovio.gc.autoclicker.automatictap.dialog

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The app picker of a config row: [selectedApp] is the package marked in the list.
 */
object AppListChoiceDialog {
    /**
     * Shared by every adapter instance and starts empty, so no row is marked until a tap or an
     * assignment from outside.
     */
    @JvmStatic
    var selectedApp: String = ""

    /**
     * Lists the installed apps; a tap marks the app and hands it to the callback (an AppSelectCallback).
     */
    class AppListPopupAdapter(
        val dialog: AlertDialog,
        private val callback: (AppEntity) -> Unit
    ) : RecyclerView.Adapter<AppListPopupAdapter.Holder>() {
        private val apps = ArrayList<AppEntity>()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val ivAppIcon: ImageView = view.findViewById(R.id.ivAppIcon)!!
            val tvAppName: TextView = view.findViewById(R.id.tvAppName)!!
        }

        /**
         * The entries are copied into the adapter's own list, so later changes to the caller's
         * list do not show until setData runs again.
         */
        fun setData(list: List<AppEntity>) {
            apps.clear()
            apps.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false))

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val app = apps[position]
            holder.ivAppIcon.setImageDrawable(app.icon)
            holder.tvAppName.text = app.appName
            // Both branches set the background, so a recycled row does not keep an old highlight.
            holder.itemView.setBackgroundResource(
                if (app.packageName == selectedApp) R.color.color_26000000 else android.R.color.transparent
            )
            holder.itemView.setOnClickListener {
                selectedApp = app.packageName
                // A full refresh is needed to clear the old highlight, whose position is not kept.
                notifyDataSetChanged()
                // The callback runs after the mark is updated; the dialog is not dismissed here.
                callback(app)
            }
        }
    }
}
