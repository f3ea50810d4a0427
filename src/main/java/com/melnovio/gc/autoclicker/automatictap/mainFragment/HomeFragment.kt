/*
 * Builds and drives the home screen: it inflates the layout, wires a view binding by hand,
 * restores each switch and label from stored preferences, and routes taps to popups, dialogs and
 * other screens. The shared run flag in UserManagers decides whether the settings rows can be
 * used. setRunningState greys those rows out while a run is active, and bindViewsAndListeners,
 * onConfigButtonClick and the EventBus handler all call it to keep the screen in step. VIP status,
 * read again in several methods, gates the premium switches, the random-range and restore dialogs,
 * and the label on the game row. createView must run before bindViewsAndListeners, because every
 * later method reads the binding it stores, and onDestroyView clears that binding again.
 */
package com.melnovio.gc.autoclicker.automatictap.mainFragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.android.billingclient.api.NewConfigFactory
import com.android.billingclient.api.AnalyticsEvents
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.crashlytics.internal.common.TabSelectedListener
import com.lxj.xpopup.core.BasePopupView
import com.makeramen.roundedimageview.RoundedImageView
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity
import com.melnovio.gc.autoclicker.automatictap.activity.OwnerClickListener
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventMyAd
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventService
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.TimingStartCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.FragmentNewHomeBinding
import databinding.MainToolBarBinding
import di.AppComponent
import app.dialogs.RandomRangeDialog
import app.dialogs.RestoreConfirmDialog
import events.CloseConfigEvent
import events.ConfigSelectedEvent
import listeners.ActionClickListener
import app.ui.callback.BackClickListener
import app.ui.callback.BackClickListener2
import listeners.CardClickListener
import listeners.ItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.core.PopupInfo
import app.consent.ConfigDismissListener
import app.consent.PopupHolder
import app.consent.SelectModeDismissListener
import toggles.FoldedMenuCheckedListener
import toggles.GameModeCheckedListener
import toggles.MenuLayoutCheckedListener
import toggles.MinMenuCheckedListener
import app.ui2.ViewListeners

/**
 * Home tab fragment. All view access goes through the nullable binding, so any call that lands
 * after onDestroyView changes nothing.
 */
class HomeFragment : BaseFragment<Any>() {
    /**
     * Set only at the end of createView and cleared in onDestroyView. Null means no views are
     * attached, which is why every use reads it with a safe call.
     */
    var binding: FragmentNewHomeBinding? = null

