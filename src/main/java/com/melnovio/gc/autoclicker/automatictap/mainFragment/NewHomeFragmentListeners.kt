/*
 * Handlers for the home tab, each a small class that implements a Kotlin function type and holds
 * the HomeFragment it acts on. Most open a screen through the private open extension. The VIP
 * switches share vipSwitch, which reverts a non-VIP user's toggle. Others write preferences first
 * and then update the fragment's binding. View access goes through fragment.binding?, so a handler
 * that runs after the view is gone skips the view updates but still writes.
 */
package com.melnovio.gc.autoclicker.automatictap.mainFragment

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import app.dialogs.ProgrammeSelectDialog
import app.dialogs.ShareDialog
import com.google.gson.Gson
import com.lxj.xpopup.core.PopupInfo
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity
import com.melnovio.gc.autoclicker.automatictap.activity.CommonProblemActivity
import com.melnovio.gc.autoclicker.automatictap.activity.GamesActivity
import com.melnovio.gc.autoclicker.automatictap.activity.InstructionsActivity
import com.melnovio.gc.autoclicker.automatictap.activity.LaboratorySelectSeActivity
import com.melnovio.gc.autoclicker.automatictap.activity.LuckyDrawActivity
import com.melnovio.gc.autoclicker.automatictap.activity.MoreActivity
import com.melnovio.gc.autoclicker.automatictap.activity.PermissionsActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SettingsActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SkinShopActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity
import com.melnovio.gc.autoclicker.automatictap.activity.UsageReportActivity
import com.melnovio.gc.autoclicker.automatictap.activity.UserActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.AppAutoOpenModel
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.utils.UsageStats
import com.melnovio.gc.autoclicker.automatictap.xpopup.TimingStartCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R

// The home tab's click handlers (HomeFragment.bindViewsAndListeners and its dialogs).

private fun HomeFragment.open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

/** A VIP-only switch: for other users the tap is undone and the subscription screen opens. */
private fun HomeFragment.vipSwitch(view: View) {
    // A CompoundButton has already flipped its checked state when its click listener runs, so
    // setting the opposite undoes the tap. For VIP users nothing is done here and the toggle
    // stands. A view that is not a CompoundButton makes the cast throw.
    if (!SPManager.isVip()) {
        (view as CompoundButton).isChecked = !view.isChecked
        SubscribeComparePricesActivity.Launcher.start(requireContext())
    }
}

/** Toolbar account row: the red dot goes for good, then the account screen opens. */
class NewHomeFragmentInitListener4(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The preference is written before the view change, so it is stored even when the binding
        // is null.
        PreferenceHelper.getInstance().putBoolean("isShowSyncDataRed", false)
        // INVISIBLE keeps the dot's space in the toolbar.
        fragment.binding?.mainToolBar?.ivRed?.visibility = View.INVISIBLE
        fragment.open(UserActivity::class.java)
    }
}

class NewHomeFragmentInitListener5(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(SearchActivity::class.java)
}

class NewHomeFragmentInitListener6(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val fm = fragment.parentFragmentManager
        // The tag check stops a second ShareDialog from being shown while one is already attached
        // under that tag.
        if (fm.findFragmentByTag("dialog_share") == null) {
            ShareDialog().show(fm, "dialog_share")
        }
    }
}

class NewHomeFragmentInitListener7(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(SettingsActivity::class.java)
}

class NewHomeFragmentInitListener8(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(InstructionsActivity::class.java)
}

class NewHomeFragmentInitListener9(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(CommonProblemActivity::class.java)
}

class NewHomeFragmentInitListener10(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(PermissionsActivity::class.java)
}

/** "Saved configurations": switches to the configurations tab. */
class NewHomeFragmentInitListener11(private val fragment: HomeFragment) : (View) -> Unit {
    /**
     * Setting the selected bottom-navigation item drives the tab switch. Nothing happens if the
     * host is not a MainTabActivity or its binding is not set.
     */
    override fun invoke(view: View) {
        (fragment.activity as? MainTabActivity)?.viewBinding?.bottomNavigation?.selectedItemId =
            R.id.configManagerFragment
    }
}

class NewHomeFragmentInitListener12(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(SkinShopActivity::class.java)
}

/**
 * Auto start: pick one of the apps the saved configs are for, then its programme in
 * ProgrammeSelectDialog (the app joins the "AppAutoOpenModel" list, switched off, until then).
 */
