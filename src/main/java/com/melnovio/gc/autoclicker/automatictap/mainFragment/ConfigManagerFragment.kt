/*
 * Shows the saved click configurations from UserManagers.configs in a vertical list and handles
 * the actions offered on each row. setupViews builds the adapter, fills it and wires row clicks to
 * the companion's onItemChildClick, which branches on the clicked child view's id. Rename, copy
 * and delete each change the stored list, save it as JSON through UserManagers.saveConfigs and
 * then update the adapter rows. An EventConfig.UPDATE event reloads the list, and the two
 * activity-result launchers route picker results to callbacks that receive the fragment itself.
 */
package com.melnovio.gc.autoclicker.automatictap.mainFragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ScreenSize
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialogs.SelectAppCallbacks
import app.ui.SpacingItemDecoration
import app.ui.callback.DialogClickListener
import app.ui.callback.ExportResultCallback
import app.ui.callback.LogOutClickListener

import base.BaseFragment

import callbacks.AppSelectCallback
import callbacks.ConfigStartCallback

import density.DensityUtils
import com.android.billingclient.api.AnalyticsEvents
import com.android.billingclient.api.ConfigIds
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.melnovio.gc.autoclicker.automatictap.activity.ConfigurationDetailsActivity
import com.melnovio.gc.autoclicker.automatictap.activity.MultiActionClickListener
import com.melnovio.gc.autoclicker.automatictap.adapter.ConfigAdapter
import com.melnovio.gc.autoclicker.automatictap.dialog.AppListChoiceDialog
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventConfig
import com.melnovio.gc.autoclicker.automatictap.utils.AsyncUtils
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigEditAttachPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfirmCenterPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.RenameCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R

import databinding.FragmentNewConfigManagerBinding

import di.AppComponent

import helpers.AppListLoader
import dialogs.DialogCallbacks

import l5.AM.fhWpGONDvGq

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.lxj.xpopup.core.PopupInfo

/**
 * Fragment whose companion functions take the fragment as a parameter and reach its adapter,
 * context and launchers through it.
 */
class ConfigManagerFragment : BaseFragment<Any?>() {
    /**
     * Set in createView; setupViews goes through it with safe calls, so if it is still null the
     * view work is skipped, but the adapter is still built and filled.
     */
    var binding: FragmentNewConfigManagerBinding? = null
    var appComponent: AppComponent? = null

    /**
     * Created in setupViews; the companion code checks it for null before each use, since popup
     * callbacks can run later.
     */
    var configAdapter: ConfigAdapter? = null

    /**
     * Set in the export branch to a copy of the chosen item just before the create-document picker
     * is launched.
     */
    var exportConfig: ConfigModelItem? = null

