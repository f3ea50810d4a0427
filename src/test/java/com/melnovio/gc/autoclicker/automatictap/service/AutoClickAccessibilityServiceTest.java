/*
 * Robolectric tests of the auto-click accessibility service. Runs start through posted events,
 * direct startConfig calls or the app's screens (home, combination, config choice and app
 * picking), and the tests check the gestures, floating views and service events that result. The
 * test registers itself on the default EventBus to record every EventService event. It also stands
 * in for the system: run() advances time and completes each dispatched gesture, recording its
 * start point. config() builds the configs and row() lays out a RecyclerView so its rows can be
 * clicked.
 */
package com.melnovio.gc.autoclicker.automatictap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.ConfigCombinationActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.UserResultActivity;
import com.melnovio.gc.autoclicker.automatictap.dialog.GameModeDialog;
import com.melnovio.gc.autoclicker.automatictap.dialog.ServiceDialog;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventService;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityCenterPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityServiceHolder;
import density.DensityUtils;
import app.consent.PopupHolder;
import app.dialogs.AppTabs;
import events.ConfigSelectedEvent;

@RunWith(RobolectricTestRunner.class)
public class AutoClickAccessibilityServiceTest {
    /**
     * Events in posting order. A new list comes with each test instance, and the instance
     * unregisters in tearDown.
     */
    public final List<EventService> posted = new ArrayList<>();
    /**
     * One bounds rectangle per completed gesture, in dispatch order. For a one-point tap, left and
     * top are its x and y. It grows across run() calls within a test.
     */
    final List<RectF> points = new ArrayList<>();
    AutoClickAccessibilityService service;

    /**
     * EventBus's default posting mode calls this on the posting thread, so events are recorded as
     * soon as they are posted.
     */
    @Subscribe
    public void onServiceEvent(EventService event) {
        posted.add(event);
    }