class NewHomeFragmentInitListener13(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireContext()
        // Packages come from every saved config, with null and empty names dropped and duplicates
        // removed in first-seen order; configs for a, "", a, b give [a, b].
        val packages = UserManagers.configs.mapNotNull { it.appPackageName?.takeIf(String::isNotEmpty) }.distinct()
        if (packages.isEmpty()) {
            Toast.makeText(context, R.string.text_auto_start_no_app, Toast.LENGTH_SHORT).show()
            return
        }
        val pm = context.packageManager
        // An app that is no longer installed throws in getApplicationInfo, so its package name is
        // shown instead. This keeps labels index-aligned with packages.
        val labels = packages.map {
            try {
                pm.getApplicationLabel(pm.getApplicationInfo(it, 0)).toString()
            } catch (e: Exception) {
                it
            }
        }
        // which is the tapped index into labels, and therefore into packages.
        AlertDialog.Builder(context).setItems(labels.toTypedArray()) { _, which ->
            val apps = UserManagers.getAutoOpenApps()
            // A stored model for the package is reused; only a new one is appended and saved, so
            // repeated picks do not add duplicates.
            val model = apps.firstOrNull { it.packageName == packages[which] }
                ?: AppAutoOpenModel().also {
                    it.packageName = packages[which]
                    apps.add(it)
                    // The whole list, including the new model, is written back as JSON under the
                    // same key.
                    PreferenceHelper.getInstance().putString("AppAutoOpenModel", Gson().toJson(apps))
                }
            // The dialog is given the model object itself; onConfirm here only shows the saved
            // toast.
            val dialog = ProgrammeSelectDialog()
            dialog.appAutoOpenModel = model
            dialog.onConfirm = { Toast.makeText(context, R.string.text_auto_start_saved, Toast.LENGTH_SHORT).show() }
            dialog.show(fragment.parentFragmentManager, "dialog_programme_select")
        }.show()
    }
}

class NewHomeFragmentInitListener14(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(LaboratorySelectSeActivity::class.java)
}

/** The usage report; with no clicker run yet it shows its empty view. */
class NewHomeFragmentInitListener15(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(fragment.requireContext(), UsageReportActivity::class.java)
        // ext_from is 1 once at least one clicker has started and 0 before that, so a count of 0
        // sends 0.
        intent.putExtra("ext_from", if (UsageStats.startedClickerCount() > 0) 1 else 0)
        fragment.startActivity(intent)
    }
}

/** Timed start: the picked time goes to HomeFragment.TimingConfirmListener. */
class NewHomeFragmentInitListener16(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        TimingStartCenterPopup(fragment.requireContext(), HomeFragment.TimingConfirmListener(fragment)).apply {
            // popupInfo is replaced before show() with one whose only set value is the translucent
            // shadow colour.
            popupInfo = PopupInfo().apply {
                shadowBgColor = fragment.resources.getColor(R.color.color_4D000000)
            }
        }.show()
    }
}

/** Games for VIP users, the lucky draw for the others. */
class NewHomeFragmentInitListener17(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // VIP status is read on each tap, so the choice follows the current value rather than the
        // one at binding time.
        if (SPManager.isVip()) {
            fragment.open(GamesActivity::class.java)
        } else {
            LuckyDrawActivity.Launcher.start(fragment.requireContext())
        }
    }
}

class NewHomeFragmentInitListener18(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.open(MoreActivity::class.java)
}

class NewHomeFragmentInitListener19(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = SubscribeComparePricesActivity.Launcher.start(fragment.requireContext())
}

/**
 * This switch and the three below share the same VIP gate.
 */
class NewHomeFragmentInitListener20(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.vipSwitch(view)
}

class NewHomeFragmentInitListener22(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.vipSwitch(view)
}

class NewHomeFragmentInitListener24(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.vipSwitch(view)
}

class NewHomeFragmentInitListener26(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.vipSwitch(view)
}

private fun HomeFragment.showRandomValues() {
    // This helper's getInt takes the default first and the key second. With nothing stored, the
    // text reads "10ms" and "0px".
    binding?.tvInterval?.text = PreferenceHelper.getInstance().getInt(10, "randomDelaysTime").toString() + "ms"
    binding?.tvPosition?.text = PreferenceHelper.getInstance().getInt(0, "randomPosition").toString() + "px"
}

/** After RandomRangeDialog: shows the new interval and position spread. */
class NewHomeFragmentInitListener29(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() = fragment.showRandomValues()
}

/** Restore default settings: the home tab's options go back to their defaults. */
class NewHomeFragmentInitListener30(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val prefs = PreferenceHelper.getInstance()
        // Preferences are written before the views change, so the defaults are stored even when
        // the binding is gone.
        prefs.putBoolean("isSwitchGameModeMenu", false)
        prefs.putBoolean("isSwitchFoldedMenu", false)
        prefs.putBoolean("isSwitchMinMenu", false)
        // menuLayoutStatus goes to 0, in step with unchecking switchMenuLayoutStatus below.
        prefs.putInt(0, "menuLayoutStatus")
        prefs.putBoolean("defaultAntiDetection", false)
        // These are the same defaults showRandomValues falls back on, so the refreshed text reads
        // 10ms and 0px.
        prefs.putInt(10, "randomDelaysTime")
        prefs.putInt(0, "randomPosition")
        fragment.binding?.apply {
            switchGameModeMenu.isChecked = false
            switchFoldedMenu.isChecked = false
            switchMinStatus.isChecked = false
            switchMenuLayoutStatus.isChecked = false
            switchDailyFree.isChecked = false
        }
        // Runs last so the interval and position text reflect the values just written.
        fragment.showRandomValues()
    }
}

/** "Create new" in the config choice popup: the mode selection. */
class NewHomeFragmentConfigSelectPopup1(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() = fragment.showSelectModePopup()
}