    /**
     * Registered in a field initializer, so registration happens when the fragment is constructed,
     * before it is started, as registerForActivityResult requires; results go to
     * ExportResultCallback with this fragment.
     */
    val exportLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ExportResultCallback(this)
    )

    @SuppressLint("NotifyDataSetChanged")
    val importLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SelectAppCallbacks(this)
    )
    /**
     * Keeps the injected component on the fragment.
     */
    override fun injectComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    /**
     * Inflates with attachToParent false because the fragment framework attaches the returned root
     * itself.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        var v: View?
        binding = FragmentNewConfigManagerBinding.inflate(inflater, container, false)
        v = binding!!.root
        return v
    }

    /**
     * Sets up the list, its empty state and its click handlers; the rows depend on createView
     * having already set binding.
     */
    override fun setupViews() {
        binding?.rvManageConfig?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // The 80dp spacing is added only when no decoration exists yet, so calling setupViews
        // again does not stack the spacing.
        if ((binding?.rvManageConfig?.itemDecorationCount ?: 0) <= defaultValue) {
            binding?.rvManageConfig?.addItemDecoration(
                SpacingItemDecoration(0, 0, DensityUtils.dp2px(mContext, 80f))
            )
        }

        configAdapter = ConfigAdapter()
        binding?.rvManageConfig?.adapter = configAdapter

        // The empty layout is placed in frameNull and shows while the adapter has no rows; its
        // create button gets a MultiActionClickListener built with this fragment and 8.
        configAdapter!!.setEmptyView(R.layout.ui_empty, binding?.frameNull)
        val emptyView = configAdapter!!.emptyView

        if (emptyView != null) {
            val emptyCreateBtn = emptyView.findViewById<TextView?>(R.id.tvCreate)
            if (emptyCreateBtn != null) {
                emptyCreateBtn.setOnClickListener(MultiActionClickListener(this, 8))
            }
        }

        // Only a non-null, non-empty list replaces the adapter data; with null or an empty list
        // the new adapter stays empty and the empty view shows.
        val configModels = UserManagers.configs

        if (configModels != null) {
            if (configModels.size > defaultValue) {
                configAdapter!!.setNewData(configModels)
            }
        }

        binding?.lineImport?.setOnClickListener(LogOutClickListener(this, 3))

        // Child clicks on the icon, start and more views are handed to the companion with this
        // fragment, so the popups can reach the adapter and launchers.
        configAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
        // Passes the whole ConfigModelItem at the tapped position as the "configItem" extra, so
        // the type must be one that Intent.putExtra accepts.
        configAdapter!!.setOnItemClickListener { adapter, _, position ->
            startActivity(Intent(mContext, ConfigurationDetailsActivity::class.java).putExtra("configItem", adapter.data[position] as ConfigModelItem))
        }
    }

    /**
     * Runs on the main thread, so it can update the adapter directly. Only UPDATE reloads, and as
     * in setupViews an empty or null list leaves the rows already shown in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventConfig(eventConfig: EventConfig) {
        if (eventConfig == EventConfig.UPDATE) {
            val configModels = UserManagers.configs
            if (configModels != null) {
                if (configModels.size > defaultValue) {
                    configAdapter?.setNewData(configModels)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    companion object {
        /**
         * Used as the threshold in this file: a count above it means the list is non-empty, and a
         * count at or below it means no item decoration is present yet.
         */
        private const val defaultValue = 0

        /**
         * Looks up the item at position in the adapter's data and branches on the clicked view id;
         * adapter and clickedView must be non-null, and ids not listed do nothing.
         */
        fun onItemChildClick(
            fragment: ConfigManagerFragment,
            adapter: BaseQuickAdapter<*, *>?,
            clickedView: View?,
            position: Int
        ) {
            val configModelItem = adapter!!.data[position] as ConfigModelItem
            when (clickedView!!.id) {
                // Opens the app list dialog for this config; the item's appPackageName must be
                // non-null because of the !! below.
                R.id.ivAppIcon -> {
                    val context = fragment.mContext!!
                    val selectApp = configModelItem.appPackageName
                    val callback = AppSelectCallback(fragment, configModelItem)
                    // The current package is put in the static selectedApp before the list adapter
                    // is created.
                    AppListChoiceDialog.selectedApp = selectApp!!
                    val view = LayoutInflater.from(context).inflate(R.layout.custom_app_list_popup, null, false)
                    val dialog = AlertDialog.Builder(context).setView(view).create()
                    dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                    val params: WindowManager.LayoutParams? = dialog.window?.attributes
                    // Use the stored dialog width unless it is wider than the screen
                    if (SPManager.getDialogWidth() < ScreenSize.width()) {
                        params?.width = SPManager.getDialogWidth()
                    } else {
                        // Example: with a 1080 px wide screen at density 3, a stored width of 900
                        // is used as is, while 1200 falls through to 1080 - 210 = 870 px.
                        params?.width = ScreenSize.width() - DensityUtils.dp2px(context, 70f)
                    }
                    // Height is the screen height minus 80dp, for example 2340 - 240 = 2100 px at
                    // density 3.
                    params?.height = ScreenSize.height() - DensityUtils.dp2px(context, 80f)
                    dialog.window?.attributes = params
                    // Passing 0 gives the dialog no window animation resource.
                    dialog.window?.setWindowAnimations(0)
                    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_ffffff_radius8)
                    dialog.show()

                    val rvApp = view.findViewById<RecyclerView>(R.id.rvApp)
                    val tvStart = view.findViewById<TextView>(R.id.tvStart)
                    val pbLoading = view.findViewById<ProgressBar>(R.id.pbLoading)
                    rvApp.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // The adapter gets the dialog and an AppSelectCallback for this fragment and
                    // item.
                    val appAdapter = AppListChoiceDialog.AppListPopupAdapter(dialog, callback)
                    if (rvApp.itemDecorationCount <= 0) {
                        rvApp.addItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(context, 12f), 0, 0))
                    }
                    rvApp.adapter = appAdapter
                    // The progress bar is made visible before the background load starts, and
                    // AppListLoader receives both the adapter and the bar.
                    pbLoading.visibility = View.VISIBLE
                    AsyncUtils.execute(AppListLoader(appAdapter, pbLoading))
                    // tvStart gets a DialogClickListener built with the dialog and 3.
                    tvStart.setOnClickListener(DialogClickListener(dialog, 3))
                }

                // Starting a config goes through two gates: no config may be in editing, and the
                // accessibility check must pass.
                R.id.ivStartConfig -> {
                    // While a config is being edited, a toast is shown and the start stops here.
                    if (UserManagers.isConfigEditing) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.text_config_editing_desc),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // When the accessibility check fails, this branch does nothing further.
                    if (SPManager.checkAccessibilityEnabled(fragment.mContext!!)) {
                        // A non-null return value only decides whether DialogCallbacks.dialog is
                        // shown; the dialog shown is the static field, not the return value.
                        if (DialogCallbacks.showConfigStartPreDialog(
                                fragment.mContext!!,
                                ConfigStartCallback(fragment, configModelItem)
                            ) != null
                        ) {
                            DialogCallbacks.dialog?.show()
                        }
                    }
                }

                // The more popup is anchored at the clicked view (atView below), and its listener
                // branches on which menu entry was tapped.
                R.id.ivConfigMore -> {
                    val configEditPopup = ConfigEditAttachPopup(
                        fragment.mContext!!, configModelItem
                    )
                    configEditPopup.setKeyListener { v: View, item: ConfigModelItem? ->
                        when (v.id) {
                            // Rename opens a centred popup over a translucent backdrop; its
                            // callback later applies newName to the stored list and to the adapter
                            // rows.
                            R.id.tvEditRename -> {
                                val popupConfig = RenameCenterPopup(
                                    fragment.mContext!!, configModelItem
                                )
                                val popupPConfig = PopupInfo()
                                val bgColor = fragment.mContext!!.resources.getColor(R.color.color_4D000000)
                                popupPConfig.shadowBgColor = bgColor
                                popupConfig.popupInfo = popupPConfig
                                popupConfig.show()
                                popupConfig.setKeyListener { popupView: View, newName: String, renamedItem: ConfigModelItem ->
                                    val originItems: MutableList<*>?
                                    if (fragment.configAdapter != null) {
                                        originItems = fragment.configAdapter!!.data
                                    } else {
                                        originItems = null
                                    }
                                    // Passes whenever the adapter exists and its data list is
                                    // non-null.
                                    if (originItems != null || (fragment.configAdapter != null && fragment.configAdapter!!.data.size > 0)) {
                                        val configModels = UserManagers.configs
                                        if (configModels != null) {
                                            // Every stored config with the renamed id gets the new
                                            // name, and then the whole list is saved as JSON.
                                            for (cx in configModels) {
                                                if (cx.id == renamedItem.id) {
                                                    cx.name = newName
                                                }
                                            }
                                        }
                                        UserManagers.saveConfigs(Gson().toJson(configModels))
                                        // cIndex counts adapter positions, so each matching row is
                                        // renamed in place and only that row is redrawn with
                                        // notifyItemChanged.
                                        var cIndex = 0
                                        if (fragment.configAdapter != null && fragment.configAdapter!!.data != null && fragment.configAdapter!!
                                                .data
                                                .isNotEmpty()
                                        ) {
                                            for (cx in fragment.configAdapter!!.data) {
                                                if (cx.id == renamedItem.id) {
                                                    fragment.configAdapter!!.data[cIndex]?.name = newName
                                                    fragment.configAdapter?.notifyItemChanged(cIndex)
                                                }
                                                cIndex++
                                            }
                                        }
                                    }
                                }

                                AnalyticsEvents.log("click_configurations_config_edit_name")
                            }

                            R.id.tvBackup -> {
                                // The copy gets its id from ConfigIds.next() rather than from item. Rename
                                // and delete match by id, so they act on the copy apart from its
                                // source.
                                val copyConfig = copyConfig(fragment, item!!)
                                // The copy is appended at the end of the stored list, the list is
                                // saved, and the copy is also appended to the adapter data.
                                val configModels = UserManagers.configs
                                configModels?.add(copyConfig)
                                UserManagers.saveConfigs(Gson().toJson(configModels))
                                if (fragment.configAdapter != null && fragment.configAdapter!!.data != null) {
                                    fragment.configAdapter!!.data.add(copyConfig)
                                }
                                if (fragment.configAdapter != null) {
                                    // A full refresh redraws the list with the appended copy.
                                    fragment.configAdapter!!.notifyDataSetChanged()
                                }

                                AnalyticsEvents.log("click_configurations_config_copy")
                            }

                            R.id.tvDelete -> {
                                val confirmPopup = ConfirmCenterPopup(
                                    fragment.mContext!!, configModelItem
                                )
                                // The callback removes the config with deletedItem's id from the
                                // stored list, saves the list, and then removes the matching row
                                // from the adapter.
                                confirmPopup.setKeyListener { popupView: View, deletedItem: ConfigModelItem ->
                                    // The last matching position is used for both the saved list and the adapter
                                    var cIndex = 0
                                    val configModels = UserManagers.configs
                                    // Example: with stored ids 5, 7 and 9, deleting 7 sets cIndex
                                    // to 1, so removeAt(1) leaves 5 and 9.
                                    configModels?.forEachIndexed { index, cx ->
                                        if (cx.id == deletedItem.id) {
                                            cIndex = index
                                        }
                                    }
                                    configModels?.removeAt(cIndex)
                                    UserManagers.saveConfigs(Gson().toJson(configModels))
                                    // cIndex keeps the stored-list position unless a row with the
                                    // same id is found in the adapter data, in which case that
                                    // row's position is used.
                                    fragment.configAdapter?.data?.forEachIndexed { index, cx ->
                                        if (cx.id == deletedItem.id) {
                                            cIndex = index
                                        }
                                    }

                                    fragment.configAdapter?.remove(cIndex)
                                    fragment.configAdapter?.notifyItemChanged(cIndex)
                                }

                                // The backdrop and show() come after the listener is set, so the
                                // popup already has its callback when the user confirms.
                                val popupPConfig = PopupInfo()
                                val bgColor = fragment.mContext!!.resources.getColor(R.color.color_4D000000)
                                popupPConfig.shadowBgColor = bgColor
                                confirmPopup.popupInfo = popupPConfig
                                confirmPopup.show()

                                AnalyticsEvents.log(fhWpGONDvGq.MXkhBnEOR)
                            }

                            R.id.tvExport -> {
                                // The exporting flag is set true before the picker is launched.
                                SPManager.setExporting(true)
                                // Export works on a copy made by copyConfig, so it carries a new
                                // id from ConfigIds.next().
                                fragment.exportConfig = copyConfig(fragment, item!!)
                                // Let the user choose where to create the export file
                                val intent = Intent("android.intent.action.CREATE_DOCUMENT")
                                // The suggested file name is the app name, an underscore, then
                                // month and day, a dash, and 24-hour hour and minute.
                                val title = fragment.getString(R.string.app_name) + '_' +
                                        TimeUtils.millis2String(System.currentTimeMillis(), "MMdd-HHmm")
                                intent.addCategory("android.intent.category.OPENABLE")
                                intent.type = "*/*"
                                intent.putExtra("android.intent.extra.TITLE", title)
                                // The picked location comes back through exportLauncher to
                                // ExportResultCallback.
                                fragment.exportLauncher.launch(intent)
                            }
                        }
                    }

                    val popupPConfig = PopupInfo()
                    val bgColor = fragment.mContext!!.resources.getColor(R.color.color_26000000)
                    popupPConfig.shadowBgColor = bgColor
                    // atView anchors the attached popup to the clicked more icon.
                    popupPConfig.atView = clickedView
                    configEditPopup.popupInfo = popupPConfig
                    configEditPopup.show()

                    AnalyticsEvents.log("click_configurations_config_more")
                }

                else -> {}
            }
        }

        /**
         * Builds a new ConfigModelItem with a fresh id and nine fields assigned from item; any
         * other fields keep the values from the no-argument constructor. It is used both for the
         * copy action and for export.
         */
        fun copyConfig(fragment: ConfigManagerFragment, item: ConfigModelItem): ConfigModelItem {
            val copyItem = ConfigModelItem()
            copyItem.id = ConfigIds.next()
            copyItem.name = item.name
            copyItem.stopConditionChecked = item.stopConditionChecked
            copyItem.numberOfCycles = item.numberOfCycles
            copyItem.targets = item.targets
            copyItem.timeValue = item.timeValue
            copyItem.antiDetection = item.antiDetection
            copyItem.appPackageName = item.appPackageName
            copyItem.appLogo = item.appLogo
            copyItem.configPattern = item.configPattern
            return copyItem
        }
    }
}
