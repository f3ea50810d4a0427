package com.melnovio.gc.autoclicker.automatictap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.graphics.RectF;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.ConfigCombinationActivity;
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.dialog.GameModeDialog;
import app.consent.PopupHolder;
import com.melnovio.gc.autoclicker.automatictap.activity.UserResultActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventService;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPackageManager;
import app.dialogs.AppTabs;
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity;
import com.melnovio.gc.autoclicker.automatictap.fragment.BSDialogSelectAppFragment;
import com.melnovio.gc.autoclicker.automatictap.model.AppEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityServiceHolder;
import events.CloseConfigEvent;
import events.ConfigSelectedEvent;

@RunWith(RobolectricTestRunner.class)
public class AutoClickAccessibilityServiceTest {
    public final List<EventService> posted = new ArrayList<>();
    AutoClickAccessibilityService service;
    ShadowAccessibilityService shadow;

    @Subscribe
    public void onServiceEvent(EventService event) {
        posted.add(event);
    }

    @Before
    public void setUp() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        EventBus.getDefault().register(this);
        PopupHolder.configChoicePopup = null;
        PopupHolder.selectModePopup = null;
        service = Robolectric.setupService(AutoClickAccessibilityService.class);
        service.onServiceConnected();
        shadow = shadowOf(service);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static TargetModel tap(int x, int y) {
        TargetModel t = new TargetModel();
        t.setType(0);
        t.setX(x);
        t.setY(y);
        return t;
    }

    public static ConfigModelItem config(int stop, int cycles, TargetModel... targets) {
        ConfigModelItem c = new ConfigModelItem();
        c.setTimeValue(100);
        c.setStopConditionChecked(stop);
        c.setNumberOfCycles(cycles);
        c.setTargets(new ArrayList<>(List.of(targets)));
        return c;
    }

    final List<RectF> points = new ArrayList<>();

    /** Lets the waits pass and completes each gesture as it is dispatched; returns the start points so far. */
    List<RectF> run(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            List<ShadowAccessibilityService.GestureDispatch> list = shadow.getGesturesDispatched();
            while (points.size() < list.size()) {
                ShadowAccessibilityService.GestureDispatch d = list.get(points.size());
                RectF r = new RectF();
                d.description().getStroke(0).getPath().computeBounds(r, true);
                points.add(r);
                d.callback().onCompleted(d.description());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return points;
    }

    @Test
    public void twoTargetsTwoCyclesAreFourTapsThenTheControlsClose() {
        assertSame(service, AccessibilityServiceHolder.getService());
        EventBus.getDefault().post(new ConfigSelectedEvent(config(1, 2, tap(100, 200), tap(300, 400))));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserManagers.isRunning());
        assertEquals(3, service.viewPairs.size());

        List<RectF> points = run(10);
        assertEquals(4, points.size());
        int[][] want = {{100, 200}, {300, 400}, {100, 200}, {300, 400}};
        for (int i = 0; i < 4; i++) {
            assertEquals(want[i][0], points.get(i).left, 0f);
            assertEquals(want[i][1], points.get(i).top, 0f);
        }
        assertEquals(List.of(EventService.FLOATING_SERVICE_STARTED, EventService.FLOATING_SERVICE_CLOSE), posted);
        assertFalse(UserManagers.isRunning());
        assertTrue(service.viewPairs.isEmpty());
    }

    @Test
    public void antiDetectionOffsetsStayWithinRandomPosition() {
        PreferenceHelper.getInstance().putInt(5, "randomPosition");
        ConfigModelItem c = config(1, 30, tap(100, 200));
        c.setAntiDetection(true);
        UserManagers.startConfig(service, c);
        List<RectF> points = run(60);
        assertEquals(30, points.size());
        boolean moved = false;
        for (RectF p : points) {
            assertTrue(p.left >= 95 && p.left <= 105 && p.top >= 195 && p.top <= 205);
            moved |= p.left != 100 || p.top != 200;
        }
        assertTrue("some offset is applied", moved);
    }

    @Test
    public void closeConfigEventStopsAnEndlessRun() {
        UserManagers.startConfig(service, config(0, 0, tap(10, 20)));
        int before = run(3).size();
        assertTrue(before >= 2);
        EventBus.getDefault().post(new CloseConfigEvent(0));
        assertEquals(before, run(5).size());
        assertEquals(EventService.FLOATING_SERVICE_CLOSE, posted.get(posted.size() - 1));
        assertFalse(UserManagers.isRunning());
    }

