/*
 * Robolectric tests for MainTabActivity that cover how its two tabs are set up, the first launch
 * against later launches, the lucky-draw and discount floats, the switch to VIP, the discount and
 * remaining-time countdowns, the banner schedule, the crash-report dialog, the update check and
 * the permissions intent. The tests share state through the PreferenceHelper singleton, which
 * setUp empties, through the analytics messages logged under the tag "Analytics", and through the
 * FloatManager registry, whose floats are looked up by key. Each launch goes through start(),
 * which drains the main looper so that posted work has run before any assertion reads the screen.
 */
package com.melnovio.gc.autoclicker.automatictap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdsStandIn;
import com.melnovio.gc.autoclicker.automatictap.activity.LuckyDrawActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.PermissionsActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubLimitDiscountsActivity;
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment;
import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;
import floatbuilder.FloatBuilder;
import floatwindow.FloatManager;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * The singleton store the activity reads and writes, so values one launch saves are seen by
     * the next launch in the same test.
     */
    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        prefs = PreferenceHelper.getInstance();
        // commit() writes at once rather than in the background, so every test starts from empty
        // preferences before its first launch reads them.
        prefs.preferences.edit().clear().commit();
        // Ad requests come back unfilled unless a test turns fill on itself, as the banner test
        // does.
        AdsStandIn.setFill(false);
        // Clears earlier log lines so events() and the PlayCore checks see only this test's
        // output.
        ShadowLog.clear();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(Duration time) {
        // Moves the looper clock forward by the given time and runs each delayed task that falls
        // due in that window, which is how the countdowns are driven.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static List<String> events() {
        // Collects the message of each "Analytics" log line so tests can check an event name with
        // contains().
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            out.add(item.msg);
        }
        return out;
    }

    private static ActivityController<MainTabActivity> start() {
        // setup() takes the activity through create, start, resume and visible, and idle() then
        // runs work it posted, such as placing the floats.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        idle();
        return controller;
    }

    private static String next(Activity activity) {
        // Each call removes one intent from the started-activity queue, so two calls in a row
        // report two different starts, or null once the queue is empty.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bothTabsAreAddedAndTheBottomNavigationSwitchesBetweenThem() {
        MainTabActivity activity = start().get();
        // getFragments() is keyed by the bottom-navigation menu ids, so the same id picks the
        // fragment and its tab.
        HomeFragment home = (HomeFragment) activity.getFragments().get(R.id.homeFragment);
        ConfigManagerFragment config = (ConfigManagerFragment) activity.getFragments().get(R.id.configManagerFragment);
        assertTrue(home.isAdded() && config.isAdded());
        // Home's root view sits directly in R.id.container, which shows the fragments are attached
        // to that view.
        assertEquals(R.id.container, ((View) home.getView().getParent()).getId());
        assertFalse(home.isHidden());
        assertTrue(config.isHidden());

        // Clicks the menu item view itself, and the idle that follows lets the hide and show
        // transaction commit before the checks.
        activity.viewBinding.bottomNavigation.findViewById(R.id.configManagerFragment).performClick();
        idle();
        assertTrue(home.isHidden());
        assertFalse(config.isHidden());
        assertEquals(config, activity.getCurrentFragment());
    }

    @Test
    public void aNewNonVipUserGetsTheLuckyDrawFloatTheDiscountFloatAndTheNewUserEvent() {
        // The deadline must come out as launch time plus 86,400,000 ms (24 h): if before is 1,000,
        // it must fall between 86,401,000 and the current time plus 86,400,000.
        long before = System.currentTimeMillis();
        MainTabActivity activity = start().get();
        assertTrue(events().contains("gc_new_show_main_page"));
        assertTrue(prefs.getBoolean("isOldUser", false));
        long deadline = prefs.getLong(0L, "timeLefts");
        assertTrue(deadline >= before + 86_400_000L && deadline <= System.currentTimeMillis() + 86_400_000L);

        // Only the lucky-draw image is checked for an animation, and clicking it must open
        // LuckyDrawActivity and log new_show_lucky_draw3.
        View lucky = FloatManager.get("lucky_draw").config.layoutView.findViewById(R.id.ivLucky);
        assertNotNull(lucky.getAnimation());
        lucky.performClick();
        assertEquals(LuckyDrawActivity.class.getName(), next(activity));
        assertTrue(events().contains("new_show_lucky_draw3"));

        FloatManager.get("discounts").config.layoutView.performClick();
        Intent discount = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubLimitDiscountsActivity.class.getName(), discount.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so reading 3 shows the float set "from" itself.
        assertEquals(3, discount.getIntExtra("from", 0));

        // a later launch keeps the deadline and logs the old-user event
        ShadowLog.clear();
        // The second launch reuses the same preferences, where isOldUser is now true, so the
        // deadline stays put and the old-user event is logged.
        start();
        assertEquals(deadline, prefs.getLong(0L, "timeLefts"));
        assertTrue(events().contains("gc_old_show_main_page"));
    }

    @Test
    public void aUserWhoBecomesVipHasTheFloatsHiddenTheDeadlineClearedAndTheBannerDestroyed() {
        ActivityController<MainTabActivity> controller = start();
        MainTabActivity activity = controller.get();
        assertNotNull(activity.getAdView());

        prefs.putBoolean("isVip", true);
        // Pausing and resuming makes the activity read isVip again without a fresh launch.
        controller.pause().resume();
        // The default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0L, prefs.getLong(-1L, "timeLefts"));
        assertEquals(View.GONE, FloatManager.get("lucky_draw").floatView.getVisibility());
        assertEquals(View.GONE, FloatManager.get("discounts").floatView.getVisibility());
        assertNull(activity.getAdView());
        assertEquals(View.GONE, activity.viewBinding.adViewContainer.getVisibility());
    }

    @Test
    public void theDiscountFloatShowsWhileTimeIsLeftAndHidesWhenItsCountdownEnds() {
        prefs.putBoolean("isCreateEventTime", true);
        // The deadline is set one minute ahead, and the countdown's remaining time is read back
        // below instead of assumed, because launching takes some wall-clock time.
        prefs.putLong(System.currentTimeMillis() + 60_000L, "timeLefts");
        MainTabActivity activity = start().get();
        FloatBuilder discounts = FloatManager.get("discounts");
        assertEquals(activity.findViewById(android.R.id.content), discounts.floatView.getParent());
        // Under Robolectric the wall clock keeps real time while the countdown runs on the looper's clock.
        long left = ((CountdownView) discounts.config.layoutView.findViewById(R.id.ctdTime)).getRemainTime();
        // Stops 2 s before the end and then goes 2 s past it: with 59,800 ms left the looper moves
        // 57,800 ms while the float stays visible, then 4,000 more, reaching 61,800, after which
        // it must be gone.
        idle(Duration.ofMillis(left - 2000));
        assertEquals(View.VISIBLE, discounts.floatView.getVisibility());
        idle(Duration.ofMillis(4000));
        assertEquals(View.GONE, discounts.floatView.getVisibility());
    }

    @Test
    public void theRemainingTimeRowCountsPausesAndAtItsEndTheScreenIsBuiltAgainWithoutIt() {
        // An expireTime one minute ahead is what makes the remaining-time row show.
        prefs.putLong(System.currentTimeMillis() + 60_000L, "expireTime");
        ActivityController<MainTabActivity> controller = start();
        MainTabActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.viewBinding.lineRemainingTimeTips.getVisibility());
        long left = activity.viewBinding.homeCtdTime.getRemainTime();
        assertTrue(left > 0);
        controller.pause();
        // Five seconds of looper time pass while the activity is paused, and the remaining time
        // must not change, so the countdown is halted on pause.
        idle(Duration.ofSeconds(5));
        assertEquals("paused", left, activity.viewBinding.homeCtdTime.getRemainTime());
        controller.resume();

        // Only the looper clock moved, so expireTime is set back by hand to what the wall clock
        // would show once the minute has passed.
        prefs.putLong(System.currentTimeMillis() - 1, "expireTime"); // the wall clock, as after the minute
        // 61 s is more than the under-60 s left on the countdown, so it finishes and the screen is
        // rebuilt.
        idle(Duration.ofSeconds(61));
        assertEquals(View.GONE, activity.viewBinding.lineRemainingTimeTips.getVisibility());
        // controller.get() now returns a different instance, which shows the activity was
        // recreated and not only updated.
        assertNotSame("recreated by TabConfigurator", activity, controller.get());
        assertEquals(View.GONE, controller.get().viewBinding.lineRemainingTimeTips.getVisibility());
        assertEquals("now built for a non-VIP", controller.get().findViewById(android.R.id.content),
                FloatManager.get("lucky_draw").floatView.getParent());
        // Tears down the recreated activity so its floats and countdown do not carry into later
        // tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void theBannerLoadsWhenItsTimeHasComeAndIsHiddenOnNoFillOrBeforeItsTime() {
        // With fill on, the first launch loads the banner, hides the loading text, and pushes the
        // next banner time at least 43,200,000 ms (12 h) ahead.
        AdsStandIn.setFill(true);
        long before = System.currentTimeMillis();
        MainTabActivity activity = start().get();
        assertEquals(View.GONE, activity.viewBinding.tvAdLoading.getVisibility());
        assertEquals(View.VISIBLE, activity.viewBinding.adViewContainer.getVisibility());
        assertTrue(prefs.getLong(0L, "homeBannerWatchTime") >= before + 43_200_000L);

        // within the 12 hours: no banner is requested
        activity = start().get();
        assertNull(activity.getAdView());
        assertEquals(View.GONE, activity.viewBinding.adViewContainer.getVisibility());

        // its time has come, but nothing fills
        AdsStandIn.setFill(false);
        // A stored time of 0 means the banner is due, so an ad view is made, but with no fill its
        // container stays hidden and the time is not pushed forward.
        prefs.putLong(0L, "homeBannerWatchTime");
        activity = start().get();
        assertNotNull(activity.getAdView());
        assertEquals(View.GONE, activity.viewBinding.adViewContainer.getVisibility());
        assertEquals(0L, prefs.getLong(0L, "homeBannerWatchTime"));
    }

    @Test
    public void theCrashReportIsShownOnResumeOnlyWhenOneIsStored() {
        ActivityController<MainTabActivity> controller = start();
        // A clean start stores no report, so no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        prefs.putString("crashReport", "java.lang.IllegalStateException");
        // The report is checked in onResume, so pause and resume are enough to show it, and it is
        // cleared once shown.
        controller.pause().resume();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", prefs.getString("crashReport", ""));
    }

    @Test
    public void theUpdateCheckIsSkippedAfterALanguageChangeAndADeclinedUpdateIsLogged() {
        MainTabActivity activity = start().get();
        // Logs under "PlayCore" show that the first launch ran the update check.
        assertFalse("the check asked Play", ShadowLog.getLogsForTag("PlayCore").isEmpty());
        // A static flag, reset in finally so that a failed assertion cannot leave later tests
        // skipping the check.
        androidx.lifecycle.LanguageRestart.restarted = true;
        ShadowLog.clear();
        try {
            start();
            assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty());
        } finally {
            androidx.lifecycle.LanguageRestart.restarted = false;
        }

        // For request code 678 a result of RESULT_OK logs nothing, while RESULT_CANCELED logs
        // new_user_close_app_update.
        activity.onActivityResult(678, Activity.RESULT_OK, null);
        assertFalse(events().contains("new_user_close_app_update"));
        activity.onActivityResult(678, Activity.RESULT_CANCELED, null);
        assertTrue(events().contains("new_user_close_app_update"));
    }

    @Test
    public void aNewIntentFromThePermissionsGuideOpensThePermissionsScreen() {
        ActivityController<MainTabActivity> controller = start();
        // An ext_from value other than goToPermissionsActivity starts nothing.
        controller.newIntent(new Intent().putExtra("ext_from", "other"));
        assertNull(next(controller.get()));

        controller.newIntent(new Intent().putExtra("ext_from", "goToPermissionsActivity"));
        // The permissions screen must be opened with ext_key set to true, and the default of false
        // makes that check meaningful.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("ext_key", false));
    }
}
