/*
 * One class implements six unrelated callback interfaces, and each of them reinterprets the single
 * constructor value. An instance is therefore usable only through the interface that matches what
 * it was built with; any other call throws ClassCastException. The item-click path keeps exactly
 * one app checked across two AppTabs fragments and stores the choice in SelectAppActivity. The
 * activity-result path reads a picked JSON file, parses it with Gson into a ConfigModelItem,
 * persists it through UserManagers and shows it in ConfigManagerFragment. The remaining callbacks
 * forward to a lambda, to the accessibility service or to SessionReportingCoordinator.
 */
package app.dialogs

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.AnalyticsEvents
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.gson.Gson
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService
import com.blankj.utilcode.util.Utils
import com.melnovio.gc.autoclicker.automatictap.utils.ClickNotifier
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Shared callback object; each interface method casts [wrapped] to the target it was created for.
 */
class SelectAppCallbacks(
    val wrapped: Any
) : BaseQuickAdapter.OnItemClickListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
    ClickNotifier.Listener, Continuation<Any?, Any?>, PurchasesResponseListener, ActivityResultCallback<ActivityResult> {

    // --- billing callback: forwards the purchases to the wrapped function ---
    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // billingResult is not inspected, so the lambda receives purchases whatever the response
        // code.
        val callback = wrapped as (List<*>) -> Unit
        callback(purchases)
    }

    // --- ActivityResultCallback: imports a config file picked by the user ---
    override fun onActivityResult(result: ActivityResult) {
        val fragment = wrapped as ConfigManagerFragment
        val activityResult = result as ActivityResult
        // A cancelled pick leaves the configs, the adapter and SPManager untouched.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            SPManager.setExporting(false)
            val uriString = activityResult.data?.data.toString()
            // Any failure while opening, reading or parsing lands in the catch below, which shows
            // the import-fail toast. If the failure happens before saveConfigs, nothing is
            // persisted.
            try {
                val uri = Uri.parse(uriString)
                val reader = Utils.getApp().contentResolver
                    .openInputStream(uri)?.bufferedReader()
                // use closes the reader even when readText throws.
                val json = reader?.use { it.readText() }
                val configItem = Gson().fromJson(json, ConfigModelItem::class.java)
                // The stored list and the adapter's list are appended separately. The whole stored
                // list is then serialized back to JSON, so earlier configs are rewritten along
                // with the new one.
                val configList = UserManagers.configs
                configList?.add(configItem)
                UserManagers.saveConfigs(Gson().toJson(configList))
                fragment.configAdapter?.data?.add(configItem)
                // A full refresh is used instead of an item-inserted notification.
                fragment.configAdapter?.notifyDataSetChanged()
                ToastUtils.showShort(fragment.getString(R.string.text_import_success))
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong(fragment.getString(R.string.text_import_fail))
            }
        }
    }

    // --- ClickNotifier.Listener ---
    override fun onNotify() {
        val service = wrapped as AutoClickAccessibilityService
        // The order is stop first and then refresh, so the refreshed views reflect the stopped
        // state.
        service.stopClicking()
        service.refreshViews()
    }

    // --- ConsentInformation.OnConsentInfoUpdateFailureListener ---
    @Suppress("UNCHECKED_CAST")
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val callback = wrapped as (FormError) -> Unit
        callback(formError)
    }

    // --- BaseQuickAdapter.OnItemClickListener ---
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tabs = wrapped as AppTabs
        // Clicking the already selected row skips every update, though selectedIndex is still
        // reassigned below.
        if (tabs.selectedIndex != position) {
            val app = adapter.data[position] as AppEntity
            val appAdapter = tabs.appAdapter
            if (appAdapter != null) {
                val id = app.id
                // Only items whose id equals the clicked id stay checked. For example, ids 3, 7
                // and 9 with 7 clicked become false, true and false.
                appAdapter.data.forEach { (it as AppEntity).check = (it as AppEntity).id == id }
                appAdapter.notifyDataSetChanged()
            }
            // The activity receives the package name, the icon and the display name of the chosen
            // app.
            with(tabs.activity as SelectAppActivity) { selectedApp = app.packageName }
            with(tabs.activity as SelectAppActivity) { placeholderIcon = app.icon }
            with(tabs.activity as SelectAppActivity) { fromSource = app.appName }
            // A type of 0 (or missing arguments) points at fragment index 1, and any other type
            // points at 0. This relies on the fragment manager listing the two AppTabs in that
            // order.
            val otherTabIndex = if ((tabs.arguments?.getInt("type") ?: 0) == 0) 1 else 0
            val otherTab = (tabs.activity as SelectAppActivity).supportFragmentManager.fragments
                .get(otherTabIndex) as AppTabs
            val otherAdapter = otherTab.appAdapter
            if (otherAdapter != null) {
                val otherData = otherAdapter.data
                if (otherData != null) {
                    // Unchecking everything in the other tab keeps a single selection across both
                    // lists.
                    otherData.forEach { (it as AppEntity).check = false }
                }
            }
            otherTab.appAdapter?.notifyDataSetChanged()
            AnalyticsEvents.log("new_config_Select_switch")
        }
        // This is stored even when nothing changed, so it always tracks the last clicked position.
        tabs.selectedIndex = position
    }

    // --- Continuation ---
    override fun then(task: Task<Any?>): Any? =
        SessionReportingCoordinator.a(wrapped as SessionReportingCoordinator, task)

}