    static String order(RecyclerView rv, int row) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvSelectOrder)).getText().toString();
    }

    @Test
    public void combinationNumbersFollowThePicksAndStartRunsThemInThatOrder() {
        List<ConfigModelItem> saved = new ArrayList<>();
        int[][] at = {{10, 20}, {30, 40}, {50, 60}};
        for (int i = 0; i < 3; i++) {
            ConfigModelItem c = config(1, 1, tap(at[i][0], at[i][1]));
            c.setId(i + 1);
            saved.add(c);
        }
        UserManagers.saveConfigs(new Gson().toJson(saved));
        ConfigCombinationActivity activity = Robolectric.buildActivity(ConfigCombinationActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvConfig);
        View start = activity.findViewById(R.id.tvStart);
        start.performClick();
        assertEquals("Please select configurations before start!", ShadowToast.getTextOfLatestToast());

        for (int row : new int[] {0, 2, 1}) {
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", order(rv, 0));
        assertEquals("3", order(rv, 1));
        assertEquals("2", order(rv, 2));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", order(rv, 0));
        assertEquals("2", order(rv, 1));
        assertEquals("1", order(rv, 2));

        start.performClick();
        assertEquals(UserResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<RectF> points = run(6);
        assertEquals(2, points.size());
        assertEquals(50, points.get(0).left, 0f);
        assertEquals(30, points.get(1).left, 0f);
        assertEquals(EventService.FLOATING_SERVICE_CLOSE, posted.get(posted.size() - 1));
    }

    @Test
    public void choicePopupStartsASavedConfigAndCreateNewLeadsToADirectStartOfTheModeDefault() {
        ConfigModelItem saved = config(1, 1, tap(30, 40));
        UserManagers.saveConfigs(new Gson().toJson(List.of(saved)));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.startFloatingMenu();
        RecyclerView rows = PopupHolder.configChoicePopup.findViewById(R.id.rvConfigList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStart).performClick();
        List<RectF> points = run(3);
        assertEquals(1, points.size());
        assertEquals(30, points.get(0).left, 0f);

        PopupHolder.configChoicePopup.findViewById(R.id.tvCreateNew).performClick();
        assertNull(PopupHolder.configChoicePopup);
        SelectModeBottomPopup modes = PopupHolder.selectModePopup;
        RecyclerView modeRows = modes.findViewById(R.id.rvMode);
        modeRows.measure(0, 0);
        modeRows.layout(0, 0, 1000, 1000);
        modeRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        modes.findViewById(R.id.tvDirectStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PopupHolder.selectModePopup);
        assertEquals(2, service.getCurrentConfig().getConfigPattern());
        assertEquals(2, service.viewPairs.size());
        assertEquals(service.getResources().getDisplayMetrics().widthPixels / 2,
                service.getCurrentConfig().getTargets().get(0).getX());
    }

    @Test
    public void gameModeWaitsForTheUnlockThenForTheAccessibilityService() {
        UserManagers.saveConfigs(new Gson().toJson(List.of(config(0, 0, tap(30, 40)))));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.startFloatingMenu();
        RecyclerView rows = PopupHolder.configChoicePopup.findViewById(R.id.rvConfigList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View gameMode = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGameMode);
        gameMode.performClick();
        assertTrue(GameModeDialog.instance.isShowing());
        GameModeDialog.instance.dismiss();

        PreferenceHelper.getInstance().putBoolean("isGameModeUnlocked", true);
        gameMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.viewPairs.isEmpty());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AccessibilityCenterPopup);

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                activity.getPackageName() + "/" + AutoClickAccessibilityService.class.getName());
        gameMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = service.viewPairs.get(0).getFirst();
        assertNull(menu.findViewById(R.id.ivClose));
        assertTrue(UserManagers.isRunning());
        assertTrue(run(2).size() > 0);
    }

    @Test
    public void selectAppShowsThePickInTheSheetWhoseDirectStartLaunchesItWithANewConfig() throws Exception {
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        ShadowPackageManager pm = shadowOf(service.getPackageManager());
        pm.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(game, launcher);
        SelectAppActivity activity = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        AppTabs tab = (AppTabs) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && tab.getAppAdapter().getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int row = 0;
        while (!"com.example.game".equals(((AppEntity) tab.getAppAdapter().getData().get(row)).getPackageName())) {
            row++;
        }
        RecyclerView rv = (RecyclerView) tab.getView();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        activity.findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BSDialogSelectAppFragment sheet =
                (BSDialogSelectAppFragment) activity.getSupportFragmentManager().findFragmentByTag("select_app");
        TextView name = sheet.getView().findViewById(R.id.appName);
        assertEquals(((AppEntity) tab.getAppAdapter().getData().get(row)).getAppName(), name.getText().toString());

        sheet.getView().findViewById(R.id.tvDirectStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("com.example.game", service.getCurrentConfig().getAppPackageName());
        assertTrue(activity.isFinishing());
    }
}
