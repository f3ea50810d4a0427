/*
 * Robolectric tests that drive the home fragment of the main tab activity through its binding and
 * check what each tap leaves behind: preferences, labels, enabled or dimmed views, popups, dialog
 * fragments and started activities. Shared state is the preference store, the running flag in
 * UserManagers and the two static popup slots in PopupHolder, so clear() resets all of them around
 * every test. The helpers are meant to be called in order: start() builds the activity and calls
 * found() to bind home and b, click() taps and drains the main looper, and popup() and
 * nextStarted() then read the result.
 */
package com.melnovio.gc.autoclicker.automatictap.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.*;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventMyAd;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventService;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.TimingStartCenterPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.consent.PopupHolder;
import app.dialogs.RandomRangeDialog;
import app.dialogs.RestoreConfirmDialog;
import databinding.FragmentNewHomeBinding;

/**
 * Each test gets a fresh instance of this class, so the fields hold nothing from earlier tests.
 * The preference store and the static state do carry over, and clear() resets them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Kept so that tests can call recreate() and then read the new activity through found().
     */
    private ActivityController<MainTabActivity> controller;
    private MainTabActivity activity;
    private HomeFragment home;
    private FragmentNewHomeBinding b;

    /**
     * Runs both before and after every test, so a failed test leaves no VIP flag, running state or
     * held popup for the next one.
     */
    @Before
    @org.junit.After
    public void clear() {
        // commit() writes synchronously, so the store is empty before the activity reads it during
        // setup.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        UserManagers.setRunning(false);
        // The static popup slots outlive an activity. Clearing them stops a popup made for a
        // destroyed activity from being offered in the next test.
        PopupHolder.selectModePopup = null;
        PopupHolder.configChoicePopup = null;
    }

    /** VIP as billing leaves it after a completed purchase: the "isVip" preference. */
    private static void vip() {
        PreferenceHelper.getInstance().putBoolean("isVip", true);
    }

    private void accessibilityOn() {
        // Falls back to the application's content resolver when no activity exists yet, so tests
        // can enable the service before start().
        Settings.Secure.putString(activity == null ? org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                        : activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.melnovio.gc.autoclicker.automatictapx/com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService");
    }

    private void start() {
        // setup() runs create, start, resume and the later lifecycle steps, so the fragment is
        // attached when found() runs.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        found();
    }

    /** The screen as the controller now holds it (after setup, or after a recreate). */
    private void found() {
        activity = controller.get();
        // Drains the work posted during setup, so the fragment has bound its views before the
        // binding is read.
        ShadowLooper.idleMainLooper();
        home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("main_activity_fragment_tag_" + R.id.homeFragment);
        b = home.getBinding();
    }

    private void click(View v) {
        v.performClick();
        // Clicks often post follow-up work. Idling here lets the assertions see the settled
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the top-most child of the content frame with the given type, or null when there is
     * none.
     */
    private <T extends View> T popup(Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Scans from the last child to the first, because the most recently shown popup is added
        // last.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * Robolectric removes the intent from its queue, so each call returns the next launch in order
     * and null once none are left.
     */
    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Stored menu switches that a non-VIP may not have must come back unchecked, and their
     * preferences must be rewritten as false.
     */
    @Test
    public void dashboardNonVipResetsMenuSwitchesAndShowsDefaults() throws Exception {
        PreferenceHelper.getInstance().putBoolean("isSwitchGameModeMenu", true);
        PreferenceHelper.getInstance().putBoolean("isSwitchMinMenu", true);
        PreferenceHelper.getInstance().putInt(1, "menuLayoutStatus");
        start();
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("V" + version, b.tvVersionName.getText().toString());
        assertFalse(b.switchGameModeMenu.isChecked());
        assertFalse(b.switchMinStatus.isChecked());
        assertFalse(b.switchMenuLayoutStatus.isChecked());
        // The default here is true, so the check passes only if false was actually stored, not
        // merely left missing.
        assertFalse(PreferenceHelper.getInstance().getBoolean("isSwitchGameModeMenu", true));
        // With no stored ranges the labels show the 10 ms interval and 0 px position defaults.
        assertEquals("10ms", b.tvInterval.getText().toString());
        assertEquals("0px", b.tvPosition.getText().toString());
        assertEquals(View.VISIBLE, b.lineVIP.getVisibility());
        assertEquals(activity.getString(R.string.text_lucky_draw), b.tvTestClick.getText().toString());
        assertEquals(View.VISIBLE, b.mainToolBar.ivRed.getVisibility());
    }

    /**
     * A VIP keeps the stored switches and ranges: 25 and 7 show as "25ms" and "7px", and the VIP
     * tile is hidden.
     */
    @Test
    public void dashboardVipKeepsSwitchesAndStoredRanges() {
        vip();
        PreferenceHelper.getInstance().putBoolean("isSwitchFoldedMenu", true);
        PreferenceHelper.getInstance().putBoolean("defaultAntiDetection", true);
        PreferenceHelper.getInstance().putInt(25, "randomDelaysTime");
        PreferenceHelper.getInstance().putInt(7, "randomPosition");
        // A stored false hides the sync-data red dot (INVISIBLE, so its space is kept).
        PreferenceHelper.getInstance().putBoolean("isShowSyncDataRed", false);
        start();
        assertTrue(b.switchFoldedMenu.isChecked());
        assertTrue(b.switchDailyFree.isChecked());
        assertEquals("25ms", b.tvInterval.getText().toString());
        assertEquals("7px", b.tvPosition.getText().toString());
        assertEquals(View.GONE, b.lineVIP.getVisibility());
        assertEquals(activity.getString(R.string.text_game), b.tvTestClick.getText().toString());
        assertEquals(View.INVISIBLE, b.mainToolBar.ivRed.getVisibility());
    }

    /**
     * Start picks a popup from two facts: whether the accessibility service is on, and whether any
     * configs are saved.
     */
    @Test
    public void startButtonAsksForAccessibilityThenOffersModeOrConfigs() {
        start();
        // Without the accessibility service only its prompt is shown, and no mode choice.
        click(b.tvLetStart);
        assertNotNull("accessibility prompt", popup(AccessibilityCenterPopup.class));
        assertNull(popup(SelectModeBottomPopup.class));

        accessibilityOn();
        click(b.tvLetStart);
        assertNotNull("no saved config: mode choice", popup(SelectModeBottomPopup.class));

        // One empty JSON object counts as a saved config, which is enough to switch Start to the
        // config choice.
        UserManagers.saveConfigs("[{}]");
        click(b.tvLetStart);
        assertNotNull("saved configs: config choice", popup(ConfigChoiceBottomPopup.class));

        // A recreated screen (popups still held from the one before) offers them again.
        controller.recreate();
        // found() must be called again after recreate(), because activity, home and b still point
        // to the destroyed screen.
        found();
        click(b.tvLetStart);
        assertNotNull("config choice after recreate", popup(ConfigChoiceBottomPopup.class));
        // An empty JSON array means no configs, so the next start falls back to the mode choice.
        UserManagers.saveConfigs("[]");
        controller.recreate();
        found();
        click(b.tvLetStart);
        assertNotNull("mode choice after recreate", popup(SelectModeBottomPopup.class));
    }

    /**
     * While a config runs, Start turns into a stop button and the other controls are locked.
     */
    @Test
    public void startButtonStopsARunningConfigAndTheUiFollowsTheService() {
        accessibilityOn();
        start();
        // Both the running flag and the service-started event are needed. The event makes the
        // screen refresh, and the flag is what it reads.
        UserManagers.setRunning(true);
        EventBus.getDefault().post(EventService.FLOATING_SERVICE_STARTED);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.text_closure), b.tvLetStartName.getText().toString());
        // The thirteen controls that must be disabled and drawn at 0.4 alpha during a run.
        View[] dimmed = {b.lineSkin, b.lineSettings, b.lineTimingStart, b.lineAutoStart, b.lineRestore,
                b.switchGameModeMenu, b.switchFoldedMenu, b.switchMenuLayoutStatus, b.switchMinStatus,
                b.lineEditRandom, b.lineConfig, b.lineConfigCb, b.lineGame};
        for (View v : dimmed) {
            assertFalse(v.isEnabled());
            // A delta of 0 asks for exactly 0.4f.
            assertEquals(0.4f, v.getAlpha(), 0f);
        }
        assertTrue(b.tvLetStart.isEnabled());

        // Tapping Start during a run stops it: the flag clears, the label goes back and every
        // control is enabled again.
        click(b.tvLetStart);
        assertFalse(UserManagers.isRunning());
        assertEquals(activity.getString(R.string.text_let_s_start), b.tvLetStartName.getText().toString());
        for (View v : dimmed) {
            assertTrue(v.isEnabled());
        }
        // Stopping must not also open the mode choice, as a plain Start tap would.
        assertNull(popup(SelectModeBottomPopup.class));
    }

    /**
     * A non-VIP tap on a menu switch leaves it off and opens the subscription screen instead.
     */
    @Test
    public void menuSwitchesAreForVipOnly() {
        start();
        click(b.switchGameModeMenu);
        assertFalse(b.switchGameModeMenu.isChecked());
        assertFalse(PreferenceHelper.getInstance().getBoolean("isSwitchGameModeMenu", false));
        // Each nextStarted() call consumes its intent, so the next check sees only what the next
        // click started.
        assertEquals(SubscribeComparePricesActivity.class.getName(), nextStarted());
        click(b.switchDailyFree);
        assertFalse(PreferenceHelper.getInstance().getBoolean("defaultAntiDetection", false));
        assertEquals(SubscribeComparePricesActivity.class.getName(), nextStarted());

        // VIP is set without restarting, so the switches must read the flag at click time, not at
        // setup.
        vip();
        View[] switches = {b.switchGameModeMenu, b.switchFoldedMenu, b.switchMinStatus, b.switchDailyFree};
        for (View v : switches) {
            click(v);
        }
        // The layout switch is stored as an int, so turning it on stores 1 rather than true.
        click(b.switchMenuLayoutStatus);
        assertTrue(PreferenceHelper.getInstance().getBoolean("isSwitchGameModeMenu", false));
        assertTrue(PreferenceHelper.getInstance().getBoolean("isSwitchFoldedMenu", false));
        assertTrue(PreferenceHelper.getInstance().getBoolean("isSwitchMinMenu", false));
        assertTrue(PreferenceHelper.getInstance().getBoolean("defaultAntiDetection", false));
        assertEquals(1, PreferenceHelper.getInstance().getInt(0, "menuLayoutStatus"));
        // Null means none of the VIP taps started an activity; the earlier subscription intents
        // were already consumed.
        assertNull(nextStarted());
    }

    /**
     * For a non-VIP, both tiles open the subscription screen and neither dialog fragment is added.
     */
    @Test
    public void randomRangeAndRestoreAreForVipOnly() {
        start();
        click(b.lineEditRandom);
        assertEquals(SubscribeComparePricesActivity.class.getName(), nextStarted());
        click(b.lineRestore);
        assertEquals(SubscribeComparePricesActivity.class.getName(), nextStarted());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_random_range"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_restore_base_confirm"));
    }

    /**
     * Done in the range dialog saves the typed interval and refreshes both home labels: interval
     * 50 and seek bar 6 give "50ms" and "6px".
     */
    @Test
    public void randomRangeDoneSavesAndRefreshesLabels() {
        vip();
        start();
        click(b.lineEditRandom);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_random_range");
        assertTrue(dialog instanceof RandomRangeDialog);
        View root = dialog.requireView();
        ((EditText) root.findViewById(R.id.editRandomInterval)).setText("50");
        ((android.widget.SeekBar) root.findViewById(R.id.seekbar)).setProgress(6);
        // The position value is checked only through its label, not in preferences.
        click(root.findViewById(R.id.tvDone));
        assertEquals(50, PreferenceHelper.getInstance().getInt(0, "randomDelaysTime"));
        assertEquals("50ms", b.tvInterval.getText().toString());
        assertEquals("6px", b.tvPosition.getText().toString());
    }

    /**
     * Stored values 50, 6 and anti-detection on are the starting point. Cancel must change
     * nothing, and Restore must put back 10, 0 and off.
     */
    @Test
    public void restoreResetsRandomAndAntiDetectionCancelOnlyCloses() {
        vip();
        PreferenceHelper.getInstance().putInt(50, "randomDelaysTime");
        PreferenceHelper.getInstance().putInt(6, "randomPosition");
        PreferenceHelper.getInstance().putBoolean("defaultAntiDetection", true);
        start();
        click(b.lineRestore);
        String tag = "dialog_restore_base_confirm";
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog instanceof RestoreConfirmDialog);
        // Cancel removes the dialog fragment and leaves the stored interval at 50.
        click(dialog.requireView().findViewById(R.id.tvCancel));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals(50, PreferenceHelper.getInstance().getInt(0, "randomDelaysTime"));

        click(b.lineRestore);
        dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Restore removes the dialog, writes the defaults and refreshes the labels and the switch.
        click(dialog.requireView().findViewById(R.id.tvRestore));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals(10, PreferenceHelper.getInstance().getInt(0, "randomDelaysTime"));
        // The default 9 makes this pass only if 0 was really written.
        assertEquals(0, PreferenceHelper.getInstance().getInt(9, "randomPosition"));
        assertFalse(PreferenceHelper.getInstance().getBoolean("defaultAntiDetection", true));
        assertEquals("10ms", b.tvInterval.getText().toString());
        assertEquals("0px", b.tvPosition.getText().toString());
        assertFalse(b.switchDailyFree.isChecked());
    }

    /**
     * The timing popup stores hours, minutes and seconds as one millisecond count, then opens the
     * config choice.
     */
    @Test
    public void scheduledStartStoresTheTimeInMsAndOpensTheConfigChoice() {
        start();
        click(b.lineTimingStart);
        TimingStartCenterPopup timing = popup(TimingStartCenterPopup.class);
        assertNotNull(timing);
        ((NumberPicker) timing.findViewById(R.id.npHour)).setValue(1);
        ((NumberPicker) timing.findViewById(R.id.npMinute)).setValue(2);
        ((NumberPicker) timing.findViewById(R.id.npSecond)).setValue(3);
        click(timing.findViewById(R.id.tvConfirm));
        // 1 h 2 min 3 s = 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
        assertEquals(3_723_000L, PreferenceHelper.getInstance().getLong(0, "scheduledTasksTime"));
        assertTrue(PreferenceHelper.getInstance().getBoolean("isShowScheduledTasksFloating", false));
        // Confirm must close the timing popup before the config choice appears.
        assertNull(popup(TimingStartCenterPopup.class));
        assertNotNull(popup(ConfigChoiceBottomPopup.class));
    }

    /**
     * Each tile must start its own screen. The loop pairs a view with the activity class it should
     * launch.
     */
    @Test
    public void everyTileOpensItsScreen() {
        start();
        Object[][] tiles = {
                {b.mainToolBar.ivSearch, SearchActivity.class},
                {b.lineSettings, SettingsActivity.class},
                {b.lineInstructions, InstructionsActivity.class},
                {b.lineFAQ, CommonProblemActivity.class},
                {b.linePermissions, PermissionsActivity.class},
                {b.lineSkin, SkinShopActivity.class},
                {b.lineCpsTest, LaboratorySelectSeActivity.class},
                {b.lineUsageReport, UsageReportActivity.class},
                {b.lineGame, LuckyDrawActivity.class},
                {b.lineMore, MoreActivity.class},
                {b.lineVIP, SubscribeComparePricesActivity.class},
                {b.lineConfigCb, ConfigCombinationActivity.class},
                {b.rlRobloxSkins, RobloxSkinsActivity.class},
                {b.mainToolBar.lineSyncData, UserActivity.class},
        };
        // One click per tile, each followed by one nextStarted(), so the launches are matched one
        // to one and in order.
        for (Object[] tile : tiles) {
            click((View) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), nextStarted());
        }
        // Opening the sync-data screen (the last tile) also clears the red-dot flag and hides the
        // dot.
        assertFalse(PreferenceHelper.getInstance().getBoolean("isShowSyncDataRed", true));
        assertEquals(View.INVISIBLE, b.mainToolBar.ivRed.getVisibility());

        // These tiles do not start activities: share adds a dialog fragment, timing shows a popup,
        // and config switches the bottom navigation tab.
        click(b.mainToolBar.ivShare);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_share"));
        click(b.lineTimingStart);
        assertNotNull(popup(TimingStartCenterPopup.class));
        click(b.lineConfig);
        assertEquals(R.id.configManagerFragment, activity.getViewBinding().bottomNavigation.getSelectedItemId());

        vip();
        // Moves main-looper time forward a second, so delayed work posted by earlier taps runs
        // before the game tile is tapped as a VIP.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(b.lineGame);
        assertEquals(GamesActivity.class.getName(), nextStarted());
    }

    /**
     * A saved config that names an app package makes the auto-start tile list that app. Picking it
     * opens the programme-select dialog.
     */
    @Test
    public void autoStartTileOffersTheAppsOfSavedConfigs() {
        UserManagers.saveConfigs("[{\"appPackageName\":\"com.melnovio.gc.autoclicker.automatictapx\"}]");
        start();
        click(b.lineAutoStart);
        // The list is a framework AlertDialog, so it is read from ShadowDialog rather than from
        // the content frame.
        android.app.AlertDialog list = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(list);
        // The null view and zero id are enough, because only position 0 is used to choose the
        // entry.
        list.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // That dialog is added through the fragment's parent manager, so the lookup uses the same
        // manager.
        assertNotNull(home.getParentFragmentManager().findFragmentByTag("dialog_programme_select"));
    }

    /**
     * The GO_GOOGLE_PLAY event makes the screen open a view intent for the app's own store page,
     * built from the package name.
     */
    @Test
    public void goGooglePlayOpensThisAppsStorePage() {
        start();
        // The post is followed by an idle, so work the handler posts to the main looper has run
        // before the intent is read.
        EventBus.getDefault().post(EventMyAd.GO_GOOGLE_PLAY);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                intent.getDataString());
    }

    /**
     * Defeating the boss must unlock skin index 8 in a skin shop that is already open, and mark
     * the boss as defeated for later game screens.
     */
    @Test
    public void theBossTappedToZeroUnlocksItsSkinInTheSkinShop() {
        vip();
        start();
        click(b.lineSkin);
        // Both the shop and the game are built from the intents the home tiles started, so they
        // get the same extras a real launch would.
        SkinShopActivity shop = Robolectric.buildActivity(SkinShopActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Index 8 starts locked, so the later unlocked state can only come from the boss fight.
        assertTrue(shop.skinAdapter.getData().get(8).isLock());
        click(b.lineGame);
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // BOSS_HEALTH taps bring the boss to zero.
        for (int i = 0; i < GamesActivity.BOSS_HEALTH; i++) {
            games.findViewById(R.id.ivBoss).performClick();
        }
        ShadowLooper.idleMainLooper();
        // The same list entry, id 9, is now unlocked, so the open shop updated its adapter data in
        // place.
        assertEquals(9, shop.skinAdapter.getData().get(8).getId());
        assertFalse(shop.skinAdapter.getData().get(8).isLock());
        // A fresh game screen with no intent still shows the defeated label, so the defeat is
        // stored outside the activity.
        GamesActivity again = Robolectric.buildActivity(GamesActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvBossDefeated).getVisibility());
    }
}