    /**
     * Registration and service setup come after the preference reset, so the service sees an empty
     * store when it connects.
     */
    @Before
    public void setUp() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        EventBus.getDefault().register(this);
        PopupHolder.configChoicePopup = null;
        PopupHolder.selectModePopup = null;
        service = Robolectric.setupService(AutoClickAccessibilityService.class);
        // setupService only creates the service. Calling onServiceConnected explicitly runs the
        // connection step that the first test checks through AccessibilityServiceHolder.
        service.onServiceConnected();
    }

    @After
    public void tearDown() {
        // The service is destroyed before unregistering, so the close event it may post is still
        // recorded.
        service.onDestroy();
        // The default EventBus is a single shared instance. Without this, the old test object
        // would keep receiving events in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs only tasks already due, without moving the clock, so delayed taps and waits stay
     * pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a config with a 100 interval, a stop-condition mode, a cycle count and one target per
     * x,y pair. For example, (1, 2, 100, 200, 300, 400) gives targets (100,200) and (300,400). An
     * odd number of values throws ArrayIndexOutOfBoundsException.
     */
    static ConfigModelItem config(int stop, int cycles, int... xy) {
        ConfigModelItem c = new ConfigModelItem();
        c.setTimeValue(100);
        c.setStopConditionChecked(stop);
        c.setNumberOfCycles(cycles);
        ArrayList<TargetModel> targets = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            TargetModel t = new TargetModel();
            t.setX(xy[i]);
            t.setY(xy[i + 1]);
            targets.add(t);
        }
        c.setTargets(targets);
        return c;
    }

    /**
     * A RecyclerView has no children until it is measured and laid out. Without this,
     * findViewHolderForAdapterPosition returns null and itemView throws.
     */
    static View row(RecyclerView rv, int position) {
        // Zero is an UNSPECIFIED measure spec, and the fixed 1000×1000 layout then places the
        // rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the waits pass and completes each gesture as the system would; returns the start points so far. */
    List<RectF> run(int rounds) {
        // Each round moves the clock 150 ms, more than the 100 interval that config() sets.
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            List<ShadowAccessibilityService.GestureDispatch> list = shadowOf(service).getGesturesDispatched();
            // Only gestures not yet recorded are handled, so each one is completed exactly once
            // even across several calls.
            while (points.size() < list.size()) {
                ShadowAccessibilityService.GestureDispatch d = list.get(points.size());
                RectF r = new RectF();
                // The path bounds of the first stroke give the tap position.
                d.description().getStroke(0).getPath().computeBounds(r, true);
                points.add(r);
                // Reports completion as the system would. The service waits for this callback
                // before going on to the next step.
                d.callback().onCompleted(d.description());
            }
        }
        // Drains the follow-up work that the completion callbacks posted.
        idle();
        return points;
    }

    /**
     * Stop condition 1 with 2 cycles over two targets should give taps at 100,200, 300,400,
     * 100,200, 300,400, then close the controls.
     */
    @Test
    public void twoTargetsTwoCyclesAreFourTapsThenTheControlsClose() {
        assertSame(service, AccessibilityServiceHolder.getService());
        // A ConfigSelectedEvent is enough to start a run, with no UI involved.
        EventBus.getDefault().post(new ConfigSelectedEvent(config(1, 2, 100, 200, 300, 400)));
        idle();
        assertTrue(UserManagers.isRunning());
        assertEquals(3, service.viewPairs.size()); // the control bar and two targets
        // Ten rounds (1.5 s) leave more than enough time for four taps.
        run(10);
        assertEquals(4, points.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(i % 2 == 0 ? 100 : 300, points.get(i).left, 0f);
            assertEquals(i % 2 == 0 ? 200 : 400, points.get(i).top, 0f);
        }
        // Exactly one start and one close event, in that order.
        assertEquals(List.of(EventService.FLOATING_SERVICE_STARTED, EventService.FLOATING_SERVICE_CLOSE), posted);
        assertFalse(UserManagers.isRunning());
        assertTrue(service.viewPairs.isEmpty());
    }

    /**
     * A stored 3000 ms schedule delays the first tap. At 2900 ms nothing has been dispatched, and
     * after two more 150 ms rounds there is one tap.
     */
    @Test
    public void aScheduledStartWaitsTheSetTimeBeforeTheFirstTap() {
        PreferenceHelper.getInstance().putBoolean("isShowScheduledTasksFloating", true);
        PreferenceHelper.getInstance().putLong(3000L, "scheduledTasksTime");
        EventBus.getDefault().post(new ConfigSelectedEvent(config(1, 1, 100, 200)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(shadowOf(service).getGesturesDispatched().isEmpty());
        assertEquals(1, run(2).size());
        EventBus.getDefault().post(new ConfigSelectedEvent(config(1, 1, 100, 200)));
        // The second start gets a tap within two rounds, so the scheduled delay applies only to
        // the first start after it was set.
        assertEquals("the next start waits no delay", 2, run(2).size());
    }

    /**
     * With these stored preferences the target must show the skin drawable and 0.5 alpha, and the
     * bar must be vertical, larger, minimal and folded.
     */
    @Test
    public void aRunShowsTheStoredSkinAlphaAndTheBarsSizeOrientationMinimalAndFoldedForms() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        prefs.putInt(13, "saveSkinId");
        // The transparency is written through the raw editor as a float.
        prefs.preferences.edit().putFloat("targetTransparency", 0.5f).commit();
        prefs.putInt(2, "MenuSize");
        prefs.putInt(1, "menuLayoutStatus");
        prefs.putBoolean("isSwitchMinMenu", true);
        prefs.putBoolean("isSwitchFoldedMenu", true);
        // config(0, 0, ...) starts a run with no cycle limit, and startConfig adds its views at
        // once, so viewPairs can be read without idling.
        UserManagers.startConfig(service, config(0, 0, 10, 20));
        View target = service.viewPairs.get(1).getFirst();
        assertEquals(R.drawable.icon_1_skin,
                shadowOf(((ImageView) target.findViewById(R.id.ivTarget)).getDrawable()).getCreatedFromResId());
        assertEquals(0.5f, ((WindowManager.LayoutParams) target.getLayoutParams()).alpha, 0f);

        LinearLayout bar = (LinearLayout) service.viewPairs.get(0).getFirst();
        View play = bar.findViewById(R.id.ivPlay);
        // Vertical orientation comes from the stored layout status of 1.
        assertEquals(LinearLayout.VERTICAL, bar.getOrientation());
        // A stored menu size of 2 gives a 44 dp play button.
        assertEquals(DensityUtils.dp2px(service, 44), play.getLayoutParams().width);
        assertEquals(View.GONE, play.getVisibility());
        // In minimal form play is hidden, and tapping the move handle shows it again.
        bar.findViewById(R.id.ivMove).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ivClose).getVisibility());
        // Folded form hides the add and settings buttons but keeps close.
        assertEquals(View.GONE, bar.findViewById(R.id.ivAdd).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ivSettings).getVisibility());
    }

    /**
     * The toggle hides and shows the targets. The settings dialog pauses the clicking, Save writes
     * the new interval to the saved config, and Close ends the run.
     */
    @Test
    public void theBarsToggleHidesTheTargetsAndItsSettingsDialogSavesOrStopsAndCloses() {
        ConfigModelItem c = config(0, 0, 10, 20);
        c.setId(4);
        // The id 4 lets Save find this config among the saved ones.
        UserManagers.startConfig(service, c);
        View bar = service.viewPairs.get(0).getFirst();
        View target = service.viewPairs.get(1).getFirst();
        bar.findViewById(R.id.ivToggle).performClick();
        assertEquals(View.GONE, target.getVisibility());
        bar.findViewById(R.id.ivToggle).performClick();
        assertEquals(View.VISIBLE, target.getVisibility());

        int before = run(2).size();
        // Opening settings is checked to stop the clicks: three more rounds add no taps.
        bar.findViewById(R.id.ivSettings).performClick();
        assertTrue(ServiceDialog.instance.isShowing());
        assertEquals(before, run(3).size()); // opening it stops the clicking
        ((EditText) ServiceDialog.instance.findViewById(R.id.etInterval)).setText("250");
        ServiceDialog.instance.findViewById(R.id.tvSave).performClick();
        // The typed "250" lands in the first saved config as 250.
        assertEquals(250L, UserManagers.getConfigs().get(0).getTimeValue());
        bar.findViewById(R.id.ivSettings).performClick();
        // Close removes every floating view and posts the close event last.
        ServiceDialog.instance.findViewById(R.id.tvClose).performClick();
        idle();
        assertTrue(service.viewPairs.isEmpty());
        assertEquals(EventService.FLOATING_SERVICE_CLOSE, posted.get(posted.size() - 1));
    }

    /**
     * Anti-detection moves each tap by at most randomPosition pixels on each axis. With 5, every
     * tap stays within 95..105 and 195..205.
     */
    @Test
    public void antiDetectionOffsetsStayWithinRandomPosition() {
        PreferenceHelper.getInstance().putInt(5, "randomPosition");
        ConfigModelItem c = config(1, 30, 100, 200);
        c.setAntiDetection(true);
        UserManagers.startConfig(service, c);
        // Sixty 150 ms rounds cover all 30 cycles of one target.
        assertEquals(30, run(60).size());
        boolean moved = false;
        for (RectF p : points) {
            assertTrue(p.left >= 95 && p.left <= 105 && p.top >= 195 && p.top <= 205);
            moved |= p.left != 100 || p.top != 200;
        }
        // At least one of the 30 taps must be off the exact target, or no offset was applied.
        assertTrue(moved);
    }

    /**
     * Writes the service as enabled in secure settings, in package/class form.
     */
    static void accessibilityOn(android.content.Context context) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/" + AutoClickAccessibilityService.class.getName());
    }

    /**
     * With no configs saved, an endless run is started directly. The home Start button, now a stop
     * button, must end it with no further taps.
     */
    @Test
    public void theHomeStopButtonEndsAnEndlessRunThroughCloseConfig() {
        accessibilityOn(service);
        // Builds the home screen while the service is already enabled, so its Start button acts on
        // the running config.
        MainTabActivity activity = choicePopup();
        UserManagers.startConfig(service, config(0, 0, 10, 20));
        int before = run(3).size();
        // Three rounds give time for at least two taps before the stop.
        assertTrue(before >= 2);
        activity.findViewById(R.id.tvLetStart).performClick(); // posts CloseConfigEvent, then SPManager.closeConfig
        // Five more rounds add no taps, and the close event is the last one posted.
        assertEquals(before, run(5).size());
        assertEquals(EventService.FLOATING_SERVICE_CLOSE, posted.get(posted.size() - 1));
        assertFalse(UserManagers.isRunning());
    }

    /**
     * Reads the pick-order label of a row, "" when the row is not picked.
     */
    static String order(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tvSelectOrder)).getText().toString();
    }

    /**
     * Three saved configs tap at x 10, 30 and 50. The combination screen numbers the picks and
     * runs them in pick order.
     */
    @Test
    public void combinationNumbersFollowThePicksAndStartRunsThemInThatOrder() {
        List<ConfigModelItem> saved = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            saved.add(config(1, 1, 10 + 20 * i, 0));
            saved.get(i).setId(i + 1);
        }
        UserManagers.saveConfigs(new Gson().toJson(saved));
        ConfigCombinationActivity activity = Robolectric.buildActivity(ConfigCombinationActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvConfig);
        View start = activity.findViewById(R.id.tvStart);
        start.performClick();
        // Start with nothing picked only shows this toast.
        assertEquals("Please select configurations before start!", ShadowToast.getTextOfLatestToast());

        // Picks rows 0, 2 and 1 (numbered 1, 2, 3), then taps row 0 again to drop it.
        for (int position : new int[] {0, 2, 1, 0}) {
            row(rv, position).performClick();
            idle();
        }
        // picks 1, 3, 2; then the first is dropped and the others move up
        assertEquals("", order(rv, 0));
        // After the drop, row 2 moves up from 2 to 1 and row 1 from 3 to 2.
        assertEquals("2", order(rv, 1));
        assertEquals("1", order(rv, 2));

        // Start opens the result screen and runs the two picked configs in order.
        start.performClick();
        assertEquals(UserResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // One tap each: x 50 from row 2 first, then x 30 from row 1.
        assertEquals(2, run(6).size());
        assertEquals(50, points.get(0).left, 0f);
        assertEquals(30, points.get(1).left, 0f);
        assertEquals(EventService.FLOATING_SERVICE_CLOSE, posted.get(posted.size() - 1));
    }

    /**
     * Saves the given configs as JSON (no arguments gives an empty array), opens the home activity
     * and asks it for the floating menu, which fills PopupHolder.configChoicePopup.
     */
    MainTabActivity choicePopup(ConfigModelItem... saved) {
        UserManagers.saveConfigs(new Gson().toJson(List.of(saved)));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        idle();
        // Called after idle() so the activity has settled before the menu opens.
        activity.startFloatingMenu();
        return activity;
    }

    /**
     * Start on a saved row runs it. Create New swaps the config choice for the mode choice, and
     * Direct Start there runs the second mode's default config.
     */
    @Test
    public void choicePopupStartsASavedConfigAndCreateNewLeadsToADirectStartOfTheModeDefault() {
        choicePopup(config(1, 1, 30, 40));
        // The row's own Start button, not the row itself, starts the config.
        row(PopupHolder.configChoicePopup.findViewById(R.id.rvConfigList), 0).findViewById(R.id.tvStart).performClick();
        assertEquals(1, run(3).size());
        assertEquals(30, points.get(0).left, 0f);

        // Create New must clear the config-choice slot before the mode popup fills its own.
        PopupHolder.configChoicePopup.findViewById(R.id.tvCreateNew).performClick();
        assertNull(PopupHolder.configChoicePopup);
        View modes = PopupHolder.selectModePopup;
        // Row 1 is the second mode, and the service then reports pattern 2.
        row(modes.findViewById(R.id.rvMode), 1).performClick();
        modes.findViewById(R.id.tvDirectStart).performClick();
        idle();
        assertNull(PopupHolder.selectModePopup);
        assertEquals(2, service.getCurrentConfig().getConfigPattern());
        assertEquals(2, service.viewPairs.size()); // the control bar and a target in the middle
        // The single default target sits at half the display width.
        assertEquals(service.getResources().getDisplayMetrics().widthPixels / 2,
                service.getCurrentConfig().getTargets().get(0).getX());
    }

    /**
     * Game mode needs two things in turn: the unlock flag, then the accessibility service. Before
     * each is met, a dialog or prompt is shown and no run starts.
     */
    @Test
    public void gameModeWaitsForTheUnlockThenForTheAccessibilityService() {
        MainTabActivity activity = choicePopup(config(0, 1, 30, 40));
        // The same row's game-mode button is reused for all three attempts.
        View gameMode = row(PopupHolder.configChoicePopup.findViewById(R.id.rvConfigList), 0).findViewById(R.id.tvGameMode);
        gameMode.performClick();
        assertTrue(GameModeDialog.instance.isShowing());
        // The dialog is dismissed so that later taps are not blocked behind it.
        GameModeDialog.instance.dismiss();

        PreferenceHelper.getInstance().putBoolean("isGameModeUnlocked", true);
        gameMode.performClick();
        idle();
        // Unlocked but without the service: no floating views, and the accessibility prompt is the
        // top child of the content frame.
        assertTrue(service.viewPairs.isEmpty());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AccessibilityCenterPopup);

        accessibilityOn(activity);
        gameMode.performClick();
        idle();
        assertNull(service.viewPairs.get(0).getFirst().findViewById(R.id.ivClose)); // the one-button control
        assertTrue(UserManagers.isRunning());
        assertTrue(run(2).size() > 0);
    }

    /**
     * An empty choice list shows the adapter's empty view and can be closed. Create New then leads
     * to app selection, where Direct Start launches the chosen app with a new config.
     */
    @Test
    public void emptyChoiceClosesOrLeadsToSelectAppWhosePickDirectStartLaunchesItWithANewConfig() throws Exception {
        MainTabActivity main = choicePopup();
        RecyclerView configs = PopupHolder.configChoicePopup.findViewById(R.id.rvConfigList);
        // The empty view takes the first row of the list.
        assertSame(((BaseQuickAdapter<?, ?>) configs.getAdapter()).getEmptyView(), row(configs, 0));
        // Closing must clear both popup slots.
        PopupHolder.configChoicePopup.findViewById(R.id.ivClose).performClick();
        assertNull(PopupHolder.configChoicePopup);
        assertNull(PopupHolder.selectModePopup);
        // The menu is reopened on the same activity after the close.
        main.startFloatingMenu();
        PopupHolder.configChoicePopup.findViewById(R.id.tvCreateNew).performClick();
        PopupHolder.selectModePopup.findViewById(R.id.tvSelectApp).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectAppActivity.class.getName(), pick.getComponent().getClassName());

        // A launcher activity is registered on the shadow package manager so the app list has a
        // known entry to pick.
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        ShadowPackageManager pm = shadowOf(service.getPackageManager());
        pm.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(game, launcher);
        // The picker is built from the intent the home screen sent.
        SelectAppActivity activity = Robolectric.buildActivity(SelectAppActivity.class, pick).setup().get();
        AppTabs tab = (AppTabs) activity.getSupportFragmentManager().getFragments().get(0);
        List<AppEntity> apps = tab.getAppAdapter().getData();
        // Polls up to 100 times, 20 ms apart, idling each time, until the app list is filled.
        for (int i = 0; i < 100 && apps.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
            apps = tab.getAppAdapter().getData();
        }
        int position = 0;
        // Finds the registered package in the list. If it were missing, apps.get would throw
        // IndexOutOfBoundsException.
        while (!"com.example.game".equals(apps.get(position).getPackageName())) {
            position++;
        }
        row((RecyclerView) tab.getView(), position).performClick();
        activity.findViewById(R.id.tvNext).performClick();
        idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("select_app").getView();
        // The sheet tagged "select_app" must show the picked app's name.
        assertEquals(apps.get(position).getAppName(), ((TextView) sheet.findViewById(R.id.appName)).getText().toString());

        // Direct Start launches the picked package, gives the current config that package, and
        // finishes the picker.
        sheet.findViewById(R.id.tvDirectStart).performClick();
        idle();
        assertEquals("com.example.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("com.example.game", service.getCurrentConfig().getAppPackageName());
        assertTrue(activity.isFinishing());
    }
}