    private var appComponent: AppComponent? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is started. Results of activities launched through it are
     * passed to the TabSelectedListener built here.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TabSelectedListener(this))

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun injectComponent(appComponent2: AppComponent) {
        appComponent = appComponent2
    }

    /**
     * Inflates the layout without attaching it, then looks up each child by id and packs them into
     * FragmentNewHomeBinding. Any id that is not found stops creation at once through missingView,
     * so a binding is never built with gaps. The four toolbar views are searched inside
     * mainToolBar rather than the root, because they belong to the nested toolbar binding.
     */
    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        val layoutTemp =
            layoutInflater.inflate(R.layout.fragment_new_home, viewGroup, false)
        val linearLayout =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineAutoStart) ?: missingView(
                layoutTemp,
                R.id.lineAutoStart
            )
        val lineConfig =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineConfig) ?: missingView(
                layoutTemp,
                R.id.lineConfig
            )
        val lineConfigCb =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineConfigCb) ?: missingView(
                layoutTemp,
                R.id.lineConfigCb
            )
        val lineCpsTest =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineCpsTest) ?: missingView(
                layoutTemp,
                R.id.lineCpsTest
            )
        val lineEditRandom =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineEditRandom) ?: missingView(
                layoutTemp,
                R.id.lineEditRandom
            )
        val lineFAQ =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineFAQ) ?: missingView(
                layoutTemp,
                R.id.lineFAQ
            )
        val lineGame =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineGame) ?: missingView(
                layoutTemp,
                R.id.lineGame
            )
        val lineInstructions =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineInstructions) ?: missingView(
                layoutTemp,
                R.id.lineInstructions
            )
        val lineMore =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineMore) ?: missingView(
                layoutTemp,
                R.id.lineMore
            )
        val linePermissions =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.linePermissions) ?: missingView(
                layoutTemp,
                R.id.linePermissions
            )
        val lineRestore =
            ViewBindings.findChildViewById<CardView>(layoutTemp, R.id.lineRestore) ?: missingView(
                layoutTemp,
                R.id.lineRestore
            )
        val lineSettings =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineSettings) ?: missingView(
                layoutTemp,
                R.id.lineSettings
            )
        val lineSkin =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineSkin) ?: missingView(
                layoutTemp,
                R.id.lineSkin
            )
        val lineTimingStart =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineTimingStart) ?: missingView(
                layoutTemp,
                R.id.lineTimingStart
            )
        val lineUsageReport =
            ViewBindings.findChildViewById<LinearLayout>(layoutTemp, R.id.lineUsageReport) ?: missingView(
                layoutTemp,
                R.id.lineUsageReport
            )
        val lineVIP =
            ViewBindings.findChildViewById<CardView>(layoutTemp, R.id.lineVIP) ?: missingView(
                layoutTemp,
                R.id.lineVIP
            )
        // Looked up as a plain View first so that its own children can be searched. The
        // LinearLayout cast comes only after those children are found.
        val mainToolBar =
            ViewBindings.findChildViewById<View>(layoutTemp, R.id.mainToolBar)
                ?: missingView(layoutTemp, R.id.mainToolBar)
        val ivRed =
            ViewBindings.findChildViewById<RoundedImageView>(mainToolBar, R.id.ivRed) ?: missingView(
                mainToolBar,
                R.id.ivRed
            )
        val ivSearch =
            ViewBindings.findChildViewById<RelativeLayout>(mainToolBar, R.id.ivSearch) ?: missingView(
                mainToolBar,
                R.id.ivSearch
            )
        val ivShare =
            ViewBindings.findChildViewById<RelativeLayout>(mainToolBar, R.id.ivShare) ?: missingView(
                mainToolBar,
                R.id.ivShare
            )
        val lineSyncData =
            ViewBindings.findChildViewById<LinearLayout>(mainToolBar, R.id.lineSyncData) ?: missingView(
                mainToolBar,
                R.id.lineSyncData
            )
        // This cast throws ClassCastException if the toolbar root in the layout is not a
        // LinearLayout.
        mainToolBar as LinearLayout
        val toolBarBinding = MainToolBarBinding(
            ivRed,
            ivSearch,
            ivShare,
            lineSyncData
        )
        val rlRobloxSkins =
            ViewBindings.findChildViewById<RelativeLayout>(layoutTemp, R.id.rlRobloxSkins) ?: missingView(
                layoutTemp,
                R.id.rlRobloxSkins
            )
        val switchDailyFree =
            ViewBindings.findChildViewById<SwitchMaterial>(layoutTemp, R.id.switchDailyFree) ?: missingView(
                layoutTemp,
                R.id.switchDailyFree
            )
        val switchFoldedMenu =
            ViewBindings.findChildViewById<SwitchMaterial>(layoutTemp, R.id.switchFoldedMenu) ?: missingView(
                layoutTemp,
                R.id.switchFoldedMenu
            )
        val switchGameModeMenu =
            ViewBindings.findChildViewById<SwitchMaterial>(layoutTemp, R.id.switchGameModeMenu) ?: missingView(
                layoutTemp,
                R.id.switchGameModeMenu
            )
        val switchMenuLayoutStatus =
            ViewBindings.findChildViewById<SwitchMaterial>(layoutTemp, R.id.switchMenuLayoutStatus) ?: missingView(
                layoutTemp,
                R.id.switchMenuLayoutStatus
            )
        val switchMinStatus =
            ViewBindings.findChildViewById<SwitchMaterial>(layoutTemp, R.id.switchMinStatus) ?: missingView(
                layoutTemp,
                R.id.switchMinStatus
            )
        val tvInterval =
            ViewBindings.findChildViewById<TextView>(layoutTemp, R.id.tvInterval) ?: missingView(
                layoutTemp,
                R.id.tvInterval
            )
        val tvLetStart =
            ViewBindings.findChildViewById<RelativeLayout>(layoutTemp, R.id.tvLetStart) ?: missingView(
                layoutTemp,
                R.id.tvLetStart
            )
        val tvLetStartName =
            ViewBindings.findChildViewById<TextView>(layoutTemp, R.id.tvLetStartName) ?: missingView(
                layoutTemp,
                R.id.tvLetStartName
            )
        val tvPosition =
            ViewBindings.findChildViewById<TextView>(layoutTemp, R.id.tvPosition) ?: missingView(
                layoutTemp,
                R.id.tvPosition
            )
        val tvTestClick =
            ViewBindings.findChildViewById<TextView>(layoutTemp, R.id.tvTestClick) ?: missingView(
                layoutTemp,
                R.id.tvTestClick
            )
        val tvVersionName =
            ViewBindings.findChildViewById<TextView>(layoutTemp, R.id.tvVersionName) ?: missingView(
                layoutTemp,
                R.id.tvVersionName
            )

        // The root is cast to RelativeLayout for the binding's root field. The argument order must
        // match the FragmentNewHomeBinding constructor exactly: many entries share a type, so a
        // swapped pair would still compile but would bind the wrong view.
        val fragment2Binding = FragmentNewHomeBinding(
            layoutTemp as RelativeLayout,
            linearLayout,
            lineConfig,
            lineConfigCb,
            lineCpsTest,
            lineEditRandom,
            lineFAQ,
            lineGame,
            lineInstructions,
            lineMore,
            linePermissions,
            lineRestore,
            lineSettings,
            lineSkin,
            lineTimingStart,
            lineUsageReport,
            lineVIP,
            toolBarBinding,
            rlRobloxSkins,
            switchDailyFree,
            switchFoldedMenu,
            switchGameModeMenu,
            switchMenuLayoutStatus,
            switchMinStatus,
            tvInterval,
            tvLetStart,
            tvLetStartName,
            tvPosition,
            tvTestClick,
            tvVersionName
        )
        // Assigned only after every lookup has succeeded, so a failed lookup leaves binding null
        // rather than half filled.
        binding = fragment2Binding
        return layoutTemp
    }

    /**
     * Returns Nothing, which lets each lookup use it on the right of ?: and still get a non-null
     * type. The message holds the full resource name in the form package:id/lineConfig, so the
     * crash alone shows which id is missing.
     */
    private fun missingView(parent: View, id: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )
    }

    /**
     * Restores saved state first and attaches listeners afterwards, and this order matters.
     * Premium preferences are reset for non-VIP users before the switches read them. Each switch's
     * isChecked is set before its OnCheckedChangeListener is attached, so restoring the saved
     * state does not fire those listeners.
     */
    override fun bindViewsAndListeners() {
        val isDailyFree = SPManager.isDailyFree()
        // Only users without the daily-free flag get the accessibility check here, and its boolean
        // result is not used at this point.
        if (!isDailyFree) {
            SPManager.checkAccessibilityEnabled(this@HomeFragment.mContext)
        }

        // Brings the start button and the dimmed rows in line with any run that already exists,
        // for example when the view is rebuilt while a run is active.
        setRunningState(UserManagers.isRunning())

        binding?.tvVersionName?.let {
            // Falls back to an empty name when the package lookup fails, so the label then reads
            // just "V". With version 1.2 it reads "V1.2".
            val versionName = try {
                this@HomeFragment.mContext.packageManager.getPackageInfo(
                    this@HomeFragment.mContext.packageName,
                    0
                ).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            it.text = 'V'.toString() + versionName
        }


        // For non-VIP users, the game-mode, folded and minimised menu flags are forced off and the
        // menu layout status is set to 0 every time the view is bound. A value stored while VIP
        // therefore does not stay in effect once isVip returns false. The layout switch below
        // counts as checked for any non-zero stored status.
        val isVIP = SPManager.isVip()
        if (!isVIP) {
            PreferenceHelper.getInstance().putBoolean("isSwitchGameModeMenu", false)
            PreferenceHelper.getInstance().putBoolean("isSwitchFoldedMenu", false)
            PreferenceHelper.getInstance().putBoolean("isSwitchMinMenu", false)
            PreferenceHelper.getInstance().putInt(0, "menuLayoutStatus")
        }

        // 开启游戏模式菜单
        binding?.switchGameModeMenu?.isChecked = SPManager.isGameModeMenu()

        // 是否开启折叠菜单
        binding?.switchFoldedMenu?.isChecked = PreferenceHelper.getInstance().getBoolean("isSwitchFoldedMenu", false)

        // 左右层数状态
        binding?.switchMenuLayoutStatus?.isChecked = PreferenceHelper.getInstance().getInt(0, "menuLayoutStatus") != 0

        binding?.switchMinStatus?.isChecked = SPManager.isMinMenu()


        // 防检测状态
        binding?.switchDailyFree?.isChecked = PreferenceHelper.getInstance().getBoolean("defaultAntiDetection", false)
        // These are the defaults shown when nothing is stored: an interval of 10 gives "10ms" and
        // a position offset of 0 gives "0px".
        binding?.tvInterval?.text =
            PreferenceHelper.getInstance().getInt(10, "randomDelaysTime").toString() + "ms"
        binding?.tvPosition?.text =
            PreferenceHelper.getInstance().getInt(0, "randomPosition").toString() + "px"

        // onResume makes the same VIP choice again, so this label follows a change in VIP status
        // once the fragment resumes.
        if (!SPManager.isVip()) {
            binding?.tvTestClick?.text = getString(R.string.text_lucky_draw)
        } else {
            binding?.tvTestClick?.text = getString(R.string.text_game)
        }

        binding?.lineConfigCb?.setOnClickListener(BackClickListener(this, 5))
        binding?.rlRobloxSkins?.setOnClickListener(BackClickListener2(this, 5))
        binding?.tvLetStart?.setOnClickListener(OwnerClickListener(this, 6))
        // Copying the property into a local gives the block one snapshot of the binding to work
        // with, instead of re-reading the mutable field for every view.
        val binding2 = binding
        if (binding2 != null) {
            binding2.mainToolBar.lineSyncData?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener4(
                        this@HomeFragment
                    )
                )
            }
            binding2.mainToolBar.ivSearch?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener5(
                        this@HomeFragment
                    )
                )
            }
            binding2.mainToolBar.ivShare?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener6(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineSettings?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener7(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineInstructions?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener8(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineFAQ?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener9(
                        this@HomeFragment
                    )
                )
            }
            binding2.linePermissions?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener10(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineConfig?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener11(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineSkin?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener12(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineAutoStart?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener13(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineCpsTest?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener14(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineUsageReport?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener15(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineTimingStart?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener16(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineGame?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener17(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineMore?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener18(
                        this@HomeFragment
                    )
                )
            }
            binding2.lineVIP?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener19(
                        this@HomeFragment
                    )
                )
            }
            // Each menu switch carries two listeners. The delayed click listener reacts to taps,
            // and the OnCheckedChangeListener attached right after it reacts to any change of
            // checked state, including changes made in code from this point on.
            binding2.switchGameModeMenu?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener20(
                        this@HomeFragment
                    )
                )
            }
            binding2.switchGameModeMenu?.setOnCheckedChangeListener(GameModeCheckedListener())

            // 开启折叠菜单
            binding2.switchFoldedMenu?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener22(
                        this@HomeFragment
                    )
                )
            }
            binding2.switchFoldedMenu?.setOnCheckedChangeListener(FoldedMenuCheckedListener())

            binding2.switchMenuLayoutStatus?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener24(
                        this@HomeFragment
                    )
                )
            }
            binding2.switchMenuLayoutStatus?.setOnCheckedChangeListener(MenuLayoutCheckedListener())

            binding2.switchMinStatus?.let {
                ViewListeners.setDelayedClickListener(
                    it,
                    NewHomeFragmentInitListener26(
                        this@HomeFragment
                    )
                )
            }
            binding2.switchMinStatus?.setOnCheckedChangeListener(MinMenuCheckedListener())

            // 规则配置 - 防检测
            binding2.switchDailyFree?.setOnClickListener(ActionClickListener(this@HomeFragment, 8))

            binding2.lineEditRandom?.setOnClickListener(ItemClickListener(this@HomeFragment, 7))
            binding2.lineRestore?.setOnClickListener(CardClickListener(this@HomeFragment, 5))
        }
    }

    /**
     * Resets the stored mode to 1 before the popup appears, so dismissing it without a choice
     * leaves mode 1 rather than an earlier mode. Both choices store the picked mode and clear the
     * selected app to an empty string. They differ in what follows: direct start posts a new
     * config at once, while select app opens the app picker.
     */
    fun showSelectModePopup() {
        // 重置模式
        SPManager.setMode(1)
        val context: Context = mContext
        val selectListener = object : SelectModeBottomPopup.OnModeSelectListener {
            override fun onDirectStart(mode: Int) {
                // 选择模式
                SPManager.setMode(mode)
                SPManager.setSelectedApp("")
                // 更新模板数据
                val info: ConfigModelItem = NewConfigFactory.create()
                // Hands the newly built template to every EventBus subscriber of
                // ConfigSelectedEvent. This fragment subscribes only to EventService and
                // EventMyAd, so it does not receive this event.
                EventBus.getDefault().post(ConfigSelectedEvent(info))

                AnalyticsEvents.log("click_select_mode_direct_start")
            }

            override fun onSelectApp(mode: Int) {
                // 选择模式
                SPManager.setMode(mode)
                SPManager.setSelectedApp("")

                // 选择应用
                SelectAppActivity.Launcher.start(this@HomeFragment.mContext)
                AnalyticsEvents.log("click_select_mode_select_app")
            }

            override fun onDismiss() {

            }
        }

        // The popup is built once and kept in PopupHolder (anew for a recreated screen). The back
        // listener is re-attached on every call so it always wraps the current selectListener.
        if (PopupHolder.selectModePopup?.context != context) {
            val clickPopup = SelectModeBottomPopup(context)
            PopupHolder.selectModePopup = clickPopup
            val config = PopupInfo()
            // Outside taps do not close the popup, so the user must pick an option or go back. The
            // shadow colour is read from resources each time the popup is built.
            config.isDismissOnTouchOutside = false
            config.shadowBgColor = context.resources.getColor(R.color.color_4D000000)
            val basePopup: BasePopupView = clickPopup
            basePopup.popupInfo = config
            basePopup.show()
        }
        PopupHolder.selectModePopup?.setOnBackListener(SelectModeDismissListener(selectListener))
        AnalyticsEvents.log("click_home_dialog_create_config")
    }

    /**
     * The busy look applies only when both the argument and UserManagers.isRunning() are true. If
     * either is false, the idle branch runs; for example, setRunningState(true) while the manager
     * reports not running still shows the idle state. Rows are dimmed to alpha 0.4 and disabled,
     * then restored to 1.0 and enabled, so both branches must list the same views or a row stays
     * greyed out.
     */
    fun setRunningState(isRunning: Boolean) {
        if (UserManagers.isRunning() && isRunning) {
            binding?.tvLetStart?.setBackgroundResource(R.drawable.btn_gray_r_max_bg)
            binding?.tvLetStartName?.setText(R.string.text_closure)

            binding?.lineSkin?.alpha = 0.4f
            binding?.lineSkin?.isEnabled = false

            binding?.lineSettings?.alpha = 0.4f
            binding?.lineSettings?.isEnabled = false

            binding?.lineTimingStart?.alpha = 0.4f
            binding?.lineTimingStart?.isEnabled = false

            binding?.lineAutoStart?.alpha = 0.4f
            binding?.lineAutoStart?.isEnabled = false

            binding?.lineRestore?.alpha = 0.4f
            binding?.lineRestore?.isEnabled = false

            // 开启游戏模式
            binding?.switchGameModeMenu?.alpha = 0.4f
            binding?.switchGameModeMenu?.isEnabled = false

            // 开启折叠菜单
            binding?.switchFoldedMenu?.alpha = 0.4f
            binding?.switchFoldedMenu?.isEnabled = false

            // 左右层数面板
            binding?.switchMenuLayoutStatus?.alpha = 0.4f
            binding?.switchMenuLayoutStatus?.isEnabled = false

            binding?.switchMinStatus?.alpha = 0.4f
            binding?.switchMinStatus?.isEnabled = false

            binding?.lineEditRandom?.alpha = 0.4f
            binding?.lineEditRandom?.isEnabled = false

            binding?.lineConfig?.alpha = 0.4f
            binding?.lineConfig?.isEnabled = false

            binding?.lineConfigCb?.alpha = 0.4f
            binding?.lineConfigCb?.isEnabled = false

            // The game row and the lucky draw entry are changed only for non-VIP users. This class
            // never changes them for VIP users in either branch.
            if (!SPManager.isVip()) {
                binding?.lineGame?.alpha = 0.4f
                binding?.lineGame?.isEnabled = false

                MainTabActivity.setLuckyDrawVisible(false)
            }

        } else {
            binding?.tvLetStart?.setBackgroundResource(R.drawable.bg_2e2ee5_radius_max)
            binding?.tvLetStartName?.setText(R.string.text_let_s_start)

            binding?.lineSkin?.alpha = 1f
            binding?.lineSkin?.isEnabled = true

            binding?.lineSettings?.alpha = 1f
            binding?.lineSettings?.isEnabled = true

            binding?.lineTimingStart?.alpha = 1f
            binding?.lineTimingStart?.isEnabled = true

            binding?.lineAutoStart?.alpha = 1f
            binding?.lineAutoStart?.isEnabled = true

            binding?.lineRestore?.alpha = 1f
            binding?.lineRestore?.isEnabled = true

            binding?.switchGameModeMenu?.alpha = 1f
            binding?.switchGameModeMenu?.isEnabled = true

            // 开启折叠菜单
            binding?.switchFoldedMenu?.alpha = 1f
            binding?.switchFoldedMenu?.isEnabled = true

            // 左右层数面板
            binding?.switchMenuLayoutStatus?.alpha = 1f
            binding?.switchMenuLayoutStatus?.isEnabled = true

            binding?.switchMinStatus?.alpha = 1f
            binding?.switchMinStatus?.isEnabled = true

            binding?.lineEditRandom?.alpha = 1f
            binding?.lineEditRandom?.isEnabled = true

            binding?.lineConfig?.alpha = 1f
            binding?.lineConfig?.isEnabled = true

            binding?.lineConfigCb?.alpha = 1f
            binding?.lineConfigCb?.isEnabled = true

            if (!SPManager.isVip()) {
                binding?.lineGame?.alpha = 1f
                binding?.lineGame?.isEnabled = true

                MainTabActivity.setLuckyDrawVisible(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the destroyed layout's views are not held, and so that later
        // EventBus or popup callbacks using binding?. do nothing.
        binding = null
    }

    /**
     * Receives the hours, minutes and seconds picked in the timing popup and turns them into
     * milliseconds. Each string must parse as a whole number, because toLong throws
     * NumberFormatException otherwise.
     */
    class TimingConfirmListener(
        private val fragment: HomeFragment,
    ) : TimingStartCenterPopup.OnTimingConfirmListener {
        override fun onConfirm(view: View, h: String, m: String, s: String) {
            // Marks this start as scheduled. onConfigButtonClick clears the same flag on a manual
            // start.
            PreferenceHelper.getInstance().putBoolean("isShowScheduledTasksFloating", true)

            val hNum = h.toLong()
            // Example: h = "1", m = "2", s = "3" gives (2*60 + 1*3600 + 3) * 1000 = 3,723,000 ms.
            // The sum is computed in Long, so large hour values do not overflow Int.
            val timingValue =
                (m.toLong() * 60 + hNum * 60 * 60 + s.toLong()) * 1000
            // Saved before the floating menu starts. The host is then fetched with
            // requireActivity, which throws IllegalStateException if the fragment is detached, and
            // cast to MainTabActivity, which throws ClassCastException under any other host.
            PreferenceHelper.getInstance().putLong(timingValue, "scheduledTasksTime")

            //定时任务服务启动
            val context = fragment.requireActivity()
            (context as MainTabActivity).startFloatingMenu()

        }

    }

    /**
     * EventBus delivers these events on the main thread, which the view changes in setRunningState
     * require. Any EventService value other than started or close is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventService: EventService) {
        if (eventService == EventService.FLOATING_SERVICE_STARTED) {
            setRunningState(true)
        } else if (eventService == EventService.FLOATING_SERVICE_CLOSE) {
            setRunningState(false)
        }
    }

    /**
     * Opens the store page for this app by appending its own package name to the store address. If
     * no activity can handle the VIEW intent, the exception is swallowed and nothing happens.
     * Other EventMyAd values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMyAd(eventMyAd: EventMyAd) {
        if (eventMyAd == EventMyAd.GO_GOOGLE_PLAY) {
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW", Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + requireContext().packageName
                        )
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Re-reads state that can change while the fragment is paused: the permission state through
     * SPManager, the sync red dot, and VIP status.
     */
    override fun onResume() {
        super.onResume()

        SPManager.updatePermissionState(mContext)

        val isShowSyncDataRed = PreferenceHelper.getInstance().getBoolean("isShowSyncDataRed", true)
        // The dot defaults to shown, and this method only ever hides it. Once isShowSyncDataRed is
        // false, the dot stays hidden for the life of this view.
        if (!isShowSyncDataRed) {
            // 隐藏红色点点
            binding?.mainToolBar?.ivRed?.visibility = View.INVISIBLE
        }

        // VIP users lose the upgrade card and see the game label. Other users see the card and the
        // lucky-draw label, which matches the choice made in bindViewsAndListeners.
        if (SPManager.isVip()) {
            binding?.lineVIP?.visibility = View.GONE
            binding?.tvTestClick?.text = getString(R.string.text_game)
        } else {
            binding?.lineVIP?.visibility = View.VISIBLE
            binding?.tvTestClick?.text = getString(R.string.text_lucky_draw)
        }
    }

    /**
     * Non-VIP users are sent to the subscription price screen instead of the dialog. For VIP
     * users, the method returns without doing anything when the fragment has no activity.
     */
    fun showRestoreBaseDialog() {
        // VIP only
        if (!SPManager.isVip()) {
            SubscribeComparePricesActivity.Launcher.start(mContext)
            return
        }
        // VIP User: show confirmation dialog
        val act = activity ?: return
        val fm = act.supportFragmentManager ?: return
        val dialogTag = "dialog_restore_base_confirm"
        // A new RestoreConfirmDialog is created only when no fragment is registered under this
        // tag. While one is registered, further calls do nothing.
        if (fm.findFragmentByTag(dialogTag) == null) {
            val dialog = RestoreConfirmDialog()
            dialog.onRestore = NewHomeFragmentInitListener30(this)
            dialog.show(fm, dialogTag)
        }
    }

    /**
     * Toggles the run, but only when SPManager.checkAccessibilityEnabled returns true; otherwise
     * nothing happens here. An active run is stopped. Otherwise the method clears the
     * scheduled-start flag, then asks for a mode when there is no saved config, or offers the
     * saved configs when there is one.
     */
    fun onConfigButtonClick() {
        if (SPManager.checkAccessibilityEnabled(mContext)) {
            if (UserManagers.isRunning()) {
                // Stop sequence: the shared flag goes false first, so the setRunningState(false)
                // call below and any receiver of CloseConfigEvent(0) already see the stopped
                // state. closeConfig then receives the activity, which is null if the fragment is
                // detached.
                UserManagers.setRunning(false)
                EventBus.getDefault().post(CloseConfigEvent(0))
                setRunningState(false)
                SPManager.closeConfig(activity)
                AnalyticsEvents.log("click_home_close_config")
            } else {
                // Clears the flag that TimingConfirmListener sets for scheduled starts, so that it
                // does not carry over into this manual start.
                PreferenceHelper.getInstance().putBoolean("isShowScheduledTasksFloating", false)

                val context: Context = mContext
                if (SPManager.checkAccessibilityEnabled(context)) {
                    if (!UserManagers.isRunning()) {
                        // With no saved config there is nothing to choose from, so the user goes
                        // through mode selection instead.
                        if (UserManagers.isConfigEmpty()) {
                            showSelectModePopup()
                        } else {
                            // Show config selection popup
                            val listener = NewHomeFragmentConfigSelectPopup1(this)
                            // Same single-instance pattern as the mode popup: built once per
                            // screen, with the listener refreshed each call.
                            if (PopupHolder.configChoicePopup?.context != context) {
                                val choicePopup = ConfigChoiceBottomPopup(context)
                                PopupHolder.configChoicePopup = choicePopup
                                // Set up like the mode popup: outside taps do not close it, and it
                                // uses the same shadow colour.
                                val config = PopupInfo()
                                config.isDismissOnTouchOutside = false
                                config.shadowBgColor = context.resources.getColor(R.color.color_4D000000)
                                val basePopup: BasePopupView = choicePopup
                                basePopup.popupInfo = config
                                basePopup.show()
                            }
                            PopupHolder.configChoicePopup?.setOnBackListener(ConfigDismissListener(listener))
                        }
                        AnalyticsEvents.log("click_home_start_config")
                    } else {
                        EventBus.getDefault().post(CloseConfigEvent(0))
                        AnalyticsEvents.log("click_home_close_config")
                        SPManager.closeConfig(activity)
                    }
                } else {
                    AnalyticsEvents.log("click_home_start_config")
                }
            }
        }
    }

    /**
     * Uses the same gate as showRestoreBaseDialog. Non-VIP users are sent to the subscription
     * screen. VIP users get a RandomRangeDialog, created only when none is already registered
     * under its tag, with its apply action handed to a listener that holds this fragment.
     */
    fun showRandomRangeDialog() {
        if (!SPManager.isVip()) {
            SubscribeComparePricesActivity.Launcher.start(mContext)
            return
        }
        val act = activity ?: return
        val fm = act.supportFragmentManager ?: return
        // This tag differs from the restore dialog's, so each dialog's check looks only for its
        // own kind.
        val dialogTag = "dialog_random_range"
        if (fm.findFragmentByTag(dialogTag) == null) {
            val dialog = RandomRangeDialog()
            dialog.onApply = NewHomeFragmentInitListener29(this)
            dialog.show(fm, dialogTag)
        }
    }
}
